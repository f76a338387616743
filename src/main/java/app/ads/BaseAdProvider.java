package app.ads;

import android.app.Activity;
import android.view.View;

import com.prirara.lib.ads.AdListener;

/**
 * One ad network for one ad type. Events go to AdController.listenerHolder, which passes them on to the game's listener.
 */
public abstract class BaseAdProvider {

    /**
     * Every provider shares this one listener unless a subclass replaces it.
     */
    public AdListener adListener = AdController.listenerHolder;
    /**
     * The request of the last load; events report it.
     */
    public AdRequest adRequest;
    /**
     * Set by the subclasses; isReady reports it.
     */
    public boolean ready;

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * False while the control config holds this network back for the request's ad type (AdController.checkControl).
     */
    public boolean canLoad() {
        // Call this only after loadAd: adRequest is read here and is null before the first load.
        return !AdController.checkControl(adRequest.type, getName());
    }

    public boolean isReady() {
        return ready;
    }

    public abstract String getName();

    public View getBannerView() {
        return null;
    }

    public void destroy(Activity activity) {
    }
}
