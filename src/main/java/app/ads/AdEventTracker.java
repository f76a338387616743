/*
 * Collects self-ad events in memory and hands them off in one batch. track appends an event
 * stamped in Unix seconds. takeEvents wraps the whole list with device and app fields and swaps in
 * a new empty list, so each event is handed out once. Both methods lock the instance, so no track
 * can land between the hand-off and the swap.
 */
package app.ads;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.prirara.lib.data.EventInfo;
import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.data.StatisticsInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Queues the show and click events of self ads until Reporter sends them.
 */
public final class AdEventTracker {
    private static final AdEventTracker instance = new AdEventTracker();
    private List<EventInfo> events = new ArrayList<EventInfo>();

    public static AdEventTracker getInstance() {
        return instance;
    }

    public synchronized void track(String page, String type, String action, SelfAdData ad) {
        EventInfo info = new EventInfo();
        info.event = action;
        info.t = String.valueOf(System.currentTimeMillis() / 1000);
        info.adtype = type;
        info.net = "self";
        info.page = page;
        if (ad != null) {
            info.obj = ad.pkgname;
            info.res = ad.res;
            // With no page given, the event takes the page the ad itself names, as icon taps from
            // AdClickReporter do.
            if (TextUtils.isEmpty(page)) {
                info.page = ad.page;
            }
        }
        events.add(info);
        AdLogger.log("self", type, action + " tracked");
    }

    /**
     * Takes the queued events with the device fields, or null when none are queued.
     */
    synchronized StatisticsInfo takeEvents() {
        if (events.isEmpty()) {
            return null;
        }
        StatisticsInfo info = new StatisticsInfo();
        info.reg = DeviceInfo.getRegId();
        info.utype = AdSettings.channel;
        info.model = DeviceUtils.getModel();
        info.osv = "Android " + DeviceUtils.getOsVersion();
        info.dpi = String.valueOf(DeviceUtils.getDpi(SdkBootstrap.application));
        info.lang = AdSettings.language;
        info.sdkv = String.valueOf(Build.VERSION.SDK_INT);
        info.tzone = TimeZone.getDefault().getID();
        info.host = AdSettings.appKey;
        info.terminalId = Settings.Secure.getString(SdkBootstrap.application.getContentResolver(), Settings.Secure.ANDROID_ID);
        info.appv = String.valueOf(AppMetaReader.getVersionCode());
        info.ver = String.valueOf(AdSettings.sdkVersion);
        info.infos = events;
        // The old list now belongs to the returned info; the fresh list keeps later events out of
        // it.
        events = new ArrayList<EventInfo>();
        return info;
    }
}
