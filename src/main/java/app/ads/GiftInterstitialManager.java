package app.ads;

import com.prirara.lib.plugin.AdType;

/**
 * Gift interstitials: the config's "gift" networks, chosen as CachedAdManager chooses interstitials, shown at once.
 */
public final class GiftInterstitialManager extends CachedAdManager {

    private static GiftInterstitialManager instance = new GiftInterstitialManager();

    private GiftInterstitialManager() {
        super(AdType.TYPE_GIFT);
    }

    public static GiftInterstitialManager getInstance() {
        return instance;
    }

    /**
     * With no gift ready, starts loading the gift networks so that a later call finds one.
     */
    public static boolean isReady(String page) {
        if (instance.findReady(page) != null) {
            return true;
        }
        // Every miss starts a load, so repeated checks while nothing is ready keep asking the gift
        // networks.
        instance.load();
        return false;
    }
}
