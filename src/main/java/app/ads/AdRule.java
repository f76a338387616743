package app.ads;

import org.json.JSONObject;

/**
 * A display rule of the config's "rules": {"style": "l_i_1", "closeDelay": 3000 (ms), "closePosition": 0 (random) | 1
 * (left) | 2 (right), "triangle": true, "title": "..."}.
 */
public final class AdRule {
    public int closeDelay;
    public int closePosition;
    public String title;
    private final String style;
    private final boolean triangle;

    public AdRule(JSONObject json) {
        // A missing style gives an empty string, not null; a missing title gives null.
        style = json.optString("style");
        // A missing closeDelay means 0 ms, and a missing closePosition means 0 (random).
        closeDelay = json.optInt("closeDelay", 0);
        closePosition = json.optInt("closePosition", 0);
        triangle = json.optBoolean("triangle", false);
        title = json.optString("title", null);
    }

    public String getStyle() {
        return style;
    }

    public boolean showTriangle() {
        return triangle;
    }
}
