/*
 * A singleton whose getAppList wraps a blocking load in a Flowable. The load walks the installed
 * applications, skips system apps and this package, asks StorageStatsManager for each app's size
 * and falls back to the APK file length, then sorts by size. Every subscription runs the load
 * again; nothing is cached.
 */
package com.cyvarel.lanbaoclean.unistall.applist;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.storage.StorageManager;

import com.cyvarel.lanbaoclean.MyApplication;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the installed user apps (not system apps, not this app) with their sizes.
 */
public class AppListLoader {
    private static final AppListLoader INSTANCE = new AppListLoader();

    public static AppListLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Loads on an io thread and delivers on the main thread, largest first.
     *
     * @param flags PackageManager flags for the installed-applications query (callers pass 0)
     */
    public Flowable<List<AppInfo>> getAppList(int flags) {
        // fromCallable runs load only when subscribed, on an io thread; anything load throws
        // reaches the subscriber's error handler.
        return Flowable.fromCallable(() -> load(flags))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The size is StorageStats' app bytes plus data bytes (the data bytes already hold the cache),
     * else the installed APK file's size.
     */
    private List<AppInfo> load(int flags) throws Exception {
        Context context = MyApplication.getAppContext();
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        // flags is passed through unchanged; with 0 the returned info still includes sourceDir.
        for (ApplicationInfo info : pm.getInstalledApplications(flags)) {
            // FLAG_SYSTEM is tested as a bit, and updated system apps keep that bit, so they are
            // skipped as well.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            long size;
            try {
                // The manager is fetched for each app inside the try, so on a system without the
                // class the error is caught for every app rather than ending the load.
                StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                // Asks only about the default internal volume and the current user.
                StorageStats stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle());
                // For example, 40 MB of app bytes and 10 MB of data give 50 MB.
                size = stats.getAppBytes() + stats.getDataBytes();
            } catch (Exception | LinkageError e) {
                // No usage access (SecurityException), no stats, or below Android 8 (no such class).
                size = new File(info.sourceDir).length();
            }
            // The label from the package manager is the display name, not the package name.
            apps.add(new AppInfo(info.packageName, pm.getApplicationLabel(info).toString(), size));
        }
        // Comparing b to a gives largest first, and Long.compare avoids the overflow that a
        // subtraction could cause; ties keep the install-list order because the sort is stable.
        Collections.sort(apps, (a, b) -> Long.compare(b.size, a.size));
        return apps;
    }
}
