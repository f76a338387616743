/*
 * Relays a Heyzap banner's callbacks for one BannerHolder to the enclosing adapter's adListener,
 * always with the holder's current request. Load results also set the holder's loaded and loading
 * flags, which the holder's isReady and loadAd read.
 */
package app.ads;

import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;

class BannerListenerImpl implements HeyzapAds.BannerListener {
    final HeyzapBannerAdapter.BannerHolder holder;

    BannerListenerImpl(HeyzapBannerAdapter.BannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdError(BannerAdView bav, HeyzapAds.BannerError be) {
        // Both outcomes clear loading so that loadAd can fetch again; a failed banner is not ready.
        holder.loaded = false;
        holder.loading = false;
        // An error with no BannerError is still reported, using a fixed message.
        if (be != null) {
            holder.adapter.adListener.onAdError(holder.adRequest, be.getErrorMessage(), null);
        } else {
            holder.adapter.adListener.onAdError(holder.adRequest, "banner ad error!", null);
        }
    }

    @Override
    public void onAdLoaded(BannerAdView bav) {
        // loaded is what the holder's isReady returns, so the banner counts as ready from here on.
        holder.loaded = true;
        holder.loading = false;
        holder.adapter.adListener.onAdLoadSucceeded(holder.adRequest);
    }

    @Override
    public void onAdClicked(BannerAdView bav) {
        // Clicks are only reported; the flags are left unchanged.
        holder.adapter.adListener.onAdClicked(holder.adRequest);
    }

}
