// Stand-in for the Heyzap SDK's com.heyzap.sdk.ads.InterstitialAd (not the real SDK).
package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Interstitials by tag (TaggedAds).
 */
public class InterstitialAd {
    private static final TaggedAds ads = new TaggedAds();

    public static void setOnStatusListener(HeyzapAds.OnStatusListener statusListener) {
        ads.listener = statusListener;
    }

    public static void fetch(String tag) {
        ads.fetch(tag);
    }

    public static void display(Activity activity, String tag) {
        ads.display(tag);
    }
}
