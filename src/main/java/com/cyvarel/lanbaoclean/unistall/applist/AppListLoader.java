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
        return Flowable.fromCallable(() -> load(flags))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The size is StorageStats' app bytes plus data bytes (the data bytes already hold the cache).
     */
    private List<AppInfo> load(int flags) throws Exception {
        Context context = MyApplication.getAppContext();
        PackageManager pm = context.getPackageManager();
        StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(flags)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || info.packageName.equals(context.getPackageName())) {
                continue;
            }
            StorageStats stats = statsManager.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle());
            apps.add(new AppInfo(info.packageName, pm.getApplicationLabel(info).toString(), stats.getAppBytes() + stats.getDataBytes()));
        }
        Collections.sort(apps, (a, b) -> Long.compare(b.size, a.size));
        return apps;
    }
}
