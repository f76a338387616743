package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.plugin.AdType;

/**
 * Holds at most one interstitial dialog; each show replaces the reference to the previous one. Also serves the native
 * ads: the config's "native" networks, loaded, reset and destroyed here.
 */
public class InterstitialManager {

    private static InterstitialManager instance = new InterstitialManager();

    public static InterstitialManager getInstance() {
        return instance;
    }

    public interface InterstitialListener {
        public void onShow();
        public void onClick();
        public void onDismiss();
    }
    
    private InterstitialDialog dialog;
    private InterstitialListener listener;
    
    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }
    
    public void show(Context context, String page) {
        SelfAdData adData = AdCache.getAd(AdType.TYPE_INTERSTITIAL, page);
        // After a push click, the first home interstitial uses the push ad. The flag is cleared
        // only when a push ad exists, so a missing one leaves it set for the next call.
        if(AdSettings.fromPushClick && AdType.PAGE_HOME.equals(page)){
            SelfAdData pushAd = AdCache.getPushAd();
            if(pushAd != null){
                adData = pushAd;
                AdSettings.fromPushClick = false;
            }
        }
        try{
            // Needs an Activity that is not finishing, because a Dialog cannot attach its window
            // to any other context. A null ad shows nothing.
            if(adData != null && context != null && context instanceof Activity && !((Activity) context).isFinishing()){
                dialog = new InterstitialDialog(context, adData, page);
                if(listener != null){
                    dialog.setListener(listener);
                }
                // bindLayout always returns true here, so a layout is always inflated before show.
                if(dialog != null && dialog.bindLayout()){
                    dialog.show();
                }
            }
        }catch(Exception e){
            AdLogger.error("Interstitial show e", e);
        }
    }
    
    public void dismiss() {
        try{
            if(dialog != null){
                Context context = dialog.getContext();
                // Skips dismissing while the owning Activity is finishing; its window is already
                // being torn down.
                if(context != null && context instanceof Activity && ((Activity) context).isFinishing()){
                    return;
                }
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }catch(Exception e){
            AdLogger.error("Interstitial destory e", e);
        }
    }

    /**
     * The native network of a config name, or null for unknown names and networks whose SDK is missing.
     */
    static BaseNativeProvider getProvider(String name) {
        if (SdkChecker.isAvailable(name) && "facebook".equals(name)) {
            return FacebookNative.getInstance();
        }
        return null;
    }

    /**
     * The first ready native network in list order, or null.
     */
    BaseNativeProvider nextReady() {
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_NATIVE)) {
            BaseNativeProvider provider = getProvider(request.name);
            if (provider != null && provider.isReady()) {
                return provider;
            }
        }
        return null;
    }

    public boolean isReady() {
        return nextReady() != null;
    }

    /**
     * Loads the native networks that are not ready.
     */
    public void loadNext() {
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_NATIVE)) {
            BaseNativeProvider provider = getProvider(request.name);
            if (provider != null && !provider.isReady()) {
                provider.loadAd(request);
            }
        }
    }

    /**
     * Drops the loaded native ads and loads new ones.
     */
    public void reset() {
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_NATIVE)) {
            BaseNativeProvider provider = getProvider(request.name);
            if (provider != null) {
                provider.ready = false;
                provider.loadAd(request);
            }
        }
    }

    /**
     * Fills the parent with a ready ad: style 2 a banner, any other style a native ad.
     */
    public static void attachNative(ViewGroup parent, int style) {
        try {
            View view = null;
            if (style == 2) {
                BaseAdProvider banner = BannerManager.getInstance().nextReady(null);
                if (banner != null) {
                    view = banner.getBannerView();
                }
            } else {
                BaseNativeProvider ad = instance.nextReady();
                if (ad != null) {
                    // A laid out parent gives the ad its size; else the ad keeps its last one.
                    if (parent.getWidth() > 0 && parent.getHeight() > 0) {
                        ad.width = parent.getWidth();
                        ad.height = parent.getHeight();
                    }
                    view = ad.getView();
                    ad.bindView();
                }
            }
            if (view != null) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                parent.removeAllViews();
                parent.addView(view);
            }
        } catch (Exception e) {
            AdLogger.error("attachNative error", e);
        }
    }

    public static void onActivityCreate(Activity activity) {
        instance.loadNext();
    }

    public static void onActivityDestroy(Activity activity) {
        instance.dismiss();
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_NATIVE)) {
            BaseNativeProvider provider = getProvider(request.name);
            if (provider != null) {
                provider.destroy(activity);
            }
        }
    }
}
