package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duapps.ad.DuAdDataCallBack;
import com.duapps.ad.entity.strategy.NativeAd;
import com.duapps.ad.list.AdListArrivalListener;
import com.duapps.ad.list.DuNativeAdsManager;
import com.prirara.lib.R;
import com.prirara.lib.plugin.AdSize;
import com.prirara.lib.plugin.AdType;

import java.util.LinkedList;
import java.util.Random;

public class DuInterstitialAd extends BaseInterstitialProvider {

    private static DuInterstitialAd instance = new DuInterstitialAd();
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private ImageView mediaView;
    private TextView ctaView;
    private ViewGroup dialogView;
    private View closeButton;
    private TextView closeText;
    private DuNativeAdsManager adsManager;
    private DuInterstitialDialog dialog;
    private NativeAd currentAd;
    private View contentView;
    private View adLayout;
    private LinearLayout actionLayout;
    boolean loading;
    int closeState = 1;
    boolean skipClose;
    private long shownTime;
    private int closeDelayMillis;
    int remaining = 0;
    private final int maxAds = 5;

    LinkedList<NativeAd> adQueue = new LinkedList<NativeAd>();

    public static DuInterstitialAd getInstance() {
        return instance;
    }

    @Override
    public void loadAd(AdRequest request) {
        super.loadAd(request);
        if (!loading && canLoad()) {
            loadAd();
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
            if (adQueue != null && adQueue.size() > 0) {
                adListener.onAdLoadSucceeded(adRequest);
                ready = true;
            } else {
                adListener.onAdStartLoad(adRequest);
                adsManager.load();
                loading = true;
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    @Override
    public void showAd(String page) {
        if (AdConfig.getInstance().closeDelaySeconds > 0) {
            closeDelayMillis = AdConfig.getInstance().closeDelaySeconds * 1000;
        } else {
            closeDelayMillis = new Random().nextInt(2000);
        }

        bindAd();
        shownTime = System.currentTimeMillis();

        if (isReady() && dialogView != null) {
            configureCloseState();
            dialog = new DuInterstitialDialog(AdManager.currentActivity, R.style.magic_dialog);
            dialog.setContentView(dialogView);
            dialog.show();
            ready = false;
            adListener.onAdShow(adRequest);
        }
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
        return new DuInterstitialAdListListener(this);
    }

    public synchronized NativeAd popAd() {
        NativeAd ad = null;
        if (adsManager == null) return ad;
        if (adQueue != null && adQueue.size() > 0) {
            try {
                ad = adQueue.get(0);
                adQueue.remove(0);
            } catch (Exception e) {
                e.printStackTrace();
                return ad;
            }
        }
        // Reload once the queued ads are used up
        remaining--;
        if (remaining <= 0 && !loading && adsManager != null) {
            ready = false;
            loadAd();
        }
        return ad;
    }

    private void bindAd() {
        currentAd = popAd();
        if (currentAd != null) {
            currentAd.setMobulaAdListener(createCallback());
            LayoutInflater inflater = (LayoutInflater) SdkBootstrap.application
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int layoutId = R.layout.magic_interstitial_l_fb;
            int orientation = AdSize.getOrientation();
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                layoutId = R.layout.magic_interstitial_l_fb;
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutId = R.layout.magic_interstitial_p_fb_2;
            }
            dialogView = (ViewGroup) inflater.inflate(layoutId, null);
            closeButton = dialogView.findViewById(R.id.magic_closeBtn);
            closeText = (TextView) dialogView.findViewById(R.id.magic_nativeAdClose);
            adLayout = dialogView.findViewById(R.id.magic_adLayout);
            iconView = (ImageView) dialogView.findViewById(R.id.magic_nativeAdIcon);
            titleView = (TextView) dialogView.findViewById(R.id.magic_nativeAdTitle);
            descView = (TextView) dialogView.findViewById(R.id.magic_nativeAdDesc);
            mediaView = (ImageView) dialogView.findViewById(R.id.magic_nativeAdMedia);
            ctaView = (TextView) dialogView.findViewById(R.id.magic_nativeAdCallToAction);
            contentView = dialogView.findViewById(R.id.magic_contentLayout);
            actionLayout = (LinearLayout) dialogView.findViewById(R.id.magic_actionLayout);

            if (closeButton != null) {
                setupCloseButton();
            }

            if (closeText != null) {
                setupCloseText();
            }

            try {
                String ctaText = currentAd.getAdCallToAction();
                String title = currentAd.getAdTitle();
                String desc = currentAd.getAdBody();
                String imageUrl = currentAd.getAdIconUrl();
                String coverImageUrl = currentAd.getAdCoverImageUrl();
                ctaView.setText(ctaText);
                titleView.setText(title);
                descView.setText(desc);
                if (iconView != null) ImageLoader.getInstance().load(imageUrl, iconView);
                if (mediaView != null) ImageLoader.getInstance().load(coverImageUrl, mediaView);
                if (adLayout != null) currentAd.registerViewForInteraction(adLayout);
            } catch (Exception e) {
                e.printStackTrace();
                AdLogger.log("dunative", AdType.TYPE_INTERSTITIAL, "" + e.getMessage());
            }
            ready = true;
        }
    }

    private DuAdDataCallBack createCallback() {
        return new DuInterstitialAdCallback(this);
    }

    private void setupCloseButton() {
        closeButton.setOnTouchListener(new InterstitialCloseTouchListener(this));
    }

    private void setupCloseText() {
        closeText.setOnTouchListener(new InterstitialCloseSimpleTouchListener(this));
    }


    private void configureCloseState() {
        AdPlacementConfig config = AdConfig.getInstance().getPlacementConfig();
        if (config != null) {
            if (config.isCloseRandom("dunative") && closeButton != null && closeText != null) {
                // Show only one of the two close controls, picked at random
                if (new Random().nextInt(10) > 5) {
                    closeButton.setVisibility(View.GONE);
                    closeText.setVisibility(View.VISIBLE);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                    closeText.setVisibility(View.GONE);
                }
            } else {
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
                if (closeText != null) {
                    closeText.setVisibility(View.VISIBLE);
                }
                if (closeText != null && ctaView != null) {
                    // Randomize the order of the close and call-to-action buttons
                    if (new Random().nextInt(10) > 5) {
                        actionLayout.removeAllViews();
                        actionLayout.addView(closeText);
                        actionLayout.addView(ctaView);
                    } else {
                        actionLayout.removeAllViews();
                        actionLayout.addView(ctaView);
                        actionLayout.addView(closeText);
                    }
                }
            }
            closeState = config.getCloseState("dunative");
            if (config.isContentTouchBlocked("dunative")) {
                contentView.setOnTouchListener(new InterstitialTouchBlocker(this));
                mediaView.setOnTouchListener(new InterstitialTouchGuard(this));
            }
        }
    }

    public void onCloseRequested() {
        if (isDelayOver()) {
            closeAd();
        } else {
            AdLogger.log("dunative", AdType.TYPE_INTERSTITIAL, "delay no close");
        }
    }

    private boolean isDelayOver() {
        return System.currentTimeMillis() - shownTime > closeDelayMillis;
    }

    public void dismissDialog() {
        if (dialogView != null && dialogView.getParent() != null) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        try {
            if (dialog != null && dialog.isShowing()) {
                loading = false;
                dialog.dismiss();
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    final void closeAd() {
        dismissDialog();
        adListener.onAdClosed(adRequest);
    }

    public class DuInterstitialDialog extends Dialog {

        public DuInterstitialDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public void onBackPressed() {
            if (AdConfig.getInstance().closeDelaySeconds != -1) {
                onCloseRequested();
            }
        }
    }
}
