package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prirara.lib.R;
import com.prirara.lib.plugin.AdSize;
import com.prirara.lib.plugin.AdType;
import com.prirara.lib.self.NativeAdData;
import com.prirara.lib.self.WebActivity;
import com.prirara.lib.self.ads.BannerAdView;
import com.prirara.lib.self.ads.Icon;
import com.prirara.lib.utils.jsbridge.JSBridge;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import stubs.adserver.AdServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The self-ad rules under SDKAgent's jobs, through OfferManager on the stand-in's config: walls through the bridge,
 * follow reward, push off, icon placement, native images and the banner view.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferManagerTest {
    private Activity activity;
    /**
     * Coins passed to the reward listener, in the order paid, so a test can check both whether and
     * how much was rewarded.
     */
    private final List<Integer> rewards = new ArrayList<Integer>();

    @Before
    public void setUp() throws Exception {
        AdServerStub.start();
        // The relative path resolves against the test's working directory, so the tests must run
        // from the module that holds stubs/adserver.
        AdConfig.getInstance().parse(new String(Files.readAllBytes(Paths.get("stubs/adserver/config.json")), "UTF-8"));
        // A base exchange of 1.0 leaves the coin currency set per test as the only scaling, and
        // showOfferCoins keeps numeric coins on the wall until setOfferNotShowCoins turns them
        // off.
        AdSettings.coinExchange = 1.0f;
        AdSettings.showOfferCoins = true;
        OfferManager.setPushEnable(true);
        // The listener is static on OfferManager, so it is set on every run to point at this
        // instance's rewards list.
        OfferManager.taskActiveListener = new com.prirara.lib.listener.TaskActiveListener() {
            @Override
            public void onReward(Context context, int coin) {
                rewards.add(coin);
            }
        };
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Needs the activity from the line above, which has been through create, start and resume
        // by setup().
        OfferManager.onCreate(activity);
    }

    /**
     * Fails the test unless the intent targets WebActivity, then runs it through setup() so it
     * loads its page before the caller reads it.
     */
    private WebActivity open(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static String page(WebActivity web) {
        // Reads back the URL most recently loaded into the magic_webView through its Robolectric
        // shadow, which tells which asset page is showing.
        return shadowOf((WebView) web.findViewById(R.id.magic_webView)).getLastLoadedUrl();
    }

    private static String call(WebActivity web, String message) {
        // Sends a bridge message as a JavaScript prompt and returns the bridge's reply string; the
        // WebView argument is null, so the message text alone routes the call.
        return JSBridge.callJsPrompt(web, null, message);
    }

    private static String marketOf(Intent intent) {
        // Fails unless the intent is ACTION_VIEW, then returns its data URI, the store link the ad
        // opened.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void offerWallShowsOffersOpensThemAndTaskDetail() throws Exception {
        // The wall's coin label and each offer's exchange should follow these two values, as the
        // asserts below check: a 2f currency shows up as exchange 2.0.
        OfferManager.setCoinCurrency(2f);
        OfferManager.setCoinUnit("gems");
        assertTrue(OfferManager.hasOffer() && OfferManager.hasOffer(1));
        OfferManager.showOffer(activity, 1);
        WebActivity web = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("file:///android_asset/offerwall.htm", page(web));

        JSONObject data = new JSONObject(call(web, "OfferBridge://offer/getOfferDatas?"));
        assertEquals("gems", data.getString("offerCoins"));
        JSONArray list = data.getJSONArray("list");
        assertEquals(2, list.length());
        assertEquals("install", list.getJSONObject(0).getString("tasktype"));
        assertEquals(50, list.getJSONObject(0).getInt("coins"));
        assertEquals(2.0, list.getJSONObject(0).getDouble("exchange"), 0);

        // The argument is an index into the list just returned, so index 0 opens the store page of
        // the first offer.
        call(web, "OfferBridge://offer/gotoMarket?0");
        assertEquals("market://details?id=com.example.brickfall", marketOf(shadowOf(web).getNextStartedActivity()));

        // Index 1 switches the same WebActivity to the task detail page rather than starting a new
        // activity.
        call(web, "OfferBridge://offer/gotoTaskDetial?1");
        assertEquals("file:///android_asset/taskdetail.htm", page(web));
        JSONObject task = new JSONObject(call(web, "OfferBridge://offer/getTaskDetailData?"));
        assertEquals("Gem Rush: earn coins", task.getString("title"));
        assertEquals("Earn 160", task.getString("offerTipEarn"));
        // Opened from the wall, gotoOffer goes back to the wall page instead of finishing the
        // activity.
        call(web, "OfferBridge://offer/gotoOffer?");
        assertEquals("file:///android_asset/offerwall.htm", page(web));

        // With coins hidden, the offer shows the text Start in place of its number and drops the
        // exchange field.
        OfferManager.setOfferNotShowCoins();
        data = new JSONObject(call(web, "OfferBridge://offer/getOfferDatas?"));
        assertEquals("Start", data.getJSONArray("list").getJSONObject(0).getString("coins"));
        assertFalse(data.getJSONArray("list").getJSONObject(0).has("exchange"));
        assertEquals("Free rewards", data.getString("offerTipTitle"));
    }

    @Test
    public void followTaskPaidByTaskPageOnceItsDurationPassed() throws Exception {
        OfferManager.setCoinCurrency(3f);
        assertTrue(OfferManager.hasFollowTask());
        // A type of 2 lists the follow task first, so index 0 below is that task.
        OfferManager.showOffer(activity, 2);
        WebActivity web = open(shadowOf(activity).getNextStartedActivity());
        call(web, "OfferBridge://offer/getOfferDatas?");
        call(web, "OfferBridge://offer/gotoTaskDetial?0");
        call(web, "OfferBridge://offer/gotoFollow?");
        Intent follow = shadowOf(web).getNextStartedActivity();
        assertEquals("https://example.com/follow/ballz", follow.getStringExtra("ad_url"));

        // The first result arrives before the task's time has run out and must pay nothing.
        call(web, "OfferBridge://task/sendTaskResult?{\"result\":1}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("10 s not passed yet", rewards.isEmpty());
        // Moving the start time back by 11000 ms puts it past the 10-second wait, so the same
        // result message now pays.
        web.currentAd.taskStartTime -= 11000;
        call(web, "OfferBridge://task/sendTaskResult?{\"result\":1}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idling the main looper before the check lets any reward work posted to it run first.
        assertEquals(60, (int) rewards.get(0));
    }

    @Test
    public void moreWallOpensMarket() throws Exception {
        assertTrue(OfferManager.hasMore());
        OfferManager.showMore(activity);
        WebActivity web = open(shadowOf(activity).getNextStartedActivity());
        assertEquals("file:///android_asset/morewall.htm", page(web));
        JSONObject data = new JSONObject(call(web, "MoreBridge://more/getMoreDatas?"));
        assertEquals("More games", data.getString("moreTitle"));
        assertEquals(3, data.getJSONArray("list").length());
        call(web, "MoreBridge://more/gotoMarket?2");
        assertEquals("market://details?id=com.example.tilehop", marketOf(shadowOf(web).getNextStartedActivity()));
        // The exit message finishes the WebActivity.
        call(web, "MoreBridge://more/exit?");
        assertTrue(web.isFinishing());
    }

    @Test
    public void iconPlacedAndTapOpensAd() {
        final int[] clicks = {0};
        assertTrue(OfferManager.hasIcon());
        // The 40 ends up as a translationY of -40 and the 120 as the layout width, checked below.
        OfferManager.showIcon(activity, 120, 120, -1, 40, new com.prirara.lib.self.IconClickListener() {
            @Override
            public void onIconClick() {
                clicks[0]++;
            }
        });
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The icon sits inside the last child added to the activity's content view.
        Icon icon = (Icon) ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(120, icon.getLayoutParams().width);
        assertEquals(-40, icon.getTranslationY(), 0);

        // Clicking the icon's inner view both calls the listener and starts the ad.
        icon.getChildAt(0).performClick();
        assertEquals(1, clicks[0]);
        // The tap's intent is started from the application context, not the activity, and it may
        // open either of two ads.
        String market = marketOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(market.equals("market://details?id=com.example.brickfall") || market.equals("market://details?id=com.example.gemrush"));
    }

    @Test
    public void nativeImageByTypeAndBannerViewOpensAd() {
        NativeAdData data = OfferManager.getNativeAdData("main");
        // An image type with no image in the ad returns null instead of failing.
        assertTrue(data.getImageUrl("l").endsWith("/res/1/l.png"));
        assertNull(data.getImageUrl("x"));
        // Five ads are asked for, and the first two must differ by title.
        List<NativeAdData> list = OfferManager.getSelfNativeAdData("main", 5);
        assertFalse(list.get(0).getTitle().equals(list.get(1).getTitle()));

        BannerAdView banner = new BannerAdView(activity);
        // loadAd fills the title view with one of the two ads that can be chosen.
        banner.loadAd();
        String title = ((TextView) banner.findViewById(R.id.magic_adTitleTextView)).getText().toString();
        assertTrue(title.equals("Brick Fall") || title.equals("Tile Hop"));
        banner.performClick();
        assertTrue(marketOf(shadowOf(activity).getNextStartedActivity()).startsWith("market://details?id=com.example."));
    }

    @Test
    public void interstitialShowsPushAdAfterPushClickAndTaskAdOpensTaskPage() throws Exception {
        AdManager.currentActivity = activity;
        AdSize.init(activity);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // With push off, showPush posts no notification; with it on, the push ad is cached for
        // later use.
        OfferManager.setPushEnable(false);
        OfferManager.showPush(activity);
        assertEquals(0, shadowOf(manager).size());
        OfferManager.setPushEnable(true);
        OfferManager.showPush(activity);
        assertEquals("com.example.tilehop", AdCache.getPushAd().pkgname);
        // An interstitial shown after a push click uses the cached push ad and clears this flag,
        // so only the next show is affected.
        AdSettings.fromPushClick = true;
        InterstitialManager.getInstance().show(activity, "home");
        assertFalse(AdSettings.fromPushClick);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.magic_adLayout).performClick();
        assertEquals("market://details?id=com.example.tilehop", marketOf(shadowOf(activity).getNextStartedActivity()));

        // The second cached interstitial ad is a task ad, so clicking it starts a WebActivity with
        // ad_type task.
        InterstitialDialog task = new InterstitialDialog(activity, AdCache.getAds(AdType.TYPE_INTERSTITIAL).get(1), "main");
        task.bindLayout();
        task.show();
        task.findViewById(R.id.magic_adLayout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("task", intent.getStringExtra("ad_type"));
        WebActivity web = open(intent);
        assertEquals("file:///android_asset/taskdetail.htm", page(web));
        JSONObject detail = new JSONObject(call(web, "OfferBridge://offer/getTaskDetailData?"));
        assertEquals(1, detail.getInt("showTaskTitle"));
        assertEquals("Brick Fall", detail.getString("title"));
        assertEquals("install", detail.getString("tasktype"));
        // Opened from a task ad rather than the wall, gotoOffer finishes the activity.
        call(web, "OfferBridge://offer/gotoOffer?");
        assertTrue(web.isFinishing());
    }
}
