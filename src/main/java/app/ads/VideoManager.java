package app.ads;

import com.prirara.lib.plugin.AdType;

/**
 * Rewarded videos from the config's "video" networks; the first ready one in list order shows.
 */
public final class VideoManager {

    private static VideoManager instance = new VideoManager();

    private VideoManager() {
    }

    public static VideoManager getInstance() {
        return instance;
    }

    /**
     * The video network of a config name, or null for unknown names and networks whose SDK is missing.
     */
    static RewardedAdapter getProvider(String name) {
        // This check comes first so that an adapter's getInstance is never reached when its SDK
        // classes are missing.
        if (!SdkChecker.isAvailable(name)) {
            return null;
        }
        if ("heyzap".equals(name)) {
            return HeyzapRewardedAdapter.getInstance();
        } else if ("ironsource".equals(name)) {
            return IronSourceRewardedAdapter.getInstance();
        }
        // Other names, including ones SdkChecker knows, have no video adapter.
        return null;
    }

    public void load() {
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_VIDEO)) {
            RewardedAdapter provider = getProvider(request.name);
            // A ready provider without an adRequest is loaded as well, so that it receives the
            // request of its config entry.
            if (provider != null && (!provider.isReady() || provider.adRequest == null)) {
                provider.loadAd(request);
            }
        }
    }

    private RewardedAdapter findReady() {
        // Config order is the priority, and the first ready provider wins.
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_VIDEO)) {
            RewardedAdapter provider = getProvider(request.name);
            if (provider != null && provider.isReady()) {
                return provider;
            }
        }
        return null;
    }

    public boolean isReady() {
        return findReady() != null;
    }

    public void show() {
        RewardedAdapter provider = findReady();
        // show does nothing when no video is ready.
        if (provider != null) {
            provider.showAd();
        }
    }
}
