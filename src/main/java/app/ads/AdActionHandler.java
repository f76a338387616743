package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.plugin.AdType;
import com.prirara.lib.self.WebActivity;

/**
 * What tapping a self ad does: open its app in the market (or its web page), a follow page, or the
 * task page.
 */
public final class AdActionHandler {

    /**
     * Opens market://details for the ad's package (in the ad's store app when it names one); without
     * a market app, or without a package, the web page. An offer starts its install task.
     */
    public static void openAd(Context context, SelfAdData adData, String type) {
        if (adData == null) {
            return;
        }
        AdLogger.log("self", type, "open " + adData.pkgname);
        // Without a package no task is started, even for an offer.
        if (TextUtils.isEmpty(adData.pkgname)) {
            openUrl(context, adData.weburl);
            return;
        }
        // The task starts before the market opens, so it is kept even when only the web fallback
        // opens.
        if (AdType.TYPE_OFFER.equals(type)) {
            ActiveTaskManager.startTask(adData);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + adData.pkgname));
        // Without a named store app, any app that handles market links may open it.
        if (adData.market != null && !TextUtils.isEmpty(adData.market.pkgname)) {
            intent.setPackage(adData.market.pkgname);
        }
        try {
            start(context, intent);
        } catch (ActivityNotFoundException e) {
            // The fallback is the ad's weburl, else the Play Store web page for the package.
            openUrl(context, TextUtils.isEmpty(adData.weburl)
                    ? "https://play.google.com/store/apps/details?id=" + adData.pkgname : adData.weburl);
        }
    }

    /**
     * Opens the follow task's page (weburl) in a WebActivity; the task page pays it later.
     */
    public static void followAd(Context context, SelfAdData adData, int coins) {
        // A follow ad without a page does nothing.
        if (adData == null || TextUtils.isEmpty(adData.weburl)) {
            return;
        }
        AdLogger.log("self", AdType.TYPE_OFFER, "follow " + adData.weburl + " coins " + coins);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("ad_url", adData.weburl);
        start(context, intent);
    }

    /**
     * A task interstitial opens the task page on the next offer to do, else the ad itself.
     */
    public static void handleTask(Context context, SelfAdData adData) {
        // With no offer left to do, the ad opens as a plain interstitial.
        if (AdCache.getPendingTaskAd() == null) {
            openAd(context, adData, AdType.TYPE_INTERSTITIAL);
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("ad_type", "task");
        start(context, intent);
    }

    private static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // A missing browser is only logged; the tap does nothing.
            AdLogger.error("no browser for " + url, e);
        }
    }

    static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context
        // such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
