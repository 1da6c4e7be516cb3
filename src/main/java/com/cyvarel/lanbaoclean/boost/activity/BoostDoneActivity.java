/*
 * Runs the boost inside onCreate, before the result is shown. Every installed app except this one
 * is passed to killBackgroundProcesses, then the current time is stored and the freed size passed
 * in by the caller is formatted into the result view.
 */
package com.cyvarel.lanbaoclean.boost.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.cyvarel.lanbaoclean.BaseActivity;
import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.utils.FileSizeFormatter;
import com.cyvarel.lanbaoclean.widget.ResultView;

import unnamed.PrefsManager;

/**
 * The boost: kills the background processes of the other apps, records the time in
 * "home_ram_clean" (the home screen shows the low band after it) and shows the freed amount, given
 * in KB by the "cleanStorage" extra.
 */
public class BoostDoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boost_done);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Flag 0 lists every installed application, system ones included.
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            // This app's own package is skipped, so its own process is left alone.
            if (!info.packageName.equals(getPackageName())) {
                activityManager.killBackgroundProcesses(info.packageName);
            }
        }
        PrefsManager.getInstance().putLong("home_ram_clean", System.currentTimeMillis());
        long cleanStorage = getIntent().getLongExtra("cleanStorage", 0L);
        ResultView resultView = findViewById(R.id.result_view);
        resultView.setResult("已释放" + FileSizeFormatter.formatSize(cleanStorage * 1024L).getText(), "手机运行更流畅了");
    }
}
