/*
 * Every splash load answers on the main looper, with an ad or with error 20001, chosen only by the
 * manager's flag.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the TT ad SDK's ad loader. Like the SDK it answers later, on the main thread.
 */
public class TTAdNative {
    /** Error code the SDK gives when it has no ad to serve. */
    private static final int NO_AD = 20001;

    /**
     * Receives the outcome of one splash ad load.
     */
    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context context;
    private final TTAdManager manager;

    TTAdNative(Context context, TTAdManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public void loadSplashAd(SplashAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager.isAdAvailable()) {
                listener.onSplashAdLoad(new TTSplashAd(context));
            } else {
                listener.onError(NO_AD, "no ad");
            }
        });
    }
}
