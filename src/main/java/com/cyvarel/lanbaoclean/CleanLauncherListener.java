/*
 * Callback for the permission library's listener interface. When invoked, it opens the clean
 * screen with CleanMainActivity.newIntent and argument 2, and does not hide the tip first.
 */
package com.cyvarel.lanbaoclean;

import com.cyvarel.lanbaoclean.clean.activity.CleanMainActivity;

import java.util.List;

class CleanLauncherListener implements com.yanzhenjie.permission.a {
    final MainActivity activity;

    CleanLauncherListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> list) {
        activity.startActivity(CleanMainActivity.newIntent(activity, 2));
    }
}
