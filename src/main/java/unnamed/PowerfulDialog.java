/*
 * The Builder only records settings; build then creates the dialog, sets its layout and binds each
 * stored listener to its view by id. Nothing is applied before build, so the setters can be called
 * in any order.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog built from a layout, with click listeners bound to views of that layout.
 */
public class PowerfulDialog extends Dialog {

    private PowerfulDialog(Context context) {
        super(context);
    }

    /**
     * Collects the dialog's layout, width, cancelable flag and click listeners, then builds it.
     */
    public static class Builder {
        private final Context context;
        /**
         * Keyed by view id, so a second listener for the same id replaces the first.
         */
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();
        private boolean cancelable = true;
        private int layout;
        /**
         * Only the width can be set, and it defaults to wrap content; the height always wraps its
         * content.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public PowerfulDialog build() {
            PowerfulDialog dialog = new PowerfulDialog(context);
            // This must come before setContentView, because Android rejects window features
            // requested after the content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            for (int i = 0; i < listeners.size(); i++) {
                // Each registered id must exist in the layout, since the view that findViewById
                // returns is used directly.
                dialog.findViewById(listeners.keyAt(i)).setOnClickListener(listeners.valueAt(i));
            }
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
