/*
 * Displays one cached icon ad in a small image view, which showAt() sizes, positions and may
 * rotate, and swaps in the next cached icon on a timer. The constructor loads whatever icon the
 * cache holds. While the window is visible, a Timer's RefreshTask posts loadCachedAd() to the UI
 * thread; when the window is hidden, the timer is cancelled. Each load goes through
 * setSelfAdData(), which records a show and fetches the image. Taps reach an IconTapListener that
 * reads the ad and the listener through the static accessors.
 */
package com.prirara.lib.self.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.plugin.AdSize;
import com.prirara.lib.plugin.AdType;
import com.prirara.lib.self.IconClickListener;

import java.util.Timer;
import java.util.TimerTask;

import app.ads.AdCache;
import app.ads.AdConfig;
import app.ads.AdSettings;
import app.ads.AdEventTracker;
import app.ads.AdLogger;
import app.ads.AnimCompat;
import app.ads.IconTapListener;
import app.ads.ImageLoader;

public class Icon extends RelativeLayout {
    private ImageView imageView;
    private Timer refreshTimer;
    private SelfAdData adData;
    // 默认广告切换时间为5s
    private int refreshInterval = 5000;

    private IconClickListener clickListener;

    // Accessors used by the click listener attached in showAt()
    public static SelfAdData getAdData(Icon icon) {
        return icon.adData;
    }

    public static IconClickListener getClickListener(Icon icon) {
        return icon.clickListener;
    }

    public Icon(Context context) {
        super(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView = new ImageView(context);
        imageView.setLayoutParams(lp);

        // width and height are declared at the end of the class, but as field initializers they
        // are set before this body runs: 60 density-scaled pixels each, so 180 at density 3.
        ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(width, height);
        setLayoutParams(lp2);

        addView(imageView);

        loadCachedAd();
    }

    public void showAt(int width, int height, int x, int y, IconClickListener clickListener) {
        this.clickListener = clickListener;

        LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.width = width;
        lp.height = height;
        int translateX = x;
        int translateY = y;
        // With x == -1 the icon is centred horizontally: a 1080-pixel-wide screen and width 180
        // give (1080 - 180) / 2 = 450.
        if (x == -1) {
            translateX = (int) ((AdSize.getWidthPixels() - lp.width) / 2f);
        }
        if (y == -1) {
            // Vertical centring gives a negative shift: height 180 on a 1920-pixel screen gives
            // (180 - 1920) / 2 = -870. An explicit y is negated instead.
            translateY = (int) ((height - AdSize.getHeightPixels()) / 2f);
        } else {
            translateY = -y;
        }

        setLayoutParams(lp);

        // Only directions 3 and 5 rotate the view and recompute both offsets, with x and y trading
        // roles; 0 and any other value keep the offsets computed above.
        if (AdSettings.screenDirection == 0) {
            // nothing to do
        } else if (AdSettings.screenDirection == 3) {
            AnimCompat.setRotationCompat(this, 90);
            if (x == -1) {
                translateX = (AdSize.getWidthPixels() - width) / 2;
            } else {
                // After the 90-degree turn the given y drives the horizontal offset, plus half the
                // difference between height and width, which is 0 for a square icon.
                translateX = y + (height - width) / 2;
            }

            if (y == -1) {
                translateY = (height - AdSize.getHeightPixels()) / 2;
            } else {
                translateY = (height + width) / 2 + x - AdSize
                        .getHeightPixels();
            }
        } else if (AdSettings.screenDirection == 5) {
            AnimCompat.setRotationCompat(this, -90);
            if (x == -1) {
                translateX = (AdSize.getHeightPixels() - width) / 2;
            } else {
                translateX = (AdSize.getWidthPixels() - y - (height + width)
                        / 2);
            }

            if (y == -1) {
                translateY = (height - AdSize.getHeightPixels()) / 2;
            } else {
                translateY = (height - width) / 2 - x;
            }
        }

        AnimCompat.setTranslationXCompat(this, translateX);
        AnimCompat.setTranslationYCompat(this, translateY);

        imageView.setOnClickListener(new IconTapListener(this));
    }

    public void setSelfAdData(SelfAdData adData) {
        this.adData = adData;
        // A null ad is still stored, clearing adData, but nothing is then logged, tracked or
        // loaded; every non-null call counts as one show.
        if (imageView != null && adData != null) {
            if (adData != null)
                adData.res = adData.icon;
            AdLogger.log("self", AdType.TYPE_ICON, "show " + adData.pkgname);
            AdEventTracker.getInstance().track(null, AdType.TYPE_ICON, "show", adData);
            ImageLoader.getInstance().load(adData.iconurl, imageView);
        }
    }

    public void loadCachedAd() {
        try {
            if (AdConfig.getInstance().isAdReady(AdType.TYPE_ICON, null)) {
                AdLogger.log("self", AdType.TYPE_ICON, "cache start");
                adData = AdCache.getAd(AdType.TYPE_ICON, null);
                imageView.setVisibility(View.VISIBLE);
                setSelfAdData(adData);
                AdLogger.log("self", AdType.TYPE_ICON, "cache end");
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AdLogger.logError("cache Icon error", e);
        }
    }

    class RefreshTask extends TimerTask {
        @Override
        public void run() {
            // The timer's thread may not touch the views
            post(new Runnable() {
                @Override
                public void run() {
                    loadCachedAd();
                }
            });
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        try {
            if (visibility == View.VISIBLE) {
                startRefresh();
            } else {
                stopRefresh();
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    private void stopRefresh() {
        if (refreshTimer != null) {
            // A cancelled Timer cannot take new tasks, so it is dropped and startRefresh() builds
            // a fresh one.
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void startRefresh() {
        // The null check keeps repeated VISIBLE callbacks from starting a second timer.
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            // The config gives the interval in seconds, so 30 becomes a 30000 ms period. A period
            // of zero or less makes scheduleAtFixedRate() throw, and the catch in
            // onWindowVisibilityChanged() logs it.
            refreshInterval = AdConfig.getInstance().getRefreshSeconds(AdType.TYPE_ICON) * 1000;
            TimerTask refreshTask = new RefreshTask();
            refreshTimer.scheduleAtFixedRate(refreshTask, 5000, refreshInterval);
        }
    }

    private final int width = (int) (AdSize.getDensity() * 60);
    private final int height = (int) (AdSize.getDensity() * 60);
}
