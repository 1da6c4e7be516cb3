/*
 * Holds one static instance that wraps a CleanManager with no view callback. init must run first,
 * because getInstance returns null until then; startScan hands on to the manager.
 */
package unnamed;

import android.content.Context;

/**
 * The junk scan run at start, with no screen, so stored results and the junk total are ready.
 */
public class FreeScanManager {
    private static FreeScanManager instance;
    private final CleanManager manager;

    private FreeScanManager(Context context) {
        manager = new CleanManager(context, null);
    }

    public static void init(Context context) {
        instance = new FreeScanManager(context);
    }

    public static FreeScanManager getInstance() {
        return instance;
    }

    public void startScan() {
        manager.startScan();
    }
}
