/*
 * Title bar view that inflates common_title into itself and keeps its back icon, title, extra
 * button and right icon. Taps on the back icon and the extra button go to whichever listener was
 * set last, and they do nothing while none is set. The other methods only change the shown text,
 * colors, icons, enabled state and visibility.
 */
package com.cyvarel.lanbaoclean.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.R;

/**
 * Title bar of the app's screens: back icon, title, an extra button and a right icon (both hidden
 * until asked for).
 */
public class CommonTitle extends LinearLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView extraView;
    private final ImageView rightView;
    private CommonTitleBackListener backListener;
    private CommonTitleExtraListener extraListener;

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflating with this as root attaches the layout's views to this bar, so the findViewById
        // calls below must come after it, and the four ids must be in that layout.
        inflate(context, R.layout.common_title, this);
        backView = findViewById(R.id.title_back);
        titleView = findViewById(R.id.title_name);
        extraView = findViewById(R.id.title_extra);
        rightView = findViewById(R.id.title_right);
        // The listener field is read at tap time, not here, so a listener may be set or replaced
        // at any time after construction.
        backView.setOnClickListener(v -> {
            if (backListener != null) {
                backListener.handleBack();
            }
        });
        extraView.setOnClickListener(v -> {
            if (extraListener != null) {
                extraListener.openIgnoreList();
            }
        });
    }

    public void setTitleName(int resId) {
        titleView.setText(resId);
    }

    public void setTitleName(String name) {
        titleView.setText(name);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Tints the back icon.
     */
    public void setColorFilter(int color) {
        backView.setColorFilter(color);
    }

    /**
     * Passing null clears the listener, and back taps then do nothing.
     */
    public void setOnBackListener(CommonTitleBackListener listener) {
        backListener = listener;
    }

    public void setOnExtraListener(CommonTitleExtraListener listener) {
        extraListener = listener;
    }

    /**
     * Shows the extra button with the given drawable.
     */
    public void setExtraBtn(int resId) {
        extraView.setImageResource(resId);
        extraView.setVisibility(VISIBLE);
    }

    public void setExtraBtnColorFilter(int color, PorterDuff.Mode mode) {
        extraView.setColorFilter(color, mode);
    }

    public void setExtraBtnEnabled(boolean enabled) {
        extraView.setEnabled(enabled);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE; a later setExtraBtn makes the button visible again by
     * itself.
     */
    public void setExtraVisibility(int visibility) {
        extraView.setVisibility(visibility);
    }

    public void setRightIconVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    /**
     * Replaces the white background that the constructor set.
     */
    public void setBackGroundTransparent() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Called when the back icon is tapped.
     */
    public interface CommonTitleBackListener {
        void handleBack();
    }

    /**
     * Called when the extra button is tapped.
     */
    public interface CommonTitleExtraListener {
        void openIgnoreList();
    }
}
