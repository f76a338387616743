/*
 * Checks the rules under the self ads: which cached image an ad offers by type, how ImageLoader
 * caches and skips images, how offers are filtered by task type and installed apps, and when an
 * installed task pays its reward. Each test starts from the config in stubs/adserver/config.json
 * with coin exchange 1.0 and no reward listener set. App installs are simulated by broadcasting
 * ACTION_PACKAGE_ADDED and idling the main looper, after which ActiveTaskManager.execute checks
 * started tasks. Started tasks are kept in PrefStore under task_ad_list, which a test edits to
 * move a start time back.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.data.SelfImageInfo;
import com.prirara.lib.data.TaskAdData;
import com.prirara.lib.listener.TaskActiveListener;
import com.prirara.lib.plugin.AdType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.adserver.AdServerStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the self ads rest on: image choice by type and cache, offer filtering, the 6-hour task expiry and the
 * reward paid once.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfAdRulesTest {
    private final List<Integer> rewards = new ArrayList<Integer>();
    /**
     * Records each paid coin amount into rewards; it is handed to execute or set as OfferManager's
     * listener only where a test wants payment.
     */
    private final TaskActiveListener listener = new TaskActiveListener() {
        @Override
        public void onReward(Context context, int coin) {
            rewards.add(coin);
        }
    };

    @Before
    public void setUp() throws Exception {
        AdServerStub.start();
        AdConfig.getInstance().parse(new String(Files.readAllBytes(Paths.get("stubs/adserver/config.json")), "UTF-8"));
        AdSettings.coinExchange = 1.0f;
        // Clearing the static listener keeps a listener from another test class from receiving
        // rewards here.
        OfferManager.taskActiveListener = null;
        OfferManager.onCreate(Robolectric.buildActivity(Activity.class).get());
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Builds the resource URL for a file name on the current server domain, the same URL the
     * loader caches under.
     */
    private static String res(String name) {
        return AdSettings.buildResUrl(AdSettings.serverDomain, name);
    }

    /**
     * Looks in the unfiltered list of type 0, so it returns null once an offer is removed for
     * being installed or paid.
     */
    private static SelfAdData offer(String pkgname) {
        for (SelfAdData ad : AdCache.getOfferList(0)) {
            if (ad.pkgname.equals(pkgname)) {
                return ad;
            }
        }
        return null;
    }

    private static void installed(String pkgname) {
        // Sends the install broadcast with a package: URI, then idles the main looper so
        // registered receivers run before the test goes on.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkgname)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void imageChoiceTakesCachedImagesOfTheType() throws Exception {
        SelfAdData ad = AdCache.getAds(AdType.TYPE_NATIVE).get(0);
        // Images count only once cached, so this is null until the download below finishes.
        assertNull("nothing cached yet", ad.getRandomImageByType("l"));
        // Waits for the landscape image download that began when the config was loaded.
        await(() -> ImageLoader.getInstance().isCached(res("l.png")));
        // where WebActivity reads it back
        assertTrue(new File(AdSettings.cacheDir + CacheKeyUtils.toKey("l.png")).isFile());
        // Ten random picks all return the type asked for, since only cached images of that type
        // are chosen.
        for (int i = 0; i < 10; i++) {
            assertEquals("l", ad.getRandomImageByType("l").imgtype);
        }
        assertFalse(ImageLoader.getInstance().isCached(res("s.png")));
        assertNull(ad.getRandomImageByType("s"));
        assertNotNull(AdCache.getNativeAd(AdType.TYPE_NATIVE, null));

        // landscape images count for native views before they are cached
        SelfImageInfo image = new SelfImageInfo();
        image.imgtype = "l";
        image.imgurl = "missing.png";
        // The ad's image list is replaced by one uncached landscape image: native choice still
        // returns it, while typed choice does not.
        ad.img.clear();
        ad.img.add(image);
        assertEquals("missing.png", ad.getRandomImageByNative().imgurl);
        assertNull(ad.getRandomImageByType("l"));
    }

    @Test
    public void imageLoaderShowsImagesAndSkipsMissingOnes() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().load(res("p.png"), view);
        // The image is set on the main thread, so each poll idles the looper before checking the
        // drawable.
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return view.getDrawable() != null;
        });

        ImageView other = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().load(res("none.png"), other);
        // A null URL is accepted without an exception and leaves the view without a drawable.
        ImageLoader.getInstance().load(null, other);
        ImageLoader.getInstance().load(res("s.png"));
        await(() -> ImageLoader.getInstance().isCached(res("s.png")));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(ImageLoader.getInstance().isCached(res("none.png")));
        // A failed download keeps no cache entry and no .tmp file.
        assertFalse(new File(AdSettings.cacheDir + CacheKeyUtils.toKey("none.png") + ".tmp").exists());
        assertNull(other.getDrawable());
    }

    @Test
    public void offersFilteredByTaskTypeInstalledAndPaid() {
        assertEquals(4, AdCache.getOfferList(0).size());
        // Type 1 lists only install tasks and type 2 starts with the follow task, while type 0
        // holds all 4 offers.
        for (SelfAdData ad : AdCache.getOfferList(1)) {
            assertEquals("install", ad.tasktype);
        }
        assertEquals(2, AdCache.getOfferList(1).size());
        assertEquals(2, AdCache.getOfferList(2).size());
        assertEquals("follow", AdCache.getOfferList(2).get(0).tasktype);
        assertTrue(OfferManager.hasFollowTaskForFeature("shop"));
        assertFalse(OfferManager.hasFollowTaskForFeature("nothing"));

        // Once brickfall is installed it leaves the install list, so the count falls from 2 to 1.
        installed("com.example.brickfall");
        assertEquals(1, AdCache.getOfferList(1).size());
        assertNull(offer("com.example.brickfall"));
        assertEquals(2, AdCache.getMoreList().size());
    }

    @Test
    public void installedTaskPaidOnceWithExchange() {
        OfferManager.setCoinCurrency(2.5f);
        SelfAdData gem = offer("com.example.gemrush");
        AdActionHandler.openAd(RuntimeEnvironment.getApplication(), gem, AdType.TYPE_OFFER);
        // The offer was opened, but the app is not installed yet, so nothing is paid.
        ActiveTaskManager.execute(listener);
        assertTrue("not installed yet", rewards.isEmpty());

        // Installing an app whose task was never started pays nothing.
        installed("com.example.tilehop"); // never started
        installed("com.example.gemrush");
        ActiveTaskManager.execute(null); // no listener set: the task waits
        OfferManager.taskActiveListener = listener;
        // With the listener now set, the waiting gemrush task pays once: 200 coins at currency
        // 2.5.
        ActiveTaskManager.execute(null);
        assertEquals(1, rewards.size());
        assertEquals(200, (int) rewards.get(0));

        // Reinstalling and reopening the same offer does not pay a second time.
        installed("com.example.gemrush");
        AdActionHandler.openAd(RuntimeEnvironment.getApplication(), gem, AdType.TYPE_OFFER);
        installed("com.example.gemrush");
        ActiveTaskManager.execute(listener);
        assertEquals(1, rewards.size());
        // a paid offer is not offered again, even once its app is gone
        AdSettings.appList.remove("com.example.gemrush");
        assertNull(offer("com.example.gemrush"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void taskExpiresAfterSixHours() {
        TaskAdData task = new TaskAdData();
        // taskTime is in seconds: now minus 21600 plus 60 is a minute inside the 6-hour window.
        task.taskTime = System.currentTimeMillis() / 1000 - 6 * 60 * 60 + 60;
        assertTrue(task.hasTaskTime());
        // Minus 120 more puts it at now minus 21660, a minute past the window.
        task.taskTime -= 120;
        assertFalse(task.hasTaskTime());

        // started 6 hours and a minute before the install: not paid, and dropped
        AdActionHandler.openAd(RuntimeEnvironment.getApplication(), offer("com.example.brickfall"), AdType.TYPE_OFFER);
        List<TaskAdData> tasks = (List<TaskAdData>) PrefStore.getInstance().getObject("task_ad_list");
        // The stored start time is moved back 6 hours and a minute and saved, so the task has
        // expired by the time it is installed.
        tasks.get(0).taskTime -= 6 * 60 * 60 + 60;
        PrefStore.getInstance().putObject("task_ad_list", tasks);
        installed("com.example.brickfall");
        ActiveTaskManager.execute(listener);
        assertTrue(rewards.isEmpty());
        // The expired task is removed from the stored list as well as left unpaid.
        assertTrue(((List<TaskAdData>) PrefStore.getInstance().getObject("task_ad_list")).isEmpty());
    }
}
