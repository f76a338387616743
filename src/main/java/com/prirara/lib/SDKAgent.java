/*
 * Static entry point that host activities call for the ad lifecycle, for showing ads, for
 * availability checks and for settings, and it keeps no state of its own. Each lifecycle call
 * passes the activity to AdManager, OfferManager, AdController and usually AppLifecycle, in a
 * fixed order. onResume, onPause, onDestroy and exit also stamp the current time into PrefStore.
 * Show and has calls log through AdLogger, then forward network ads to AdController and self
 * cross-promotion icons, offers, push and tasks to OfferManager. Setters write static fields of
 * AdSettings or OfferManager directly, so a value only affects code that reads it after the call,
 * such as an AdView built later.
 */
package com.prirara.lib;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.prirara.lib.plugin.AdType;
import com.prirara.lib.self.NativeAdData;

import java.util.List;

import app.ads.ActiveTaskManager;
import app.ads.AdController;
import app.ads.AdLogger;
import app.ads.AdManager;
import app.ads.AdSettings;
import app.ads.AppLifecycle;
import app.ads.OfferManager;
import app.ads.PrefStore;

/**
 * Every member is static, and extending AdType lets callers reach its constants through SDKAgent.
 */
public final class SDKAgent extends AdType {

    public final static int SHOW_AFTER = 2;
    public final static int SHOW_BEFORE = 1;
    public final static int SHOW_NONE = 0;

    /**
     * Task type codes passed as the type argument of showInterstitial. TASK_ALL is what every
     * overload without a type supplies, and the value is forwarded to AdController without any
     * check.
     */
    public final static int TASK_ALL = 0;
    public final static int TASK_INSTALL = 1;
    public final static int TASK_FOLLOW = 2;

    /*
     * 此方法调用在Activity OnCreate method中
     */
    public static void onCreate(Activity activity) {
        // AdManager.init runs before OfferManager, AdController and AppLifecycle are handed the
        // same activity, so the shared manager is set up ahead of the others.
        AdLogger.info("onCreate");
        AdManager.init(activity);
        OfferManager.onCreate(activity);
        AdController.onActivityCreate(activity);
        AppLifecycle.onCreate(activity);
    }

    /*
     * 此方法调用在Activity onResume method中
     *
     * @param activity ：调用该方法的Activity
     */
    public static void onResume(Activity activity) {
        // Before the managers run, the current time is saved as the last app start time and the
        // activity is registered with AdManager.
        AdLogger.info("onResume");
        //当前时间
        PrefStore.getInstance().setLastAppStartTime(System.currentTimeMillis());
        // The activity becomes AdManager's current activity before OfferManager, AdController and
        // AppLifecycle get their resume calls.
        AdManager.setCurrentActivity(activity);
        OfferManager.onResume(activity);
        AdController.onActivityResume(activity);
        AppLifecycle.onResume(activity);
    }

    /**
     * activity的生命周期的管理
     */

    public static void onPause(Activity activity) {
        AdLogger.info("onPause");
        // onPause, onDestroy and exit overwrite the same last-start timestamp, so it holds the
        // time of the latest of these calls, not only of a start.
        PrefStore.getInstance().setLastAppStartTime(System.currentTimeMillis());
        AdManager.onActivityPause(activity);
        OfferManager.onPause(activity);
        AdController.onActivityPause(activity);
        AppLifecycle.onPause(activity);
    }

    /**
     * Forwards to AdManager, OfferManager and AdController in the same order as onCreate.
     * AppLifecycle gets no call from this method.
     */
    public static void onDestroy(Activity activity) {
        AdLogger.info("onDestroy");
        PrefStore.getInstance().setLastAppStartTime(System.currentTimeMillis());
        AdManager.onActivityDestroy(activity);
        OfferManager.onDestroy(activity);
        AdController.onActivityDestroy(activity);
    }

    /**
     * 插屏Gift广告展示
     *
     * @param page 广告位来源
     */
    public static void showInterstitialGift(String page) {
        AdLogger.info("showInterstitialGift");
        AdLogger.debug("page=" + page);
        // The page string is forwarded unchanged and serves as the ad-slot source for
        // AdController.
        AdController.showInterstitialGift(page);
    }

    /*
     * 插屏Gift广告是否可用
     * @param page 广告位来源
     */
    public static boolean hasInterstitialGift(String page) {
        AdLogger.info("hasInterstitialGift");
        AdLogger.debug("page=" + page);
        return AdController.hasInterstitialGift(page);
    }

    /**
     * Logs, then delegates to the two-argument overload with TASK_ALL. That overload logs the call
     * and page a second time before forwarding.
     */
    public static void showInterstitial(String page) {
        AdLogger.info("showInterstitial");
        AdLogger.debug("page=" + page);
        showInterstitial(page, TASK_ALL);
    }

    /**
     * All shorter page-based overloads end here, and type is passed through as given.
     */
    public static void showInterstitial(String page, int type) {
        AdLogger.info("showInterstitial");
        AdLogger.debug("page=" + page);
        AdLogger.debug("type=" + type);
        AdController.showInterstitial(page, type);
    }

    /*
     * 插屏展示
     * @param isGap 是否需要控制间隔
     * @param startpos 开始间隔
     * @param page 广告位来源
     */
    public static void showInterstitial(boolean isGap, int startpos, String page) {
        AdLogger.info("showInterstitial");
        AdLogger.debug("isGap=" + isGap);
        AdLogger.debug("startpos=" + startpos);
        AdLogger.debug("page=" + page);
        // Delegates with TASK_ALL, so isGap, startpos and page reach AdController.showInterstitial
        // unchanged through the four-argument form.
        showInterstitial(isGap, startpos, page, TASK_ALL);
    }

    /*
     * 插屏展示
     * @param isGap 是否需要控制间隔
     * @param startpos 开始间隔
     * @param page 广告位来源
     * @param type 赚钱广告类型 ：TASK_ALL，TASK_INSTALL，TASK_FOLLOW
     */
    public static void showInterstitial(boolean isGap, int startpos, String page, int type) {
        AdLogger.info("showInterstitial");
        AdLogger.debug("isGap=" + isGap);
        AdLogger.debug("startpos=" + startpos);
        AdLogger.debug("page=" + page);
        AdLogger.debug("type=" + type);
        // The gap flag, start position, page and task type are handed to AdController as given. No
        // spacing or counting is done in this class.
        AdController.showInterstitial(isGap, startpos, page, type);
    }

    /*
     * 插屏广告是否可用
     * @param page 广告位来源
     */
    public static boolean hasInterstitial(String page) {
        AdLogger.info("hasInterstitial");
        AdLogger.debug("page=" + page);
        return AdController.hasInterstitial(page);
    }

    /*
     * 激励视频广告展示
     */
    public static void showVideo() {
        AdLogger.info("showVideo");
        // Takes no activity or listener. Reward and close events can only reach the app through a
        // listener set with setAdListener.
        AdController.showVideo();
    }

    /*
     * 是否可用激励视频广告
     */
    public static boolean hasVideo() {
        AdLogger.info("hasVideo");
        return AdController.hasVideo();
    }


    /*
     * 原生广告加载
     * @param activity
     * @param width：显示广告的宽
     * @param height：显示广告的高
     * @param x：显示广告的横向位置
     * @param y：显示广告的纵向位置
     */
    public static void showNative(Activity activity, int width, int height, int x, int y) {
        AdLogger.info("showNative");
        AdLogger.debug("width=" + width);
        AdLogger.debug("height=" + height);
        AdLogger.debug("x=" + x);
        AdLogger.debug("y=" + y);
        // Size and position are only logged here and forwarded untouched, so their units are
        // whatever AdController.showNative expects.
        AdController.showNative(activity, width, height, x, y);
    }

    /*
     * 原生广告加载
     * @param parent：要显示原生广告的的父布局
     * @param showStyle：广告类型
     */
    public static void showNative(ViewGroup parent, int showStyle) {
        AdLogger.info("showNative");
        AdLogger.debug("type=" + showStyle);
        // Unlike the positional overload, this asks AdController to attach the native ad inside
        // the given parent. showStyle is logged under the key type.
        AdController.attachNative(parent, showStyle);
    }

    /**
     * 隐藏原生广告
     */
    public static void hideNative(Activity activity) {
        AdLogger.info("hideNative");
        AdController.hideNative(activity);
    }

    /*
     * 是否有可用的原生广告
     * @param showStyle：广告类型
     */
    public static boolean hasNative(int showStyle) {
        AdLogger.info("hasNative");
        AdLogger.debug("type=" + showStyle);
        // The style-specific check goes through AdController.isAdTypeReady, while the no-argument
        // hasNative below asks AdController.isNativeReady instead.
        return AdController.isAdTypeReady(showStyle);
    }

    /*
     * 是否有可用的原生广告
     */
    public static boolean hasNative() {
        AdLogger.info("hasNative");
        return AdController.isNativeReady();
    }

    /*
     * banner广告加载
     * @param activity
     * @param gravity:显示位置
     */
    public static void showBanner(Activity activity, int gravity) {
        AdLogger.info("showBanner");
        AdLogger.debug("gravity=" + gravity);
        // The gravity value is passed to AdController unchanged. The one-argument overload leaves
        // the placement to AdController.
        AdController.showBanner(activity, gravity);
    }

    /*
     * banner广告加载
     * @param activity
     */
    public static void showBanner(Activity activity) {
        AdLogger.info("showBanner");
        AdController.showBanner(activity);
    }

    /*
     * banner广告是否可用
     */
    public static boolean hasBanner() {
        // Unlike most checks here, this one writes no log line.
        return AdController.isBannerReady();
    }

    /**
     * 隐藏banner广告
     *
     * @param activity
     */
    public static void hideBanner(Activity activity) {
        AdLogger.info("hideBanner");
        AdController.hideBanner(activity);
    }

    /*
     * 展示退出广告
     * @param activity
     * @param listener：退出广告回调接口
     */
    public static void showExit(Activity activity, com.prirara.lib.ads.listener.ExitListener listener) {
        AdLogger.info("showExit");
        // Because com.prirara.lib.ExitListener extends the parameter type, listeners of either
        // interface can be passed.
        AdController.showExit(activity, listener);
    }

    /************** 自身交叉接口部分 ********************************************************/

    /*
     * 图标隐藏
     * @param activity
     */
    public static void hideIcon(Activity activity) {
        AdLogger.info("hideIcon");
        OfferManager.hideIcon(activity);
    }

    /*
     * 原生图标自身交叉广告展示
     * @param activity
     * @param width：图标的宽
     * @param height：图标的高
     * @param x：距左侧的位置
     * @param y：距顶端的位置
     * @param listener：图标的点击监听接口
     */
    public static void showIcon(Activity activity, int width, int height, int x, int y, com.prirara.lib.self.IconClickListener listener) {
        AdLogger.info("showIcon");
        AdLogger.debug("width=" + width);
        AdLogger.debug("height=" + height);
        AdLogger.debug("x=" + x);
        AdLogger.debug("y=" + y);
        // Icon calls go to OfferManager, not AdController. A com.prirara.lib.IconClickListener
        // also fits the listener parameter, because it extends that type.
        OfferManager.showIcon(activity, width, height, x, y, listener);
    }

    /**
     * 是否有可用的icon
     */
    public static boolean hasIcon() {
        AdLogger.info("hasIcon");
        return OfferManager.hasIcon();
    }

    /**
     * 有可用的图标自身交叉广告,调用次接口为图标点击事件
     */
    public static void iconClick() {
        AdLogger.info("iconClick");
        // Triggers the same action as a tap on the cross-promotion icon. Per the existing note,
        // this is meant for when hasIcon reports an icon.
        OfferManager.iconClick();
    }

    /**
     * 自身交叉全屏弹出的广告
     *
     * @param context
     */
    public static void showOffer(Context context) {
        AdLogger.info("showOffer");
        OfferManager.showOffer(context);
    }

    public static void showOffer(Context context, int offerType) {
        AdLogger.info("showOffer");
        // offerType is passed through to choose the offer kind, while the one-argument overload
        // lets OfferManager pick.
        OfferManager.showOffer(context, offerType);
    }

    public static boolean hasOffer(int offerType) {
        AdLogger.info("hasOffer");
        // Pairs with showOffer(Context, int): check with the same offerType before showing that
        // kind of offer.
        return OfferManager.hasOffer(offerType);
    }

    public static boolean hasOffer() {
        AdLogger.info("hasOffer");
        return OfferManager.hasOffer();
    }

    /**
     * 更多应用的界面
     *
     * @param activity
     */
    public static void showMore(Activity activity) {
        AdLogger.info("showMore");
        OfferManager.showMore(activity);
    }

    /**
     * 是否有可用的更多广告
     */
    public static boolean hasMore() {
        AdLogger.info("hasMore");
        return OfferManager.hasMore();
    }

    public static void showPush(Context context) {
        // Forwards straight to OfferManager without logging.
        OfferManager.showPush(context);
    }

    /**
     * 判断关注任务是否已准备好
     */
    public static boolean hasFollowTask() {
        return OfferManager.hasFollowTask();
    }

    /**
     * 判断应用功能页关注任务是否已准备好
     */
    public static boolean hasFollowTaskForFeature(String tag) {
        // The tag names the feature page; the same tag is expected by clickFollowTaskForFeature.
        return OfferManager.hasFollowTaskForFeature(tag);
    }

    /**
     * 点击应用功能页关注任务
     */
    public static void clickFollowTaskForFeature(String tag, int style) {
        // tag and style are forwarded unchanged to OfferManager.
        OfferManager.clickFollowTaskForFeature(tag, style);
    }

    /*
     * 获取原生广告数据
     * @param from 广告位来源
     */
    public static NativeAdData getNativeAdData(String from) {
        AdLogger.info("getNativeAdData");
        AdLogger.debug("page=" + from);
        // from is logged under the key page and serves as the ad-slot source. The returned object
        // comes from OfferManager as is.
        return OfferManager.getNativeAdData(from);
    }

    public static List<NativeAdData> getSelfNativeAdData(String from, int count) {
        AdLogger.info("getSelfNativeAdData");
        AdLogger.debug("entry=" + from);
        AdLogger.debug("size=" + count);
        // from is logged as entry and count as size. The list OfferManager returns is handed back
        // as is, with no size check against count.
        return OfferManager.getSelfNativeAdData(from, count);
    }

    /*
     * 获取原生广告数据
     */
    public static NativeAdData getNativeAdData() {
        AdLogger.info("getNativeAdData");
        return OfferManager.getNativeAdData();
    }

    /*
     * 设置Offer界面不显示coins
     */
    public static void setOfferNotShowCoins() {
        AdLogger.info("setOfferNotShowCoins");
        // A one-way switch: this class offers no call that turns the coin display back on.
        OfferManager.setOfferNotShowCoins();
    }

    /*
     * 设置coins的兑换比例
     * @param exchange coins和本地货币的兑换比例
     */
    public static void setCoinCurrency(float exchange) {
        AdLogger.info("setCoinCurrency");
        AdLogger.debug("exchange=" + exchange);
        // exchange is the coins-to-local-currency ratio, and its value is read back by
        // getCoinCurrency through OfferManager.
        OfferManager.setCoinCurrency(exchange);
    }

    /*
     * 获取coins的兑换比例
     */
    public static float getCoinCurrency() {
        AdLogger.info("getCoinCurrency");
        return OfferManager.getCoinCurrency();
    }

    /*
     * 推送开关设置
     * @param enable 是否允许推送
     */
    public static void setPushEnable(boolean enable) {
        AdLogger.info("setPushEnable");
        AdLogger.debug("enable=" + enable);
        // The flag is stored in OfferManager, and this class does not deliver push messages
        // itself.
        OfferManager.setPushEnable(enable);
    }

    /*
     * 设置用户获取的货币单位
     * @param currencyUnit 货币单位 coins、credits、tickets、stars、diamonds等
     */
    public static void setCoinUnit(String currencyUnit) {
        AdLogger.info("setCoinUnit");
        AdLogger.debug("currencyUnit=" + currencyUnit);
        // The unit text, for example coins or diamonds, is passed through without any check.
        OfferManager.setCoinUnit(currencyUnit);
    }

    /*
     * 是否延迟
     */
    public static boolean isDelay() {
        AdLogger.info("isDelay");
        // Reports AdController's delay state and changes nothing.
        return AdController.isDelayed();
    }

    /*
     * 退出应用
     * @param context 退出应用触发的Context
     */
    public static void exit(Context context) {
        AdLogger.info("exit");
        // Saves the timestamp and runs AppLifecycle.cleanup first, because killProcess on the
        // app's own pid ends the process and nothing after it runs.
        PrefStore.getInstance().setLastAppStartTime(System.currentTimeMillis());
        AppLifecycle.cleanup(context);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 返回可用的视频与任务状态
     */
    public static int hasVideoOrTask() {
        // Returns AdController's int status code for video and task availability, unchanged.
        return AdController.hasVideoOrTask();
    }


    public static void showTask(Activity activity) {
        // Unlike most calls here, this one writes no log line.
        AdController.showTask(activity);
    }

    /**
     * 原生广告的背景颜色设置
     */
    public static void setNativeBackgroundColor(int color) {
        // Like the other setters below, this writes a static AdSettings field with no check and no
        // log line. Code that already read the old value keeps it.
        AdSettings.nativeBackgroundColor = color;
    }

    /**
     * Facebook test id
     */
    public static void setFacebookTestId(String testId) {
        AdSettings.facebookTestId = testId;
    }

    /**
     * admobTestId
     *
     * @param testId Admob 测试号
     */
    public static void setAdmobTestId(String testId) {
        AdSettings.admobTestId = testId;
    }

    /**
     * 设置级别
     *
     * @param level 级别
     */
    public static void setLevel(int level) {
        AdSettings.level = level;
    }

    /**
     * 设置屏幕方向
     *
     * @param dir 屏幕方向
     */
    public static void setScreenDirection(int dir) {
        // AdView reads this field in its constructor: 0 makes a non-zero-style banner as wide as
        // the screen width, any other value uses the screen height. Set it before banners are
        // created.
        AdSettings.screenDirection = dir;
    }

    /**
     * HOME键是否展示插屏广告，true为展示，false为不展示
     */
    public static void setHomeShowInterstitial(boolean flag) {
        // true makes the HOME key show an interstitial and false suppresses it. The flag is stored
        // in AdSettings.homeShowInterstitial.
        AdSettings.homeShowInterstitial = flag;
    }

    /**
     * 设置UmengAnalytics的模式
     */
    public static void setUmengAnalyticsType(int type) {
        AdSettings.umengAnalyticsType = type;
    }

    /**
     * 是否开启FB的分析
     */
    public static void setFacebookAnalytics(boolean flag) {
        AdSettings.facebookAnalytics = flag;
    }

    /**
     * 设置unity的id
     */
    public static void setUntiyZoneId(String id) {
        // The value goes to AdSettings.unityZoneId.
        AdSettings.unityZoneId = id;
    }

    /**
     * 设置广告事件的回调
     *
     * @param listener
     */
    public static void setAdListener(com.prirara.lib.ads.AdListener listener) {
        // Takes the ads-package AdListener, so subclasses of com.prirara.lib.AdListener fit as
        // well. The listener is held by AdController.
        AdController.setAdListener(listener);
    }

    public static boolean getCheckCtrl() {
        // Reads AdManager's check-control flag. The overload below asks about a single named flag
        // key instead.
        return AdManager.isCheckCtrlEnabled();
    }

    public static boolean getCheckCtrl(String key) {
        return AdManager.isFlagEnabled(key);
    }

    public static boolean getCheckResult() {
        // Returns AdManager.isConfigOn unchanged.
        return AdManager.isConfigOn();
    }

    /*
    更新国家信息
     */
    public static void updateGeo() {
        // Asks AdManager to refresh its region data, which getGeo and getAreaCode then read.
        AdManager.updateGeo();
    }

    /**
     * 获取在线参数
     */
    public static String getOnlineParam(String key) {
        AdLogger.info("getOnlineParam");
        AdLogger.debug("key=" + key);
        // Returns AdManager's config value for the key as is.
        return AdManager.getConfigValue(key);
    }

    /**
     * 获取Geo
     */
    public static String getGeo() {
        AdLogger.info("getGeo");
        return AdManager.getRegion();
    }

    /**
     * 获取区域码
     */
    public static String getAreaCode() {
        AdLogger.info("getAreaCode");
        return AdManager.getAreaCode();
    }


    /**
     * 设置日志输出
     *
     * @param isDebug 是否打印Log
     */
    public static void setDebug(boolean isDebug) {
        AdLogger.info("setDebug");
        AdLogger.debug("isDebug=" + isDebug);
        // The flag is passed on to AdManager.setDebugMode.
        AdManager.setDebugMode(isDebug);
    }

    public static void exeActiveTaskReward(com.prirara.lib.listener.TaskActiveListener listener) {
        // The listener is handed to ActiveTaskManager.execute, and the no-argument overload below
        // passes null in its place.
        ActiveTaskManager.execute(listener);
    }

    public static void exeActiveTaskReward() {
        ActiveTaskManager.execute(null);
    }

    /**
     * 设置任务激活监听回调
     *
     * @param listener 任务激活回调监听对象
     */
    public static void setTaskActivedListener(com.prirara.lib.listener.TaskActiveListener listener) {
        // Writes OfferManager's static field directly, so each call replaces any listener set
        // before.
        OfferManager.taskActiveListener = listener;
    }

    public static void setTransparentNavBar(boolean isTransparent) {
        AdController.setTransparentNavBar(isTransparent);
    }

    public static void showInterstitialGift(Activity activity, String page) {
        // The activity is not passed on; only page reaches showInterstitialGift(String).
        showInterstitialGift(page);
    }

    /**
     * 展示插屏Gift广告，adListener不被使用
     */
    public static void showInterstitialGift(Activity activity, String page, com.prirara.lib.ads.AdListener adListener) {
        showInterstitialGift(page);
    }

    public static void showInterstitial(Activity activity, String page) {
        // Same path as showInterstitial(page): the task type defaults to TASK_ALL.
        showInterstitial(page, TASK_ALL);
    }

    /*
     * 插屏展示，adListener不被使用
     */
    public static void showInterstitial(Activity activity, String page, com.prirara.lib.ads.AdListener adListener, int taskType) {
        // Forwards page and taskType to the two-argument overload.
        showInterstitial(page, taskType);
    }

    /*
     * 插屏展示，adListener不被使用
     * @param isGap 是否需要控制间隔
     * @param startpos 开始间隔
     * @param page 广告位来源
     */
    public static void showInterstitial(Activity activity, boolean isGap, int startpos, String page, com.prirara.lib.ads.AdListener adListener) {
        // Goes through the three-argument overload, which adds TASK_ALL and reaches the
        // four-argument form.
        showInterstitial(isGap, startpos, page);
    }

    public static void showInterstitial(boolean isGap, int startPos, int delayTime, String from) {
        AdLogger.info("showInterstitial");
        AdLogger.debug("isGap=" + isGap);
        AdLogger.debug("startpos=" + startPos);
        AdLogger.debug("delayMill=" + delayTime);
        AdLogger.debug("page=" + from);
        // delayTime is logged as delayMill and passed to AdController.showInterstitialWithDelay
        // together with the gap settings and the source.
        AdController.showInterstitialWithDelay(isGap, startPos, delayTime, from);
    }

    public static void showVideo(Activity activity, com.prirara.lib.ads.AdListener adListener) {
        // Ends in the no-argument showVideo, so only the listener set through setAdListener can
        // receive events.
        showVideo();
    }
}
