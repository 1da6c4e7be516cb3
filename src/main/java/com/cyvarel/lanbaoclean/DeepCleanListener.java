/*
 * Callback for the permission library that hides the MainActivity tip and opens CleanMainActivity
 * with the boolean extra isDeepMode set to true. It never reads the permission list it is given.
 */
package com.cyvarel.lanbaoclean;

import android.content.Intent;

import com.cyvarel.lanbaoclean.clean.activity.CleanMainActivity;

import java.util.List;

class DeepCleanListener implements com.yanzhenjie.permission.a {
    final MainActivity activity;

    DeepCleanListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> list) {
        activity.tipGone();
        Intent intent = new Intent(activity, CleanMainActivity.class);
        intent.putExtra("isDeepMode", true);
        activity.startActivity(intent);
    }
}
