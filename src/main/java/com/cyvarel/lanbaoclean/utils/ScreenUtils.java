/*
 * Static helpers that read the given context's display metrics, one for the screen width in pixels
 * and one for turning dp into pixels.
 */
package com.cyvarel.lanbaoclean.utils;

import android.content.Context;

/**
 * Screen sizes and dp conversion.
 */
public class ScreenUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.0 and then 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
