/*
 * Turns the light-status-bar flag of a window's decor view on or off, leaving every other system
 * UI flag as it was.
 */
package com.cyvarel.lanbaoclean.clean.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Window helpers for the clean screens.
 */
public class WindowUtils {

    /**
     * Light = dark status bar icons (API 23 and up; older systems keep theirs).
     */
    public static void setStatusBarLight(Window window, boolean light) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        // The current flags are read first, so only this one bit changes.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // The inverted mask clears just this bit; a value without it comes back unchanged.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
