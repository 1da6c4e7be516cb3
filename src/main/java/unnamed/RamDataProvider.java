/*
 * refresh refills one MemoryInfo object and the getter reads from it, so the figures stay as they
 * were at the last refresh.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.cyvarel.lanbaoclean.MyApplication;

/**
 * Memory figures of the device, read from ActivityManager on each refresh.
 */
public class RamDataProvider {
    /**
     * Before the first refresh its fields keep their defaults, so getTotalRam returns 0.
     */
    private final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    /**
     * Reads the current memory figures.
     */
    public void refresh() {
        ActivityManager activityManager = (ActivityManager) MyApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);
    }

    /**
     * Total memory in bytes, as of the last refresh.
     */
    public long getTotalRam() {
        return memoryInfo.totalMem;
    }
}
