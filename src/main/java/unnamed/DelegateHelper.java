/*
 * Swaps the fragment in with one transaction on the activity's support fragment manager.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Joins a delegate's fragment to its activity.
 */
public class DelegateHelper {

    /**
     * Puts the fragment in as the activity's whole content, in place of one restored there.
     */
    public static void attach(BaseDelegate delegate, FragmentActivity activity, Fragment fragment) {
        // replace takes out whatever fragment sits in android.R.id.content before adding this one,
        // and commit applies the change later, not at once.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }
}
