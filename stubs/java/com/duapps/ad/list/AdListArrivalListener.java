// Stand-in for the DU ad SDK's com.duapps.ad.list.AdListArrivalListener (not the real SDK).
package com.duapps.ad.list;

import com.duapps.ad.AdError;
import com.duapps.ad.entity.strategy.NativeAd;

import java.util.List;

public interface AdListArrivalListener {
    void onAdLoaded(List<NativeAd> nativeAdList);

    void onAdError(AdError adError);
}
