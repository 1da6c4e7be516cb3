/*
 * Receives lists of app entries from an RxJava Flowable, shows a short toast with the count or an
 * empty notice, and then passes the list to the StatisticActivity adapter. Errors are turned into
 * a null list, so the adapter is still updated.
 */
package com.cyvarel.lanbaoclean;

import android.widget.Toast;

import com.cyvarel.lanbaoclean.unistall.applist.AppInfo;

import io.reactivex.FlowableSubscriber;

import java.util.List;

import org.reactivestreams.Subscription;

class AppSizeSubscriber implements FlowableSubscriber<List<AppInfo>> {
    final StatisticActivity activity;

    AppSizeSubscriber(StatisticActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Subscription s) {
        activity.subscription = s;
        // Long.MAX_VALUE asks for an unbounded number of items, so every emitted list is delivered
        // without further requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(List<AppInfo> apps) {
        if (apps != null && !apps.isEmpty()) {
            Toast.makeText(activity, "大小 " + apps.size(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "大小为空 ", Toast.LENGTH_SHORT).show();
        }
        activity.adapter.setApps(apps);
    }

    @Override
    public void onError(Throwable t) {
        // A failed load is treated as an empty result: the toast reports empty and the adapter
        // receives null.
        onNext(null);
    }

    @Override
    public void onComplete() {

    }
}
