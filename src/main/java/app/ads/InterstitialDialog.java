/*
 * Shows an interstitial ad for one SelfAdData in a dialog. bindLayout picks a layout from the
 * screen orientation, the page, and either the home layout mode or the orientation's rule style,
 * together with the images the ad has. It then finds and wires the views in that layout, so it
 * must run before show. Both close buttons start with one side hidden, and a DelayedCloseTask
 * posted on the main handler reveals one side later. Taps on the images, the ad layout or the yes
 * button go through onAdClicked. Back and the no button close only after delayMillis has passed
 * since construction. show and dismiss pass their events to the optional listener.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirara.lib.R;
import com.prirara.lib.data.SelfAdData;
import com.prirara.lib.data.SelfImageInfo;
import com.prirara.lib.plugin.AdSize;
import com.prirara.lib.plugin.AdType;

import java.util.Random;

public class InterstitialDialog extends Dialog {
    
    /**
     * Kept for openMoreApps.
     */
    private Context context;
    /**
     * Its res field is overwritten during bindLayout with the last resource loaded.
     */
    private SelfAdData adData;
    /**
     * Null with the two-argument constructor; when it equals PAGE_HOME, bindLayout takes the home
     * branch. It also tags tracked events.
     */
    private String page;
    private InterstitialManager.InterstitialListener listener;
    
    private View adLayout;
    private SelfImageInfo landscapeImage;
    private SelfImageInfo portraitImage;
    private ImageView portraitImageView;
    private ImageView landscapeImageView;
    /**
     * Package-visible so DelayedCloseTask can set their visibility; all three stay null until
     * bindLayout runs.
     */
    ImageView leftCloseBtn;
    ImageView rightCloseBtn;
    ImageView triangleImageView;
    private ImageView adIconImageView;
    private TextView titleTextView;
    private TextView descTextView;
    private View moreBtn;
    private TextView yesBtn;
    private View noBtn;
    
    /**
     * Minimum time after construction before back or the no button may close the dialog.
     */
    private int delayMillis;
    /**
     * Set at construction, not at show, so time spent before show counts toward the delay.
     */
    long startTime;
    
    /**
     * Null for the home page or when no rule exists for the orientation; DelayedCloseTask reads it
     * after bindLayout.
     */
    AdRule adRule;
    /**
     * Stays left when there is no rule or when closePosition is not 0, 1 or 2.
     */
    int closeSide = 1; // 1表示左侧关闭  2表示右侧关闭
    
    public void setListener(InterstitialManager.InterstitialListener listener) {
        this.listener = listener;
    }
    
    public InterstitialDialog(Context context, SelfAdData adData) {
        super(context, R.style.magic_dialog);
        this.context = context;
        this.adData = adData;
        // A closeDelaySeconds of 3 gives 3000 ms; zero or less gives a random 0 to 1999 ms.
        if(AdConfig.getInstance().closeDelaySeconds > 0){
            delayMillis = AdConfig.getInstance().closeDelaySeconds * 1000;
        }else{
            delayMillis = new Random().nextInt(2000);
        }
        startTime = System.currentTimeMillis();
        getWindow().setWindowAnimations(R.style.magic_dialog_anim);
    }
    
    /**
     * Same as the two-argument form, but it also stores page.
     */
    public InterstitialDialog(Context context, SelfAdData adData, String page) {
        super(context, R.style.magic_dialog);
        this.context = context;
        this.adData = adData;
        this.page = page;
        if(AdConfig.getInstance().closeDelaySeconds > 0){
            delayMillis = AdConfig.getInstance().closeDelaySeconds * 1000;
        }else{
            delayMillis = new Random().nextInt(2000);
        }
        startTime = System.currentTimeMillis();
        getWindow().setWindowAnimations(R.style.magic_dialog_anim);
    }
    
    /**
     * Returns true on every path; only the layout choice varies with the input.
     */
    public boolean bindLayout() {
        // Cleared first so that a rule from an earlier call cannot carry into the home branch,
        // which sets none.
        adRule = null;
        
        if(adData != null){
            // Each image may be null, which drives the fallbacks below; with null adData both keep
            // their earlier values, which are null on a first call.
            landscapeImage = adData.getRandomImageByType("l");
            portraitImage = adData.getRandomImageByType("p");
        }
        // -1 means no layout was chosen and ends in the no-image layout; an orientation that is
        // neither landscape nor portrait also leaves it at -1.
        int layoutId = -1;
        Random rd = new Random();
        int orientation = AdSize.getOrientation();
        if(!TextUtils.isEmpty(page) && AdType.PAGE_HOME.equals(page)){
            if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                if(landscapeImage != null){
                    // Modes 0, 1 and any unknown mode pick evenly among l_i_1 to l_i_3; mode 2
                    // always picks l_i_3; mode 3 picks l_i_1 or l_i_2.
                    switch (AdConfig.getInstance().homeLayoutMode) {
                    case 0:{
                        int rand = rd.nextInt(3);
                        if(rand == 0){
                            layoutId = R.layout.magic_interstitial_l_i_1;
                        }else if(rand == 1){
                            layoutId = R.layout.magic_interstitial_l_i_2;
                        }else{
                            layoutId = R.layout.magic_interstitial_l_i_3;
                        }
                        break;
                    }
                    case 1:{
                        int rand = rd.nextInt(3);
                        if(rand == 0){
                            layoutId = R.layout.magic_interstitial_l_i_1;
                        }else if(rand == 1){
                            layoutId = R.layout.magic_interstitial_l_i_2;
                        }else{
                            layoutId = R.layout.magic_interstitial_l_i_3;
                        }
                        
                        break;
                    }
                    case 2:{
                        layoutId = R.layout.magic_interstitial_l_i_3;
                        
                        break;
                    }
                    case 3:{
                        int rand = rd.nextInt(2);
                        if(rand == 0){
                            layoutId = R.layout.magic_interstitial_l_i_1;
                        }else{
                            layoutId = R.layout.magic_interstitial_l_i_2;
                        }
                        
                        break;
                    }
                    
                    default:{
                        int rand = rd.nextInt(3);
                        if(rand == 0){
                            layoutId = R.layout.magic_interstitial_l_i_1;
                        }else if(rand == 1){
                            layoutId = R.layout.magic_interstitial_l_i_2;
                        }else{
                            layoutId = R.layout.magic_interstitial_l_i_3;
                        }
                        break;
                    }
                    }
                }else if(portraitImage != null){
                    // A portrait-only ad in landscape gets the portrait-in-landscape layout l_i_4
                    // only in mode 0; other modes fall back to no image.
                    if(AdConfig.getInstance().homeLayoutMode == 0){
                        layoutId = R.layout.magic_interstitial_l_i_4;
                    }else{
                        layoutId = -1;
                    }
                }else{
                    layoutId = -1;
                }
            }else if(orientation == Configuration.ORIENTATION_PORTRAIT){
                if(portraitImage != null){
                    // Same mode table as the landscape branch, using the p_i layouts.
                    switch (AdConfig.getInstance().homeLayoutMode) {
                    case 0:{
                        int rand = rd.nextInt(3);
                        if(rand == 0){
                            layoutId = R.layout.magic_interstitial_p_i_1;
                        }else if(rand == 1){
                            layoutId = R.layout.magic_interstitial_p_i_2;
                        }else{
                            layoutId = R.layout.magic_interstitial_p_i_3;
                        }
                        break;
                    }
                    case 1:{
                        int rand = rd.nextInt(3);
                        if(rand == 0){
                            layoutId = R.layout.magic_interstitial_p_i_1;
                        }else if(rand == 1){
                            layoutId = R.layout.magic_interstitial_p_i_2;
                        }else{
                            layoutId = R.layout.magic_interstitial_p_i_3;
                        }
                        
                        break;
                    }
                    case 2:{
                        layoutId = R.layout.magic_interstitial_p_i_3;
                        
                        break;
                    }
                    case 3:{
                        int rand = rd.nextInt(2);
                        if(rand == 0){
                            layoutId = R.layout.magic_interstitial_p_i_1;
                        }else{
                            layoutId = R.layout.magic_interstitial_p_i_2;
                        }
                        
                        break;
                    }
                    
                    default:{
                        int rand = rd.nextInt(3);
                        if(rand == 0){
                            layoutId = R.layout.magic_interstitial_p_i_1;
                        }else if(rand == 1){
                            layoutId = R.layout.magic_interstitial_p_i_2;
                        }else{
                            layoutId = R.layout.magic_interstitial_p_i_3;
                        }
                        break;
                    }
                    }
                }else if(landscapeImage != null){
                    // A landscape-only ad in portrait gets p_i_4 only in mode 0.
                    if(AdConfig.getInstance().homeLayoutMode == 0){
                        layoutId = R.layout.magic_interstitial_p_i_4;
                    }else{
                        layoutId = -1;
                    }
                }else{
                    layoutId = -1;
                }
            }
        }else{
            if(orientation == Configuration.ORIENTATION_LANDSCAPE){
                // The rule is keyed by orientation; its style picks the layout here, and its
                // closeDelay, closePosition and triangle flag are used further down.
                adRule = AdConfig.getInstance().getRule("interstitial_l");
                if(adRule != null){
                    // An unknown style, or a style whose needed image is missing, leaves -1 and
                    // ends in the no-image layout.
                    switch (adRule.getStyle()) {
                    // Picks l_i_1 or l_i_2 with a landscape image; otherwise l_i_4 if there is a
                    // portrait image.
                    case "l_i_1":{
                        if(landscapeImage != null){
                            int rand = rd.nextInt(2);
                            if(rand == 0){
                                layoutId = R.layout.magic_interstitial_l_i_1;
                            }else{
                                layoutId = R.layout.magic_interstitial_l_i_2;
                            }
                        }else if(portraitImage != null){
                            layoutId = R.layout.magic_interstitial_l_i_4;
                        }
                        
                        break;
                    }
                    case "l_i_2":{
                        if(landscapeImage != null){
                            layoutId = R.layout.magic_interstitial_l_i_3;
                        }else if(portraitImage != null){
                            layoutId = R.layout.magic_interstitial_l_i_4;
                        }
                        
                        break;
                    }
                    // Shows only the portrait-in-landscape layout, even when a landscape image
                    // exists.
                    case "l_i_3":{
                        if(portraitImage != null){
                            layoutId = R.layout.magic_interstitial_l_i_4;
                        }
                        break;
                    }
                    case "l_i_4":{
                        // This style means no image, whatever images the ad has.
                        layoutId = R.layout.magic_interstitial_no_image;
                        break;
                    }
                    default:
                        break;
                    }
                }else if(landscapeImage != null){
                    // Without a rule, a landscape image picks one of three layouts evenly.
                    int rand = rd.nextInt(3);
                    if(rand == 0){
                        layoutId = R.layout.magic_interstitial_l_i_1;
                    }else if(rand == 1){
                        layoutId = R.layout.magic_interstitial_l_i_2;
                    }else{
                        layoutId = R.layout.magic_interstitial_l_i_3;
                    }
                }else if(portraitImage != null){
                    layoutId = R.layout.magic_interstitial_l_i_4;
                }else{
                    layoutId = -1;
                }
            }else if(orientation == Configuration.ORIENTATION_PORTRAIT){
                adRule = AdConfig.getInstance().getRule("interstitial_p");
                if(adRule != null){
                    switch (adRule.getStyle()) {
                    // Needs a portrait image; with only a landscape one the no-image layout is
                    // used.
                    case "p_i_1":{
                        if(portraitImage != null){
                            int rand = rd.nextInt(2);
                            if(rand == 0){
                                layoutId = R.layout.magic_interstitial_p_i_1;
                            }else{
                                layoutId = R.layout.magic_interstitial_p_i_2;
                            }
                        }
                        
                        break;
                    }
                    case "p_i_2":{
                        if(portraitImage != null){
                            layoutId = R.layout.magic_interstitial_p_i_3;
                        }
                        
                        break;
                    }
                    case "p_i_3":{
                        // Prefers the landscape-in-portrait layout when a landscape image exists,
                        // over any portrait image.
                        if(landscapeImage != null){
                            layoutId = R.layout.magic_interstitial_p_i_4;
                        }else if(portraitImage != null){
                            int rand = rd.nextInt(2);
                            if(rand == 0){
                                layoutId = R.layout.magic_interstitial_p_i_1;
                            }else{
                                layoutId = R.layout.magic_interstitial_p_i_2;
                            }
                        }
                        
                        break;
                    }
                    case "p_i_4":{
                        layoutId = R.layout.magic_interstitial_no_image;
                        break;
                    }
                    default:
                        break;
                    }
                }else if(landscapeImage != null){
                    // Without a rule, a landscape image takes precedence over a portrait one.
                    layoutId = R.layout.magic_interstitial_p_i_4;
                }else if(portraitImage != null){
                    int rand = rd.nextInt(3);
                    if(rand == 0){
                        layoutId = R.layout.magic_interstitial_p_i_1;
                    }else if(rand == 1){
                        layoutId = R.layout.magic_interstitial_p_i_2;
                    }else{
                        layoutId = R.layout.magic_interstitial_p_i_3;
                    }
                }else{
                    layoutId = -1;
                }
            }
        }
        
        
        
        // Every path inflates some layout, so the lookups below always run.
        if(layoutId != -1){
            setContentView(layoutId);
        }else{
            setContentView(R.layout.magic_interstitial_no_image);
        }
        
        // Each lookup returns null when the chosen layout lacks that view, which is why most later
        // steps check for null.
        adLayout = findViewById(R.id.magic_adLayout);
        portraitImageView = (ImageView) findViewById(R.id.magic_adImageViewP);
        landscapeImageView = (ImageView) findViewById(R.id.magic_adImageViewL);
        leftCloseBtn = (ImageView) findViewById(R.id.magic_leftCloseBtn);
        rightCloseBtn = (ImageView) findViewById(R.id.magic_rightCloseBtn);
        triangleImageView = (ImageView) findViewById(R.id.magic_triangleImageView);
        adIconImageView = (ImageView) findViewById(R.id.magic_adIconImageView);
        titleTextView = (TextView) findViewById(R.id.magic_adTitleTextView);
        descTextView = (TextView) findViewById(R.id.magic_adDescTextView);
        moreBtn = findViewById(R.id.magic_moreBtn);
        yesBtn = (TextView) findViewById(R.id.magic_yesBtn);
        noBtn = findViewById(R.id.magic_noBtn);
        
        if( yesBtn != null){
            Random random = new Random();
            // The yes button text alternates at random between two strings.
            if(random.nextInt(2) == 0){
                yesBtn.setText(R.string.magic_play_now);
            }else{
                yesBtn.setText(R.string.magic_start_now);
            }
        }
        
        // 配置关闭图标
        Random random = new Random();
        // One of three close icons is used for both buttons, so either side looks the same.
        int rand = random.nextInt(3);
        if(rand == 0){
            if(leftCloseBtn != null){
                leftCloseBtn.setImageResource(R.drawable.magic_button_close_1);
            }
            if(rightCloseBtn != null){
                rightCloseBtn.setImageResource(R.drawable.magic_button_close_1);
            }
            
        }else if(rand == 1){
            if(leftCloseBtn != null){
                leftCloseBtn.setImageResource(R.drawable.magic_button_close_2);
            }
            if(rightCloseBtn != null){
                rightCloseBtn.setImageResource(R.drawable.magic_button_close_2);
            }
        }else{
            if(leftCloseBtn != null){
                leftCloseBtn.setImageResource(R.drawable.magic_button_close_3);
            }
            if(rightCloseBtn != null){
                rightCloseBtn.setImageResource(R.drawable.magic_button_close_3);
            }
        }
        
        // 计算 关闭按钮延时展示
        int closeDelay = 0;
        if(adRule != null && adRule.closeDelay > 0){
            // Lands between half of closeDelay and just under the full value: for closeDelay 4000,
            // nextInt(2000) + 2000 gives 2000 to 3999 ms. Without a rule or a positive closeDelay
            // it stays 0.
            closeDelay = new Random().nextInt(adRule.closeDelay / 2) + adRule.closeDelay / 2;
        }
        
        // 配置广告标签
        if(triangleImageView != null){
            // The tag image is chosen from three at random; visibility follows showTriangle only
            // when a rule exists, and otherwise the layout's own visibility is kept.
            Random tagRandom = new Random();
            int tagIndex = tagRandom.nextInt(3);
            if(tagIndex == 0){
                triangleImageView.setImageResource(R.drawable.magic_triangle_1);
            }else if(tagIndex == 1){
                triangleImageView.setImageResource(R.drawable.magic_triangle_2);
            }else{
                triangleImageView.setImageResource(R.drawable.magic_triangle_3);
            }
            
            if(adRule != null){
                if(adRule.showTriangle()){
                    triangleImageView.setVisibility(View.VISIBLE);
                }else{
                    triangleImageView.setVisibility(View.GONE);
                }
            }
            
        }
        
        if(adRule != null){
            // closePosition 0 picks a side at random, 1 means left and 2 means right; other values
            // keep the current closeSide.
            switch (adRule.closePosition) {
            case 0:{
                int sideIndex = rd.nextInt(2);
                if(sideIndex == 0){
                    closeSide = 1;
                }else{
                    closeSide = 2;
                }
                break;
            }
            case 1:{
                closeSide = 1;
                break;
            }
            case 2:{
                closeSide = 2;
                break;
            }
            default:
                break;
            }
        }
        
        // Hides the chosen side until DelayedCloseTask runs, which then sets both buttons.
        if(closeSide == 1){
            leftCloseBtn.setVisibility(View.INVISIBLE);
        }else{
            rightCloseBtn.setVisibility(View.INVISIBLE);
        }
        
        // Runs after closeDelay ms, or on the next main-loop pass when closeDelay is 0.
        AdManager.mainHandler.postDelayed(new DelayedCloseTask(this), closeDelay);
        
        // 加载icon图标
        if(adIconImageView != null && adData != null){
            // res is overwritten by each load below, so afterwards it names the last one loaded: a
            // portrait image beats a landscape image, which beats the icon.
            adData.res = adData.icon;
            ImageLoader.getInstance().load(adData.iconurl, adIconImageView);
        }
        
        // 加载横版图片
        if(landscapeImageView != null && landscapeImage != null){
            adData.res = landscapeImage.imgurl;
            // Image paths are resolved against the server domain, while the icon URL is used as
            // is.
            String imgurl = AdSettings.buildResUrl(AdSettings.serverDomain, landscapeImage.imgurl);
            ImageLoader.getInstance().load(imgurl, landscapeImageView);
            landscapeImageView.setOnClickListener(new LandscapeImageClickListener(this));
        }
        
        // 加载竖版图片
        if(portraitImageView != null && portraitImage != null){
            adData.res = portraitImage.imgurl;
            String imgurl = AdSettings.buildResUrl(AdSettings.serverDomain, portraitImage.imgurl);
            ImageLoader.getInstance().load(imgurl, portraitImageView);
            portraitImageView.setOnClickListener(new PortraitImageClickListener(this));
        }
        
        // Only p_i_1, p_i_2, l_i_1, l_i_2 and l_i_4 resize their image view; the other layouts
        // keep their own sizes.
        if(portraitImageView != null && (R.layout.magic_interstitial_p_i_1 == layoutId || R.layout.magic_interstitial_p_i_2 == layoutId)){
            ViewGroup.LayoutParams lp = portraitImageView.getLayoutParams();
            // Fits a 480 by 854 box into 80% of the width and 90% of the height, keeping its
            // ratio. On 1080 by 1920 the area is 864 by 1728 and r1 is 0.5, which is below 0.562,
            // so the zoom is 864 / 480 = 1.8, giving 864 by 1537.
            int width = (int) (AdSize.getWidthPixels() * 0.8f);
            int height = (int) (AdSize.getHeightPixels() * 0.9f);
            float r1 = 1.0f * width / (height * 1.0f);
            float r2 = 480.0f / 854.0f;
            float zoomRatio = 1.0f;
            if(r2 < r1){
                // h为比较基准
                zoomRatio = 1.0f * height / 854.0f;
            }else{
                // w为比较基准
                zoomRatio = 1.0f * width / 480.0f;
            }
            lp.width = (int) (480.0f * zoomRatio);
            lp.height = (int) (854.0f * zoomRatio);
            
        }else if(landscapeImageView != null && (R.layout.magic_interstitial_l_i_1 == layoutId || R.layout.magic_interstitial_l_i_2 == layoutId)){
            ViewGroup.LayoutParams lp = landscapeImageView.getLayoutParams();
            // Fits a 1024 by 500 box into 90% of each side. On 1920 by 1080 the area is 1728 by
            // 972 and r1 is about 1.78, which is below 2.048, so the zoom is 1728 / 1024 = 1.6875,
            // giving 1728 by 843.
            int width = (int) (AdSize.getWidthPixels() * 0.9f);
            int height = (int) (AdSize.getHeightPixels() * 0.9f);
            float r1 = 1.0f * width / (height * 1.0f);
            float r2 = 1024.0f / 500.0f;
            float zoomRatio = 1.0f;
            if(r2 < r1){
                // h为比较基准
                zoomRatio = 1.0f * height / 500.0f;
            }else{
                // w为比较基准
                zoomRatio = 1.0f * width / 1024.0f;
            }
            lp.width = (int) (1024.0f * zoomRatio);
            lp.height = (int) (500.0f * zoomRatio);
        }else if(portraitImageView != null && R.layout.magic_interstitial_l_i_4 == layoutId){
            ViewGroup.LayoutParams lp = portraitImageView.getLayoutParams();
            // Here the portrait box gets only 40% of the width, next to the text. On 1920 by 1080
            // the area is 768 by 972 and r1 is about 0.79, which is above 0.562, so the height
            // governs: the zoom is 972 / 854, giving about 546 by 972.
            int width = (int) (AdSize.getWidthPixels() * 0.4f);
            int height = (int) (AdSize.getHeightPixels() * 0.9f);
            float r1 = 1.0f * width / (height * 1.0f);
            float r2 = 480.0f / 854.0f;
            float zoomRatio = 1.0f;
            if(r2 < r1){
                // h为比较基准
                zoomRatio = 1.0f * height / 854.0f;
            }else{
                // w为比较基准
                zoomRatio = 1.0f * width / 480.0f;
            }
            lp.width = (int) (480.0f * zoomRatio);
            lp.height = (int) (854.0f * zoomRatio);
        }
        
        if(titleTextView != null){
            titleTextView.setText(adData.title);
        }
        if(descTextView != null){
            descTextView.setText(adData.ldesc);
        }
        if(leftCloseBtn != null){
            // The close buttons dismiss at once, without the delay check that the no button and
            // back go through.
            leftCloseBtn.setOnClickListener(new LeftCloseClickListener(this));
        }
        if(rightCloseBtn != null){
            rightCloseBtn.setOnClickListener(new RightCloseClickListener(this));
        }
        if(moreBtn != null){
            // The more button shows only when OfferManager reports more offers; otherwise it is
            // removed from the layout.
            moreBtn.setVisibility(View.VISIBLE);
            if (OfferManager.hasMore()) {
                moreBtn.setOnClickListener(new MoreAppsClickListener(this));
            } else {
                moreBtn.setVisibility(View.GONE);
            }
        }
        if(yesBtn != null){
            // Taps on the yes button and the ad layout count as ad clicks; the no button takes the
            // delayed close path.
            yesBtn.setOnClickListener(new YesButtonClickListener(this));
        }
        if(noBtn != null){
            noBtn.setOnClickListener(new NoButtonClickListener(this));
        }
        if(adLayout != null){
            adLayout.setOnClickListener(new AdLayoutClickListener(this));
        }
        
        return true;
    }

    
    @Override
    public void show() {
        // Tracks a show event under page, then notifies the listener.
        super.show();
        // 插屏展示回调
        AdEventTracker.getInstance().track(page, AdType.TYPE_INTERSTITIAL, "show", adData);
        if(listener != null){
            listener.onShow();
        }
    }
    
    @Override
    public void dismiss() {
        // The listener's onDismiss runs on every dismiss, whatever triggered it.
        super.dismiss();
        if(listener != null){
            listener.onDismiss();
        }
    }
    
    /**
     * 判断插屏是否允许被手动关闭
     */
    private boolean isDelayPassed(){
        // The comparison is strict: with delayMillis 3000, a close at exactly 3000 ms after
        // construction is refused.
        if(System.currentTimeMillis() - startTime > delayMillis){
            return true;
        }
        return false;
    }
    
    /**
     * 广告点击事件
     */
    final void onAdClicked() {
        // Stores page on the ad before tracking. Task-type ads run the task flow, ad-type ads open
        // the ad, and other types are only tracked. The dialog stays open, and the listener hears
        // of the click even when adData is null.
        if(adData != null){
            adData.page = page;
            AdEventTracker.getInstance().track(page, AdType.TYPE_INTERSTITIAL, "click", adData);
            if(TaskType.TASK.equals(adData.tasktype)){
                AdActionHandler.handleTask(getContext(), adData);
            }else if(TaskType.AD.equals(adData.tasktype)){
                AdActionHandler.openAd(getContext(), adData, AdType.TYPE_INTERSTITIAL);
            }
        }
        if(listener != null){
            listener.onClick();
        }
        
    }
    
    private void tryDismiss(){
        // A close that comes too early is only logged, and the dialog stays until a later attempt.
        if(isDelayPassed()){
            dismiss();
        }else{
            AdLogger.log("self", AdType.TYPE_INTERSTITIAL, "delay no close");
        }
    }
    
    /**
     * 跳转更多app
     */
    final void openMoreApps() {
        OfferManager.showMore(context);
    }
    
    /**
     * 点击关闭按钮事件
     */
    final void onCloseClick(){
        // Goes through the same delay check as back.
        tryDismiss();
    }

    @Override
    public void onBackPressed() {
        // A closeDelaySeconds of -1 or less makes back do nothing; zero or more closes once
        // delayMillis has passed.
        if(AdConfig.getInstance().closeDelaySeconds > -1){
            tryDismiss();
        }
    }

}
