/*
 * Taps on either label and the timed callback go straight to the listener, which stays null until
 * it is set, so a tap before setSplashInteractionListener throws a NullPointerException.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the TT ad SDK's splash ad: a plain view with a skip label over the ad, no network.
 * It reports a tap on the ad, a tap on skip, and the end of its show time once it is on screen.
 */
public class TTSplashAd {
    static final long SHOW_MILLIS = 5000;

    /**
     * Receives what happens to the shown ad.
     */
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final LinearLayout splashView;
    private AdInteractionListener listener;

    TTSplashAd(Context context) {
        splashView = new LinearLayout(context);
        splashView.setOrientation(LinearLayout.VERTICAL);
        TextView skip = new TextView(context);
        skip.setText("跳过");
        skip.setOnClickListener(v -> listener.onAdSkip());
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setOnClickListener(v -> listener.onAdClicked(v, 0));
        splashView.addView(skip);
        splashView.addView(ad);
        // A view not yet attached runs this once it is attached, so the time counts from showing.
        splashView.postDelayed(() -> listener.onAdTimeOver(), SHOW_MILLIS);
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
