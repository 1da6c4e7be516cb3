/*
 * Builds the list of cache folders for the scan from the application context that init stores;
 * init must run before getCacheDirs.
 */
package com.cyvarel.lanbaoclean.clean.scan.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The installed-apps side of the junk scan: which cache folders to scan.
 */
public class AppManager {
    /**
     * The application context, not an activity, so the static field keeps no screen alive.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * This app's own cache folders and each installed package's Android/data/<pkg>/cache on
     * external storage.
     */
    public static List<File> getCacheDirs() {
        // A LinkedHashSet drops entries whose paths are equal and keeps insertion order, so this
        // app's own folders stay first in the list.
        Set<File> dirs = new LinkedHashSet<>();
        dirs.add(appContext.getCacheDir());
        if (appContext.getExternalCacheDir() != null) {
            dirs.add(appContext.getExternalCacheDir());
        }
        // Built from the primary external storage root.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (PackageInfo info : appContext.getPackageManager().getInstalledPackages(0)) {
            // Added whether or not the folder exists; the list holds candidates that have not been
            // checked.
            dirs.add(new File(data, info.packageName + "/cache"));
        }
        return new ArrayList<>(dirs);
    }
}
