package app.ads;

import com.prirara.lib.data.AdBase;

/**
 * One network of the config's list for an ad type: its name, the ad type and the network's ad id.
 */
public class AdRequest extends AdBase {

    /**
     * Null when the config entry has no adId.
     */
    public String adId;

    public AdRequest(String name, String type) {
        super(name, type);
    }
}
