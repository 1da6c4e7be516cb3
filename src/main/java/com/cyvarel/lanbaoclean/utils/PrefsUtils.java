/*
 * One shared instance reads and writes boolean preferences by key, and each call goes straight to
 * PrefsManager's shared instance, so nothing is held or cached here.
 */
package com.cyvarel.lanbaoclean.utils;

import unnamed.PrefsManager;

/**
 * Boolean preferences; hands on to PrefsManager.
 */
public class PrefsUtils {
    private static final PrefsUtils INSTANCE = new PrefsUtils();

    public static PrefsUtils getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return PrefsManager.getInstance().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        PrefsManager.getInstance().putBoolean(key, value);
    }
}
