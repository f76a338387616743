/*
 * Drives the ad SDK end to end through SDKAgent, the way the game does, while MainActivity runs
 * under Robolectric and AdServerStub answers its requests. setUp resets SDK statics that survive
 * between tests in one JVM, registers a listener that records each callback as "kind:type" in
 * events, starts the activity, and blocks until config and geo are ready; tearDown puts the global
 * settings back. Asynchronous work is awaited by polling: run the main looper, check a condition,
 * then sleep, with a ten second limit. Results are read back through Robolectric shadows (started
 * intents, dialogs, notifications, web view URLs, process kills) and through the request and post
 * logs that AdServerStub keeps.
 */
package com.prirara.lib;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirara.lib.ads.canvas.view.AdView;
import com.prirara.lib.data.AdBase;
import com.prirara.lib.self.NativeAdData;
import com.prirara.lib.self.WebActivity;
import com.prirara.lib.self.ads.Icon;
import com.prirara.lib.utils.jsbridge.JSBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.ads.AdConfig;
import app.ads.AdSettings;
import app.ads.AdLogger;
import app.ads.AdManager;
import app.ads.AdController;
import app.ads.AdStateHolder;
import app.ads.DuBannerAd;
import app.ads.ExitDialog;
import app.ads.ExitManager;
import app.ads.IronSourceInterstitialAdapter;
import app.ads.NativeAdHelper;
import app.ads.PrefStore;
import color.ballz.shooting.games.ballz.color.bounce.MainActivity;
import stubs.adserver.AdServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test a job, through SDKAgent as the game calls it: the app started from its manifest (BaseApplication, then
 * MainActivity) against the ad server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SDKAgentTest {
    /**
     * Callbacks are kept in arrival order, and tests compare their positions with indexOf, so that
     * order matters. Wrapping the list as synchronized serializes every add and read made through
     * it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private ActivityController<MainActivity> app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, because the activity's start-up sends the geo and
        // config requests checked in lifecycleStartLoadsGeoThenConfigThenAds.
        AdServerStub.start();
        // a new process: the SDK statics Robolectric keeps between tests are cleared (prefs are new per test)
        setStatic(AdManager.class, "initialized", false);
        // Reflection is used for fields this package can't assign; the remaining statics are set
        // directly.
        setStatic(AdConfig.class, "instance", null);
        AdSettings.configReady = false;
        AdSettings.coinExchange = 1f;
        AdController.homeShown = false;
        ExitManager.shown = false;
        AdStateHolder.interstitialShowing = false;
        AdStateHolder.interstitialPending = false;
        // Drops requests logged by earlier tests, so requested() only sees those made from here
        // on.
        AdServerStub.requests().clear();
        // Registered before the activity exists, so load callbacks fired during start-up are
        // captured too.
        SDKAgent.setAdListener(new com.prirara.lib.ads.AdListener() {
            @Override
            public void onAdLoadSucceeded(AdBase ad) {
                events.add("loaded:" + ad.type);
            }

            @Override
            public void onAdError(AdBase ad, String errMsg, Exception e) {
            }

            @Override
            public void onAdNoFound(AdBase ad) {
            }

            @Override
            public void onAdShow(AdBase ad) {
                events.add("show:" + ad.type);
            }

            @Override
            public void onAdClosed(AdBase ad) {
                events.add("closed:" + ad.type);
            }

            @Override
            public void onRewarded(AdBase ad) {
                events.add("rewarded:" + ad.type);
            }
        });
        // setup() takes the activity through create, start, resume and visible, which sets off the
        // SDK's start-up requests.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        // Every test begins only once both flags are set. If the stub never answers, setUp fails
        // with "timed out".
        await(() -> AdSettings.configReady && AdSettings.geoEnabled);
    }

    @After
    public void tearDown() throws Exception {
        // the next test starts in a new process too: the ironSource SDK not started, nothing loaded, default settings
        idle();
        // Restores the defaults the other tests assume, so a setter called by one test, such as
        // settersReachTheSdk, doesn't leak into the next.
        setStatic(NativeAdHelper.class, "ironSourceInitialized", false);
        IronSourceInterstitialAdapter.getInstance().ready = false;
        DuBannerAd.getInstance().ready = false;
        AdLogger.setDebug(true);
        AdSettings.screenDirection = 0;
        AdSettings.facebookTestId = null;
        AdSettings.homeShowInterstitial = true;
        AdSettings.showOfferCoins = true;
        AdSettings.transparentNavBar = false;
        AdSettings.facebookAnalytics = false;
    }

    /**
     * getDeclaredField finds only fields declared by that class itself, not inherited ones, and
     * throws NoSuchFieldException if the name is not found. The null receiver works only for a
     * static field.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main looper is run before each check, so callbacks posted to the main thread get the
     * chance to run. The sleep gives other threads time to progress. The deadline is checked only
     * after a failed check, so a condition that is already true returns at once; with 20 ms sleeps
     * the ten second limit allows about 500 checks.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Copies the log to an array before scanning it, then does a plain substring match against
     * each logged line.
     */
    private static boolean requested(String part) {
        for (String line : AdServerStub.requests().toArray(new String[0])) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first in child order, returning the first match. A matching ViewGroup is returned
     * before its own children are searched, and the result is null when nothing matches.
     */
    private <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private ViewGroup content() {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /**
     * Each call removes and returns the next recorded intent, or null if none is left, so two
     * calls in one test see different intents.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private String marketOf(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Going through setup() runs WebActivity's creation, which loads the page read back by page().
     */
    private WebActivity web(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String page(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.magic_webView)).getLastLoadedUrl();
    }

    @Test
    public void lifecycleStartLoadsGeoThenConfigThenAds() throws Exception {
        assertTrue(requested("GET https://geo.adserver.example/g?t="));
        assertTrue(requested("GET https://adserver.example/v3/1/demo/US/default?t="));
        assertEquals("US", PrefStore.getInstance().getGeoCountry());
        assertEquals("native-demo", AdConfig.getInstance().nativeAdId);
        assertTrue(PrefStore.getInstance().getLastAppStartTime() > 0);
        // Banner, native and video loads finish asynchronously after config, so the test polls for
        // all three.
        await(() -> SDKAgent.hasBanner() && SDKAgent.hasNative() && SDKAgent.hasVideo());

        // Taken before the activity is torn down, so the assertion shows that pause, stop or
        // destroy writes a fresh start time.
        long paused = System.currentTimeMillis();
        app.pause().stop().destroy();
        assertTrue(PrefStore.getInstance().getLastAppStartTime() >= paused);
    }

    @Test
    public void interstitialShowsAndTellsTheGame() throws Exception {
        await(() -> events.contains("loaded:interstitial"));
        assertTrue(SDKAgent.hasInterstitial("main"));
        SDKAgent.showInterstitial("main");
        idle();
        int shown = events.indexOf("show:interstitial");
        // indexOf gives -1 for a missing event, so this needs a show and a later close. If closed
        // is missing, its index of -1 makes the comparison fail.
        assertTrue(shown >= 0 && shown < events.indexOf("closed:interstitial"));
    }

    @Test
    public void giftInterstitialShows() throws Exception {
        await(() -> SDKAgent.hasInterstitialGift("main"));
        SDKAgent.showInterstitialGift("main");
        idle();
        // facebook serves both lists with one request, and reports its interstitial one
        assertTrue(events.contains("show:gift") || events.contains("show:interstitial"));
    }

    @Test
    public void rewardedVideoRewardsThenCloses() throws Exception {
        await(SDKAgent::hasVideo);
        SDKAgent.showVideo();
        idle();
        int rewarded = events.indexOf("rewarded:video");
        // lastIndexOf is used for the close, so the reward has to come before the final
        // closed:video event.
        assertTrue(rewarded >= 0 && rewarded < events.lastIndexOf("closed:video"));
    }

    @Test
    public void bannerShowsAtBottomAndHides() throws Exception {
        await(SDKAgent::hasBanner);
        SDKAgent.showBanner(activity, Gravity.BOTTOM);
        idle();
        AdView banner = find(content(), AdView.class);
        // The banner is added to the content FrameLayout, so its params carry the requested
        // gravity.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // The ad's content view is attached asynchronously, so the test waits for the banner's
        // single child before checking visibility.
        await(() -> banner.getChildCount() == 1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        SDKAgent.hideBanner(activity);
        idle();
        // Hiding only sets the banner to GONE; the same view object is still the one checked.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void nativeShowsInActivityAndInParentAndHides() throws Exception {
        await(SDKAgent::hasNative);
        assertTrue(SDKAgent.hasNative(1));
        SDKAgent.showNative(activity, 300, 200, 10, 20);
        idle();
        TextView title = (TextView) activity.findViewById(R.id.magic_nativeAdTitle);
        assertFalse(title.getText().toString().isEmpty());
        SDKAgent.hideNative(activity);
        idle();
        // Hiding from an activity takes the native view out of the tree, not just out of sight.
        assertNull(activity.findViewById(R.id.magic_nativeAdTitle));

        FrameLayout parent = new FrameLayout(activity);
        SDKAgent.showNative(parent, 1);
        // No idle is needed here: the native view is in the given parent as soon as showNative
        // returns.
        assertNotNull(parent.findViewById(R.id.magic_nativeAdTitle));
    }

    @Test
    public void backShowsExitDialogNoStaysYesKillsTheProcess() {
        activity.onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        // No closes the dialog and leaves the process running. A second back press then shows the
        // dialog again, and yes closes it and kills the process, which ShadowProcess records
        // instead of exiting.
        exit.findViewById(R.id.magic_noBtn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.onBackPressed();
        idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.magic_yesBtn).performClick();
        assertFalse(again.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void iconShowsOpensAppAndHides() {
        // A one-element array, so the lambda can change the count.
        final int[] clicks = {0};
        assertTrue(SDKAgent.hasIcon());
        SDKAgent.showIcon(activity, 120, 120, 0, 40, () -> clicks[0]++);
        Icon icon = find(content(), Icon.class);
        assertEquals(View.VISIBLE, icon.getVisibility());
        SDKAgent.iconClick();
        assertEquals(1, clicks[0]);
        // The market intent is started from the application context, so it is read from the
        // application's shadow rather than the activity's.
        assertTrue(marketOf(shadowOf(activity.getApplication()).getNextStartedActivity()).startsWith("market://details?id=com.example."));
        SDKAgent.hideIcon(activity);
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void offerWallOpens() {
        assertTrue(SDKAgent.hasOffer() && SDKAgent.hasOffer(SDKAgent.TASK_INSTALL));
        SDKAgent.showOffer(activity);
        assertEquals("file:///android_asset/offerwall.htm", page(web(started())));
    }

    @Test
    public void moreWallOpens() {
        assertTrue(SDKAgent.hasMore());
        SDKAgent.showMore(activity);
        assertEquals("file:///android_asset/morewall.htm", page(web(started())));
    }

    @Test
    public void pushNotifiesAndOpensTheApp() {
        SDKAgent.setPushEnable(true);
        SDKAgent.showPush(activity);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first notification posted is checked.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Tile Hop", shadowOf(notification).getContentTitle().toString());
        // The saved intent is the one wrapped in the notification's PendingIntent; its extra marks
        // a launch that came from the push.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("push_intent_click", false));
    }

    @Test
    public void followTaskForFeatureOpensItsPage() {
        assertTrue(SDKAgent.hasFollowTask());
        assertTrue(SDKAgent.hasFollowTaskForFeature("levels"));
        SDKAgent.clickFollowTaskForFeature("levels", 0);
        assertEquals("https://example.com/channel/ballz", started().getStringExtra("ad_url"));
    }

    @Test
    public void nativeAdDataOpensTheApp() {
        NativeAdData data = SDKAgent.getNativeAdData("main");
        assertNotNull(data.getTitle());
        assertNotNull(SDKAgent.getNativeAdData());
        // Asking for 5 ads returns 2, so the list is capped by what the served data holds, not by
        // the number asked for.
        assertEquals(2, SDKAgent.getSelfNativeAdData("main", 5).size());
        data.adClick(activity);
        assertTrue(marketOf(started()).startsWith("market://details?id=com.example."));
    }

    @Test
    public void taskRewardPaidAfterOfferAppInstalled() {
        final List<Integer> rewards = new ArrayList<Integer>();
        SDKAgent.setTaskActivedListener((context, coin) -> rewards.add(coin));
        SDKAgent.showOffer(activity, SDKAgent.TASK_INSTALL);
        WebActivity wall = web(started());
        // Plays the part of the offer page: load the offer list, then open the market page for the
        // offer at index 0.
        JSBridge.callJsPrompt(wall, null, "OfferBridge://offer/getOfferDatas?");
        JSBridge.callJsPrompt(wall, null, "OfferBridge://offer/gotoMarket?0");
        assertEquals("market://details?id=com.example.brickfall", marketOf(shadowOf(wall).getNextStartedActivity()));
        // Before any install is seen the reward call pays nothing. After the PACKAGE_ADDED
        // broadcast for the opened package has been handled, one reward of 50 is paid.
        SDKAgent.exeActiveTaskReward();
        assertTrue("not installed yet", rewards.isEmpty());

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.brickfall")));
        idle();
        SDKAgent.exeActiveTaskReward();
        assertEquals(Collections.singletonList(50), rewards);
    }

    @Test
    public void videoOrTaskShowsVideosFirstThenTasks() throws Exception {
        await(SDKAgent::hasVideo);
        int videos = 0;
        // hasVideoOrTask returns 1 while a video is on offer and 2 once tasks come next. The loop
        // shows at most 5 videos, and the number actually shown is what the reward count is later
        // compared with.
        for (; videos < 5 && SDKAgent.hasVideoOrTask() == 1; videos++) {
            SDKAgent.showTask(activity);
        }
        assertEquals("every video taken: tasks are next", 2, SDKAgent.hasVideoOrTask());
        // With the videos used up, showTask opens the offer wall in a WebActivity.
        SDKAgent.showTask(activity);
        assertEquals("file:///android_asset/offerwall.htm", page(web(started())));
        idle();
        assertEquals("a reward for each video", videos, Collections.frequency(events, "rewarded:video"));
    }

    @Test
    public void onlineParamGeoAreaCodeCtrlAndDelay() throws Exception {
        assertEquals("Welcome back", SDKAgent.getOnlineParam("welcome_text"));
        assertEquals("US", SDKAgent.getGeo());
        assertEquals("212", SDKAgent.getAreaCode());
        assertTrue(SDKAgent.getCheckCtrl());
        assertFalse(SDKAgent.getCheckCtrl("rate_dialog"));
        assertTrue(SDKAgent.getCheckResult());
        assertFalse(SDKAgent.isDelay());
        // Cleared first, so the await below can only be satisfied by a geo request sent by
        // updateGeo.
        AdServerStub.requests().clear();
        SDKAgent.updateGeo();
        await(() -> requested("GET https://geo.adserver.example/g?t="));
    }

    @Test
    public void settersReachTheSdk() {
        // home key, then back in the game: the interstitial only when the game allows it
        SDKAgent.setHomeShowInterstitial(false);
        // Done with the setting both off and on, so the first run shows the setting suppresses the
        // interstitial and the second shows it reaching the listener.
        homeAndBack();
        assertFalse(events.contains("show:interstitial"));
        SDKAgent.setHomeShowInterstitial(true);
        homeAndBack();
        assertTrue("the game's listener hears it", events.contains("show:interstitial"));

        SDKAgent.setCoinCurrency(2f);
        SDKAgent.setCoinUnit("gems");
        SDKAgent.setOfferNotShowCoins();
        assertEquals(2f, SDKAgent.getCoinCurrency(), 0);
        assertEquals("gems", AdSettings.coinUnit);
        assertFalse(AdSettings.showOfferCoins);
        SDKAgent.setNativeBackgroundColor(7);
        SDKAgent.setFacebookTestId("fb-test");
        SDKAgent.setAdmobTestId("admob-test");
        SDKAgent.setLevel(3);
        SDKAgent.setScreenDirection(1);
        SDKAgent.setUmengAnalyticsType(2);
        SDKAgent.setFacebookAnalytics(true);
        SDKAgent.setUntiyZoneId("zone");
        SDKAgent.setTransparentNavBar(true);
        // Each setter writes a public AdSettings field, which these asserts read back directly.
        assertTrue(AdSettings.nativeBackgroundColor == 7 && AdSettings.level == 3 && AdSettings.screenDirection == 1 && AdSettings.umengAnalyticsType == 2);
        assertTrue(AdSettings.facebookAnalytics && AdSettings.transparentNavBar);
        assertEquals("fb-test admob-test zone", AdSettings.facebookTestId + " " + AdSettings.admobTestId + " " + AdSettings.unityZoneId);
        SDKAgent.setDebug(false);
        assertFalse(AdLogger.isDebug());
    }

    private void homeAndBack() {
        // The broadcast's reason extra marks a home-key press. The looper runs after it and after
        // the resume, so both the receiver and the resume handling take effect before the caller
        // checks events.
        activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        app.pause().resume();
        idle();
    }

    @Test
    public void exitSavesTimeSendsEventsAndKillsTheProcess() throws Exception {
        SDKAgent.setPushEnable(true);
        SDKAgent.showPush(activity);
        // Cleared after the push is shown, so only what exit sends is searched.
        AdServerStub.posted().clear();
        long exit = System.currentTimeMillis();
        // exit saves the time, clears the current activity and kills the process before returning.
        // The posted events arrive later, so the test polls for them.
        SDKAgent.exit(activity);
        assertTrue(PrefStore.getInstance().getLastAppStartTime() >= exit);
        assertNull(AdManager.currentActivity);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        await(() -> String.join("", AdServerStub.posted().toArray(new String[0])).contains("com.example.tilehop"));
    }
}
