/*
 * Click handler that forwards every click on its view to the uploadCardInfo method of
 * TestActivity.
 */
package com.cyvarel.lanbaoclean;

import android.view.View;

class TestClickListener implements View.OnClickListener {
    final TestActivity activity;

    TestClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uploadCardInfo();
    }
}
