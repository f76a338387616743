/*
 * Wraps one SelfAdData record for a placement so that a native ad view can read its text, icon and
 * image, and can report shows and clicks. setSelfAdData must run first; until then every getter
 * returns null or 0, and the tracker is still called with a null record. getImageUrl picks an
 * image of a given type and remembers it, so a later adClick writes that image's path into the
 * record's res before opening the ad. loadImage instead stores the URL it is given as res before
 * it tracks a show.
 */
package com.prirara.lib.self;

import android.content.Context;
import android.widget.ImageView;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.data.SelfImageInfo;
import com.prirara.lib.plugin.AdType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.ads.AdActionHandler;
import app.ads.AdSettings;
import app.ads.AdEventTracker;
import app.ads.ImageLoader;

public class NativeAdData {

    /**
     * Set only through setSelfAdData; it may stay null, and every method checks for that.
     */
    private SelfAdData adData;
    private String placementId;
    /**
     * The last image chosen by getImageUrl; adClick reads it.
     */
    private SelfImageInfo selectedImage;

    /**
     * Scales the record's coins by the global exchange rate, so 5 coins at a rate of 10 give 50;
     * returns 0 when no record is set.
     */
    public float getCoins() {
        return adData != null ? adData.coins * AdSettings.coinExchange : 0;
    }

    public void adClick(Context context) {
        // The click event is sent before res is rewritten below.
        AdEventTracker.getInstance().track(null, placementId, "click", adData);
        if (adData != null && selectedImage != null) {
            // Without an earlier getImageUrl call, selectedImage is null and res keeps its last
            // value.
            adData.res = selectedImage.imgurl;
        }
        AdActionHandler.openAd(context, adData, AdType.TYPE_NATIVE);
    }

    public void loadImage(ImageView targetView, String url) {
        if (adData != null) {
            adData.res = url;
        }
        AdEventTracker.getInstance().track(null, placementId, "show", adData);
        ImageLoader.getInstance().load(url, targetView);
    }

    public String getImageUrl() {
        return getImageUrl("l");
    }

    /**
     * Picks again on every call, so repeated calls can return different images of the same type;
     * adClick uses whichever pick came last.
     */
    public String getImageUrl(String imgtype) {
        selectedImage = pickImageByType(imgtype);
        String imageUrl = null;
        if (selectedImage != null) {
            // The returned URL is the full one built with the server domain, while selectedImage
            // keeps the bare path.
            imageUrl = AdSettings.buildResUrl(AdSettings.serverDomain, selectedImage.imgurl);
        }
        return imageUrl;
    }

    public String getTitle() {
        return adData != null ? adData.title : null;
    }

    public String getLDesc() {
        return adData != null ? adData.ldesc : null;
    }

    public String getSDesc() {
        return adData != null ? adData.sdesc : null;
    }

    public String getIconUrl() {
        return adData != null ? adData.iconurl : null;
    }

    public void setSelfAdData(SelfAdData adData, String placementId) {
        this.adData = adData;
        this.placementId = placementId;
    }

    // Picks a random image of the given type, preloading every matching one that is not cached yet.
    private SelfImageInfo pickImageByType(String imgtype) {
        if (adData == null) {
            return null;
        }
        List<SelfImageInfo> images = new ArrayList<>();
        if (adData.img != null && adData.img.size() > 0) {
            for (SelfImageInfo image : adData.img) {
                // imgtype must not be null, or equals throws a NullPointerException.
                if (imgtype.equals(image.imgtype)) {
                    images.add(image);
                    String url = AdSettings.buildResUrl(AdSettings.serverDomain, image.imgurl);
                    if (!ImageLoader.getInstance().isCached(url)) {
                        ImageLoader.getInstance().load(url);
                    }
                }
            }
        }
        if (images.size() > 0) {
            // Uniform pick: with three matches, nextInt(3) returns 0, 1 or 2.
            return images.get(new Random().nextInt(images.size()));
        }
        return null;
    }
}
