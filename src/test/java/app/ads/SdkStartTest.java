/*
 * Starts the SDK against AdServerStub and checks what the start leaves behind: geo data, the
 * parsed config and its cache time, the cache directory, and event reports posted to the log host.
 * The start is asynchronous, so tests poll with await until a flag or stored value shows it
 * finished, and they read the server's request and post logs to see what was fetched. setUp clears
 * those logs and any queued events, then restarts the SDK state. restart resets the start flags by
 * reflection so each test begins like a new process, and tearDown clears any failure set on a
 * server path. Error tests make the geo or config path fail and check the fallbacks.
 */
package app.ads;

import android.app.Activity;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.plugin.BaseApplication;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Locale;

import stubs.adserver.AdServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The SDK's start against the ad server stand-in: geo, config, cache, event reports, and their error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        AdServerStub.start();
        // The server logs outlive a test, so they are emptied here; requested() and posted() would
        // otherwise see earlier calls.
        AdServerStub.posted().clear();
        AdServerStub.requests().clear();
        // Draining the tracker's queue keeps events from earlier tests out of this test's post.
        AdEventTracker.getInstance().takeEvents();
        activity = Robolectric.buildActivity(Activity.class).create().get();
        restart();
    }

    @After
    public void tearDown() {
        // Passing null resets whatever path a test made fail, so later tests get normal responses.
        AdServerStub.fail(null);
    }

    /**
     * A new process: SDK statics cleared, then started as BaseApplication.onCreate does.
     */
    private static void restart() throws Exception {
        // initialized, the config singleton and configReady are reset before init, so init runs
        // its start again against whatever PrefStore holds.
        setStatic(AdManager.class, "initialized", false);
        setStatic(AdConfig.class, "instance", null);
        AdSettings.configReady = false;
        BaseApplication.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes a private static by reflection; the null target works because the field is static.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Polls every 20 ms and fails with timed out once 10000 ms pass without the condition holding.
     */
    private static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Copies the request log to an array before scanning it, then reports whether any logged
     * request line contains the given text.
     */
    private static boolean requested(String part) {
        for (String line : AdServerStub.requests().toArray(new String[0])) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startFetchesGeoAndConfigAndLaterStartUsesCache() throws Exception {
        AdManager.init(activity);
        // Both are awaited: configReady alone can come from the cache, while update_date_time
        // above 0 shows a fresh download was stored.
        await(() -> AdSettings.configReady && PrefStore.getInstance().getLong("update_date_time") > 0);

        PrefStore prefs = PrefStore.getInstance();
        assertEquals("US", prefs.getGeoCountry());
        assertEquals("212", prefs.getGeoAreaCode());
        assertEquals("203.0.113.7", prefs.getIp());
        assertTrue(AdSettings.geoEnabled);
        assertTrue(prefs.getLastAppData().contains("native-demo"));
        // update_date_time is kept in seconds, so it is compared against the current time divided
        // by 1000, allowing 60 seconds of slack.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - prefs.getLong("update_date_time")) < 60);
        assertTrue(AdLogger.isDebug());
        assertTrue(new java.io.File(AdSettings.cacheDir).isDirectory());

        // a later start inside updateInterval: no request, the cached config is ready at once
        AdServerStub.requests().clear();
        restart();
        assertTrue(AdSettings.configReady);
        AdManager.init(activity);
        assertEquals("US", AdManager.getRegion());
        assertEquals("Welcome back", AdManager.getConfigValue("welcome_text"));
        assertFalse(requested("/v3/"));
    }

    @Test
    public void trackedEventsArePostedToLogHost() throws Exception {
        SelfAdData ad = new SelfAdData();
        ad.pkgname = "com.example.game";
        ad.res = "http://adserver.example/res/1/l.png";
        AdEventTracker.getInstance().track("main", "interstitial", "show", ad);
        AdEventTracker.getInstance().track(null, "offer", "click", null);
        Reporter.report();
        await(() -> AdServerStub.posted().size() == 1);

        JSONObject posted = new JSONObject(AdServerStub.posted().get(0));
        assertEquals("demo", posted.getString("host"));
        assertEquals(android.os.Build.MODEL, posted.getString("model"));
        assertEquals(DeviceInfo.getRegId(), posted.getString("reg"));
        JSONArray infos = posted.getJSONArray("infos");
        assertEquals(2, infos.length());
        assertEquals("show", infos.getJSONObject(0).getString("event"));
        assertEquals("com.example.game", infos.getJSONObject(0).getString("obj"));
        assertEquals("main", infos.getJSONObject(0).getString("page"));
        assertEquals("offer", infos.getJSONObject(1).getString("adtype"));

        // nothing queued: nothing posted
        Reporter.report();
        Thread.sleep(200);
        assertEquals(1, AdServerStub.posted().size());
    }

    @Test
    public void weightedDomainPick() {
        PrefStore prefs = PrefStore.getInstance();
        prefs.setServerDomain("a.example|0,b.example|5");
        // Only b.example has a weight above 0, so it is always picked.
        assertEquals("b.example", SdkBootstrap.resolveServerDomain());
        // With every weight 0, resolution falls back to adserver.example; an entry with no weight
        // is used as given.
        prefs.setServerDomain("a.example|0,b.example|0");
        assertEquals("adserver.example", SdkBootstrap.resolveServerDomain());
        prefs.setServerDomain("c.example");
        assertEquals("c.example", SdkBootstrap.resolveServerDomain());
        // Index 1 is the only one with a weight, and all zero weights give -1.
        assertEquals(1, SdkBootstrap.pickWeightedIndex(new int[]{0, 2, 0}));
        assertEquals(-1, SdkBootstrap.pickWeightedIndex(new int[]{0, 0}));
    }

    @Test
    public void geoFailingStillLoadsConfigForLocaleRegion() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is swapped for France, so with geo failing the region comes from the
        // locale; finally restores it for later tests.
        Locale.setDefault(Locale.FRANCE);
        try {
            // Requests whose path contains /g fail, which covers the geo call.
            AdServerStub.fail("/g");
            AdManager.init(activity);
            await(() -> AdSettings.configReady);

            assertNull(PrefStore.getInstance().getGeoCountry());
            assertFalse(AdSettings.geoEnabled);
            // The region FR then goes into the config request path checked two lines below.
            assertEquals("FR", AdManager.getRegion());
            assertTrue(requested("/v3/1/demo/FR/default"));
            assertEquals("native-demo", AdConfig.getInstance().nativeAdId);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void configFailingToLoadKeepsCachedOne() throws Exception {
        // A cached config stored before the restart is enough for configReady to be true without
        // any request.
        PrefStore.getInstance().saveLastAppData("{\"nativeAdId\":\"cached\",\"params\":{\"k\":\"v\"}}");
        restart();
        assertTrue(AdSettings.configReady);
        // The flag is cleared by hand so await below can tell when the failed download has been
        // handled.
        AdSettings.configReady = false;
        AdServerStub.fail("/v3");
        AdScheduler.onGeoReady();
        await(() -> AdSettings.configReady);

        assertTrue(requested("/v3/"));
        assertEquals("cached", AdConfig.getInstance().nativeAdId);
        assertEquals("v", AdManager.getConfigValue("k"));
        assertTrue(PrefStore.getInstance().getLastAppData().contains("cached"));
        // A failed download keeps the cached config and stores -1 as its time, so it does not
        // count as a fresh update.
        assertEquals(-1, PrefStore.getInstance().getLong("update_date_time"));
    }

    @Test
    public void controlFlagsAndDelay() throws Exception {
        JSONObject ctrl = new JSONObject("{\"on\":true,\"check_ctrl\":true,\"rate\":false,"
                + "\"interstitial\":{\"facebook\":true,\"switchin\":false}}");
        assertTrue(ControlFlags.isOn(ctrl));
        assertTrue(ControlFlags.isEnabled(ctrl, "check_ctrl"));
        assertFalse(ControlFlags.isEnabled(ctrl, "rate"));
        assertFalse(ControlFlags.isEnabled(ctrl, "missing"));
        // The four-argument form looks up a nested section, here interstitial, then a key in it; a
        // missing section gives false.
        assertTrue(ControlFlags.isEnabled(ctrl, "interstitial", "facebook", null));
        assertFalse(ControlFlags.isEnabled(ctrl, "interstitial", "switchin", null));
        assertFalse(ControlFlags.isEnabled(ctrl, "banner", "facebook", null));
        assertFalse(ControlFlags.isOn(null));
        assertFalse(ControlFlags.isEnabled(null, "check_ctrl"));
        assertFalse(ControlFlags.isEnabled(null, "interstitial", "facebook", null));

        // a fresh config starts the delay
        AdManager.init(activity);
        await(() -> AdSettings.configReady);
        assertFalse(AdController.isDelayed());
        // A delay of 60 seconds against a config just loaded makes isDelayed true.
        AdConfig.getInstance().delaySeconds = 60;
        assertTrue(AdController.isDelayed());
        // Reset to 0 so the delay does not carry into later tests.
        AdConfig.getInstance().delaySeconds = 0;
    }
}
