/*
 * Checks what the app's start leaves behind: a receiver for package-added broadcasts and a started
 * CleanService. The test then places files on external storage and sends a package broadcast to
 * trigger a new scan. Finally it polls the notification text until the junk total appears, and
 * then zero after a clean.
 */
package com.cyvarel.lanbaoclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.cyvarel.lanbaoclean.clean.activity.CleanMainActivity;
import com.cyvarel.lanbaoclean.notification.CleanService;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * The target channel's start registers the package receiver and starts CleanService, whose
     * notification shows the junk total of files on external storage and opens the clean screen;
     * after a clean it shows what is left.
     */
    @Test
    public void startOnTargetChannelShowsJunkTotalInNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        // Set when any registered receiver's filter has ACTION_PACKAGE_ADDED, whatever order the
        // receivers are in.
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowApp.getRegisteredReceivers()) {
            registered |= wrapper.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED);
        }
        assertTrue(registered);
        // This is the service the application started while booting; creating it from this intent
        // runs it the way the app would.
        Intent started = shadowApp.getNextStartedService();
        assertEquals(CleanService.class.getName(), started.getComponent().getClassName());

        File dir = Environment.getExternalStorageDirectory();
        // 3000 + 5000 = 8000 bytes, and 8000 / 1024 = 7.8125, which is shown as "7.81KB".
        Idling.place(new File(dir, "run.log"), 3000);
        Idling.place(new File(dir, "Download/part.tmp"), 5000);
        Robolectric.buildService(CleanService.class, started).create();
        // The start-up scan ran before the files were placed. A package change drops the stored
        // results and scans again, which sees the new files.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:app.example")));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The scan runs in the background, so the text is polled; until the total appears, the
        // helper may return "" or an earlier total.
        Idling.waitFor(() -> text(manager).contains("7.81KB"));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CleanMainActivity.class.getName(), open.getComponent().getClassName());
        // The notification opens the clean screen with auto_clean 1, while the home storage row
        // sends 2.
        assertEquals(1, open.getIntExtra("auto_clean", 0));

        // Runs a clean from a newly built clean screen, after which the polled text must show 0B.
        Robolectric.buildActivity(CleanMainActivity.class).setup().get().findViewById(R.id.junk_btn_clean).performClick();
        Idling.waitFor(() -> text(manager).contains("可清理 0B"));
    }

    private static String text(NotificationManager manager) {
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // An empty string while nothing is posted keeps waitFor polling instead of failing.
        return all.isEmpty() ? "" : String.valueOf(all.get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
