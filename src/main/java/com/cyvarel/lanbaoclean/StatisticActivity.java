/*
 * Lists installed apps ranked by usage. A titled RecyclerView shows an AppUsageAdapter, and each
 * onResume subscribes the single AppSizeSubscriber to the app list from AppListLoader.
 */
package com.cyvarel.lanbaoclean;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cyvarel.lanbaoclean.unistall.applist.AppListLoader;
import com.cyvarel.lanbaoclean.widget.CommonTitle;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

import unnamed.AppUsageAdapter;

public class StatisticActivity extends BaseActivity {
    AppUsageAdapter adapter;
    Subscription subscription;
    /**
     * Created once per activity and reused for every subscription made in onResume.
     */
    FlowableSubscriber subscriber = new AppSizeSubscriber(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appsize);
        CommonTitle mainTitle = findViewById(R.id.main_title);
        mainTitle.setTitleName("App使用排行");
        mainTitle.setTitleColor(Color.parseColor("#2C3A5D"));
        mainTitle.setOnBackListener(() -> finish());
        RecyclerView recyclerView = findViewById(R.id.statistic_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppUsageAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the stored subscription when one has been set, which stops delivery to the
        // subscriber after destroy.
        if (subscription != null) {
            subscription.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads whenever the screen comes back.
        AppListLoader.getInstance().getAppList(0).subscribe(subscriber);
    }
}
