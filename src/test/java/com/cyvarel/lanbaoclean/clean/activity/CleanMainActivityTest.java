/*
 * Robolectric tests of the junk-clean screen against real files on the emulated external storage.
 * junk() places the files, and scan() opens CleanMainActivity and waits until the advise label
 * shows its finished text. header() and row() read the size header and the rows through the list's
 * adapter. The tests tick or untick rows, click clean, and then check the files on disk and the
 * intent started afterwards. tearDown destroys whichever controller scan() made last.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cyvarel.lanbaoclean.Idling.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvarel.lanbaoclean.Idling;
import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.clean.bean.CleanItemBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import unnamed.ApkInstallReceiver;
import unnamed.CleanConfig;
import unnamed.DaoSessionHelper;

@RunWith(RobolectricTestRunner.class)
public class CleanMainActivityTest {
    private ActivityController<CleanMainActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void scanFindsJunkAndCleanDeletesOnlyTickedFiles() throws Exception {
        // The 1 MiB log plus the 512 KiB tmp make the 1.5 MB header. keep.txt is not junk, so it
        // is neither counted nor listed.
        File log = junk("a.log", 1 << 20);
        File tmp = junk("sub/b.tmp", 1 << 19);
        File keep = junk("keep.txt", 1 << 20);
        CleanMainActivity activity = scan(false);
        assertEquals("1.5 MB", header(activity));
        assertNull(row(activity, "keep.txt"));

        // Group 1 holds the junk files.
        View groupCheck = list(activity).getExpandableListAdapter().getGroupView(1, true, null, list(activity))
                .findViewById(R.id.clean_row_check);
        // Unticking the group unticks all of its rows, so the checked size drops to 0 B and the
        // clean button is disabled.
        groupCheck.performClick();
        assertEquals("0 B", header(activity));
        assertFalse(activity.findViewById(R.id.junk_btn_clean).isEnabled());
        // Ticking the group again restores both rows, and unticking b.tmp then leaves only the 1
        // MiB log checked.
        groupCheck.performClick();
        row(activity, "b.tmp").findViewById(R.id.clean_row_check).performClick();
        assertEquals("1.0 MB", header(activity));

        activity.findViewById(R.id.junk_btn_clean).performClick();
        // Cleaning does not end within the click; the activity finishes once it is done.
        waitFor(activity::isFinishing);
        assertFalse(log.exists());
        // The unticked junk file and the file that is not junk both survive.
        assertTrue(tmp.exists() && keep.exists());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(CleanAnimationDoneActivity2.class.getName(), done.getComponent().getClassName());
        // The started intent is fed to the done screen to check the amount it reports.
        ViewGroup result = Robolectric.buildActivity(CleanAnimationDoneActivity2.class, done).setup().get()
                .findViewById(R.id.result_view);
        assertEquals("已清理1.0MB", ((TextView) result.getChildAt(0)).getText().toString());
    }

    @Test
    public void deepModeAlsoFindsBigFileUnticked() throws Exception {
        junk("a.log", 2048);
        // 20 << 20 is 20 MiB. It is listed in deep mode but left unticked, so the header counts
        // only the 2 KB log.
        junk("movie.mp4", 20 << 20);
        CleanMainActivity activity = scan(true);
        assertFalse(((CheckBox) row(activity, "movie.mp4").findViewById(R.id.clean_row_check)).isChecked());
        assertEquals("2 KB", header(activity));
        // recreate() rebuilds the activity as a configuration change would. Exactly one fragment
        // must remain, so the fragment is not added a second time.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void tapOnDrawnHeaderTicksItsGroupNotTheRowUnder() throws Exception {
        // Twenty 1 KB logs make the list long enough to scroll.
        for (int i = 0; i < 20; i++) {
            junk(i + ".log", 1024);
        }
        ExpandableListView list = list(scan(false));
        // Selecting child 9 of group 1 scrolls the list, so group 1's header is drawn over the top
        // of its rows.
        list.setSelectedChild(1, 9, true);
        waitFor(() -> list.getFirstVisiblePosition() > 2);
        // The header is only placed when the list draws; the tiny bitmap just gives draw() a
        // canvas.
        list.draw(new Canvas(Bitmap.createBitmap(9, 9, Bitmap.Config.ALPHA_8)));
        // The touch lands on the check box of the top row, the spot where the header is drawn over
        // it.
        View check = list.getChildAt(0).findViewById(R.id.clean_row_check);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, check.getLeft() + 1, check.getTop() + 1, 0));
        }
        // 0 B shows that the tap unticked the whole group. Unticking only the row under it would
        // leave 19 KB.
        assertEquals("0 B", header(controller.get()));
    }

    @Test
    public void packageChangeRescansOpenListAndCleanDuringScanReportsWhatItDeleted() throws Exception {
        junk("a.log", 2048);
        CleanMainActivity activity = scan(false);
        // The receiver is called directly with a null intent, so it must work without one. It
        // makes the open screen scan again.
        new ApkInstallReceiver().onReceive(activity, null);
        // The rescan has queued its events: a.log is listed and cleaned before the scan is done.
        Thread.sleep(500);
        // Runs main-looper tasks one at a time and stops as soon as a.log is listed again, so the
        // clean starts while later scan events are still queued. The 1000 cap stops the loop from
        // running forever.
        for (int task = 0; row(activity, "a.log") == null; task++) {
            assertTrue(task < 1000);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        activity.findViewById(R.id.junk_btn_clean).performClick();
        Thread.sleep(500);
        waitFor(activity::isFinishing);
        // "2" matches a.log's 2048 bytes in KB, so the deletion is reported even though the scan
        // had not finished.
        assertEquals("2", shadowOf(activity).getNextStartedActivity().getStringExtra("number"));
    }

    @Test
    public void longPressedItemIsSkippedUntilTakenOffIgnoreList() throws Exception {
        File log = junk("a.log", 2048);
        junk("b.tmp", 1024);
        CleanMainActivity activity = scan(false);
        // A long press puts the item on the ignore list: it leaves the list, and b.tmp's 1 KB is
        // all that is left in the header.
        row(activity, "a.log").performLongClick();
        assertNull(row(activity, "a.log"));
        assertEquals("1 KB", header(activity));
        // Destroying the screen and scanning again shows that the ignore list outlives the screen.
        controller.destroy();
        activity = scan(false);
        assertEquals("1 KB", header(activity));

        ListView rows = Robolectric.buildActivity(CleanIgnoreActivity.class,
                CleanIgnoreActivity.newIntent(activity, 1)).setup().get().findViewById(R.id.ignore_list);
        assertEquals(log.getPath(), rows.getAdapter().getItem(0));
        shadowOf(rows).performItemClick(0);
        assertTrue(DaoSessionHelper.getIgnoredPaths().isEmpty());
        assertEquals(0, rows.getAdapter().getCount());
        // The clean screen left open behind scans again: a.log returns and the header adds up to 3
        // KB.
        waitFor(() -> row(controller.get(), "a.log") != null && header(controller.get()).equals("3 KB"));
    }

    /**
     * Opens the screen after one of the other mode (so it scans anew) and waits for both scans.
     */
    private CleanMainActivity scan(boolean deep) throws InterruptedException {
        // CleanConfig.isDeepMode is static and shared by all tests, so every call sets it instead
        // of relying on the value an earlier test left.
        CleanConfig.isDeepMode = !deep;
        Intent intent = CleanMainActivity.newIntent(RuntimeEnvironment.getApplication(), 1);
        controller = Robolectric.buildActivity(CleanMainActivity.class, intent.putExtra("isDeepMode", deep)).setup();
        waitFor(() -> text(controller.get(), R.id.advise).equals("建议清理"));
        return controller.get();
    }

    private static File junk(String name, long size) throws Exception {
        // The files go under Robolectric's external storage folder, which is where the scan looks.
        return Idling.place(new File(Environment.getExternalStorageDirectory(), name), size);
    }

    private static ExpandableListView list(CleanMainActivity activity) {
        return activity.findViewById(R.id.junk_list);
    }

    /**
     * The list row of the item whose path ends with the name, or null.
     */
    private static View row(CleanMainActivity activity, String name) {
        ExpandableListAdapter adapter = list(activity).getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Matching on "/" + name keeps a.log from also matching a file such as xa.log.
                if (((CleanItemBean) adapter.getChild(g, c)).getPath().endsWith("/" + name)) {
                    // Builds a new child view with no old view to reuse, so clicks on it act only
                    // through the listeners the adapter sets on the view.
                    return adapter.getChildView(g, c, false, null, list(activity));
                }
            }
        }
        return null;
    }

    private static String header(CleanMainActivity activity) {
        // The number and the unit are joined with a space, so "1.5" and "MB" give "1.5 MB".
        return text(activity, R.id.number) + " " + text(activity, R.id.unit);
    }

    private static String text(CleanMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
