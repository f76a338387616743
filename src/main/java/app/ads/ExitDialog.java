/*
 * Exit confirmation dialog that shows either a native ad view, a self-hosted image ad taken from
 * AdCache, or a no-ad layout, along with No, More and Yes buttons. onCreate picks the layout, then
 * setupViews binds whichever widgets that layout contains and sizes the ad image to fit the
 * screen. Button and image clicks arrive through small listener classes that call the
 * package-private on-methods. No and back both go through close, which reports onNo and may show
 * the banner again, while Yes reports onExit instead; both paths clear ExitManager.shown.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.lib.R;
import com.prirara.lib.ads.listener.ExitListener;
import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.data.SelfImageInfo;
import com.prirara.lib.plugin.AdSize;
import com.prirara.lib.plugin.AdType;

import java.util.Random;

public class ExitDialog extends Dialog {

    private AdRequest adInfo;
    private BaseNativeProvider nativeAd;
    /**
     * Self ad found by loadSelfAd; it stays null for native and no-ad dialogs, which turns off the
     * show tracking in setupViews.
     */
    private SelfAdData adData;
    /**
     * Image picked from adData for the exit page; its imgtype and imgurl drive the layout choice
     * and the image sizing.
     */
    private SelfImageInfo imageInfo;
    /**
     * True when no ad content should be tried: set by the no-ad constructor, or when the given
     * provider is not ready or has no view. Stays false when ad is null, leaving the choice to
     * adInfo in onCreate.
     */
    private boolean noAd;
    private ImageView adImageView;
    private ImageView triangleImageView;
    private TextView contentTextView;
    private View noButton;
    private View moreButton;
    private View yesButton;
    private RelativeLayout nativeLayout;

    /**
     * Used for resources, orientation checks and the More and ad-open actions.
     */
    private Context context;
    public ExitListener listener;

    /**
     * onCreate reads adInfo.type and adInfo.name whenever noAd is false, so a null adInfo there
     * throws inside its try and is only logged.
     */
    public ExitDialog(Context context, AdRequest adInfo, BaseNativeProvider ad, ExitListener l) {
        super(context, R.style.magic_dialog);

        this.context = context;
        this.adInfo = adInfo;
        this.nativeAd = ad;

        if (ad != null) {
            noAd = !ad.isReady() || ad.getView() == null;
        }
        this.listener = l;
    }

    /**
     * Dialog that always uses the no-ad layout; adInfo, nativeAd and adData stay null.
     */
    public ExitDialog(Context context, ExitListener l) {
        super(context, R.style.magic_dialog);
        this.context = context;
        noAd = true;
        this.listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception while choosing the layout or binding views is logged and swallowed,
        // leaving the dialog with whatever content view was set so far.
        try {
            // API 12 to 18 hide the navigation and status bars; API 19 and up do it with sticky
            // immersive mode.
            if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
                View v = getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (android.os.Build.VERSION.SDK_INT >= 19) {
                View decorView = getWindow().getDecorView();
                int uiOptions = 0;
                if (android.os.Build.VERSION.SDK_INT >= 14) {
                    uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
                }
                if (android.os.Build.VERSION.SDK_INT >= 18) {
                    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
                decorView.setSystemUiVisibility(uiOptions);
            }

            // noAd forces the plain layout. A non-native type or a missing provider falls back to
            // the self ad only when adInfo.name is "self". Otherwise the provider's view is
            // attached and natives are reloaded after it.
            if (noAd) {
                setContentView(R.layout.magic_exit_noad_1);
            } else {
                if (!AdType.TYPE_NATIVE.equals(adInfo.type) || nativeAd == null) {//不是原生广告类型，或者nativeAd为空
                    if ("self".equals(adInfo.name)) {
                        loadSelfAd();
                    } else {
                        setContentView(R.layout.magic_exit_noad_1);
                    }
                } else {
                    setupNativeAd();
                    NativeAdHelper.reloadNatives();
                }
            }
            // Runs for every layout; each lookup inside may return null when the chosen layout
            // lacks that widget, hence the null checks.
            setupViews();
        } catch (Exception e) {
            AdLogger.log("exitDialog onCreate e", e);
        }
    }

    private void setupViews() {
        adImageView = (ImageView) findViewById(R.id.magic_adImageView);
        triangleImageView = (ImageView) findViewById(R.id.magic_triangleImageView);
        contentTextView = (TextView) findViewById(R.id.magic_exitContentTextView);
        noButton = findViewById(R.id.magic_noBtn);
        moreButton = findViewById(R.id.magic_moreBtn);
        yesButton = findViewById(R.id.magic_yesBtn);

        if (triangleImageView != null) {
            // nextInt(3) returns 0, 1 or 2, so each of the three triangle drawables is equally
            // likely.
            int i = new Random().nextInt(3);
            if (i == 0)
                triangleImageView.setImageResource(R.drawable.magic_triangle_1);
            else if (i == 1)
                triangleImageView.setImageResource(R.drawable.magic_triangle_2);
            else
                triangleImageView.setImageResource(R.drawable.magic_triangle_3);
        }

        if (adImageView != null) {
            if (adImageView != null && adData != null && imageInfo != null) {
                // Records the image url on adData before loading it from the server domain; adData
                // is later passed to tracking and to the open action.
                adData.res = imageInfo.imgurl;
                ImageLoader.getInstance().load(AdSettings.buildResUrl(AdSettings.serverDomain, imageInfo.imgurl), adImageView);
            }
            // The click listener is attached even when no image was loaded, so onImageClicked can
            // run with adData null.
            adImageView.setOnClickListener(new ImageClickListener(this));
            // Show tracking fires once per setupViews call and only when loadSelfAd found an ad.
            if (adInfo != null && adData != null) {
                AdEventTracker.getInstance().track(AdType.PAGE_EXIT, adInfo.type, "show", adData);
            }
        }

        if (contentTextView != null) {
            contentTextView.setText(R.string.magic_exit_tip_text);
        }

        if (noButton != null) {
            noButton.setOnClickListener(new NoClickListener(this));
        }

        if (moreButton != null) {
            moreButton.setVisibility(View.VISIBLE);
            // More is made visible, then hidden again when there are no more apps.
            if (OfferManager.hasMore()) {
                moreButton.setOnClickListener(new MoreClickListener(this));
            } else {
                moreButton.setVisibility(View.GONE);
            }
        }

        if (yesButton != null) {
            yesButton.setOnClickListener(new YesClickListener(this));
        }

        // Sizes the image to fit 90% of the free screen area while keeping its aspect ratio. The
        // nominal sizes are 500x500 for s, 1024x500 for l and 480x854 for p; any other type gives
        // 0x0.
        if (imageInfo != null && adImageView != null) {
            //调整图片显示
            float imgW = 0, imgH = 500, realW = 0, realH = 0;
            switch (imageInfo.imgtype) {
                case "s":
                    imgW = 500;
                    break;
                case "l":
                    imgW = 1024f;
                    break;
                case "p":
                    imgW = 480;
                    imgH = 854;
                    break;
                default:
                    imgH = 0;
                    break;
            }

            ViewGroup.LayoutParams layoutParams = adImageView.getLayoutParams();
            ViewGroup exitLayout = (ViewGroup) findViewById(R.id.magic_exitLayout);
            int widthMs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Measured unconstrained so their natural heights are known before layout; both
            // heights are subtracted from the screen height below.
            exitLayout.measure(widthMs, heightMs);
            contentTextView.measure(widthMs, heightMs);

            //文本高
            int contentTextViewHeight = contentTextView.getMeasuredHeight();
            int exitLayoutHeight = exitLayout.getMeasuredHeight();

            // Free height is the screen height minus the button bar and text heights, times 0.9.
            // Example: a 1920 screen with a 200 bar and 80 text gives (1920-200-80)*0.9 = 1476.
            int areaHeight = (int) ((AdSize.getHeightPixels() - exitLayoutHeight - contentTextViewHeight) * 0.9);
            int areaWidth = (int) (AdSize.getWidthPixels() * 0.9f);
            // A portrait image in landscape uses the l_p layout chosen in loadSelfAd and gets 90%
            // of the full height, without subtracting the bar or text.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && imageInfo.imgtype.equals("p")) {
                areaHeight = (int) (AdSize.getHeightPixels() * 0.9f);
            }
            float imageRatio = imgW / imgH;
            float scale = 0;

            // Whichever side fills first sets the scale. Example: an "l" image in a 900x400 area
            // has ratio 2.048, below 2.25, so the scale is 400/500 = 0.8, giving
            // 819x400.
            if (imageRatio < (areaWidth * 1.0f) / (areaHeight * 1.0f)) {
                scale = (areaHeight * 1.0f) / imgH * 1.0f;
            } else {
                scale = (areaWidth * 1.0f) / imgW * 1.0f;
            }
            realW = imgW * scale;
            realH = imgH * scale;
            // Both sides are truncated to int pixels.
            layoutParams.width = (int) realW;
            layoutParams.height = (int) realH;
        }
    }

    /**
     * Puts the provider's view into nativeLayout and sizes it for the current orientation. The
     * orientation-specific layout is set only when the view exists and the orientation is
     * landscape or portrait; otherwise the lookups below run against whatever content view is
     * already set.
     */
    private void setupNativeAd() {//设置nativeAd
        View nativeAdView = nativeAd.getView();
        if (nativeAdView != null) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                setContentView(R.layout.magic_exit_native_l);
            else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                setContentView(R.layout.magic_exit_native_p);

        }
        TextView contentTextView = (TextView) findViewById(R.id.magic_exitContentTextView);
        nativeLayout = (RelativeLayout) findViewById(R.id.magic_nativeLayout);

        ViewGroup exitLayout = (ViewGroup) findViewById(R.id.magic_exitLayout);

        if (nativeLayout != null) {
            if (nativeAdView != null && nativeAdView.getParent() != null) {//如果存在父容器就删除他
                ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            }

            // Unconstrained measure yields the natural heights of the button bar and the text.
            int widthMs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            exitLayout.measure(widthMs, heightMs);
            contentTextView.measure(widthMs, heightMs);

            AnimCompat.setTranslationXCompat(contentTextView, 1);
            int exitLayoutHeight = exitLayout.getMeasuredHeight();

            int contentTextViewHeight = contentTextView.getMeasuredHeight();//文本的高度
            // Height offered to the native view, used only in landscape: 90% of the screen height
            // minus bar and text heights. Example: a 1080 screen with a 150 bar and 60 text gives
            // (1080-150-60)*0.9 = 783.
            int nativeViewHeight = (int) ((AdSize.getHeightPixels() - exitLayoutHeight - contentTextViewHeight) * 0.9);
            AdLogger.log("exit", "nativeView is null ?  ==>", "" + (nativeAdView == null));
            nativeLayout.addView(nativeAdView);
            // Landscape passes both measured views for inset fitting. Portrait fits into 90% of
            // the screen width by half the screen height.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AnimCompat.setTranslationYCompat(nativeLayout, contentTextViewHeight);//向下移动contentTextViewHeight的距离
                nativeAd.fitToScreenWithInsets((int) (AdSize.getWidthPixels() * 0.9), nativeViewHeight, contentTextViewHeight, exitLayoutHeight, contentTextView, exitLayout);
            } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                nativeAd.fitToScreen((int) (AdSize.getWidthPixels() * 0.9), (int) (AdSize.getHeightPixels() * 0.5));
            }
            // With exit style 1 the banner is reloaded while the dialog is up; close also checks
            // style 1 when deciding whether to show it again.
            if (AdConfig.getInstance().exitStyle == 1) {
                BannerManager.getInstance().reload();
            }
        }
    }

    /**
     * Fetches a cached native ad for the exit page and a random exit image from it. A portrait
     * image in landscape gets the l_p layout, and any other image gets the standard one. If the ad
     * or the image is missing, the no-ad layout is set, so adData can be non-null while imageInfo
     * is null.
     */
    public void loadSelfAd() {
        boolean hasError = true;
        adData = AdCache.getAd(AdType.TYPE_NATIVE, AdType.PAGE_EXIT);
        if (adData != null) {
            imageInfo = adData.getRandomImageByExit();
            if (imageInfo != null) {
                if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && imageInfo.imgtype.equals("p")) {
                    setContentView(R.layout.magic_exit_l_p_1);
                } else {
                    setContentView(R.layout.magic_exit_1);
                }
                hasError = false;
            }
        }

        if (hasError) {
            setContentView(R.layout.magic_exit_noad_1);
        }
    }

    @Override
    public void onBackPressed() {
        // super cancels the dialog when it is cancelable; close still runs afterwards to report
        // onNo and reshow the banner.
        super.onBackPressed();
        close();
    }

    /**
     * Clears the shown flag, reports onNo, shows the banner again unless style 1 keeps it, then
     * dismisses.
     */
    private void close() {
        ExitManager.shown = false;
        if (listener != null) {
            listener.onNo();
        }
        // The banner is shown again unless exit style is 1 and keepBanner is set; show gets null
        // and 0 instead of an activity and a gravity.
        if (AdConfig.getInstance().exitStyle != 1 || !AdConfig.getInstance().keepBanner) {
            BannerManager.getInstance().show(null, 0);
        }
        dismiss();
    }

    final void onNoButton() {
        close();
    }

    /**
     * More leaves the dialog open.
     */
    final void onMoreButton() {
        OfferManager.showMore(context);
    }

    /**
     * Clears the shown flag and dismisses without onNo, then reports onExit.
     */
    final void onYesButton() {
        ExitManager.shown = false;
        dismiss();
        if (listener != null) {
            listener.onExit();
        }
    }

    /**
     * Opens the self ad, then tracks the click when adInfo is present; adData is null here for
     * native and no-ad dialogs.
     */
    final void onImageClicked() {
        AdActionHandler.openAd(context, adData, adInfo.type);
        if (adInfo != null) {
            AdEventTracker.getInstance().track(AdType.PAGE_EXIT, adInfo.type, "click", adData);
        }
    }
}
