/*
 * Seeds one user package with StatisticActivityTest.install, opens UninstallActivity, and checks
 * that the row's uninstall button starts the system uninstall intent for that package.
 */
package com.cyvarel.lanbaoclean.unistall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyvarel.lanbaoclean.Idling;
import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.StatisticActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UninstallActivityTest {

    @Test
    public void uninstallHandsPackageToSystemUninstaller() throws Exception {
        StatisticActivityTest.install("com.example.app", 0, 100);
        UninstallActivity activity = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.statistic_recycler_view);
        // The rows appear only after the package list loads, so the test waits for one before it
        // clicks.
        Idling.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.uninstall_btn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        // The data URI is the package scheme followed by the package name.
        assertEquals("package:com.example.app", intent.getDataString());
    }
}
