/*
 * Bridges the TT ad SDK's splash callbacks to EventBus. The constructor starts the load with this
 * object as the load listener. A loaded ad gets this object as its interaction listener. The
 * stored result is what AdCache.get returns. Every event carries TYPE_SPLASH so subscribers can
 * tell it from other ad types.
 */
package com.zalreno.ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdClickEvent;
import unnamed.AdCloseEvent;
import unnamed.AdLoadEvent;
import unnamed.AdResult;

/**
 * The app's splash ad module. Asks the TT ad service for a splash ad as soon as it is made and
 * posts the outcome as an AdLoadEvent of type 10, with a null result when no ad came. The ad's
 * click posts AdClickEvent; its skip or end posts AdCloseEvent.
 */
public class SplashAdLoader implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    public static final int TYPE_SPLASH = 10;

    private AdResult result;

    /**
     * The container is the screen's ad area; a TT ad leaves placing its view there to the screen.
     */
    public SplashAdLoader(Activity activity, ViewGroup container) {
        // The load starts at once, and its outcome arrives through onError or onSplashAdLoad.
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(this);
    }

    /**
     * The loaded ad, or null while loading or when no ad came.
     */
    public AdResult getResult() {
        return result;
    }

    @Override
    public void onError(int code, String message) {
        // On an error the result stays null, so getResult and AdCache.get keep returning null.
        Log.d("SplashAdLoader", "no splash ad: " + code + " " + message);
        EventBus.getDefault().post(new AdLoadEvent(TYPE_SPLASH, null));
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // Registered before the load event is posted, so the ad's click, skip and end callbacks
        // come to this object.
        ad.setSplashInteractionListener(this);
        result = new AdResult(ad, null);
        EventBus.getDefault().post(new AdLoadEvent(TYPE_SPLASH, result));
    }

    @Override
    public void onAdClicked(View view, int type) {
        EventBus.getDefault().post(new AdClickEvent(TYPE_SPLASH));
    }

    @Override
    public void onAdSkip() {
        EventBus.getDefault().post(new AdCloseEvent(TYPE_SPLASH));
    }

    @Override
    public void onAdTimeOver() {
        EventBus.getDefault().post(new AdCloseEvent(TYPE_SPLASH));
    }
}
