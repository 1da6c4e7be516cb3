/*
 * Creates one CleanFragment per delegate and gives it the caller's arguments before DelegateHelper
 * attaches it to the CleanMainActivity; getFragment exposes it.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.os.Bundle;

import unnamed.BaseDelegate;
import unnamed.DelegateHelper;

public class CleanFragmentDelegate extends BaseDelegate {
    private final CleanFragment fragment = new CleanFragment();

    public CleanFragmentDelegate(CleanMainActivity cleanMainActivity, Bundle args) {
        super(cleanMainActivity);
        fragment.setArguments(args);
        DelegateHelper.attach(this, cleanMainActivity, fragment);
    }

    public CleanFragment getFragment() {
        return fragment;
    }
}
