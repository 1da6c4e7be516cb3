/*
 * One shared map from ad type to the loader kept for it. get reads the loader's current result, so
 * a caller sees null until that loader's ad has loaded.
 */
package unnamed;

import android.util.SparseArray;

import com.zalreno.ad.SplashAdLoader;

/**
 * Keeps ad loaders by ad type, so a screen can pick up a result that is already there.
 */
public class AdCache {
    private static final AdCache INSTANCE = new AdCache();

    private final SparseArray<SplashAdLoader> loaders = new SparseArray<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    /**
     * A second put for the same type replaces the earlier loader.
     */
    public void put(int type, SplashAdLoader loader) {
        loaders.put(type, loader);
    }

    /**
     * The result of the loader kept under this type, or null when there is none yet.
     */
    public AdResult get(int type) {
        SplashAdLoader loader = loaders.get(type);
        return loader == null ? null : loader.getResult();
    }

    public void remove(int type) {
        loaders.remove(type);
    }
}
