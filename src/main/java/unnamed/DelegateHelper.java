package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Joins a delegate's fragment to its activity.
 */
public class DelegateHelper {

    /**
     * Adds the fragment as the activity's whole content.
     */
    public static void attach(BaseDelegate delegate, FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .commit();
    }
}
