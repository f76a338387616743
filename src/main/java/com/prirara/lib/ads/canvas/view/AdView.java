/*
 * A RelativeLayout that hosts a banner ad, sizes itself from AdConfig, AdSettings and AdSize when
 * built, and then starts loading on a new thread through AdViewWaiter. The loading tasks reach its
 * banner and request fields through the static accessors. While its window is visible, a Timer
 * periodically posts LoadNextTask to AdManager.mainHandler, and any other visibility cancels that
 * timer.
 */
package com.prirara.lib.ads.canvas.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prirara.lib.plugin.AdSize;
import com.prirara.lib.plugin.AdType;

import java.util.Timer;
import java.util.TimerTask;

import app.ads.AdConfig;
import app.ads.AdSettings;
import app.ads.AdLogger;
import app.ads.AdManager;
import app.ads.AdRequest;
import app.ads.AdViewWaiter;
import app.ads.AnimCompat;
import app.ads.BaseAdProvider;
import app.ads.LoadNextTask;

public class AdView extends RelativeLayout {
    private BaseAdProvider banner;
    private AdRequest adRequest;
    /**
     * Refresh period in milliseconds. startRefresh never lets it drop below 20000.
     */
    private int refreshInterval = 20000;
    /**
     * Null while no refresh is scheduled. startRefresh only creates a timer when this is null, and
     * stopRefresh sets it back to null.
     */
    private Timer refreshTimer;

    // 供加载任务访问私有字段
    public static BaseAdProvider setBanner(AdView view, BaseAdProvider banner) {
        // Each setter returns the value it stored, so a loading task can assign and use it in one
        // expression.
        view.banner = banner;
        return banner;
    }

    public static AdRequest getAdRequest(AdView view) {
        return view.adRequest;
    }

    public static AdRequest setAdRequest(AdView view, AdRequest adRequest) {
        view.adRequest = adRequest;
        return adRequest;
    }

    public static BaseAdProvider getBanner(AdView view) {
        return view.banner;
    }

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int adWidth;
        int adHeight;
        // Style 0 gives a fixed 320x50 dp banner. For other styles the width is the full screen
        // width, or the screen height when screenDirection is not 0, and the height depends on the ad
        // size unit.
        if (AdConfig.getInstance().bannerStyle == 0) {
            // The (int) cast truncates: at density 1.33 this gives 425 x 66 px, and at density 2.0
            // it gives 640 x 100 px.
            adWidth = (int) (320.0F * AdSize.getDensity());
            adHeight = (int) (50.0F * AdSize.getDensity());
        } else {
            if (AdSettings.screenDirection == 0) {
                adWidth = AdSize.getWidthPixels();
            } else {
                adWidth = AdSize.getHeightPixels();
            }
            if (AdSize.getAdSize() == AdSize.AdSizeUnit.ADSIZE_UNIT_468) {
                // With ADSIZE_UNIT_468, landscape gives 50 dp, otherwise 60 dp.
                // For example, at density 2.0 that is 100 or 120 px.
                if (AdSize.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    adHeight = (int) (50.0F * AdSize.getDensity());
                } else {
                    adHeight = (int) (60.0F * AdSize.getDensity());
                }
            } else if (AdSize.getAdSize() == AdSize.AdSizeUnit.ADSIZE_UNIT_728) {
                // At density 3.0 this is 270 px, under the full-screen width chosen above.
                adHeight = (int) (90.0F * AdSize.getDensity());
            } else {
                adHeight = (int) (50.0F * AdSize.getDensity());
            }
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adWidth, adHeight);
        // The banner is centred horizontally in its parent and its content is centred
        // horizontally inside it.
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        // The params are set before loading starts, so the size is fixed when the loader thread
        // begins. Constructing the view, in code or by inflation, always starts a load.
        this.setLayoutParams(layoutParams);
        this.startLoading();
    }

    /**
     * Picks one uniform scale so the view fits inside the target: the side that is relatively
     * shorter decides. Example: 320x50 (ratio 6.4) into 640x200 (ratio 3.2) uses the width, so the
     * scale is 2 and the height becomes 100. The offsets are the negated halves of the size
     * differences, so here the translation is +160 and +75 px. The sizes come from
     * getLayoutParams, which the constructor already set.
     */
    public void scaleToFit(int targetWidth, int targetHeight) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        int height = layoutParams.height;
        int width = layoutParams.width;
        float currentRatio = 1.0F * (float) width / ((float) height * 1.0F);
        float targetRatio = (float) targetWidth * 1.0F / ((float) targetHeight * 1.0F);
        float scale;
        if (currentRatio < targetRatio) {
            scale = (float) targetHeight * 1.0F / ((float) height * 1.0F);
        } else {
            scale = (float) targetWidth * 1.0F / ((float) width * 1.0F);
        }

        float offsetY = 0.0F;
        int heightDiff = height - targetHeight;
        // The int division truncates before the float conversion, so a difference of 51 gives an
        // offset of 25, not 25.5.
        offsetY = (float) (heightDiff / 2);
        int widthDiff = width - targetWidth;
        float offsetX = -((float) (widthDiff / 2));
        offsetY = -offsetY;
        AnimCompat.setTranslationXCompat(this, offsetX);
        AnimCompat.setTranslationYCompat(this, offsetY);
        AnimCompat.setScaleXCompat(this, scale);
        AnimCompat.setScaleYCompat(this, scale);
        // Rotation is reset so the result depends only on the new scale and offsets.
        AnimCompat.setRotationCompat(this, 0.0F);
    }


    /**
     * Each call starts another thread, with no check for a load already running.
     */
    public void startLoading() {
        (new Thread(new AdViewWaiter(this))).start();
    }

    public BaseAdProvider getBanner() {
        return this.banner;
    }

    public void loadNextAd() {
        try {
            // RefreshTask calls this on the Timer thread, so the load is posted to
            // AdManager.mainHandler and runs on that handler's thread. Any Throwable from posting
            // is logged rather than thrown.
            AdManager.mainHandler.post(new LoadNextTask(this));
        } catch (Throwable e) {
            AdLogger.error("loadNextAd e", e);
        }
    }

    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        try {
            // Any other visibility stops the timer, so a hidden banner does not
            // keep reloading.
            if (visibility == View.VISIBLE) {
                // Repeated visible events do not stack timers, because startRefresh returns early
                // while one exists.
                startRefresh();
            } else {
                this.stopRefresh();
            }
        } catch (Exception e) {
            AdLogger.error(e);
        }

    }

    private void stopRefresh() {
        if (this.refreshTimer != null) {
            // A cancelled java.util.Timer cannot take new tasks, so the field is cleared to let
            // startRefresh build a fresh one.
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }

    }

    private void startRefresh() {
        if (this.refreshTimer == null) {
            this.refreshTimer = new Timer();
            // Seconds from AdConfig become milliseconds: 30 gives 30000, while 10 gives 10000 and
            // is raised to 20000. A product that overflows int to a negative number is also raised
            // to 20000.
            this.refreshInterval = AdConfig.getInstance().getRefreshSeconds(AdType.TYPE_BANNER) * 1000;
            if (this.refreshInterval <= 20000) {
                this.refreshInterval = 20000;
            }

            TimerTask task = new AdView.RefreshTask(this);
            // The first reload comes 5 s after the view becomes visible, then one every
            // refreshInterval. Fixed-rate scheduling runs late executions in quick succession to
            // catch up.
            this.refreshTimer.scheduleAtFixedRate(task, 5000L, (long) this.refreshInterval);
        }

    }

    /**
     * Inner task that holds the view it refreshes. The Exception catch keeps the Timer's single
     * thread alive, since an uncaught exception there would cancel the whole timer.
     */
    class RefreshTask extends TimerTask {
        private final AdView adView;

        public RefreshTask(AdView adView) {
            this.adView = adView;
        }

        public void run() {
            try {
                this.adView.loadNextAd();
            } catch (Exception e) {
                AdLogger.error(e);
            }

        }
    }
}
