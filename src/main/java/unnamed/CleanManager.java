/*
 * Scans storage for junk and deletes what stays checked, keeping all results in static state so
 * every instance and screen sees the same groups. startScan launches two threads, one over app
 * cache folders and one walking external storage. Each finding is measured off the main thread,
 * then added and announced through EventBus on the main thread. A generation counter, raised by
 * resetScan, makes late results of a dropped scan vanish. Deleting runs clean, then the screen's
 * prepareDelete and delete, with progress counted in handleEvent and the end handled by
 * onCleanDone.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.cyvarel.lanbaoclean.clean.activity.CleanViewCallback;
import com.cyvarel.lanbaoclean.clean.bean.CleanItem;
import com.cyvarel.lanbaoclean.clean.bean.CleanItemBean;
import com.cyvarel.lanbaoclean.clean.scan.app.AppManager;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanCheckedFileSizeEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanNoneCheckedEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanProgressDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanDoneEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanFileSizeEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanScanPathEvent;
import com.cyvarel.lanbaoclean.clean.scan.app.event.CleanStateEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The junk scan and delete engine. Scan tasks SysCache (apps' cache folders) and SDCard (junk files;
 * big files too in deep mode) run on background threads; found items join the static groups on the
 * main thread and are reused by every screen until resetScan drops them.
 */
public class CleanManager {
    /**
     * Indexes into groups, in the same order newGroups builds them; BIG exists only in deep mode.
     */
    private static final int CACHE = 0;
    private static final int JUNK = 1;
    private static final int THUMBNAILS = 2;
    private static final int BIG = 3;

    /**
     * Made once and never replaced, because screens hold this same list; clearGroups refills it in
     * place.
     */
    private static final List<CleanItem> groups = newGroups();
    /**
     * Each scan captures this value, and its callbacks are dropped once the captured value no
     * longer matches.
     */
    private static volatile int generation;
    /**
     * Replaced as a whole, never changed in place, so a scan thread going through the old list is
     * not disturbed by addItem.
     */
    private static volatile List<String> ignored = new ArrayList<>();
    private static volatile boolean stopped;
    private static volatile boolean deleteStopped;
    private static boolean scanning;
    private static boolean scanned;
    private static boolean cleaning;
    /**
     * deleteCount is set by prepareDelete to the number of items to delete; handledCount counts
     * the events handleEvent has seen since then.
     */
    private static int deleteCount;
    private static int handledCount;

    private final CleanViewCallback callback;

    /**
     * The callback may be null (no screen). AppManager holds the context the scan needs.
     */
    public CleanManager(Context context, CleanViewCallback callback) {
        this.callback = callback;
    }

    private static List<CleanItem> newGroups() {
        List<CleanItem> list = new ArrayList<>();
        list.add(new CleanItem("缓存垃圾"));
        list.add(new CleanItem("垃圾文件"));
        list.add(new CleanItem("缩略图"));
        // Big files start unchecked, so they are deleted only if picked.
        if (CleanConfig.isDeepMode) {
            CleanItem big = new CleanItem("大文件");
            big.setChecked(false);
            list.add(big);
        }
        return list;
    }

    public List<CleanItem> getGroups() {
        return groups;
    }

    /**
     * Starts both scan tasks. While a scan runs it does nothing (its done events will come);
     * stored results are reused: their done events are posted again without rescanning.
     */
    public void startScan() {
        if (scanning) {
            return;
        }
        if (scanned) {
            // Stored results are first pruned of deleted or newly ignored items, and the checked
            // totals recomputed, so the replayed done events describe the lists as they are now.
            removeCleanedItems();
            updateCheckedState();
            for (CleanScanDoneEvent event : CleanScanDoneEvent.values()) {
                post(event);
            }
            return;
        }
        scanning = true;
        stopped = false;
        clearGroups();
        ignored = DaoSessionHelper.getIgnoredPaths();
        // Captured so both threads can tell whether resetScan dropped this scan while they ran.
        final int gen = generation;
        // Deep mode is read from the groups clearGroups just built, so the walk matches the groups
        // that exist; four groups means deep.
        final boolean deep = groups.size() > BIG;
        // The checked total restarts at zero and grows in found as checked items arrive.
        CleanCheckedFileSizeEvent.setJunkFileAllSize(0);
        new Thread(() -> {
            for (File dir : AppManager.getCacheDirs()) {
                // Each folder is checked again, so a stop skips the rest of the folders but the
                // loop still reaches finish.
                if (gen == generation && !stopped && !isIgnored(dir.getPath())) {
                    CleanScanPathEvent.SysCache.setPath(dir.getPath());
                    onMain(() -> post(CleanScanPathEvent.SysCache));
                    found(gen, CACHE, dir, true);
                }
            }
            // Reached even after a stop, so the done state is set and the screen learns that the
            // task ended.
            finish(gen, CleanScanDoneEvent.SysCache);
        }).start();
        new Thread(() -> {
            walk(Environment.getExternalStorageDirectory(), gen, deep);
            finish(gen, CleanScanDoneEvent.SDCard);
        }).start();
    }

    /**
     * Junk files and .thumbnails folders under dir. The top Android folder is SysCache's part.
     */
    private static void walk(File dir, int gen, boolean deep) {
        // listFiles gives null for an unreadable path or a plain file, which ends this branch. A
        // stop or a reset ends the recursion at the next folder.
        File[] files = dir.listFiles();
        if (files == null || gen != generation || stopped) {
            return;
        }
        CleanScanPathEvent.SDCard.setPath(dir.getPath());
        onMain(() -> post(CleanScanPathEvent.SDCard));
        // Compared with the path built from the root, so only that exact folder is skipped;
        // Android folders deeper down are still walked.
        File android = new File(Environment.getExternalStorageDirectory(), "Android");
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (isIgnored(file.getPath()) || file.equals(android)) {
                continue;
            }
            // Names are tested before the folder check, so a .thumbnails folder is taken whole and
            // never walked into.
            if (name.equals(".thumbnails")) {
                found(gen, THUMBNAILS, file, true);
            } else if (file.isDirectory()) {
                walk(file, gen, deep);
            } else if (name.endsWith(".log") || name.endsWith(".tmp") || name.endsWith(".apk")) {
                found(gen, JUNK, file, true);
            } else if (deep && HeavyCheckScanManager.isHeavy(file)) {
                found(gen, BIG, file, false);
            }
        }
    }

    private static boolean isIgnored(String path) {
        for (String ignoredPath : ignored) {
            // The slash limits matches to whole path parts: ignoring /a/b matches /a/b/c but not
            // /a/bc.
            if (path.equals(ignoredPath) || path.startsWith(ignoredPath + "/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a non-empty file or folder to a group on the main thread, unless the scan was dropped.
     * Every scan event goes through the main thread's queue, so they keep their order.
     */
    private static void found(final int gen, final int group, File file, final boolean checked) {
        final CleanItemBean bean = new CleanItemBean();
        bean.setPath(file.getPath());
        bean.setSize(sizeOf(file));
        bean.setChecked(checked);
        // Empty files and folders are never listed, for example an empty .thumbnails folder.
        if (bean.getSize() == 0) {
            return;
        }
        onMain(() -> {
            // Checked again on the main thread, because a reset may have come after the scan
            // loop's own check.
            if (gen != generation) {
                return;
            }
            groups.get(group).getItems().add(bean);
            if (checked) {
                CleanCheckedFileSizeEvent.setJunkFileAllSize(CleanCheckedFileSizeEvent.getJunkFileAllSize() + bean.getSize());
            }
            post(new CleanCheckedFileSizeEvent());
            post(new CleanScanFileSizeEvent());
        });
    }

    private static void finish(final int gen, final CleanScanDoneEvent event) {
        onMain(() -> {
            if (gen != generation) {
                return;
            }
            event.setDone(true);
            // Only the last task to finish changes the scan flags. A stopped scan leaves scanned
            // false, so the next startScan scans again.
            if (CleanScanDoneEvent.isAllDone()) {
                scanning = false;
                scanned = !stopped;
                if (!cleaning) {
                    updateCheckedState();
                }
            }
            // Posted after the flags change, so a subscriber that calls isRunning sees the scan as
            // over once all tasks are done.
            post(event);
        });
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static long sizeOf(File file) {
        // A file has no listing and counts its own length, while a folder sums its contents; a
        // folder with files of 3 and 5 bytes and an empty subfolder gives 8.
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * The running scan tasks end early and report done with what they found.
     */
    public void stopScan() {
        stopped = true;
    }

    /**
     * Drops the stored results and any running scan; the next scan uses the current mode's groups.
     * An open screen's list, header and button follow the emptied groups.
     */
    public static void resetScan() {
        // Raised first, so every pending callback of the dropped scan is ignored; its threads stop
        // at their next generation check.
        generation++;
        scanning = false;
        scanned = false;
        clearGroups();
        updateCheckedState();
        post(new CleanScanFileSizeEvent());
    }

    /**
     * Empties the groups in place (every screen's adapter holds this list) for the current mode.
     */
    private static void clearGroups() {
        // The fresh list is built first, because newGroups reads the deep flag and may give three
        // or four groups.
        List<CleanItem> fresh = newGroups();
        groups.clear();
        groups.addAll(fresh);
        // Done flags are cleared so that isAllDone waits for both tasks of the next scan.
        for (CleanScanDoneEvent event : CleanScanDoneEvent.values()) {
            event.setDone(false);
        }
    }

    /**
     * Once every scan is done, opens the groups that hold items.
     */
    public void onScanDone() {
        if (callback == null || !CleanScanDoneEvent.isAllDone()) {
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            if (!groups.get(i).getItems().isEmpty()) {
                callback.expandGroup(i);
            }
        }
    }

    public boolean isRunning() {
        return scanning || cleaning;
    }

    public static boolean isCleaning() {
        return cleaning;
    }

    /**
     * The screen's onDeleteStart then calls prepareDelete and delete.
     */
    public void clean() {
        // Needs a non-null callback. The flag is set first, so isRunning reports true and a scan
        // finishing meanwhile leaves the checked state alone.
        cleaning = true;
        callback.onDeleteStart();
    }

    /**
     * Counts the items to delete and resets the progress and the delete tasks' done state.
     */
    public void prepareDelete() {
        CleanProgressDoneEvent.cleanAllDone();
        deleteStopped = false;
        handledCount = 0;
        // The range from CACHE to the end covers every group, including big files when present.
        deleteCount = checkedItems(CACHE, groups.size()).size();
    }

    private static List<CleanItemBean> checkedItems(int from, int to) {
        List<CleanItemBean> list = new ArrayList<>();
        for (CleanItem group : groups.subList(from, to)) {
            for (CleanItemBean item : group.getItems()) {
                if (item.isChecked() && !item.isDeleted()) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Deletes the checked items on disk, one background task per group kind. Each item gone is
     * marked deleted and posted as a CleanStateEvent; each task ends with its CleanProgressDoneEvent.
     */
    public void delete() {
        // The first task takes the cache group alone, and the second takes every group after it.
        deleteAll(checkedItems(CACHE, JUNK), CleanProgressDoneEvent.SysCache);
        deleteAll(checkedItems(JUNK, groups.size()), CleanProgressDoneEvent.SDCard);
    }

    private static void deleteAll(final List<CleanItemBean> items, final CleanProgressDoneEvent done) {
        new Thread(() -> {
            for (CleanItemBean item : items) {
                // Checked before each item, so cancel stops the task between items, not in the
                // middle of one.
                if (deleteStopped) {
                    break;
                }
                File file = new File(item.getPath());
                // Success is judged by whether the path still exists afterwards; a folder that
                // only partly went stays listed and unmarked.
                deleteFile(file);
                if (!file.exists()) {
                    item.setDeleted(true);
                    post(new CleanStateEvent(item));
                }
            }
            // Reached even after a stop, so the screen always gets both done events.
            done.setDone(true);
            post(done);
        }).start();
    }

    private static void deleteFile(File file) {
        // Children go first because File.delete removes only empty folders; a failed delete is not
        // reported here.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Marks the event's item deleted and reports the share of the items to delete handled so far.
     */
    public void handleEvent(CleanStateEvent event) {
        event.getItem().setDeleted(true);
        handledCount++;
        if (callback != null) {
            // For example, 3 of 4 handled gives 0.75; min caps the share at 1 if more events
            // arrive than were counted.
            callback.updateProgress(Math.min(1f, (float) handledCount / deleteCount));
        }
    }

    /**
     * Drops the deleted items; the new total is stored unposted, so the screen keeps the cleaned one.
     */
    public void onCleanDone() {
        cleaning = false;
        removeCleanedItems();
        CleanCheckedFileSizeEvent.setJunkFileAllSize(checkedSize());
        if (callback != null) {
            callback.onDeleteFinish();
        }
    }

    /**
     * True when no checked item is left undeleted.
     */
    public boolean isAllDeleted() {
        return checkedSize() == 0;
    }

    public void resetProgress() {
        handledCount = 0;
    }

    /**
     * Removes the deleted items, and those at or under an ignored path.
     */
    public void removeCleanedItems() {
        for (CleanItem group : groups) {
            Iterator<CleanItemBean> iterator = group.getItems().iterator();
            while (iterator.hasNext()) {
                CleanItemBean item = iterator.next();
                if (item.isDeleted() || isIgnored(item.getPath())) {
                    iterator.remove();
                }
            }
        }
    }

    private static long checkedSize() {
        long size = 0;
        for (CleanItem group : groups) {
            for (CleanItemBean item : group.getItems()) {
                if (item.isChecked() && !item.isDeleted()) {
                    size += item.getSize();
                }
            }
        }
        return size;
    }

    /**
     * Sets each non-empty group checked when all its items are, stores the checked total and posts
     * it with CleanNoneCheckedEvent (NOT_NOTE when something is checked).
     */
    public static void updateCheckedState() {
        for (CleanItem group : groups) {
            boolean all = true;
            // An empty group leaves all true, which is why empty groups keep their current state.
            for (CleanItemBean item : group.getItems()) {
                all &= item.isChecked();
            }
            if (!group.getItems().isEmpty()) {
                group.setChecked(all);
            }
        }
        long size = checkedSize();
        CleanCheckedFileSizeEvent.setJunkFileAllSize(size);
        post(new CleanCheckedFileSizeEvent());
        post(size > 0 ? CleanNoneCheckedEvent.NOT_NOTE : CleanNoneCheckedEvent.NOTE);
    }

    public boolean isNoneChecked() {
        return checkedSize() == 0;
    }

    /**
     * Puts the item's path on the ignore list and drops the items at or under it.
     */
    public void addItem(CleanItemBean bean) {
        // The path is stored first and the whole list read back, so isIgnored uses exactly what
        // DaoSessionHelper holds.
        DaoSessionHelper.addIgnoredPath(bean.getPath());
        ignored = DaoSessionHelper.getIgnoredPaths();
        removeCleanedItems();
        updateCheckedState();
        if (callback != null) {
            callback.notifyDataSetChanged();
        }
    }

    /**
     * Measures the thumbnail folders again; emptied ones leave the list.
     */
    public void reloadPictures() {
        Iterator<CleanItemBean> iterator = groups.get(THUMBNAILS).getItems().iterator();
        while (iterator.hasNext()) {
            CleanItemBean item = iterator.next();
            item.setSize(sizeOf(new File(item.getPath())));
            if (item.getSize() == 0) {
                iterator.remove();
            }
        }
        updateCheckedState();
        if (callback != null) {
            callback.notifyDataSetChanged();
        }
    }

    /**
     * Stops whatever runs: the scan tasks and the delete tasks end early and report done.
     */
    public void cancel() {
        // Neither flag is cleared here; the next startScan or prepareDelete clears its own.
        stopped = true;
        deleteStopped = true;
    }
}
