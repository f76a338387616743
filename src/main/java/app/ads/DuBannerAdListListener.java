package app.ads;

import com.duapps.ad.AdError;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.list.AdListArrivalListener;

import java.util.List;

class DuBannerAdListListener implements AdListArrivalListener {
    final DuBannerAd owner;

    DuBannerAdListListener(DuBannerAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(List<NativeAd> nativeAdList) {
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
        owner.adListener.onAdLoadSucceeded(owner.adRequest);
    }

    @Override
    public void onAdError(AdError adError) {
        owner.ready = false;
        owner.loading = false;
        owner.adListener.onAdError(owner.adRequest, String.valueOf(adError.getErrorCode()), null);
    }
}
