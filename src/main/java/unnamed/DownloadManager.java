/*
 * Stores the application context passed to init in a static field.
 */
package unnamed;

import android.content.Context;

/**
 * Nothing downloads in this app; only the context is kept.
 */
public class DownloadManager {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
