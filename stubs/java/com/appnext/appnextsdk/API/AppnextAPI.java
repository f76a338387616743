// Stand-in for the Appnext SDK's com.appnext.appnextsdk.API.AppnextAPI (not the real SDK).
package com.appnext.appnextsdk.API;

import java.util.ArrayList;

/**
 * Only the listener type is used by the code: no request is made through this class.
 */
public class AppnextAPI {

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> appnextAds);

        void onError(String errorMsg);
    }
}
