/*
 * Static helpers that read from PackageManager: one manifest meta-data value, and whether an
 * intent has a handler. init stores the application context, but both helpers use the context they
 * are given.
 */
package com.cyvarel.lanbaoclean.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * App-wide helpers: the channel from the manifest and intent checks.
 */
public class AppUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Reads the manifest's meta-data CHANNEL; null when the package or the value is missing.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // GET_META_DATA is what fills metaData. With no meta-data the bundle is null and null
            // is returned; a numeric value is not a String, so getString returns null for it too.
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when some activity resolves the intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // Flags 0 also counts activities that lack the default category.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
