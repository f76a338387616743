/*
 * Static entry point for the self ads shown through SDKAgent. Lifecycle calls fill in a default
 * coin unit, register one package-added receiver per application context and preload the ad cache
 * on each resume. The icon is one static view bound to the activity that made it. The offer and
 * more walls start WebActivity with extras, and push posts a notification. The has* checks and
 * native ad data read AdCache, and the coin setters write AdSettings, which the walls read.
 * onCreate should run before the walls show so that a coin unit is set.
 */
package app.ads;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.listener.TaskActiveListener;
import com.prirara.lib.plugin.AdType;
import com.prirara.lib.self.IconClickListener;
import com.prirara.lib.self.MonitorReceiver;
import com.prirara.lib.self.NativeAdData;
import com.prirara.lib.self.WebActivity;
import com.prirara.lib.self.ads.Icon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The self ads SDKAgent offers: icon, offer and more walls, push, follow tasks, native data and the
 * coin settings the walls show.
 */
public final class OfferManager {

    public static TaskActiveListener taskActiveListener;

    /**
     * Only showPush reads this flag. It starts true, so pushes go out until setPushEnable(false)
     * is called.
     */
    private static boolean pushEnabled = true;

    /**
     * The application context the package receiver was registered on. It is compared by identity,
     * so onCreate from other activities of the same app does not register a second receiver.
     */
    private static Context monitorContext;

    /**
     * The one icon view. It belongs to the activity it was built with, and onDestroy drops it when
     * that activity goes.
     */
    private static Icon icon;

    public static void onCreate(Activity activity) {
        // The default is filled in only when no unit is set, so a setCoinUnit call made before
        // onCreate is kept.
        if (AdSettings.coinUnit == null) {
            AdSettings.coinUnit = AdSettings.coinUnitDefault;
        }
        // Package-added broadcasts reach manifest receivers only below Android 8
        if (monitorContext != activity.getApplicationContext()) {
            monitorContext = activity.getApplicationContext();
            // Package broadcasts carry a "package:" data URI, and an IntentFilter with no data
            // scheme would not match them.
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            monitorContext.registerReceiver(new MonitorReceiver(), filter);
        }
    }

    public static void onResume(Activity activity) {
        // The cache is preloaded on every resume, not only the first.
        AdCache.preload();
    }

    public static void onPause(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        // An icon made by another activity is kept; only the destroyed activity's icon is
        // released.
        if (icon != null && icon.getContext() == activity) {
            icon = null;
        }
    }

    /**
     * Places the icon over the activity: x from the left, y from the bottom, -1 centres.
     */
    public static void showIcon(Activity activity, int width, int height, int x, int y, IconClickListener listener) {
        try {
            // A new icon and a full-screen RelativeLayout are added only when there is no icon or
            // the activity changed. Repeated calls on the same activity reuse them instead of
            // stacking layouts.
            if (icon == null || icon.getContext() != activity) {
                icon = new Icon(activity);
                RelativeLayout layout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                // The icon is pinned to the bottom so that showAt can measure y from the bottom
                // edge.
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layout.addView(icon, lp);
                activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The size, position and listener are applied again on every call, even when the view
            // is reused.
            icon.showAt(width, height, x, y, listener);
            icon.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AdLogger.error("showIcon error", e);
        }
    }

    public static void hideIcon(Activity activity) {
        // The view is only hidden and stays attached, so a later showIcon on the same activity
        // shows it again.
        if (icon != null) {
            icon.setVisibility(View.GONE);
        }
    }

    public static boolean hasIcon() {
        // This asks the cache for an icon ad, not whether an icon view exists.
        return AdCache.getAd(AdType.TYPE_ICON, null) != null;
    }

    /**
     * The same as a tap on the shown icon.
     */
    public static void iconClick() {
        // This does nothing unless an icon view exists and holds ad data.
        if (icon != null && Icon.getAdData(icon) != null) {
            new IconTapListener(icon).onClick(icon);
        }
    }

    public static void showOffer(Context context) {
        // Offer type 0 means all offers.
        showOffer(context, 0);
    }

    /**
     * Opens the offer wall on the offers of a task type (0 all, 1 install, 2 follow).
     */
    public static void showOffer(Context context, int offerType) {
        Intent intent = new Intent(context, WebActivity.class);
        // These extras are all the wall gets. showMore sends ad_type "more" and no task type.
        intent.putExtra("ad_type", "offer");
        intent.putExtra("ad_task_type", offerType);
        AdActionHandler.start(context, intent);
    }

    public static boolean hasOffer(int offerType) {
        // The offer type uses the same numbering as showOffer. For example, hasOffer(2) is true
        // when any follow task is cached.
        return !AdCache.getOfferList(offerType).isEmpty();
    }

    public static boolean hasOffer() {
        return hasOffer(0);
    }

    public static void showMore(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("ad_type", "more");
        AdActionHandler.start(context, intent);
    }

    public static boolean hasMore() {
        return !AdCache.getMoreList().isEmpty();
    }

    public static void setPushEnable(boolean enable) {
        // The flag is read when showPush runs, so a notification already posted stays.
        pushEnabled = enable;
    }

    /**
     * Notifies a push ad; the notification opens the app with push_intent_click, and the next home
     * interstitial shows that ad (AdCache.getPushAd).
     */
    public static void showPush(Context context) {
        SelfAdData adData = AdCache.getAd(AdType.TYPE_PUSH, null);
        // The method returns quietly when pushes are disabled or no push ad is cached.
        if (!pushEnabled || adData == null) {
            return;
        }
        try {
            // If the app has no launch intent, the next call throws and the catch below logs it.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.putExtra("push_intent_click", true);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // FLAG_IMMUTABLE exists from API 23, and from Android 12 a PendingIntent must state
            // whether it is mutable.
            if (Build.VERSION.SDK_INT >= 23) {
                flags |= PendingIntent.FLAG_IMMUTABLE;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder;
            // Notification channels exist from API 26. Creating a channel with an id that already
            // exists does not add another, so doing it on every push is harmless.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(new NotificationChannel(AdType.TYPE_PUSH, AdType.TYPE_PUSH,
                        NotificationManager.IMPORTANCE_DEFAULT));
                builder = new Notification.Builder(context, AdType.TYPE_PUSH);
            } else {
                builder = new Notification.Builder(context);
            }
            builder.setSmallIcon(context.getApplicationInfo().icon)
                    .setContentTitle(adData.title)
                    .setContentText(adData.sdesc)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags));
            // The ad is stored before the notification is posted, so it is already saved by the
            // time the user can tap it.
            PrefStore.getInstance().putObject("push_ad", adData);
            // The id is a fixed hash and the PendingIntent uses request code 0 with
            // FLAG_UPDATE_CURRENT. A new push therefore replaces the previous notification and its
            // extras instead of stacking.
            manager.notify(AdType.TYPE_PUSH.hashCode(), builder.build());
            AdEventTracker.getInstance().track(null, AdType.TYPE_PUSH, "show", adData);
        } catch (Exception e) {
            AdLogger.error("showPush error", e);
        }
    }

    public static boolean hasFollowTask() {
        // Follow tasks are offer type 2.
        return hasOffer(2);
    }

    public static boolean hasFollowTaskForFeature(String tag) {
        return getFollowTask(tag) != null;
    }

    /**
     * Opens the follow page of the follow task for an app feature.
     */
    public static void clickFollowTaskForFeature(String tag, int style) {
        SelfAdData adData = getFollowTask(tag);
        // followAd needs an activity. Without one, nothing is tracked and nothing opens.
        if (adData == null || AdManager.currentActivity == null) {
            return;
        }
        AdLogger.debug("follow feature " + tag + " style " + style);
        // The click is tracked under the feature tag before the follow page opens.
        AdEventTracker.getInstance().track(tag, AdType.TYPE_OFFER, "click", adData);
        AdActionHandler.followAd(AdManager.currentActivity, adData, adData.coins);
    }

    private static SelfAdData getFollowTask(String tag) {
        // The scan is linear and the first match wins. TextUtils.equals treats two nulls as equal,
        // so a null tag matches a task with no appfeature.
        for (SelfAdData adData : AdCache.getOfferList(2)) {
            if (TextUtils.equals(tag, adData.appfeature)) {
                return adData;
            }
        }
        return null;
    }

    public static NativeAdData getNativeAdData() {
        return getNativeAdData(null);
    }

    public static NativeAdData getNativeAdData(String from) {
        SelfAdData adData = AdCache.getAd(AdType.TYPE_NATIVE, from);
        // The result is null when the cache has no native ad for this placement.
        return adData == null ? null : toNativeAdData(adData, from);
    }

    /**
     * Up to count different native ads, in random order.
     */
    public static List<NativeAdData> getSelfNativeAdData(String from, int count) {
        List<SelfAdData> ads = AdCache.getAds(AdType.TYPE_NATIVE);
        Collections.shuffle(ads);
        List<NativeAdData> list = new ArrayList<NativeAdData>();
        // The loop stops at whichever limit comes first. For example, 5 cached ads with count 3
        // give 3, 2 cached ads with count 3 give 2, and count 0 gives an empty list.
        for (int i = 0; i < ads.size() && i < count; i++) {
            list.add(toNativeAdData(ads.get(i), from));
        }
        return list;
    }

    private static NativeAdData toNativeAdData(SelfAdData adData, String from) {
        NativeAdData nativeAdData = new NativeAdData();
        // The placement name is passed to each wrapped ad.
        nativeAdData.setSelfAdData(adData, from);
        return nativeAdData;
    }

    /**
     * The walls show the offers' start tip instead of coins.
     */
    public static void setOfferNotShowCoins() {
        // This class has no call that sets the flag back to true.
        AdSettings.showOfferCoins = false;
    }

    /**
     * Coins of a task times this exchange are what the walls show and the rewards pay.
     */
    public static void setCoinCurrency(float exchange) {
        // By that rule, an exchange of 10 shows a 5-coin task as 50.
        AdSettings.coinExchange = exchange;
    }

    public static float getCoinCurrency() {
        return AdSettings.coinExchange;
    }

    public static void setCoinUnit(String currencyUnit) {
        // A null unit set here is replaced by the default at the next onCreate.
        AdSettings.coinUnit = currencyUnit;
    }
}
