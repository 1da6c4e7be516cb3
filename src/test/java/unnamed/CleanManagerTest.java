/*
 * Drives CleanManager directly. scan() starts a scan and waits until it stops, and names() turns
 * the groups into "title path" strings. The tests check the grouping, the size totals from
 * CleanCheckedFileSizeEvent, the reuse of stored results and the deletion of checked items.
 * Results outlive each CleanManager instance and are shared with the app's start-up scan. For that
 * reason reset() runs before and after every test: it waits for that scan and clears the results
 * with the static resetScan().
 */
package unnamed;

import static com.cyvarel.lanbaoclean.Idling.place;
import static com.cyvarel.lanbaoclean.Idling.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.cyvarel.lanbaoclean.clean.bean.CleanItem;
import com.cyvarel.lanbaoclean.clean.bean.CleanItemBean;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanCheckedFileSizeEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanDoneEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CleanManagerTest {
    private final File sd = Environment.getExternalStorageDirectory();
    /**
     * This is the app's own folder under Android/data. Its cache is reported as one folder item,
     * while the rest of the app's folder is skipped.
     */
    private final File cache = new File(sd, "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/cache");
    private final CleanManager manager = new CleanManager(RuntimeEnvironment.getApplication(), null);

    /**
     * The start-up scan runs at every boot: wait for it, then drop its results (again after each
     * test, leaving normal mode).
     */
    @Before
    @After
    public void reset() throws Exception {
        waitFor(CleanScanDoneEvent::isAllDone);
        CleanConfig.isDeepMode = false;
        CleanManager.resetScan();
    }

    @Test
    public void scanGroupsCacheFoldersThumbnailsAndJunkSkippingIgnoredFoldersAndAndroidData() throws Exception {
        place(new File(cache, "img/1"), 3000);
        // app.log lies under Android/data, so it is skipped.
        place(new File(cache.getParentFile(), "files/app.log"), 100);
        place(new File(sd, "DCIM/.thumbnails/t.jpg"), 600);
        place(new File(sd, "Download/a.apk"), 400);
        // keep/x.log lies under the ignored folder and is skipped. keep.log beside it is still
        // found, since only the folder path is ignored.
        place(new File(sd, "keep/x.log"), 50);
        place(new File(sd, "keep.log"), 20);
        DaoSessionHelper.addIgnoredPath(new File(sd, "keep").getPath());

        // The thumbnail is reported by its folder, not per file, and the cache likewise as one
        // folder.
        assertEquals(Set.of("缓存垃圾 " + cache, "垃圾文件 " + sd + "/Download/a.apk", "垃圾文件 " + sd + "/keep.log",
                "缩略图 " + sd + "/DCIM/.thumbnails"), scan());
        // 4020 = 3000 cache + 600 thumbnail + 400 apk + 20 keep.log. The skipped 100 and 50 bytes
        // do not count.
        assertEquals(4020, CleanCheckedFileSizeEvent.getJunkFileAllSize());

        new File(sd, "DCIM/.thumbnails/t.jpg").delete();
        manager.reloadPictures();
        // Reloading the pictures after the thumbnail is gone drops its 600 bytes: 4020 - 600 =
        // 3420.
        assertEquals(3420, CleanCheckedFileSizeEvent.getJunkFileAllSize());
    }

    @Test
    public void storedResultsAreReusedUntilModeSwitchDropsThemButCutShortOnesAreNot() throws Exception {
        place(new File(sd, "a.tmp"), 10);
        manager.startScan();
        // Stopping right away cuts this scan short, and a cut-short result is not kept for reuse.
        manager.stopScan();
        scan();
        place(new File(sd, "b.tmp"), 20);
        // Two items show that this scan searched anew rather than reusing what came before it.
        assertEquals(2, scan().size());
        // 30 = 10 + 20 bytes.
        assertEquals(30, CleanCheckedFileSizeEvent.getJunkFileAllSize());
        place(new File(sd, "c.tmp"), 40);
        // c.tmp is not found, because the complete result of the previous scan is reused and the
        // count stays at 2.
        assertEquals(2, scan().size());
        CleanConfig.isDeepMode = true;
        CleanManager.resetScan();
        // Switching mode and resetting drops the stored result, so c.tmp is found and deep mode
        // adds a fourth group at index 3.
        assertEquals(3, scan().size());
        assertEquals("大文件", manager.getGroups().get(3).getTitle());
    }

    @Test
    public void deleteRemovesCheckedFoldersAndFilesOnly() throws Exception {
        place(new File(cache, "img/1"), 3000);
        place(new File(sd, "a.log"), 10);
        place(new File(sd, "b.log"), 20);
        scan();
        // Only a.log in the junk group (index 1) is ticked; the cache group keeps the state the
        // scan gave it.
        for (CleanItemBean item : manager.getGroups().get(1).getItems()) {
            item.setChecked(item.getPath().endsWith("a.log"));
        }
        // Called after the ticks change so that the manager's checked state matches them before
        // prepareDelete and delete run.
        CleanManager.updateCheckedState();
        manager.prepareDelete();
        manager.delete();
        waitFor(manager::isAllDeleted);
        assertFalse(cache.exists() || new File(sd, "a.log").exists());
        assertTrue(new File(sd, "b.log").exists());
        // onCleanDone drops the deleted items, leaving b.log as the only item found outside the
        // app's internal cache directory.
        manager.onCleanDone();
        assertEquals(Set.of("垃圾文件 " + sd + "/b.log"), names());
    }

    private Set<String> scan() throws Exception {
        manager.startScan();
        waitFor(() -> !manager.isRunning());
        return names();
    }

    /**
     * "group title path" of every item found outside the app's own cache folders.
     */
    private Set<String> names() {
        Set<String> names = new HashSet<>();
        for (CleanItem group : manager.getGroups()) {
            for (CleanItemBean item : group.getItems()) {
                // Items under the app's internal cache directory are left out, so the expected
                // sets hold only the files the tests place.
                if (!item.getPath().startsWith(RuntimeEnvironment.getApplication().getCacheDir().getPath())) {
                    names.add(group.getTitle() + " " + item.getPath());
                }
            }
        }
        return names;
    }
}
