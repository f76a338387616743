/*
 * Serves Facebook native ads from one shared NativeAdsManager that fetches batches of five ads;
 * the manager is created on the first request and kept for all later ones. loadAd takes the ad id
 * from AdConfig when the request has none, then marks loading and posts NativeLoadTask to the main
 * handler to run the fetch. NativeManagerListener then sets ready and refills the count of
 * remaining ads. bindView takes the next ad, inflates the native layout into container and
 * registers it for interaction. The fitToScreen methods call bindView and then scale and position
 * the result, and taking the last ad of a batch triggers a fresh load.
 */
package app.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.prirara.lib.R;
import com.prirara.lib.plugin.AdSize;
import com.prirara.lib.plugin.AdType;

final public class FacebookNative extends BaseNativeProvider {

    private static FacebookNative instance = new FacebookNative();

    private FacebookNative() {

    }

    public static BaseNativeProvider getInstance() {
        return instance;
    }

    @Override
    public void loadAd(final AdRequest addata) {
        super.loadAd(addata);

        if (Build.VERSION.SDK_INT < 15) {
            return;
        }

        // This check runs after super.loadAd has already received the request; the error is
        // reported with a new request naming this provider.
        if (addata == null) {
            adListener.onAdError(new AdRequest(getName(), AdType.TYPE_NATIVE), "addata is null!", null);
            return;
        }

        if (TextUtils.isEmpty(addata.adId)) {
            if (TextUtils.isEmpty(AdConfig.getInstance().nativeAdId)) {
                adListener.onAdError(new AdRequest(getName(), AdType.TYPE_NATIVE), "id is null!", null);
                return;
            }
            // Writing the fallback id changes the caller's request object.
            addata.adId = AdConfig.getInstance().nativeAdId;
        }

        // Only the first request's ad id builds the manager; later requests with another id still
        // load through it.
        if (adsManager == null) {
            adsManager = new NativeAdsManager(SdkBootstrap.application, addata.adId, batchSize);
            if (!TextUtils.isEmpty(AdSettings.facebookTestId)) {
                com.facebook.ads.AdSettings.addTestDevice(AdSettings.facebookTestId);
            }

            adsManager.setListener(createListener());
            adListener.onAdInit(addata, addata.adId);
        }

        try {
            // loading is cleared only by NativeManagerListener, which keeps nextAd from starting a
            // second fetch while one is pending.
            loading = true;
            // loadAds runs later on the main handler, so onAdStartLoad is reported before the
            // fetch actually starts.
            AdManager.mainHandler.post(new NativeLoadTask(this));
            adListener.onAdStartLoad(addata);

        } catch (Exception e) {
            adListener.onAdError(addata, "loadAd error!", e);
        }

    }

    private NativeAdsManager.Listener createListener() {
        return new NativeManagerListener(this);
    }

    NativeAdsManager adsManager;
    boolean loading;
    /**
     * Number of ads asked for per batch; remainingAds is refilled to this value.
     */
    final int batchSize = 5;
    /**
     * Counts down as ads are taken. NativeManagerListener resets it to batchSize after each successful
     * batch.
     */
    int remainingAds = batchSize;
    /**
     * Layout of the ad currently bound; the fitToScreen methods scale it inside container.
     */
    private ViewGroup adContainer;
    private NativeAd nativeAd;

    /**
     * Synchronized so the count and the reload decision are updated by one caller at a time. A
     * null ad leaves the count unchanged. With batchSize 5, the fifth ad taken brings remainingAds
     * to 0 and, unless a fetch is pending, clears ready and reloads with the stored request.
     */
    public synchronized com.facebook.ads.NativeAd nextAd() {
        com.facebook.ads.NativeAd ad = null;
        if (adsManager != null) {
            try {
                ad = adsManager.nextNativeAd();
            } catch (Exception e) {
                adListener.onAdError(adRequest, "create facebook native ads error!", e);
            }

            if (ad != null) {
                remainingAds--;
                if (remainingAds <= 0) {
                    if (!loading && adsManager != null) {
                        try {
                            ready = false;
                            loadAd(adRequest);
                        } catch (Exception e) {
                            adListener.onAdError(adRequest, "load facebook native ads error!", e);
                        }
                    }
                }
            }
        }
        return ad;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "facebook";
    }


    @Override
    public void bindView() {
        try {
            nativeAd = nextAd();
            // When no ad is available nothing is inflated, and the previous layout stays in place.
            if (nativeAd != null) {

                // A later setAdListener call at the end of binding swaps this for
                // NativeClickListener.
                nativeAd.setAdListener(new NativeAdListener(this));

                LayoutInflater layoutInflater =
                        (LayoutInflater) SdkBootstrap.application.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE);
                adContainer = (ViewGroup) layoutInflater.inflate(R.layout.magic_native_2, null);

                // The layout takes the base width and height; the fitToScreen methods scale it
                // from this size.
                RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(width, height);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                adContainer.setLayoutParams(layoutParams);

                // The AdChoices view is 30 dp wide at the bottom-left, for example 90 px at
                // density 3.
                int AD_CHOICE_WIDTH_PX = (int) (AdSize.getDensity() * 30f);
                RelativeLayout.LayoutParams adChoicesParams =
                        new RelativeLayout.LayoutParams(AD_CHOICE_WIDTH_PX, ViewGroup.LayoutParams.WRAP_CONTENT);
                adChoicesParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adChoicesParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                AdChoicesView adChoicesView = new AdChoicesView(SdkBootstrap.application, nativeAd, true);
                adContainer.addView(adChoicesView, adChoicesParams);

                ImageView iconView = (ImageView) adContainer.findViewById(R.id.magic_nativeAdIcon);
                TextView titleView = (TextView) adContainer.findViewById(R.id.magic_nativeAdTitle);
                TextView subtitleView = (TextView) adContainer.findViewById(R.id.magic_nativeAdDesc);
                ImageView mediaView = (ImageView) adContainer.findViewById(R.id.magic_nativeAdMedia);
                TextView ctaView = (TextView) adContainer.findViewById(R.id.magic_nativeAdCallToAction);

                String ctaText = nativeAd.getAdCallToAction();
                String title = nativeAd.getAdTitle();
                String subtitle = nativeAd.getAdSubtitle();
                NativeAd.Image icon = nativeAd.getAdIcon();
                NativeAd.Image image = nativeAd.getAdCoverImage();

                ctaView.setText(ctaText);
                titleView.setText(title);
                subtitleView.setText(subtitle);

                NativeAd.downloadAndDisplayImage(icon, iconView);
                NativeAd.downloadAndDisplayImage(image, mediaView);

                // The container's previous children are removed so only this ad is shown.
                if (container != null && adContainer != null) {
                    container.removeAllViews();
                    container.addView(adContainer);
                }
                if (container != null) {
                    // Registers the whole container for interaction rather than a single child
                    // view.
                    nativeAd.registerViewForInteraction(container);
                }


                container.setBackgroundColor(Color.TRANSPARENT);

                // After binding, only clicks and errors are reported; load and impression
                // callbacks are ignored.
                nativeAd.setAdListener(createAdListener());
            }
        } catch (Exception e) {
            adListener.onAdError(adRequest, "bindView error!", e);
        }

    }


    @Override
    public void fitToScreen(int screenWidth, int screenHeight) {
        // Each call binds the next ad of the batch before sizing, so it also counts toward the
        // reload in nextAd.
        bindView();

        int screen_width;
        int screen_height;

        // -1 means use the full screen size; larger values are clamped to the screen below.
        if (screenWidth == -1) {
            screen_width = AdSize.getWidthPixels();
        } else {
            screen_width = screenWidth;
        }
        if (screenHeight == -1) {
            screen_height = AdSize.getHeightPixels();
        } else {
            screen_height = screenHeight;
        }

        if (screen_height > AdSize.getHeightPixels()) {
            screen_height = AdSize.getHeightPixels();
        }
        if (screen_width > AdSize.getWidthPixels()) {
            screen_width = AdSize.getWidthPixels();
        }

        // The container starts at the unscaled size and is enlarged at the end only when the ad is
        // scaled up.
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        final float scale;
        // Compares aspect ratios to pick the limiting side. For a 300x250 ad on a 1080x1920
        // screen, 1.2 is not below 0.5625, so scale is 1080/300 = 3.6 and the container becomes
        // 1080x900.
        if (width * 1.0f / (height * 1.0f) < screen_width * 1.0f / (screen_height * 1.0f)) {
            scale = (screen_height * 1.0f) / height;
        } else {
            scale = (screen_width * 1.0f) / width;
        }

        AnimCompat.setScaleXCompat(adContainer, scale);
        AnimCompat.setScaleYCompat(adContainer, scale);
        AnimCompat.setScaleXCompat(container, 1.0f);
        AnimCompat.setScaleYCompat(container, 1.0f);
        // Integer division: a 1920 px screen gives 1920/9 = 213, then 106, used as the vertical
        // offset.
        float headerHeight = (screen_height / 9) / 2;
        float container_Y = headerHeight;
        // When the ad shrinks, the offset moves up by half the lost height; height 250 at scale
        // 0.8 moves it by -25.
        if (scale < 1.0f) {
            container_Y = headerHeight + (height * scale - height) / 2.0f;
        }

        // In portrait the offset is dropped, so the header offset applies only in other
        // orientations.
        if (SdkBootstrap.application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            container_Y = 0;
        }

        AnimCompat.setTranslationXCompat(container, 0.0f);
        AnimCompat.setTranslationYCompat(container, container_Y);
        AnimCompat.setRotationCompat(container, 0.0f);

        if (scale > 1.0f) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = (int) (width * scale);
            params.height = (int) (scale * height);
        }
    }

    @Override
    public void fitToScreenWithInsets(int screenWidth, int screenHeight, int topInset, int bottomInset, TextView nativeAdHeader, ViewGroup nativeAdContentLayout) {
        // Sizing is the same as fitToScreen, but the vertical position centres the scaled ad in
        // the height left after the insets.
        bindView();

        int screen_width;
        int screen_height;

        if (screenWidth == -1) {
            screen_width = AdSize.getWidthPixels();
        } else {
            screen_width = screenWidth;
        }
        if (screenHeight == -1) {
            screen_height = AdSize.getHeightPixels();
        } else {
            screen_height = screenHeight;
        }

        if (screen_height > AdSize.getHeightPixels()) {
            screen_height = AdSize.getHeightPixels();
        }
        if (screen_width > AdSize.getWidthPixels()) {
            screen_width = AdSize.getWidthPixels();
        }

        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        float scale;
        if (width * 1.0f / (height * 1.0f) < screen_width * 1.0f / (screen_height * 1.0f)) {
            scale = (screen_height * 1.0f) / height;
        } else {
            scale = (screen_width * 1.0f) / width;
        }

        AnimCompat.setScaleXCompat(adContainer, scale);
        AnimCompat.setScaleYCompat(adContainer, scale);

        // Orientations other than portrait and landscape keep the container at offset 0.
        float container_Y = 0;
        if (SdkBootstrap.application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            container_Y = 0;
        } else if (SdkBootstrap.application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (AppMetaReader.hasNavigationBar()) {
                // With a navigation bar, half the centring offset moves the header down and 30% of
                // that half moves the content layout up; an offset of 290 gives 145 down for the
                // header and 43.5 up for the content.
                int container_Y_part = (int) ((AdSize.getHeightPixels() + AdSize.getNavigationBarHeight() - bottomInset - topInset) / 2 - height * scale / 2.0f) / 2;
                AnimCompat.setTranslationYCompat(nativeAdHeader, container_Y_part);
                AnimCompat.setTranslationYCompat(nativeAdContentLayout, -container_Y_part * 0.3f);

                container_Y = (AdSize.getHeightPixels() + AdSize.getNavigationBarHeight() - bottomInset - topInset) / 2 - height * scale / 2.0f;
            } else {
                // The halving is integer division; a 1080 px tall screen without insets and a 250
                // px ad at scale 2 give 540 - 250 = 290.
                container_Y = (AdSize.getHeightPixels() - bottomInset - topInset) / 2 - height * scale / 2.0f;
            }

        }

        AnimCompat.setTranslationXCompat(container, 0.0f);
        AnimCompat.setTranslationYCompat(container, container_Y);
        AnimCompat.setRotationCompat(container, 0.0f);

        // Only an enlarged ad grows the container; a shrunk ad is scaled down inside the unscaled
        // container.
        if (scale > 1.0f) {
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = (int) (width * scale);
            params.height = (int) (scale * height);
        }
    }

    private AdListener createAdListener() {
        return new NativeClickListener(this);
    }

}
