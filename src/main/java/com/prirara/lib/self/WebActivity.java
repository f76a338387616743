/*
 * Hosts a WebView that shows either a URL passed in the intent or one of three bundled local pages
 * (offer wall, more-apps wall, task detail), and feeds those pages through JSBridge modules.
 * onCreate picks the mode from the intent extras and registers the bridge protocol and modules.
 * onResume then loads the wall page, so a wall is reloaded each time the activity comes back to
 * the foreground. The public build*Json methods assemble the JSON for those pages and cache
 * offerList and moreList; the index-based click methods act on those cached lists, so a list has
 * to be built before an item in it is clicked. currentAd is the offer being acted on and is the
 * only state kept across recreation.
 */
package com.prirara.lib.self;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.prirara.lib.R;
import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.plugin.AdType;
import com.prirara.lib.self.module.MoreModule;
import com.prirara.lib.self.module.OfferModule;
import com.prirara.lib.self.module.TaskModule;
import com.prirara.lib.utils.jsbridge.JSBridge;

import java.io.File;
import java.util.List;
import java.util.Random;

import app.ads.AdActionHandler;
import app.ads.AdCache;
import app.ads.AdConfig;
import app.ads.AdSettings;
import app.ads.AdEventTracker;
import app.ads.AdLogger;
import app.ads.AdRule;
import app.ads.AdSerializer;
import app.ads.BridgeChromeClient;
import app.ads.BridgePageClient;
import app.ads.CacheKeyUtils;
import app.ads.DeviceInfo;
import app.ads.DeviceUtils;
import app.ads.ImageLoader;
import app.ads.SdkBootstrap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebActivity extends Activity {

    private WebView webView;

    /**
     * Set from the "ad_url" extra; when it is non-empty, adType stays null, so onResume reloads
     * nothing.
     */
    private String adUrl;

    /**
     * Assigned only when there is no ad_url, and defaults to "offer"; any other unknown value
     * registers no bridge and loads no page.
     */
    private String adType;

    /**
     * Filled by buildOfferJson; while it is null, selectOffer and openTaskDetail do nothing.
     */
    private List<SelfAdData> offerList;

    /**
     * Filled by buildMoreJson; while it is null, clickMoreItem does nothing.
     */
    private List<SelfAdData> moreList;

    /**
     * Set to true once buildTaskJson has an offer to show; onResume and onBackPressed clear it.
     */
    public boolean taskDetailShown;

    /**
     * True only for ad_type "task"; it makes buildTaskJson prefer the pending task ad and makes
     * the back key close the activity.
     */
    public boolean taskMode;

    /**
     * Saved to the bundle in onSaveInstanceState and restored here in onCreate.
     */
    public SelfAdData currentAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magic_web_activity);
        if (savedInstanceState != null) {
            // A restored offer lets buildTaskJson show it again when no pending task ad exists.
            SelfAdData ad = (SelfAdData) savedInstanceState.getSerializable("taskAdData");
            if (ad != null) {
                currentAd = ad;
            }
        }
        webView = (WebView) findViewById(R.id.magic_webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The offer and more walls show cached icons from file:// (off by default from Android 11)
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new BridgeChromeClient(this));
        webView.setWebViewClient(new BridgePageClient(this));
        // A non-empty ad_url takes priority: that URL is loaded, and no bridge modules are
        // registered here.
        adUrl = getIntent().getStringExtra("ad_url");
        if (!TextUtils.isEmpty(adUrl)) {
            webView.loadUrl(adUrl);
        } else {
            adType = getIntent().getStringExtra("ad_type");
            if (TextUtils.isEmpty(adType)) {
                adType = "offer";
            }
            // The offer and more cases load no page here; onResume, which runs after onCreate,
            // loads their wall.
            switch (adType) {
                case "offer":
                    AdEventTracker.getInstance().track(null, AdType.TYPE_OFFER, "show", null);
                    JSBridge.getConfig().setProtocol("OfferBridge").registerModule(TaskModule.class, OfferModule.class);
                    break;
                case "more":
                    AdEventTracker.getInstance().track(null, AdType.TYPE_MORE, "show", null);
                    JSBridge.getConfig().setProtocol("MoreBridge").registerModule(MoreModule.class);
                    break;
                case "task":
                    // Task mode loads its page right away, because onResume reloads only the offer
                    // and more walls.
                    taskMode = true;
                    // Uses the same protocol and modules as the offer wall, so the detail page can
                    // call the offer actions.
                    JSBridge.getConfig().setProtocol("OfferBridge").registerModule(TaskModule.class, OfferModule.class);
                    webView.loadUrl(localPageUrl("taskdetail.htm"));
                    break;
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only currentAd is kept; the lists and flags start empty again after recreation.
        if (currentAd != null) {
            outState.putSerializable("taskAdData", currentAd);
        }
    }

    public JSONObject buildOfferJson() {
        // Refreshes offerList on every call, filtered by the ad_task_type extra (0 when missing);
        // the indexes that selectOffer and openTaskDetail receive refer to this list.
        offerList = AdCache.getOfferList(getIntent().getIntExtra("ad_task_type", 0));
        String offerTip = getString(R.string.magic_offer_tip);
        String offerTipFree = getString(R.string.magic_offer_tip_free);
        String offerTipEarn = getString(R.string.magic_offer_tip_earn);
        String offerTipComplete = getString(R.string.magic_offer_complete_action);
        String offerTipTitle = getString(R.string.magic_offer_tip_title);
        String offerStartTip = getString(R.string.magic_offer_start);
        // The stored counts per task type go to the page as template_install and template_follow.
        int installedCount = AdConfig.getInstance().getCount("install");
        int followCount = AdConfig.getInstance().getCount("follow");

        JSONObject object = new JSONObject();
        try {
            // When coins are hidden, the page gets a title tip instead, and each item's coins
            // field carries the start text.
            if (!AdSettings.showOfferCoins) {
                object.putOpt("offerTipTitle", offerTipTitle);
            }
            object.putOpt("offerCoins", AdSettings.coinUnit);
            object.putOpt("offerTip", offerTip);
            object.putOpt("offerTipFree", offerTipFree);
            object.putOpt("offerTipEarn", offerTipEarn);
            object.putOpt("offerTipComplete", offerTipComplete);

            object.putOpt("model", DeviceUtils.getModel());
            object.putOpt("osv", "Android " + DeviceUtils.getOsVersion());
            object.putOpt("lang", AdSettings.language);
            object.putOpt("reg", DeviceInfo.getRegId());
            object.putOpt("dpi", DeviceUtils.getDpi(SdkBootstrap.application));
            object.putOpt("host", AdSettings.appKey);
            object.putOpt("utype", AdSettings.channel);

            object.putOpt("template_install", installedCount);
            object.putOpt("template_follow", followCount);

            JSONArray listArray = new JSONArray();
            for (SelfAdData offerItem : offerList) {
                // Each item is serialized whole, and then icon and coins are added or overwritten;
                // putOpt skips a null value, so a null iconurl leaves the serialized icon field as
                // it was.
                JSONObject offerItemJson = new JSONObject(AdSerializer.toJson(offerItem));
                try {
                    // Point to the locally cached icon when there is one
                    if (ImageLoader.getInstance().isCached(offerItem.iconurl)) {
                        String name = offerItem.iconurl.substring(offerItem.iconurl.lastIndexOf("/") == -1 ? 0 : offerItem.iconurl.lastIndexOf("/") + 1);
                        offerItemJson.putOpt("icon", "file:///" + AdSettings.cacheDir + CacheKeyUtils.toKey(name));
                    } else {
                        offerItemJson.putOpt("icon", offerItem.iconurl);
                    }
                    if (AdSettings.showOfferCoins) {
                        // The raw coins and the exchange rate are sent separately, whereas
                        // buildTaskJson multiplies them before sending.
                        offerItemJson.putOpt("coins", offerItem.coins);
                        offerItemJson.putOpt("exchange", AdSettings.coinExchange);
                    } else {
                        offerItemJson.putOpt("coins", offerStartTip);
                    }
                } catch (JSONException e) {
                    // A failure on one item is logged, and that item is still added with whatever
                    // fields had been set.
                    AdLogger.logException(e);
                }
                listArray.put(offerItemJson);
            }
            object.putOpt("list", listArray);
        } catch (JSONException e) {
            // A failure outside the items is logged, and the partly filled object is returned.
            AdLogger.logException(e);
        }
        return object;
    }

    public JSONObject buildMoreJson() {
        moreList = AdCache.getMoreList();
        String moreTitle = getString(R.string.magic_more_classic_apps);
        String installTitle;
        // Picks one of the two button labels at random, half the time each, on every call.
        if (new Random().nextInt(2) == 0) {
            installTitle = getString(R.string.magic_play_now);
        } else {
            installTitle = getString(R.string.magic_start_now);
        }
        String moreTipFree = getString(R.string.magic_offer_tip_free);

        JSONObject object = new JSONObject();
        AdRule moreRule = AdConfig.getInstance().getRule("more");
        // A non-empty title in the "more" rule replaces the default heading.
        if (moreRule != null && !TextUtils.isEmpty(moreRule.title)) {
            moreTitle = moreRule.title;
        }

        try {
            object.putOpt("moreTitle", moreTitle);
            object.putOpt("installTitle", installTitle);
            object.putOpt("moreTipFree", moreTipFree);
            JSONArray listArray = new JSONArray();
            for (SelfAdData moreItem : moreList) {
                JSONObject moreItemJson = new JSONObject(AdSerializer.toJson(moreItem));
                try {
                    if (ImageLoader.getInstance().isCached(moreItem.iconurl)) {
                        String name = moreItem.iconurl.substring(moreItem.iconurl.lastIndexOf("/") == -1 ? 0 : moreItem.iconurl.lastIndexOf("/") + 1);
                        // Same local-icon lookup as in buildOfferJson.
                        moreItemJson.putOpt("icon", "file://" + AdSettings.cacheDir + CacheKeyUtils.toKey(name));
                    } else {
                        moreItemJson.putOpt("icon", moreItem.iconurl);
                    }
                } catch (JSONException e) {
                    AdLogger.logException(e);
                }
                listArray.put(moreItemJson);
            }
            object.putOpt("list", listArray);
        } catch (JSONException e) {
            AdLogger.logException(e);
        }
        return object;
    }

    public void selectOffer(int index) {
        // Checks the index against the list from the last buildOfferJson; an index at or past its
        // end does nothing.
        if (offerList == null || offerList.size() <= index) {
            return;
        }
        currentAd = offerList.get(index);
        currentAd.res = currentAd.icon;
        // A show is tracked before the click, so picking an item straight from the wall records
        // both.
        AdEventTracker.getInstance().track(null, AdType.TYPE_OFFER, "show", currentAd);
        clickCurrentOffer();
    }

    /**
     * Stamps taskStartTime with the current time and tracks a click, then acts by tasktype:
     * install opens the ad, and follow hands the offer's coins to followAd; any other type is
     * tracked but nothing else happens.
     */
    public void clickCurrentOffer() {
        if (currentAd != null) {
            currentAd.res = currentAd.icon;
            currentAd.taskStartTime = System.currentTimeMillis();
            AdEventTracker.getInstance().track(null, AdType.TYPE_OFFER, "click", currentAd);
            if ("install".equals(currentAd.tasktype)) {
                AdLogger.debug("offer gotoMarket install");
                AdActionHandler.openAd(this, currentAd, AdType.TYPE_OFFER);
            } else if ("follow".equals(currentAd.tasktype)) {
                AdActionHandler.followAd(this, currentAd, currentAd.coins);
            }
        }
    }

    public void clickMoreItem(int index) {
        // Checks the index against the list from the last buildMoreJson.
        if (moreList == null || moreList.size() <= index) {
            return;
        }
        SelfAdData adData = moreList.get(index);
        adData.res = adData.icon;
        // Tracks a show and a click back to back, then opens the ad.
        AdEventTracker.getInstance().track(null, AdType.TYPE_MORE, "show", adData);
        AdEventTracker.getInstance().track(null, AdType.TYPE_MORE, "click", adData);
        AdActionHandler.openAd(this, adData, AdType.TYPE_MORE);
    }


    /**
     * Only sets the offer and loads the detail page; the show is tracked and taskDetailShown is
     * set when buildTaskJson runs.
     */
    public void openTaskDetail(int index) {
        if (offerList == null || offerList.size() <= index) {
            return;
        }
        currentAd = offerList.get(index);
        webView.loadUrl(localPageUrl("taskdetail.htm"));
    }

    public void loadOfferWall() {
        webView.loadUrl(localPageUrl("offerwall.htm"));
    }

    /**
     * In task mode the pending task ad replaces currentAd when there is one; otherwise the
     * restored or previously selected offer is used. With no offer at all the result is an empty
     * object, and taskDetailShown keeps its old value.
     */
    public JSONObject buildTaskJson() {
        JSONObject object = new JSONObject();
        if (taskMode) {
            SelfAdData taskAdData = AdCache.getPendingTaskAd();
            if (taskAdData != null) {
                currentAd = taskAdData;
            }
        }
        if (currentAd != null) {
            taskDetailShown = true;
            currentAd.res = currentAd.icon;
            AdEventTracker.getInstance().track(null, AdType.TYPE_OFFER, "show", currentAd);
            String offerTipEarn = getString(R.string.magic_offer_tip_earn);
            String offerStartTip = getString(R.string.magic_offer_next);
            try {
                // The task title is flagged as 1 only in task mode.
                object.putOpt("showTaskTitle", (taskMode ? 1 : 0));
                object.putOpt("tasktype", currentAd.tasktype);

                if (AdSettings.showOfferCoins) {
                    // Coins are multiplied and then truncated: 3 coins at a rate of 2.5 give 7.
                    object.putOpt("offerTipEarn", offerTipEarn + " " + (int) (currentAd.coins * AdSettings.coinExchange));
                    object.putOpt("offerCoins", AdSettings.coinUnit);
                } else {
                    object.putOpt("offerTipEarn", offerStartTip);
                    object.putOpt("offerCoins", "");
                }

                if (ImageLoader.getInstance().isCached(currentAd.iconurl)) {
                    String name = currentAd.iconurl.substring(currentAd.iconurl.lastIndexOf("/") != -1 ? currentAd.iconurl.lastIndexOf("/") + 1 : 0);
                    object.putOpt("icon", "file://" + AdSettings.cacheDir + CacheKeyUtils.toKey(name));
                } else {
                    object.putOpt("icon", currentAd.iconurl);
                }
                // Offer-specific texts are used when non-empty; otherwise the general ad texts are
                // used, here and for sdesc and title below.
                if (!TextUtils.isEmpty(currentAd.offer_ldesc)) {
                    object.putOpt("ldesc", currentAd.offer_ldesc);
                } else {
                    object.putOpt("ldesc", currentAd.ldesc);
                }
                if (!TextUtils.isEmpty(currentAd.offer_sdesc)) {
                    object.putOpt("sdesc", currentAd.offer_sdesc);
                } else {
                    object.putOpt("sdesc", currentAd.sdesc);
                }
                if (!TextUtils.isEmpty(currentAd.offer_title)) {
                    object.putOpt("title", currentAd.offer_title);
                } else {
                    object.putOpt("title", currentAd.title);
                }
            } catch (JSONException e) {
                AdLogger.logException(e);
            }
        }
        return object;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the wall each time the activity comes back, so a task detail that was open is
        // replaced; adType is null when ad_url was used, and task mode is not reloaded.
        if (adType != null) {
            switch (adType) {
                case "offer":
                    taskDetailShown = false;
                    webView.loadUrl(localPageUrl("offerwall.htm"));
                    break;
                case "more":
                    taskDetailShown = false;
                    webView.loadUrl(localPageUrl("morewall.htm"));
                    break;
            }
        }
    }

    private String localPageUrl(String name) {
        return "file:///" + AdSettings.pageFolder + File.separator + name;
    }

    @Override
    public void onBackPressed() {
        // A task detail opened from the offer wall goes back to the wall instead of closing
        if (taskDetailShown && !taskMode) {
            webView.loadUrl(localPageUrl("offerwall.htm"));
            taskDetailShown = false;
        } else {
            // In task mode, or when no detail is showing, back closes the activity.
            super.onBackPressed();
        }
    }
}
