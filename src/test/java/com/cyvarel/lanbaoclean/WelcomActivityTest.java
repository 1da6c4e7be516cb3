/*
 * Tests of the splash screen's routing to MainActivity on Robolectric's paused main looper.
 * start() writes the shown-before flag to SpHelper and launches WelcomActivity. idleAndAssertMain
 * then advances the looper clock and checks which activity was started. Splash ads come from
 * TTAdSdk's single manager, whose availability flag tearDown restores. Each intent is consumed
 * when it is read, so every check sees only what started since the previous one.
 */
package com.cyvarel.lanbaoclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalreno.ad.SplashAdLoader;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AdCache;
import unnamed.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class WelcomActivityTest {
    private ActivityController<WelcomActivity> controller;
    private WelcomActivity activity;

    /** The default EventBus outlives the test, so the screen must unregister. */
    @After
    public void tearDown() {
        controller.destroy();
        // TTAdSdk keeps one manager for the whole run, so a false set by one test would otherwise
        // carry into the next.
        TTAdSdk.getAdManager().setAdAvailable(true);
    }

    private void start(boolean shownBefore) {
        // false takes the first-launch path, which opens MainActivity without showing an ad.
        SpHelper.getInstance().put("is_first_show_sp", shownBefore);
        controller = Robolectric.buildActivity(WelcomActivity.class).setup();
        activity = controller.get();
    }

    /** Idles, then checks that MainActivity has opened exactly once, or not yet. */
    private void idleAndAssertMain(long millis, boolean opened) {
        // idleFor moves the paused looper's clock forward and runs every task that falls due, so
        // delays of hundreds of ms or seconds fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        if (opened) {
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // getNextStartedActivity removes the intent it returns, so this null proves that at most
        // one start, the one checked above, took place.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The stand-in's splash view: the skip label, then the ad. */
    private ViewGroup shownAd() {
        // The activity adds the ad's splash view as the first child of the container.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void firstLaunchSetsFlagAndOpensMainAfter600ms() {
        start(false);
        idleAndAssertMain(400, false);
        idleAndAssertMain(9000, true);
        assertTrue(SpHelper.getInstance().get("is_first_show_sp", false));
    }

    @Test
    public void loadedAdCancelsFallbackAndItsSkipOpensMain() {
        start(true);
        // 3.5 s is past the delay after which withoutAdFallbackOpensMainAfter3s sees MainActivity,
        // yet nothing has started, so the loaded ad has held the fallback back; the ad's 5000 ms
        // time-over has not fired yet either.
        idleAndAssertMain(3500, false);
        // Child 0 of the splash view is the skip label.
        shownAd().getChildAt(0).performClick();
        idleAndAssertMain(9000, true);
    }

    @Test
    public void adClickOpensMainOnResume() {
        start(true);
        idleAndAssertMain(0, false);
        // Child 1 is the ad. Clicking it opens nothing until the activity has paused and resumed.
        shownAd().getChildAt(1).performClick();
        idleAndAssertMain(0, false);
        controller.pause().resume();
        idleAndAssertMain(9000, true);
    }

    @Test
    public void withoutAdFallbackOpensMainAfter3s() {
        TTAdSdk.getAdManager().setAdAvailable(false);
        start(true);
        idleAndAssertMain(2500, false);
        idleAndAssertMain(9000, true);
    }

    @Test
    public void resultHeldInCacheIsShownOnResume() {
        // Builds a loader on a separate, unstarted activity and idles so that the ad load's
        // answer, posted to the main looper, reaches it. The loader is then put in AdCache under
        // key 10 for the next launch.
        SplashAdLoader held = new SplashAdLoader(Robolectric.buildActivity(WelcomActivity.class).get(), null);
        shadowOf(Looper.getMainLooper()).idle();
        AdCache.getInstance().put(10, held);
        start(false);
        // assertSame proves the launch shows the cached ad's own view instead of loading a new
        // one, even though start(false) takes the first-launch path.
        assertSame(held.getResult().getTtSplashAd().getSplashView(), shownAd());
        idleAndAssertMain(9000, true);
    }
}
