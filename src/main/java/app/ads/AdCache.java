package app.ads;

import android.text.TextUtils;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.data.SelfImageInfo;
import com.prirara.lib.plugin.AdType;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The self ads of the config (AdConfig.getSelfAds) as SelfAdData, without the apps already on the
 * device; picks by the ads' weight.
 */
public final class AdCache {

    private static final String[] TYPES = {AdType.TYPE_INTERSTITIAL, AdType.TYPE_BANNER, AdType.TYPE_NATIVE,
            AdType.TYPE_ICON, AdType.TYPE_OFFER, AdType.TYPE_MORE, AdType.TYPE_PUSH};

    /**
     * One ad of the type, or null when there is none.
     */
    public static SelfAdData getAd(String type, String page) {
        return pick(getAds(type));
    }

    /**
     * One ad of the type with an image already cached; the others' images start loading.
     */
    public static SelfAdData getNativeAd(String type, String page) {
        List<SelfAdData> loaded = new ArrayList<SelfAdData>();
        for (SelfAdData ad : getAds(type)) {
            if (ad.getRandomImage() != null) {
                loaded.add(ad);
            }
        }
        return pick(loaded);
    }

    /**
     * Offers of a task type (0 all, 1 install, 2 follow) whose reward has not been paid yet.
     */
    public static List<SelfAdData> getOfferList(int taskType) {
        // Any taskType other than 1 or 2 lists every offer.
        String wanted = taskType == 1 ? "install" : taskType == 2 ? "follow" : null;
        List<SelfAdData> list = new ArrayList<SelfAdData>();
        for (SelfAdData ad : getAds(AdType.TYPE_OFFER)) {
            if ((wanted == null || wanted.equals(ad.tasktype)) && !ActiveTaskManager.isPaid(ad.pkgname)) {
                list.add(ad);
            }
        }
        return list;
    }

    public static List<SelfAdData> getMoreList() {
        return getAds(AdType.TYPE_MORE);
    }

    /**
     * The task the task page offers: the first offer still to do.
     */
    public static SelfAdData getPendingTaskAd() {
        List<SelfAdData> offers = getOfferList(0);
        // "First" follows the config's order.
        return offers.isEmpty() ? null : offers.get(0);
    }

    /**
     * The ad of the last push notification (OfferManager.showPush), or null.
     */
    public static SelfAdData getPushAd() {
        return (SelfAdData) PrefStore.getInstance().getObject("push_ad");
    }

    /**
     * Starts downloading the icons and images of every self ad.
     */
    static void preload() {
        for (String type : TYPES) {
            for (SelfAdData ad : getAds(type)) {
                ImageLoader.getInstance().load(ad.iconurl);
                if (ad.img != null) {
                    for (SelfImageInfo image : ad.img) {
                        // Image paths are resolved against serverDomain; icon URLs are loaded as
                        // given.
                        ImageLoader.getInstance().load(AdSettings.buildResUrl(AdSettings.serverDomain, image.imgurl));
                    }
                }
            }
        }
    }

    static List<SelfAdData> getAds(String type) {
        List<SelfAdData> list = new ArrayList<SelfAdData>();
        JSONArray array = AdConfig.getInstance().getSelfAds(type);
        for (int i = 0; i < array.length(); i++) {
            try {
                SelfAdData ad = AdSerializer.fromJson(array.getJSONObject(i), SelfAdData.class);
                // Ads without a package are always kept; ads whose package is in appList are left
                // out.
                if (TextUtils.isEmpty(ad.pkgname) || !AdSettings.appList.contains(ad.pkgname)) {
                    list.add(ad);
                }
            } catch (Exception e) {
                AdLogger.error("self ad " + type + " " + i + " error", e);
            }
        }
        return list;
    }

    private static SelfAdData pick(List<SelfAdData> ads) {
        // Weighted pick: weights 1 and 3 give a total of 4, so a rand of 0 picks the first and 1
        // to 3 pick the second.
        int total = 0;
        for (SelfAdData ad : ads) {
            total += ad.weight;
        }
        // An empty list, or weights that sum to zero or less, gives no ad.
        if (total <= 0) {
            return null;
        }
        int rand = new Random().nextInt(total);
        for (SelfAdData ad : ads) {
            rand -= ad.weight;
            if (rand < 0) {
                return ad;
            }
        }
        return null;
    }
}
