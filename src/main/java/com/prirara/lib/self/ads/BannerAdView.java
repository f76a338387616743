/*
 * Shows one banner ad taken from the local ad cache. The constructor inflates a fixed layout and
 * sizes it. loadAd() fills the icon, title, description and a call-to-action label, wires up taps,
 * and reports the outcome through BannerAdListener. Taps on the button and on the whole view both
 * reach handleClick() through clickAd(), which opens the ad and records the click. The adData set
 * by loadAd() is shared with reportShow() and handleClick(), so both need a successful load first.
 */
package com.prirara.lib.self.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.lib.R;
import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.plugin.AdType;

import java.util.Random;

import app.ads.AdActionHandler;
import app.ads.AdCache;
import app.ads.AdEventTracker;
import app.ads.AdLogger;
import app.ads.BannerClickListener;
import app.ads.BannerTapListener;
import app.ads.BannerViewHolder;
import app.ads.ImageLoader;

public class BannerAdView extends RelativeLayout {
    private RelativeLayout containerView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView installButton;

    /**
     * Null until loadAd() finds a cached banner, and set back to null when the cache has none;
     * reportShow() and handleClick() use it without a check.
     */
    private SelfAdData adData;

    private BannerAdListener listener;

    // Called by the click listeners attached in loadAd()
    public static void clickAd(BannerAdView view) {
        view.handleClick();
    }

    public BannerAdView(Context context) {
        super(context);
        initViews();
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void reportShow() {
        AdLogger.log("self", AdType.TYPE_BANNER, "show" + adData.pkgname);
        AdEventTracker.getInstance().track(null, AdType.TYPE_BANNER, "show", adData);
    }

    private void initViews() {
        containerView = (RelativeLayout) View.inflate(getContext(), R.layout.magic_banner_1, null);
        iconView = (ImageView) containerView.findViewById(R.id.magic_adIconImageView);
        titleView = (TextView) containerView.findViewById(R.id.magic_adTitleTextView);
        descView = (TextView) containerView.findViewById(R.id.magic_adDescTextView);
        installButton = (TextView) containerView.findViewById(R.id.magic_installBtn);

        // applyLayout() receives the icon's current params and both text views. Afterwards the
        // icon params and this view's own layoutParams are read back from the holder.
        BannerViewHolder viewHolder = new BannerViewHolder();
        viewHolder.iconParams = iconView.getLayoutParams();
        viewHolder.titleView = titleView;
        viewHolder.descView = descView;
        BannerViewHolder.applyLayout(viewHolder);

        iconView.setLayoutParams(viewHolder.iconParams);

        addView(containerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setLayoutParams(viewHolder.layoutParams);
    }

    public void loadAd() {
        try {
            adData = AdCache.getAd(AdType.TYPE_BANNER, null);

            if (adData == null) {
                if (listener != null) {
                    listener.onAdFailed();
                }
                return;
            }

            if (iconView != null) {
                adData.res = adData.icon;
                ImageLoader.getInstance().load(adData.iconurl, iconView);
            }
            if (titleView != null) {
                titleView.setText(adData.title);
            }
            if (descView != null) {
                descView.setText(adData.sdesc);
            }
            if (installButton != null) {
                // nextInt(2) yields 0 or 1, so each of the two call-to-action labels is picked
                // with equal odds.
                Random r = new Random();
                if (r.nextInt(2) == 0) {
                    installButton.setText(R.string.magic_play_now);
                } else {
                    installButton.setText(R.string.magic_start_now);
                }
                installButton.setOnClickListener(new BannerClickListener(this));
            }

            // Taps outside the install button also open the ad.
            setOnClickListener(new BannerTapListener(this));

            if (listener != null) {
                listener.onAdLoaded();
            }
        } catch (Exception e) {
            // Any exception is only logged, with an empty message, and the listener then hears
            // neither onAdLoaded() nor onAdFailed().
            AdLogger.logFailure("");
        }
    }

    private void handleClick() {
        // res is reset to the icon before adData is handed to openAd() and to the click tracker.
        adData.res = adData.icon;
        AdActionHandler.openAd(getContext(), adData, AdType.TYPE_BANNER);
        AdLogger.log("self", AdType.TYPE_BANNER, "clicked");
        AdEventTracker.getInstance().track(null, AdType.TYPE_BANNER, "click", adData);
        if (listener != null)
            listener.onAdClicked();
    }

    public interface BannerAdListener {
        void onAdLoaded();
        void onAdClicked();
        void onAdFailed();
    }
}
