/*
 * On any package added or removed broadcast, throws away CleanManager's stored scan results and
 * starts a fresh scan through FreeScanManager.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Drops the stored junk-scan results when a package is added or removed, and scans again.
 */
public class ApkInstallReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        context.registerReceiver(new ApkInstallReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CleanManager.resetScan();
        FreeScanManager.getInstance().startScan();
    }
}
