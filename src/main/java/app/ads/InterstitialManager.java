package app.ads;

import android.app.Activity;
import android.content.Context;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.plugin.AdType;

/**
 * Holds at most one interstitial dialog; each show replaces the reference to the previous one.
 */
public class InterstitialManager {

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
        if(AdConfig2.fromPushClick && "home".equals(page)){
            SelfAdData pushAd = AdCache.getPushAd();
            if(pushAd != null){
                adData = pushAd;
                AdConfig2.fromPushClick = false;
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
    
}
