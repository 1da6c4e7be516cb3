/*
 * Callback for the permission library, bound to MainActivity. It ignores the list of permission
 * names it receives and opens the screen by class rather than with a prepared intent.
 */
package com.cyvarel.lanbaoclean;

import com.cyvarel.lanbaoclean.clean.activity.CleanMainActivity;

import java.util.List;

/**
 * Hides the tip first, then opens CleanMainActivity through startActivity.
 */
class CleanStartListener implements com.yanzhenjie.permission.a {
    final MainActivity activity;

    CleanStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> list) {
        activity.tipGone();
        activity.startActivity(CleanMainActivity.class);
    }
}
