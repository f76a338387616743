// Stand-in for the Facebook Audience Network SDK's com.facebook.ads.AdView (not the real SDK).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Banner view. loadAd answers on the main looper: a placement id gives onAdLoaded, an empty one
 * onError. A loaded banner logs one impression once it is on a window, and a tap is a click.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private boolean impressionLogged;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loaded && listener != null) {
                    listener.onAdClicked(AdView.this);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty placement id loads here with no network request, unlike the SDK,
                // which can fail to fill.
                loaded = !TextUtils.isEmpty(placementId);
                impressionLogged = false;
                if (listener == null) {
                    return;
                }
                if (!loaded) {
                    listener.onError(AdView.this, new AdError(1001));
                    return;
                }
                listener.onAdLoaded(AdView.this);
                if (isAttachedToWindow()) {
                    logImpression();
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        logImpression();
    }

    /**
     * One impression per loaded ad, when it is first on a window.
     */
    private void logImpression() {
        if (loaded && !impressionLogged && listener != null) {
            impressionLogged = true;
            listener.onLoggingImpression(this);
        }
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
