// Stand-in for the DU ad SDK's com.duapps.ad.DuAdDataCallBack (not the real SDK).
package com.duapps.ad;

import com.duapps.ad.entity.strategy.NativeAd;

public interface DuAdDataCallBack {
    void onAdLoaded(NativeAd nativeAd);

    void onAdError(AdError adError);

    void onAdClick();
}
