package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duapps.ad.DuAdDataCallBack;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.list.AdListArrivalListener;
import com.duapps.ad.list.DuNativeAdsManager;
import com.prirara.lib.R;
import com.prirara.lib.plugin.AdSize;

import java.util.LinkedList;

public class DuBannerAd extends BaseAdProvider {

    private static DuBannerAd instance = new DuBannerAd();
    private TextView titleView;
    private TextView descView;
    private ViewGroup bannerView;
    private TextView installButton;
    private ImageView iconView;
    private DuNativeAdsManager adsManager;
    private NativeAd currentAd;
    boolean loading;
    int remaining = 0;
    private final int maxAds = 5;

    LinkedList<NativeAd> adQueue = new LinkedList<NativeAd>();

    public static DuBannerAd getInstance() {
        return instance;
    }

    private DuBannerAd() {
    }

    @Override
    public void loadAd(AdRequest request) {
        super.loadAd(request);
        if (canLoad()) {
            loadAd();
            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadAd() {
        try {
            int adIdInt = Integer.parseInt(adRequest.adId);
            if (adsManager == null) {
                adsManager = new DuNativeAdsManager(AdManager.currentActivity, adIdInt, maxAds);
                adListener.onAdInit(adRequest, adRequest.adId);
                adsManager.setListener(createListListener());
            }
            loading = true;
            adsManager.load();
            adListener.onAdStartLoad(adRequest);
        } catch (Exception e) {
            loading = false;
            AdLogger.logException(e);
        }
    }

    @Override
    public View getBannerView() {
        bindAd();
        return bannerView;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public String getName() {
        return "dunative";
    }

    private AdListArrivalListener createListListener() {
        return new DuBannerAdListListener(this);
    }

    public void bindAd() {
        currentAd = popAd();
        if (currentAd != null) {
            currentAd.setMobulaAdListener(createCallback());
            if (bannerView == null) {
                bannerView = (ViewGroup) ((LayoutInflater) SdkBootstrap.application.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.magic_banner_fb, null);
                iconView = (ImageView) bannerView.findViewById(R.id.magic_adIconImageView);
                titleView = (TextView) bannerView.findViewById(R.id.magic_adTitleTextView);
                descView = (TextView) bannerView.findViewById(R.id.magic_adDescTextView);
                installButton = (TextView) bannerView.findViewById(R.id.magic_installBtn);

                ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
                RelativeLayout.LayoutParams adLayoutParams;
                if (AdConfig.getInstance().bannerStyle == 0) {
                    adLayoutParams = new RelativeLayout.LayoutParams((int) (320 * AdSize.getDensity()), (int) (50 * AdSize.getDensity()));

                    iconLayoutParams.height = (int) (42 * AdSize.getDensity());
                    iconLayoutParams.width = (int) (42 * AdSize.getDensity());

                    titleView.setTextSize(14);
                    descView.setTextSize(12);
                } else {
                    AdSize.AdSizeUnit unit = AdSize.getAdSize();
                    if (unit == AdSize.AdSizeUnit.ADSIZE_UNIT_468) {
                        adLayoutParams = new RelativeLayout.LayoutParams(AdSize.getWidthPixels(), (int) (60 * AdSize.getDensity()));

                        iconLayoutParams.height = (int) (52 * AdSize.getDensity());
                        iconLayoutParams.width = (int) (52 * AdSize.getDensity());

                        titleView.setTextSize(14);
                        descView.setTextSize(12);
                    } else if (unit == AdSize.AdSizeUnit.ADSIZE_UNIT_728) {
                        adLayoutParams = new RelativeLayout.LayoutParams(AdSize.getWidthPixels(), (int) (90 * AdSize.getDensity()));

                        iconLayoutParams.height = (int) (82 * AdSize.getDensity());
                        iconLayoutParams.width = (int) (82 * AdSize.getDensity());

                        titleView.setTextSize(16);
                        descView.setTextSize(14);
                    } else {
                        adLayoutParams = new RelativeLayout.LayoutParams(AdSize.getWidthPixels(), (int) (50 * AdSize.getDensity()));

                        iconLayoutParams.height = (int) (42 * AdSize.getDensity());
                        iconLayoutParams.width = (int) (42 * AdSize.getDensity());

                        titleView.setTextSize(12);
                        descView.setTextSize(10);

                    }
                }
                iconView.setLayoutParams(iconLayoutParams);
                bannerView.setLayoutParams(adLayoutParams);
            }

            try {
                String title = currentAd.getAdTitle();
                String desc = currentAd.getAdBody();
                String imageUrl = currentAd.getAdIconUrl();
                String ctaText = currentAd.getAdCallToAction();
                titleView.setText(title);
                descView.setText(desc);
                installButton.setText(ctaText);
                ImageLoader.getInstance().load(imageUrl, iconView);
                currentAd.registerViewForInteraction(installButton);
            } catch (Exception e) {
                AdLogger.logException(e);
            }
        }
    }

    public synchronized NativeAd popAd() {
        NativeAd result = null;
        if (adQueue != null && adQueue.size() > 0) {
            try {
                result = adQueue.remove(0);
            } catch (Exception e) {
                AdLogger.logException(e);
            }
        }

        // Reload once the queued ads are used up
        remaining--;
        if (remaining <= 0 && !loading) {
            ready = false;
            loadAd();
        }
        return result;
    }

    private DuAdDataCallBack createCallback() {
        return new DuBannerAdCallback(this);
    }
}
