/*
 * Shows one cached native ad: icon, title, description, a large media image and a call-to-action
 * label, all from a fixed inflated layout. loadAd() fetches the ad and a random image and reports
 * onAdFailed() when either is missing. Otherwise it fills the views and wires taps, so the
 * call-to-action and the whole layout both lead to handleClick(). reportShow() and
 * reportExitShow() record impressions of the loaded ad; the latter is tagged with the exit page.
 */
package com.prirara.lib.self.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.lib.R;
import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.data.SelfImageInfo;
import com.prirara.lib.plugin.AdType;

import java.util.Random;

import app.ads.AdActionHandler;
import app.ads.AdCache;
import app.ads.AdSettings;
import app.ads.AdEventTracker;
import app.ads.AdLogger;
import app.ads.ImageLoader;
import app.ads.NativeCtaClickListener;
import app.ads.NativeTapListener;
import app.ads.SdkBootstrap;

public class NativeAdView extends RelativeLayout {
    private SelfImageInfo imageInfo;
    private SelfAdData adData;

    private View rootView;

    private NativeAdListener listener;

    // Called by the click listeners attached in loadAd()
    public static void clickAd(NativeAdView view) {
        view.handleClick();
    }

    public NativeAdView(Context context) {
        super(context);
        initView();
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void reportExitShow() {
        AdEventTracker.getInstance().track(AdType.PAGE_EXIT, AdType.TYPE_NATIVE, "show", adData);
    }

    public void reportShow() {
        AdEventTracker.getInstance().track(null, AdType.TYPE_NATIVE, "show", adData);
    }

    private void initView() {
        // Inflates through the application's inflater rather than this view's context, then
        // centres the full-size layout in its parent.
        LayoutInflater layoutInflater = (LayoutInflater) SdkBootstrap.application
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = layoutInflater.inflate(R.layout.magic_native_1, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
        addView(rootView);
    }

    private void handleClick() {
        try {
            // The click is tracked before the ad opens. An exception from either step is logged
            // and skips onAdClicked().
            AdEventTracker.getInstance().track(null, AdType.TYPE_NATIVE, "click", adData);
            AdActionHandler.openAd(SdkBootstrap.application, adData, AdType.TYPE_NATIVE);
            if (listener != null) {
                listener.onAdClicked();
            }
        } catch (Exception e) {
            AdLogger.logError("adClick e", e);
        }
    }

    public void loadAd() {
        adData = AdCache.getNativeAd(AdType.TYPE_NATIVE, null);
        // A load succeeds only when both the ad and an image of type "l" exist; the ad stays in
        // adData even when the image lookup fails.
        boolean loadSuccess = false;
        if (adData != null) {
            imageInfo = adData.getRandomImageByType("l");
            if (imageInfo != null) {
                loadSuccess = true;
            }
        }

        if (!loadSuccess) {
            if (listener != null) {
                this.listener.onAdFailed();
            }
            return;
        }

        ImageView iconView = (ImageView) rootView.findViewById(R.id.magic_nativeAdIcon);
        TextView titleView = (TextView) rootView.findViewById(R.id.magic_nativeAdTitle);
        TextView descView = (TextView) rootView.findViewById(R.id.magic_nativeAdDesc);
        ImageView mediaView = (ImageView) rootView.findViewById(R.id.magic_nativeAdMedia);
        TextView callToActionView = (TextView) rootView.findViewById(R.id.magic_nativeAdCallToAction);

        if (titleView != null) {
            titleView.setText(adData.title);
        }
        if (descView != null) {
            descView.setText(adData.sdesc);
        }
        if (iconView != null) {
            // res is first set to the icon and then replaced by the image path below when the
            // media view exists, so adData ends with the media image as res.
            if (adData != null)
                adData.res = adData.icon;
            ImageLoader.getInstance().load(adData.iconurl, iconView);
        }
        if (mediaView != null && adData != null && imageInfo != null) {
            adData.res = imageInfo.imgurl;
            // The media image is fetched from a URL built from the server domain and the image
            // path, while the icon's URL is used as given.
            ImageLoader.getInstance().load(AdSettings.buildResUrl(AdSettings.serverDomain, imageInfo.imgurl), mediaView);
        }
        if (callToActionView != null) {
            Random r = new Random();
            if (r.nextInt(2) == 0) {
                callToActionView.setText(R.string.magic_play_now);
            } else {
                callToActionView.setText(R.string.magic_start_now);
            }
            callToActionView.setOnClickListener(new NativeCtaClickListener(this));
        }

        // Unlike BannerAdView, this loadAd() has no catch, so exceptions reach the caller; success
        // is reported as onAdShown().
        rootView.setOnClickListener(new NativeTapListener(this));
        if (listener != null) {
            listener.onAdShown();
        }
    }

    /**
     * Null before any load and after a cache miss.
     */
    public SelfAdData getSelfAdData() {
        return adData;
    }

    public interface NativeAdListener {
        void onAdClicked();
        void onAdShown();
        void onAdFailed();
    }
}
