/*
 * Sets up the app list in onCreate and refills it on every onResume from AppListLoader. The load
 * runs off the main thread and delivers its result to the adapter on the main thread.
 */
package com.cyvarel.lanbaoclean.unistall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.cyvarel.lanbaoclean.R;
import com.cyvarel.lanbaoclean.unistall.applist.AppListLoader;
import com.cyvarel.lanbaoclean.widget.CommonTitle;

import unnamed.AppUsageAdapter;

/**
 * 强力卸载: the installed user apps, largest first, each with an uninstall button. The list is
 * reloaded on every resume, so an app the system uninstaller removed is gone on return.
 */
public class UninstallActivity extends RxAppCompatActivity {
    /**
     * Created once in onCreate; every reload hands its result to this same adapter.
     */
    private AppUsageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appsize);
        CommonTitle title = findViewById(R.id.main_title);
        title.setTitleName(R.string.uninstall_title);
        title.setOnBackListener(this::finish);
        RecyclerView recyclerView = findViewById(R.id.statistic_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppUsageAdapter(this, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // super runs first, then the load starts with flags 0; on failure the stack trace is
        // printed and setApps is not called, so the rows from the last load stay.
        super.onResume();
        // Bound to the lifecycle: a load still running at onPause is dropped.
        AppListLoader.getInstance().getAppList(0).compose(bindToLifecycle()).subscribe(adapter::setApps, Throwable::printStackTrace);
    }
}
