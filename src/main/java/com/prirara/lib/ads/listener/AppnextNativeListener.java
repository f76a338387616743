/*
 * Narrows the Appnext native-ad listener to this package's own type and restates its two
 * callbacks: one receives the list of loaded ads, the other an error message.
 */
package com.prirara.lib.ads.listener;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;

import java.util.ArrayList;

public interface AppnextNativeListener extends AppnextAPI.AppnextAdListener {
    @Override
    public void onAdsLoaded(ArrayList<AppnextAd> appnextAds);

    @Override
    public void onError(String errorMsg);
}
