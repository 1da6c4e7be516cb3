/*
 * Robolectric tests of the app-size statistics screen. install() registers a test package with the
 * shadow package manager and, for a size of zero or more, a StorageStats entry holding that data
 * size. Each test then starts StatisticActivity, waits for its RecyclerView to fill, and checks
 * the toast and the order of the rows. install() is public and static so that
 * UninstallActivityTest can seed packages the same way.
 */
package com.cyvarel.lanbaoclean;

import static com.cyvarel.lanbaoclean.Idling.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.storage.StorageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StatisticActivityTest {

    /**
     * Installs a package with the given flags and data bytes; negative bytes: no stats, an APK file
     * of that size.
     */
    public static void install(String pkg, int flags, long bytes) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        // sourceDir always points at a real file. max(0, -bytes) gives 5000 for -5000 and 0 for
        // any size of zero or more, so only packages without stats carry a file of real size.
        info.applicationInfo.sourceDir = Idling.place(new File(context.getCacheDir(), pkg), Math.max(0, -bytes)).getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
        // Negative sizes return before any stats are registered, so the screen has to take the
        // size of these packages from the file at sourceDir.
        if (bytes < 0) {
            return;
        }
        // StorageStats has no public constructor or setters, so reflection creates it and sets
        // dataBytes directly.
        StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
        ReflectionHelpers.setField(stats, "dataBytes", bytes);
        shadowOf(context.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
    }

    @Test
    public void ranksUserAppsLargestFirst() throws Exception {
        install("com.example.mid", 0, 2000);
        install("com.example.big", 0, 9000);
        install("com.example.small", 0, 100);
        install("com.example.apk", 0, -5000);
        // This FLAG_SYSTEM package is by far the largest but must not be listed, which leaves four
        // user apps.
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM, 99999);
        RecyclerView list = Robolectric.buildActivity(StatisticActivity.class).setup().get()
                .findViewById(R.id.statistic_recycler_view);
        // The list fills later than setup(), so the test polls until a row exists before it reads
        // the toast.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("大小 4", ShadowToast.getTextOfLatestToast());
        String names = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            names += ((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText() + " ";
        }
        // Order by size: big 9000, apk 5000 (taken from its file), mid 2000, small 100. The
        // trailing space comes from the loop's separator.
        assertEquals("com.example.big com.example.apk com.example.mid com.example.small ", names);
    }

    @Test
    public void toastsEmptyMessageWithoutUserApps() throws Exception {
        Robolectric.buildActivity(StatisticActivity.class).setup();
        // With no packages installed no row ever appears, so the test waits for the toast instead;
        // note that the expected text ends in a space.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("大小为空 ", ShadowToast.getTextOfLatestToast());
    }
}
