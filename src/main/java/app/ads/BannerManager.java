/*
 * Keeps one AdView banner slot shared by all activities. show makes the view for a new activity,
 * first removing any view held for the previous one, and places it in that activity's content
 * frame at the given gravity. load asks each configured banner network that is not yet ready to
 * load, and nextReady rotates through the config list to choose the network to show.
 * onActivityDestroy drops the view only when its own activity ends, and passes destroy on to the
 * banner networks.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.prirara.lib.ads.canvas.view.AdView;
import com.prirara.lib.plugin.AdType;

/**
 * Banners from the config's "banner" networks, shown in one AdView over the content of the activity it was shown in.
 */
public final class BannerManager {

    /**
     * Created eagerly, so the static lifecycle hooks can use it at any time.
     */
    private static BannerManager instance = new BannerManager();
    /**
     * adView and activity are set together in show and cleared together in removeView; activity is
     * the one whose content holds adView.
     */
    private AdView adView;
    private Activity activity;

    private BannerManager() {
    }

    public static BannerManager getInstance() {
        return instance;
    }

    /**
     * The banner network of a config name, or null for unknown names and networks whose SDK is missing.
     */
    static BaseAdProvider getProvider(String name) {
        // The SDK check comes before the name match, so a known name whose SDK is missing also
        // gives null.
        if (!SdkChecker.isAvailable(name)) {
            return null;
        }
        if ("facebook".equals(name)) {
            return FacebookBanner.getInstance();
        } else if ("heyzap".equals(name)) {
            return HeyzapBannerAdapter.getInstance();
        } else if ("dunative".equals(name)) {
            return DuBannerAd.getInstance();
        } else if ("self".equals(name)) {
            return SelfBannerAdapter.getInstance();
        }
        return null;
    }

    public static void onActivityCreate(Activity activity) {
        // The activity is not used; every banner network in the config is asked to load.
        instance.load();
    }

    public static void onActivityDestroy(Activity activity) {
        // When some other activity is destroyed, the banner shown in the current activity stays in
        // place.
        if (instance.activity == activity) {
            instance.removeView();
        }
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_BANNER)) {
            BaseAdProvider provider = getProvider(request.name);
            if (provider != null) {
                provider.destroy(activity);
            }
        }
    }

    public void load() {
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_BANNER)) {
            BaseAdProvider provider = getProvider(request.name);
            // Ready networks are skipped, so an ad that is already loaded is not replaced.
            if (provider != null && !provider.isReady()) {
                provider.loadAd(request);
            }
        }
    }

    /**
     * The first ready network after current in list order, wrapping round; current itself comes last.
     */
    BaseAdProvider nextReady(BaseAdProvider current) {
        BaseAdProvider first = null;
        boolean afterCurrent = false;
        for (AdRequest request : AdConfig.getInstance().getNetworks(AdType.TYPE_BANNER)) {
            BaseAdProvider provider = getProvider(request.name);
            if (provider == null) {
                continue;
            }
            // The loop never returns current; it only marks where the search resumes. With list
            // [A, B, C], current B, and A and C ready, A is kept as first and C is returned. If
            // only A were ready, A would be returned after the loop.
            if (provider == current) {
                afterCurrent = true;
            } else if (provider.isReady()) {
                if (afterCurrent) {
                    return provider;
                }
                if (first == null) {
                    first = provider;
                }
            }
        }
        // This fallback returns current only when no other network is ready, so one ready network
        // keeps being shown.
        if (first == null && current != null && current.isReady()) {
            return current;
        }
        return first;
    }

    public boolean isReady() {
        // With null, afterCurrent never turns true, so this is the first ready network in list
        // order.
        return nextReady(null) != null;
    }

    /**
     * Shows the banner at the gravity in the activity's content; a null activity shows the hidden banner again.
     */
    public void show(Activity activity, int gravity) {
        if (activity == null) {
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A different activity gets a new AdView, and the old view is detached from its previous
        // activity's content first.
        if (this.activity != activity) {
            removeView();
            this.activity = activity;
            adView = new AdView(activity);
        }
        // Width and height are kept from the AdView's current layout params; only the gravity
        // changes.
        ViewGroup.LayoutParams size = adView.getLayoutParams();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size.width, size.height, gravity);
        // The first show in an activity adds the view to its content frame. Later shows only
        // replace the params, which moves the view to the new gravity.
        if (adView.getParent() == null) {
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adView, params);
        } else {
            adView.setLayoutParams(params);
        }
        adView.setVisibility(View.VISIBLE);
    }

    public void hide(Context context) {
        if (adView != null) {
            // GONE leaves the view attached, so a later show can make it visible again without
            // adding it back.
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the next ready banner into the shown AdView now.
     */
    public void reload() {
        if (adView != null) {
            adView.loadNextAd();
        }
    }

    private void removeView() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // The fields are cleared even when the view had no parent, so the next show builds a new
        // AdView.
        adView = null;
        activity = null;
    }
}
