/*
 * Splash screen that chooses between a first-show path and an ad path, then opens MainActivity.
 * While is_first_show_sp is unset, it reports an enterHome event, waits 600 ms, sets the flag and
 * launches. Otherwise it caches a SplashAdLoader and schedules the launch after splashDelayMillis.
 * Ad events arrive through EventBus on the main thread: a loaded ad cancels the timed launch,
 * while a close, or a resume after a click, launches immediately. All delayed work runs on the
 * shared main handler.
 */
package com.cyvarel.lanbaoclean;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.myhayo.dsp.view.SplashAd;
import com.cyvarel.lanbaoclean.utils.EventReporter;
import com.cyvarel.lanbaoclean.utils.MainHandlerHolder;
import com.zalreno.ad.SplashAdLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCache;
import unnamed.AdClickEvent;
import unnamed.AdCloseEvent;
import unnamed.AdLoadEvent;
import unnamed.AdResult;
import unnamed.SpHelper;

public class WelcomActivity extends BaseActivity {

    /**
     * Fallback delay before launching when no ad arrives; showAd cancels this timer.
     */
    int splashDelayMillis = 3000;
    private LinearLayout adContainer;

    private Runnable finishSplashTask = this::onSplashFinished;


    /**
     * The isFinishing guard turns every call after the first finish() into a no-op, so the timer,
     * an ad close and onResume cannot start MainActivity twice.
     */
    private Runnable launchMainTask = () -> {
        if (isFinishing()) return;
        startActivity(new Intent(WelcomActivity.this, MainActivity.class));
        finish();
    };
    /**
     * Set only by a click on the splash ad; it makes the next onResume launch MainActivity instead
     * of showing a cached ad.
     */
    boolean adClicked = false;


    private void showAd(AdResult result) {
        TTSplashAd ttSplashAd = result.getTtSplashAd();
        SplashAd splashAd = result.getSplashAd();
        // The TT ad gets its view placed in the container. The other SplashAd branch only cancels
        // the timer and clears the cache entry, without adding a view.
        if (ttSplashAd != null) {
            MainHandlerHolder.getHandler().removeCallbacks(launchMainTask);
            adContainer.removeAllViews();
            adContainer.addView(ttSplashAd.getSplashView());
            // Clearing the cache entry stops a later onResume from showing the same result again.
            AdCache.getInstance().remove(SplashAdLoader.TYPE_SPLASH);
        } else if (splashAd != null) {
            MainHandlerHolder.getHandler().removeCallbacks(launchMainTask);
            AdCache.getInstance().remove(SplashAdLoader.TYPE_SPLASH);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        adContainer = findViewById(R.id.container);
        EventBus.getDefault().register(this);

        if (!SpHelper.getInstance().get("is_first_show_sp", false)) {
            EventReporter.onEvent("enterHome");
            MainHandlerHolder.getHandler().postDelayed(finishSplashTask, 600);
        } else {
            AdCache.getInstance().put(SplashAdLoader.TYPE_SPLASH, new SplashAdLoader(this, adContainer));
            MainHandlerHolder.getHandler().postDelayed(launchMainTask, splashDelayMillis);
        }
    }

    public void onSplashFinished() {
        // Writing the flag before launching means later starts take the ad path in onCreate.
        SpHelper.getInstance().put("is_first_show_sp", true);
        launchMainTask.run();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClick(AdClickEvent adClick) {
        if (adClick.getType() == SplashAdLoader.TYPE_SPLASH) {
            adClicked = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdClose(AdCloseEvent event) {
        if (event.getType() == SplashAdLoader.TYPE_SPLASH) {
            launchMainTask.run();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoad(AdLoadEvent loadEvent) {
        if (loadEvent.getType() == SplashAdLoader.TYPE_SPLASH) {
            AdResult result = loadEvent.getResult();
            if (result != null) {
                showAd(result);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing both tasks keeps a pending launch or flag write from firing after the activity
        // is destroyed.
        MainHandlerHolder.getHandler().removeCallbacks(launchMainTask);
        MainHandlerHolder.getHandler().removeCallbacks(finishSplashTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adClicked) {
            launchMainTask.run();
            return;
        }
        // A result still held in the cache is shown here; because showAd removes it, a following
        // resume does not show it again.
        AdResult result = AdCache.getInstance().get(SplashAdLoader.TYPE_SPLASH);

        if (result != null) {
            showAd(result);
        }
    }

}
