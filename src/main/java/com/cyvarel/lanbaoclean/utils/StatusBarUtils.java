/*
 * Window setup for screens drawn under the status bar. One call adds the translucent status flag,
 * and the other asks WindowUtils for dark status bar icons.
 */
package com.cyvarel.lanbaoclean.utils;

import android.app.Activity;
import android.view.WindowManager;

import com.cyvarel.lanbaoclean.clean.util.WindowUtils;

/**
 * Status bar setup for screens that draw under it.
 */
public class StatusBarUtils {

    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    public static void setLightStatusBar(Activity activity) {
        WindowUtils.setStatusBarLight(activity.getWindow(), true);
    }
}
