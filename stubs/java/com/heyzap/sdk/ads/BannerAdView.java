// Stand-in for the Heyzap SDK's com.heyzap.sdk.ads.BannerAdView (not the real SDK).
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Banner view. load answers on the main looper: onAdLoaded once HeyzapAds was started with a
 * publisher id, else onAdError. A tap on a loaded banner is a click.
 */
public class BannerAdView extends FrameLayout {
    private HeyzapAds.BannerListener listener;
    private boolean loaded;

    public BannerAdView(Activity activity) {
        super(activity);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded && listener != null) {
                    listener.onAdClicked(BannerAdView.this);
                }
            }
        });
    }

    public void setBannerListener(HeyzapAds.BannerListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = HeyzapAds.isStarted();
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded(BannerAdView.this);
                } else {
                    listener.onAdError(BannerAdView.this,
                            new HeyzapAds.BannerError("Heyzap not started with a publisher id"));
                }
            }
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
