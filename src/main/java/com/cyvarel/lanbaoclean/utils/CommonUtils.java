/*
 * Stores only the application context, so the static field holds no activity.
 */
package com.cyvarel.lanbaoclean.utils;

import android.content.Context;

/**
 * Keeps the application context.
 */
public class CommonUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
