/*
 * Immutable holder for one loaded splash ad. Callers check which getter is non-null to learn which
 * network it came from; SplashAdLoader fills only the TT field.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.myhayo.dsp.view.SplashAd;

/**
 * A loaded splash ad: from the TT network or from the second network, the other one null.
 */
public class AdResult {
    private final TTSplashAd ttSplashAd;
    private final SplashAd splashAd;

    public AdResult(TTSplashAd ttSplashAd, SplashAd splashAd) {
        this.ttSplashAd = ttSplashAd;
        this.splashAd = splashAd;
    }

    public TTSplashAd getTtSplashAd() {
        return ttSplashAd;
    }

    public SplashAd getSplashAd() {
        return splashAd;
    }
}
