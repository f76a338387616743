package app.ads;

import android.app.Activity;

import com.prirara.lib.ads.listener.ExitListener;
import com.prirara.lib.plugin.AdType;

/**
 * Shows the exit dialog with a ready native ad, else the self exit ad, else no ad.
 */
public final class ExitManager {

    private static ExitManager instance = new ExitManager();
    /**
     * Set by AdController.showExit, cleared when the exit dialog closes; while set, showExit does nothing.
     */
    public static boolean shown = false;

    private ExitManager() {
    }

    public static ExitManager getInstance() {
        return instance;
    }

    /**
     * The dialog takes a network native ad first, then the self native ad when the config has one
     * for the exit page, then no ad at all.
     */
    public void showExit(Activity activity, ExitListener listener) {
        BaseNativeProvider ad = InterstitialManager.getInstance().nextReady();
        ExitDialog dialog;
        if (ad != null) {
            dialog = new ExitDialog(activity, ad.adRequest, ad, listener);
        } else if (AdConfig.getInstance().isAdReady(AdType.TYPE_NATIVE, AdType.PAGE_EXIT)) {
            // No provider is passed here; the "self" request is what tells the dialog which ad to
            // use.
            dialog = new ExitDialog(activity, new AdRequest("self", AdType.TYPE_NATIVE), null, listener);
        } else {
            dialog = new ExitDialog(activity, listener);
        }
        // The dialog shows the banner again on close unless style 1 keeps it.
        if (AdConfig.getInstance().exitStyle != 1 || !AdConfig.getInstance().keepBanner) {
            BannerManager.getInstance().hide(activity);
        }
        dialog.show();
    }
}
