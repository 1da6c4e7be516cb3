/*
 * Click listener that makes WebActivity behave as if the system back button were pressed.
 */
package com.cyvarel.lanbaoclean;

import android.view.View;

class WebBackListener implements View.OnClickListener {
    final WebActivity activity;

    WebBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
