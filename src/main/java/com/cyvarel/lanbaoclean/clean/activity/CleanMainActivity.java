/*
 * Creates a CleanFragmentDelegate from the launch extras and sends back presses through the
 * fragment it holds.
 */
package com.cyvarel.lanbaoclean.clean.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyvarel.lanbaoclean.BaseActivity;

/**
 * Junk clean screen: hosts CleanFragment, which gets the intent's extras as its arguments.
 */
public class CleanMainActivity extends BaseActivity {
    private CleanFragmentDelegate delegate;

    /**
     * The value goes under the key auto_clean; CleanService opens this screen with 1.
     */
    public static Intent newIntent(Context context, int autoClean) {
        Intent intent = new Intent(context, CleanMainActivity.class);
        intent.putExtra("auto_clean", autoClean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras is null when the intent carries no extras, and the delegate receives it as it
        // is.
        delegate = new CleanFragmentDelegate(this, getIntent().getExtras());
    }

    /**
     * The fragment sees the back press first; it leaves only when the fragment did not handle it.
     */
    @Override
    public void onBackPressed() {
        if (!delegate.getFragment().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
