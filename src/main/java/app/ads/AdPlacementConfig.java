/*
 * Answers per-network placement questions from the config's "placement" object, reading it again
 * on each call. A network with no entry gets closeRandom false, closeState 1 and touchBlock false,
 * the same as an entry missing those keys.
 */
package app.ads;

import org.json.JSONObject;

/**
 * The config's "placement": per network name, {"closeRandom": true, "closeState": 1 (close) | 2 (none) | 3 (action),
 * "touchBlock": true}.
 */
public final class AdPlacementConfig {
    private final JSONObject json;

    public AdPlacementConfig(JSONObject json) {
        this.json = json;
    }

    public boolean isCloseRandom(String network) {
        JSONObject item = json.optJSONObject(network);
        return item != null && item.optBoolean("closeRandom", false);
    }

    public int getCloseState(String network) {
        JSONObject item = json.optJSONObject(network);
        return item == null ? 1 : item.optInt("closeState", 1);
    }

    public boolean isContentTouchBlocked(String network) {
        JSONObject item = json.optJSONObject(network);
        return item != null && item.optBoolean("touchBlock", false);
    }
}
