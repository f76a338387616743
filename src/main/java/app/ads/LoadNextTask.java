package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.prirara.lib.ads.canvas.view.AdView;

/**
 * Runs on the main thread for the AdView: loads the banner networks that are not ready and puts the next ready banner
 * into the view.
 */
public final class LoadNextTask implements Runnable {

    final AdView adView;

    public LoadNextTask(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        try {
            // Loading starts first so that networks not yet ready keep filling for a later run;
            // this run places only what is ready now.
            BannerManager.getInstance().load();
            BaseAdProvider banner = BannerManager.getInstance().nextReady(AdView.getBanner(adView));
            View view = banner == null ? null : banner.getBannerView();
            // With no ready banner, the banner already in the view stays.
            if (view == null) {
                return;
            }
            // A view takes one parent, and addView throws for a view that still has one, so a
            // banner from another AdView must leave it first.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            adView.removeAllViews();
            adView.addView(view);
            AdView.setBanner(adView, banner);
            AdView.setAdRequest(adView, banner.adRequest);
            AdLogger.log(banner.getName(), banner.adRequest.type, "banner in view");
        } catch (Exception e) {
            AdLogger.error("loadNext error", e);
        }
    }
}
