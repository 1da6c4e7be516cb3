/*
 * A package-private static HashMap that ImageLoader shares; it has no size limit and no locking,
 * and clear empties it.
 */
package com.cyvarel.lanbaoclean.imageloader;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-memory cache of app icons, by package name.
 */
public class ImageLoaderHelper {
    static final Map<String, Drawable> CACHE = new HashMap<>();

    public static void clear() {
        CACHE.clear();
    }
}
