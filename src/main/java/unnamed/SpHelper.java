/*
 * Uses the same preferences file as PrefsManager, so a key written here reads back through
 * PrefsManager.getBoolean, and the other way round.
 */
package unnamed;

/**
 * Boolean preferences; hands on to PrefsManager.
 */
public class SpHelper {
    private static final SpHelper INSTANCE = new SpHelper();

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    public boolean get(String key, boolean defValue) {
        return PrefsManager.getInstance().getBoolean(key, defValue);
    }

    public void put(String key, boolean value) {
        PrefsManager.getInstance().putBoolean(key, value);
    }
}
