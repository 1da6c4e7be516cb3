/*
 * Fragment base whose back-press hook declines by default, so a subclass overrides it to take the
 * press. finish closes the host activity and needs the fragment to be attached.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; the hosting activity hands back presses to it.
 */
public class BaseFragment extends Fragment {

    /**
     * @return true when the fragment handled the back press, false to let the activity go back
     */
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * Finishes the hosting activity.
     */
    protected void finish() {
        getActivity().finish();
    }
}
