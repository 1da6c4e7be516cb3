/*
 * Every call returns the same manager.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TT ad SDK's entry point (the SDK is not served by any registry). It hands out
 * the one ad manager; no network, no account.
 */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
