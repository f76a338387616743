package app.ads;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the config's "ctrl": {"on": true, "check_ctrl": true, "<flag>": true, "<ad type>": {"<action>": true or
 * ["<page>", ...]}}, the action being what the caller checks (a network name, a page such as "switchin"). Anything
 * missing is off.
 */
public final class ControlFlags {

    public static boolean isOn(JSONObject ctrl) {
        return ctrl != null && ctrl.optBoolean("on", false);
    }

    public static boolean isEnabled(JSONObject ctrl, String flag) {
        return ctrl != null && ctrl.optBoolean(flag, false);
    }

    /**
     * An action given as a list of pages is on for those pages (and for no page given).
     */
    public static boolean isEnabled(JSONObject ctrl, String type, String action, String page) {
        JSONObject actions = ctrl == null ? null : ctrl.optJSONObject(type);
        Object value = actions == null ? null : actions.opt(action);
        if (value instanceof JSONArray) {
            JSONArray pages = (JSONArray) value;
            for (int i = 0; i < pages.length(); i++) {
                if (page == null || page.equals(pages.optString(i))) {
                    return true;
                }
            }
            return false;
        }
        return Boolean.TRUE.equals(value);
    }
}
