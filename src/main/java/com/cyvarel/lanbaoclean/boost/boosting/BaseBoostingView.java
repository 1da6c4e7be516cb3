/*
 * Holds the root view that subclasses search for their own children; setRootView must run before
 * they use it.
 */
package com.cyvarel.lanbaoclean.boost.boosting;

import android.view.View;

/**
 * Base of the helpers that drive one part of a screen, found under its root view.
 */
public class BaseBoostingView {
    protected View rootView;

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
