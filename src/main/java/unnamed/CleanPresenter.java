/*
 * Forwards each screen call to a CleanManager that it builds with the screen's callback, so scan
 * results reach the view through that callback. Every method hands on to this one manager, and
 * onTipGone leaves the scan running. hasJunk is the inverse of isNoneChecked.
 */
package unnamed;

import android.content.Context;

import com.cyvarel.lanbaoclean.clean.activity.CleanViewCallback;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanStateEvent;

/**
 * Thin front of CleanManager for screens that only show the junk scan.
 */
public class CleanPresenter {
    private final CleanManager manager;

    public CleanPresenter(Context context, CleanViewCallback callback) {
        // Each presenter gets its own manager, built with the callback the screen passes in.
        manager = new CleanManager(context, callback);
    }

    public void startScan() {
        manager.startScan();
    }

    /**
     * The home tip is hidden; the scan goes on so the clean screen can reuse its results.
     */
    public void onTipGone() {
    }

    public void handleStateEvent(CleanStateEvent event) {
        manager.handleEvent(event);
    }

    public void onScanDone() {
        manager.onScanDone();
    }

    public void onCleanDone() {
        manager.onCleanDone();
    }

    /**
     * True while checked junk is left.
     */
    public boolean hasJunk() {
        return !manager.isNoneChecked();
    }
}
