/*
 * A singleton. init must store the application context before displayIcon is called; displayIcon
 * looks the package up in the shared map and asks PackageManager on a miss. register and
 * unregister only count users and ignore the owner argument.
 */
package com.cyvarel.lanbaoclean.imageloader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Loads app icons into ImageViews through the in-memory cache of ImageLoaderHelper. Screens that
 * show icons register; the cache is emptied when the last one unregisters.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private Context context;
    /**
     * A plain int with no locking; it changes on whichever thread calls register or unregister.
     */
    private int users;

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext();
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void register(Object owner) {
        users++;
    }

    public void unregister(Object owner) {
        // Decrements first, then clears only when the count is exactly 0; with two users, the
        // first unregister leaves 1 and keeps the icons.
        if (--users == 0) {
            ImageLoaderHelper.clear();
        }
    }

    /**
     * Shows the app's icon; the system's default icon when the package is not installed.
     */
    public void displayIcon(ImageView view, String packageName) {
        Drawable icon = ImageLoaderHelper.CACHE.get(packageName);
        if (icon == null) {
            PackageManager pm = context.getPackageManager();
            try {
                icon = pm.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                icon = pm.getDefaultActivityIcon();
            }
            // The fallback icon is cached too, so a missing package is not looked up again until
            // the cache is cleared.
            ImageLoaderHelper.CACHE.put(packageName, icon);
        }
        view.setImageDrawable(icon);
    }
}
