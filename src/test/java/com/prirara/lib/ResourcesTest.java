/*
 * Checks that the library's layouts, strings, a style and two drawables exist, and that each
 * layout holds the views the code looks up by id. Each layout is inflated without a parent, and
 * every id in each group passed with it must resolve somewhere in the tree. The shared id arrays
 * hold the views common to one family of layouts, and the extra groups hold what a single layout
 * adds. Only presence and a few view types are asserted, not placement or content.
 */
package com.prirara.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application replaces the one the manifest names, so inflating resources runs none of the
 * app's start-up code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    /**
     * Views every interstitial layout shares: the ad area, both close buttons and the triangle
     * image. The layouts differ only in the extra groups the test passes with them.
     */
    private static final int[] INTERSTITIAL_VIEWS = {R.id.magic_adLayout, R.id.magic_leftCloseBtn,
            R.id.magic_rightCloseBtn, R.id.magic_triangleImageView};
    private static final int[] NATIVE_VIEWS = {R.id.magic_nativeAdIcon, R.id.magic_nativeAdTitle,
            R.id.magic_nativeAdDesc, R.id.magic_nativeAdMedia, R.id.magic_nativeAdCallToAction};
    private static final int[] BANNER_VIEWS = {R.id.magic_adIconImageView, R.id.magic_adTitleTextView,
            R.id.magic_adDescTextView, R.id.magic_installBtn};
    private static final int[] EXIT_VIEWS = {R.id.magic_exitContentTextView, R.id.magic_exitLayout,
            R.id.magic_noBtn, R.id.magic_moreBtn, R.id.magic_yesBtn};
    /**
     * Used only by the two layouts in the loop below, whose close and call-to-action views are
     * also checked inside magic_actionLayout.
     */
    private static final int[] FB_VIEWS = {R.id.magic_closeBtn, R.id.magic_adLayout, R.id.magic_contentLayout,
            R.id.magic_nativeAdIcon, R.id.magic_nativeAdTitle, R.id.magic_nativeAdDesc, R.id.magic_nativeAdMedia};

    /**
     * Taken per test instance, after Robolectric has created the Application for that test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * With zero groups this only inflates, so callers can check the root's type or look up a
     * single view. A null parent means the root's own layout params from the XML are not applied.
     */
    private View inflate(int layout, int[]... groups) {
        View root = LayoutInflater.from(context).inflate(layout, null);
        for (int[] ids : groups) {
            for (int id : ids) {
                // The message is the id's entry name, such as magic_yesBtn, so a failure names the
                // missing view. findViewById searches the root as well as its descendants.
                assertNotNull(context.getResources().getResourceEntryName(id), root.findViewById(id));
            }
        }
        return root;
    }

    /**
     * Lets a bare list of ids be passed as one group in the varargs call to inflate.
     */
    private static int[] ids(int... ids) {
        return ids;
    }

    @Test
    public void selfInterstitialLayoutsHoldTheirViews() {
        int[] imageL = ids(R.id.magic_adImageViewL);
        int[] imageP = ids(R.id.magic_adImageViewP);
        int[] yes = ids(R.id.magic_yesBtn);
        int[] text = ids(R.id.magic_adIconImageView, R.id.magic_adTitleTextView, R.id.magic_yesBtn);
        int[] desc = ids(R.id.magic_adDescTextView);
        // magic_interstitial_l_i_4 expects the P image view and p_i_4 expects the L one. In each
        // family this is the opposite of layouts 1 to 3.
        inflate(R.layout.magic_interstitial_l_i_1, INTERSTITIAL_VIEWS, imageL);
        inflate(R.layout.magic_interstitial_l_i_2, INTERSTITIAL_VIEWS, imageL, yes);
        inflate(R.layout.magic_interstitial_l_i_3, INTERSTITIAL_VIEWS, imageL, text);
        inflate(R.layout.magic_interstitial_l_i_4, INTERSTITIAL_VIEWS, imageP, text, desc);
        inflate(R.layout.magic_interstitial_p_i_1, INTERSTITIAL_VIEWS, imageP);
        inflate(R.layout.magic_interstitial_p_i_2, INTERSTITIAL_VIEWS, imageP, yes);
        inflate(R.layout.magic_interstitial_p_i_3, INTERSTITIAL_VIEWS, imageP, text);
        inflate(R.layout.magic_interstitial_p_i_4, INTERSTITIAL_VIEWS, imageL, text, desc);
        // The layout without an image has no image group. It adds the no and more buttons instead.
        inflate(R.layout.magic_interstitial_no_image, INTERSTITIAL_VIEWS, text, desc,
                ids(R.id.magic_noBtn, R.id.magic_moreBtn));
        // The cast also asserts that the action row is a LinearLayout. Both lookups start from
        // that row, so the close and call-to-action views must sit inside it, not just elsewhere
        // in the layout.
        for (int layout : ids(R.layout.magic_interstitial_l_fb, R.layout.magic_interstitial_p_fb_2)) {
            View root = inflate(layout, FB_VIEWS);
            LinearLayout action = (LinearLayout) root.findViewById(R.id.magic_actionLayout);
            assertTrue(action.findViewById(R.id.magic_nativeAdClose) instanceof TextView);
            assertTrue(action.findViewById(R.id.magic_nativeAdCallToAction) instanceof TextView);
        }
    }

    @Test
    public void otherLayoutsHoldTheirViewsAndStringsResolve() {
        // inflate returns the root, so this checks the banner layout's top-level view type.
        assertTrue(inflate(R.layout.magic_banner_1, BANNER_VIEWS) instanceof RelativeLayout);
        inflate(R.layout.magic_banner_fb, BANNER_VIEWS);
        inflate(R.layout.magic_native_1, NATIVE_VIEWS);
        inflate(R.layout.magic_native_2, NATIVE_VIEWS);
        inflate(R.layout.magic_exit_noad_1, EXIT_VIEWS);
        inflate(R.layout.magic_exit_1, EXIT_VIEWS, ids(R.id.magic_adImageView, R.id.magic_triangleImageView));
        inflate(R.layout.magic_exit_l_p_1, EXIT_VIEWS, ids(R.id.magic_adImageView, R.id.magic_triangleImageView));
        for (int layout : ids(R.layout.magic_exit_native_l, R.layout.magic_exit_native_p)) {
            assertTrue(inflate(layout, EXIT_VIEWS).findViewById(R.id.magic_nativeLayout) instanceof RelativeLayout);
        }
        // No groups are passed; the tree is inflated only so the web view's class can be checked.
        assertTrue(inflate(R.layout.magic_web_activity).findViewById(R.id.magic_webView) instanceof WebView);
        assertTrue(inflate(R.layout.magic_interstitial_l_i_1).findViewById(R.id.magic_leftCloseBtn) instanceof ImageView);

        // Only this string is compared by its exact text in the default locale. The rest only need
        // to resolve to non-empty text.
        assertEquals("Play now", context.getString(R.string.magic_play_now));
        for (int id : ids(R.string.magic_start_now, R.string.magic_exit_tip_text, R.string.magic_more_classic_apps,
                R.string.magic_offer_tip, R.string.magic_offer_tip_free, R.string.magic_offer_tip_earn,
                R.string.magic_offer_tip_title, R.string.magic_offer_complete_action, R.string.magic_offer_start,
                R.string.magic_offer_next)) {
            assertTrue(context.getString(id).length() > 0);
        }
        // Resolving the entry name proves the style id exists under that name.
        assertEquals("magic_dialog_anim", context.getResources().getResourceEntryName(R.style.magic_dialog_anim));
        assertNotNull(context.getDrawable(R.drawable.magic_button_close_3));
        assertNotNull(context.getDrawable(R.drawable.magic_triangle_3));
    }
}
