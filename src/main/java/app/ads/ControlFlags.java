package app.ads;

import org.json.JSONObject;

/**
 * Reads the config's "ctrl": {"on": true, "check_ctrl": true, "<flag>": true, "<ad type>": {"<action>": true}}, the
 * action being what the caller checks (a network name, a page such as "switchin"). Anything missing is off.
 */
public final class ControlFlags {

    public static boolean isOn(JSONObject ctrl) {
        // The isEnabled methods do not read "on"; callers combine the two.
        return ctrl != null && ctrl.optBoolean("on", false);
    }

    public static boolean isEnabled(JSONObject ctrl, String flag) {
        return ctrl != null && ctrl.optBoolean(flag, false);
    }

    /**
     * The callers give no page (null).
     */
    public static boolean isEnabled(JSONObject ctrl, String type, String action, String page) {
        // page is not read. A string "true" under the action also counts as on.
        JSONObject actions = ctrl == null ? null : ctrl.optJSONObject(type);
        return actions != null && actions.optBoolean(action, false);
    }
}
