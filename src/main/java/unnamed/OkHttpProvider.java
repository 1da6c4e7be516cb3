/*
 * One client is created when the class loads, and every caller gets that same instance.
 */
package unnamed;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient the app shares.
 */
public class OkHttpProvider {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getClient() {
        return CLIENT;
    }
}
