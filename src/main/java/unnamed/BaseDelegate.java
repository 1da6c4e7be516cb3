/*
 * Base class that only stores the activity given at construction, for subclasses to use.
 */
package unnamed;

import android.app.Activity;

/**
 * Base of the objects that put a screen's fragment into its activity.
 */
public class BaseDelegate {
    protected final Activity activity;

    public BaseDelegate(Activity activity) {
        this.activity = activity;
    }
}
