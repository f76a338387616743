package app.ads;

import com.duapps.ad.AdError;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.list.AdListArrivalListener;

import java.util.List;

/**
 * List listener for Banner ad array loading
 */
class BannerAdListListener implements AdListArrivalListener {
    final DuBannerAd owner;

    BannerAdListListener(DuBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(List<NativeAd> nativeAdList) {
        owner.adListener.onAdLoadSucceeded(owner.adRequest);
        owner.ready = true;
        owner.loading = false;
        if (!owner.adQueue.isEmpty()) {
            owner.adQueue.clear();
        }
        if (nativeAdList != null && nativeAdList.size() > 0) {
            for (NativeAd nativeAd : nativeAdList) {
                if (nativeAd != null) {
                    owner.adQueue.add(nativeAd);
                }
            }
        }
        owner.remaining = owner.adQueue.size();
    }

    @Override
    public void onAdError(AdError adError) {
        owner.ready = false;
        owner.loading = false;
        owner.adListener.onAdError(owner.adRequest, String.valueOf(adError.getErrorCode()), null);
    }
}
