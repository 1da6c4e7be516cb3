/*
 * Holds the one flag that decides whether loads started through its TTAdNative objects give an ad
 * or an error.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the TT ad SDK's manager: makes ad loaders over a local inventory of plain ads.
 */
public class TTAdManager {
    private volatile boolean adAvailable = true;

    TTAdManager() {
    }

    /**
     * The SDK asks here for the optional permissions it uses to target ads. The stand-in's plain
     * ads target nothing, so there is nothing to ask for.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context, this);
    }

    /**
     * Stand-in only: whether the inventory has an ad to serve; when it has none, a load answers
     * "no ad", as the SDK does when it has no fill.
     */
    public void setAdAvailable(boolean adAvailable) {
        this.adAvailable = adAvailable;
    }

    boolean isAdAvailable() {
        return adAvailable;
    }
}
