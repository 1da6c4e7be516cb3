/*
 * Reads and writes typed values in one private preferences file, which is fetched from the
 * application context on every call. The singleton holds no state of its own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyvarel.lanbaoclean.MyApplication;

/**
 * The app's preferences, in one SharedPreferences file.
 */
public class PrefsManager {
    private static final String NAME = "lanbao_prefs";
    private static final PrefsManager INSTANCE = new PrefsManager();

    public static PrefsManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The file is fetched on each call rather than cached, so the singleton can be created at
        // class load, before any context exists.
        return MyApplication.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        // apply writes to disk in the background, and a get made right after still sees the new
        // value.
        prefs().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
