/*
 * init passes the context on to ImageLoader.init and does nothing else.
 */
package unnamed;

import android.content.Context;

import com.cyvarel.lanbaoclean.imageloader.ImageLoader;

/**
 * Initializes the modules that need the context first.
 */
public class ModuleInitializer {

    public static void init(Context context) {
        ImageLoader.init(context);
    }
}
