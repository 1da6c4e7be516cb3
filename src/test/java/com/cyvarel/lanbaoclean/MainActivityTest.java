/*
 * Drives the home screen under Robolectric. It checks the RAM band with its tip and the one-time
 * boost dialog, the boost flow into BoostDoneActivity, the junk row's total, and where each
 * function row leads with and without storage permission. The helpers open a home, read views and
 * take the next started intent.
 */
package com.cyvarel.lanbaoclean;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.boost.activity.BoostDoneActivity;
import com.cyvarel.lanbaoclean.clean.activity.CleanMainActivity;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanCheckedFileSizeEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanDoneEvent;
import com.cyvarel.lanbaoclean.unistall.UninstallActivity;
import com.cyvarel.lanbaoclean.utils.FileSizeFormatter;
import com.cyvarel.lanbaoclean.widget.ResultView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This is the action of the intent Robolectric records when an activity asks for permissions,
     * so a click that asks shows up as a started intent with this action.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    /**
     * Every check uses the same application, so packages and permissions set on it carry over to
     * later homes in the same test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper clock by one second, so work the home posts with a delay runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static int percent(MainActivity activity) {
        return Integer.parseInt(text(activity.findViewById(R.id.ram_percentage_tv)).replace("%", ""));
    }

    private static String rowValue(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // This reads row 0's value view; the row must be laid out, or
        // findViewHolderForAdapterPosition returns null.
        return text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.value));
    }

    private static Intent clickRow(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only what this
        // click started, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void highBandShowsBoostDialogOnce() {
        MainActivity activity = home();
        // The test only requires the reading to fall between 71 and 92, together with the tip
        // shown for that band.
        assertTrue(percent(activity) >= 71 && percent(activity) <= 92);
        assertEquals("内存占用过高，建议立刻加速", text(activity.findViewById(R.id.tips_tv)));
        assertTrue(text(activity.findViewById(R.id.ram_tv)).contains("/"));
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), text(activity.findViewById(R.id.data)));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        home();
        // Shown dialogs accumulate over the whole test, so a count still at 1 after a second home
        // means the dialog was not shown again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void boostKillsOthersShowsFreedAndHomeTurnsLow() {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Installs a package other than the app itself, so the boost has something to stop.
        shadowOf(app.getPackageManager()).installPackage(other);
        MainActivity activity = home();
        ShadowDialog.getLatestDialog().findViewById(R.id.boost).performClick();
        Intent boost = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoostDoneActivity.class.getName(), target(boost));
        // The freed amount is in KB; the default of 0 makes a missing extra fail the check that
        // follows.
        long freedKb = boost.getLongExtra("cleanStorage", 0L);
        assertTrue(freedKb > 0);

        BoostDoneActivity done = Robolectric.buildActivity(BoostDoneActivity.class, boost).setup().get();
        // The ActivityManager shadow records the last package passed to killBackgroundProcesses,
        // which shows that the boost stopped the other package.
        assertEquals(other.packageName, shadowOf(app.getSystemService(ActivityManager.class)).getBackgroundPackage());
        ResultView result = done.findViewById(R.id.result_view);
        // The first result line shows the freed KB times 1024, that is, in bytes, formatted by
        // FileSizeFormatter.
        assertTrue(text(result.getChildAt(0)).contains(FileSizeFormatter.formatSize(freedKb * 1024L).getText()));

        MainActivity after = home();
        assertTrue(percent(after) >= 26 && percent(after) <= 47);
        assertEquals("手机状态良好，请继续保持", text(after.findViewById(R.id.tips_tv)));
        after.findViewById(R.id.boost).performClick();
        // The default of -1 tells a missing extra apart from a real value; a boost started from
        // the low band sends 0 freed.
        assertEquals(0L, shadowOf(after).getNextStartedActivity().getLongExtra("cleanStorage", -1L));
    }

    @Test
    public void junkRowShowsTotalThenZeroOnceCleanOpens() throws Exception {
        MainActivity activity = home();
        // The scans started with the app and the home would overwrite the total set below.
        Idling.waitFor(CleanScanDoneEvent::isAllDone);
        // 1572864 bytes is 1.5 × 1024 × 1024, so the row should show "1.5MB".
        CleanCheckedFileSizeEvent.setJunkFileAllSize(1572864L);
        EventBus.getDefault().post(new CleanCheckedFileSizeEvent());
        // Idling lets the event reach the home screen and the row redraw.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.5MB", rowValue(activity));

        // Without storage permission, the junk row asks for it instead of opening the clean
        // screen.
        assertEquals(ASK, clickRow(activity, 0).getAction());
        shadowOf(app).grantPermissions(STORAGE);
        assertEquals(CleanMainActivity.class.getName(), target(clickRow(activity, 0)));
        // Opening the clean screen resets the row's total to "0B".
        assertEquals("0B", rowValue(activity));
    }

    @Test
    public void rowsOpenTheirScreensOnlyWithPermission() {
        MainActivity activity = home();
        assertEquals(UninstallActivity.class.getName(), target(clickRow(activity, 1)));
        assertEquals(ASK, clickRow(activity, 2).getAction());
        shadowOf(app).grantPermissions(STORAGE);
        // The permission granted above holds for every later click in this test.
        Intent deep = clickRow(activity, 2);
        assertEquals(CleanMainActivity.class.getName(), target(deep));
        assertTrue(deep.getBooleanExtra("isDeepMode", false));
        // When no app resolves the storage settings intent, the storage row falls back to the
        // clean screen with auto_clean 2.
        Intent storage = clickRow(activity, 3);
        assertEquals(CleanMainActivity.class.getName(), target(storage));
        assertEquals(2, storage.getIntExtra("auto_clean", 0));

        Intent settings = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        // Once something resolves the settings intent, the same row opens the system storage
        // settings instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(settings, new ResolveInfo());
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, clickRow(activity, 3).getAction());
    }
}
