package color.ballz.shooting.games.ballz.color.bounce;

public final class R {
	public static final class attr {
		public static final int layoutManager = 2130771968;
		public static final int reverseLayout = 2130771970;
		public static final int spanCount = 2130771969;
		public static final int stackFromEnd = 2130771971;
		public static final int imageAspectRatioAdjust = 2130771972;
		public static final int imageAspectRatio = 2130771973;
		public static final int circleCrop = 2130771974;
		public static final int buttonSize = 2130771975;
		public static final int colorScheme = 2130771976;
		public static final int scopeUris = 2130771977;
		public static final int adSize = 2130771978;
		public static final int adSizes = 2130771979;
		public static final int adUnitId = 2130771980;
		public static final int multi_select = 2130771981;
		public static final int foreground_color = 2130771982;
		public static final int object_id = 2130771983;
		public static final int style = 2130771984;
		public static final int auxiliary_view_position = 2130771985;
		public static final int horizontal_alignment = 2130771986;
		public static final int confirm_logout = 2130771987;
		public static final int fetch_user_info = 2130771988;
		public static final int login_text = 2130771989;
		public static final int logout_text = 2130771990;
		public static final int extra_fields = 2130771992;
		public static final int show_pictures = 2130771991;
		public static final int title_text = 2130771994;
		public static final int show_title_bar = 2130771993;
		public static final int done_button_text = 2130771995;
		public static final int title_bar_background = 2130771996;
		public static final int done_button_background = 2130771997;
		public static final int radius_in_meters = 2130771998;
		public static final int results_limit = 2130771999;
		public static final int search_text = 2130772000;
		public static final int show_search_box = 2130772001;
		public static final int preset_size = 2130772002;
		public static final int is_cropped = 2130772003;
	}

	public static final class drawable {
		public static final int app_banner = 2130837504;
		public static final int app_icon = 2130837505;
		public static final int com_facebook_button_blue = 2130837506;
		public static final int com_facebook_button_blue_focused = 2130837507;
		public static final int com_facebook_button_blue_normal = 2130837508;
		public static final int com_facebook_button_blue_pressed = 2130837509;
		public static final int com_facebook_button_check = 2130837510;
		public static final int com_facebook_button_check_off = 2130837511;
		public static final int com_facebook_button_check_on = 2130837512;
		public static final int com_facebook_button_grey_focused = 2130837513;
		public static final int com_facebook_button_grey_normal = 2130837514;
		public static final int com_facebook_button_grey_pressed = 2130837515;
		public static final int com_facebook_button_like = 2130837516;
		public static final int com_facebook_button_like_background = 2130837517;
		public static final int com_facebook_button_like_background_selected = 2130837518;
		public static final int com_facebook_button_like_icon = 2130837519;
		public static final int com_facebook_button_like_icon_selected = 2130837520;
		public static final int com_facebook_button_like_pressed = 2130837521;
		public static final int com_facebook_button_like_selected = 2130837522;
		public static final int com_facebook_close = 2130837523;
		public static final int com_facebook_inverse_icon = 2130837524;
		public static final int com_facebook_list_divider = 2130837525;
		public static final int com_facebook_list_section_header_background = 2130837526;
		public static final int com_facebook_loginbutton_silver = 2130837527;
		public static final int com_facebook_logo = 2130837528;
		public static final int com_facebook_picker_item_background = 2130837529;
		public static final int com_facebook_picker_list_focused = 2130837530;
		public static final int com_facebook_picker_list_longpressed = 2130837531;
		public static final int com_facebook_picker_list_pressed = 2130837532;
		public static final int com_facebook_picker_list_selector = 2130837533;
		public static final int com_facebook_picker_list_selector_background_transition = 2130837534;
		public static final int com_facebook_picker_list_selector_disabled = 2130837535;
		public static final int com_facebook_picker_magnifier = 2130837536;
		public static final int com_facebook_picker_top_button = 2130837537;
		public static final int com_facebook_place_default_icon = 2130837538;
		public static final int com_facebook_profile_default_icon = 2130837539;
		public static final int com_facebook_profile_picture_blank_portrait = 2130837540;
		public static final int com_facebook_profile_picture_blank_square = 2130837541;
		public static final int com_facebook_tooltip_black_background = 2130837542;
		public static final int com_facebook_tooltip_black_bottomnub = 2130837543;
		public static final int com_facebook_tooltip_black_topnub = 2130837544;
		public static final int com_facebook_tooltip_black_xout = 2130837545;
		public static final int com_facebook_tooltip_blue_background = 2130837546;
		public static final int com_facebook_tooltip_blue_bottomnub = 2130837547;
		public static final int com_facebook_tooltip_blue_topnub = 2130837548;
		public static final int com_facebook_tooltip_blue_xout = 2130837549;
		public static final int com_facebook_top_background = 2130837550;
		public static final int com_facebook_top_button = 2130837551;
		public static final int com_facebook_usersettingsfragment_background_gradient = 2130837552;
		public static final int common_full_open_on_phone = 2130837553;
		public static final int common_google_signin_btn_icon_dark = 2130837554;
		public static final int common_google_signin_btn_icon_dark_disabled = 2130837555;
		public static final int common_google_signin_btn_icon_dark_focused = 2130837556;
		public static final int common_google_signin_btn_icon_dark_normal = 2130837557;
		public static final int common_google_signin_btn_icon_dark_pressed = 2130837558;
		public static final int common_google_signin_btn_icon_light = 2130837559;
		public static final int common_google_signin_btn_icon_light_disabled = 2130837560;
		public static final int common_google_signin_btn_icon_light_focused = 2130837561;
		public static final int common_google_signin_btn_icon_light_normal = 2130837562;
		public static final int common_google_signin_btn_icon_light_pressed = 2130837563;
		public static final int common_google_signin_btn_text_dark = 2130837564;
		public static final int common_google_signin_btn_text_dark_disabled = 2130837565;
		public static final int common_google_signin_btn_text_dark_focused = 2130837566;
		public static final int common_google_signin_btn_text_dark_normal = 2130837567;
		public static final int common_google_signin_btn_text_dark_pressed = 2130837568;
		public static final int common_google_signin_btn_text_light = 2130837569;
		public static final int common_google_signin_btn_text_light_disabled = 2130837570;
		public static final int common_google_signin_btn_text_light_focused = 2130837571;
		public static final int common_google_signin_btn_text_light_normal = 2130837572;
		public static final int common_google_signin_btn_text_light_pressed = 2130837573;
		public static final int magic_banner_background = 2130837574;
		public static final int magic_banner_close = 2130837575;
		public static final int magic_button_close_1 = 2130837576;
		public static final int magic_button_close_2 = 2130837577;
		public static final int magic_button_close_3 = 2130837578;
		public static final int magic_button_gray = 2130837579;
		public static final int magic_button_gray_bg = 2130837580;
		public static final int magic_button_gray_ing = 2130837581;
		public static final int magic_button_green = 2130837582;
		public static final int magic_button_green_bg = 2130837583;
		public static final int magic_button_green_ing = 2130837584;
		public static final int magic_button_green_install = 2130837585;
		public static final int magic_button_green_install_bg = 2130837586;
		public static final int magic_button_green_install_ing = 2130837587;
		public static final int magic_button_yellow = 2130837588;
		public static final int magic_button_yellow_bg = 2130837589;
		public static final int magic_button_yellow_ing = 2130837590;
		public static final int magic_exit_ad_bg = 2130837591;
		public static final int magic_exit_no_ad_bg = 2130837592;
		public static final int magic_fb_icon_bg = 2130837593;
		public static final int magic_fbnative_bg = 2130837594;
		public static final int magic_frame_1 = 2130837595;
		public static final int magic_icon_bg = 2130837596;
		public static final int magic_interstitial_no_image_bg = 2130837597;
		public static final int magic_interstitial_title_bg = 2130837598;
		public static final int magic_native_border = 2130837599;
		public static final int magic_native_button_bg_1 = 2130837600;
		public static final int magic_native_button_bg_2 = 2130837601;
		public static final int magic_placeholder = 2130837602;
		public static final int magic_star = 2130837603;
		public static final int magic_triangle_1 = 2130837604;
		public static final int magic_triangle_2 = 2130837605;
		public static final int magic_triangle_3 = 2130837606;
		public static final int com_facebook_picker_default_separator_color = 2130837607;
	}

	public static final class layout {
		public static final int com_facebook_friendpickerfragment = 2130903040;
		public static final int com_facebook_login_activity_layout = 2130903041;
		public static final int com_facebook_picker_activity_circle_row = 2130903042;
		public static final int com_facebook_picker_checkbox = 2130903043;
		public static final int com_facebook_picker_image = 2130903044;
		public static final int com_facebook_picker_list_row = 2130903045;
		public static final int com_facebook_picker_list_section_header = 2130903046;
		public static final int com_facebook_picker_search_box = 2130903047;
		public static final int com_facebook_picker_title_bar = 2130903048;
		public static final int com_facebook_picker_title_bar_stub = 2130903049;
		public static final int com_facebook_placepickerfragment = 2130903050;
		public static final int com_facebook_placepickerfragment_list_row = 2130903051;
		public static final int com_facebook_search_bar_layout = 2130903052;
		public static final int com_facebook_tooltip_bubble = 2130903053;
		public static final int com_facebook_usersettingsfragment = 2130903054;
		public static final int magic_banner = 2130903055;
		public static final int magic_banner_1 = 2130903056;
		public static final int magic_banner_2 = 2130903057;
		public static final int magic_banner_fb = 2130903058;
		public static final int magic_exit_1 = 2130903059;
		public static final int magic_exit_l_l_1 = 2130903060;
		public static final int magic_exit_l_p_1 = 2130903061;
		public static final int magic_exit_l_s_1 = 2130903062;
		public static final int magic_exit_native_l = 2130903063;
		public static final int magic_exit_native_p = 2130903064;
		public static final int magic_exit_noad_1 = 2130903065;
		public static final int magic_exit_p_l_1 = 2130903066;
		public static final int magic_exit_p_p_1 = 2130903067;
		public static final int magic_exit_p_s_1 = 2130903068;
		public static final int magic_interstitial_l = 2130903069;
		public static final int magic_interstitial_l_fb = 2130903070;
		public static final int magic_interstitial_l_i_1 = 2130903071;
		public static final int magic_interstitial_l_i_2 = 2130903072;
		public static final int magic_interstitial_l_i_3 = 2130903073;
		public static final int magic_interstitial_l_i_4 = 2130903074;
		public static final int magic_interstitial_l_s_1 = 2130903075;
		public static final int magic_interstitial_no_image = 2130903076;
		public static final int magic_interstitial_p = 2130903077;
		public static final int magic_interstitial_p_fb_1 = 2130903078;
		public static final int magic_interstitial_p_fb_2 = 2130903079;
		public static final int magic_interstitial_p_fb_3 = 2130903080;
		public static final int magic_interstitial_p_fb_4 = 2130903081;
		public static final int magic_interstitial_p_i_1 = 2130903082;
		public static final int magic_interstitial_p_i_2 = 2130903083;
		public static final int magic_interstitial_p_i_3 = 2130903084;
		public static final int magic_interstitial_p_i_4 = 2130903085;
		public static final int magic_interstitial_p_s_1 = 2130903086;
		public static final int magic_interstitial_small = 2130903087;
		public static final int magic_native = 2130903088;
		public static final int magic_native_1 = 2130903089;
		public static final int magic_native_2 = 2130903090;
		public static final int magic_social = 2130903091;
		public static final int magic_web_activity = 2130903092;
	}

	public static final class id {
		public static final int item_touch_helper_previous_elevation = 2131296256;
		public static final int adjust_height = 2131296257;
		public static final int adjust_width = 2131296258;
		public static final int none = 2131296259;
		public static final int icon_only = 2131296260;
		public static final int standard = 2131296261;
		public static final int wide = 2131296262;
		public static final int auto = 2131296263;
		public static final int dark = 2131296264;
		public static final int light = 2131296265;
		public static final int box_count = 2131296266;
		public static final int button = 2131296267;
		public static final int bottom = 2131296268;
		public static final int inline = 2131296269;
		public static final int top = 2131296270;
		public static final int center = 2131296271;
		public static final int left = 2131296272;
		public static final int right = 2131296273;
		public static final int normal = 2131296275;
		public static final int small = 2131296276;
		public static final int large = 2131296274;
		public static final int com_facebook_picker_list_view = 2131296277;
		public static final int com_facebook_picker_activity_circle = 2131296278;
		public static final int com_facebook_login_activity_progress_bar = 2131296279;
		public static final int com_facebook_picker_row_activity_circle = 2131296280;
		public static final int com_facebook_picker_checkbox = 2131296281;
		public static final int com_facebook_picker_image = 2131296282;
		public static final int com_facebook_picker_profile_pic_stub = 2131296283;
		public static final int com_facebook_picker_title = 2131296284;
		public static final int com_facebook_picker_checkbox_stub = 2131296285;
		public static final int com_facebook_picker_list_section_header = 2131296286;
		public static final int com_facebook_picker_top_bar = 2131296287;
		public static final int com_facebook_picker_done_button = 2131296288;
		public static final int com_facebook_picker_divider = 2131296289;
		public static final int com_facebook_picker_title_bar_stub = 2131296290;
		public static final int com_facebook_picker_title_bar = 2131296291;
		public static final int picker_subtitle = 2131296292;
		public static final int com_facebook_search_bar_view = 2131296293;
		public static final int com_facebook_picker_search_text = 2131296294;
		public static final int com_facebook_body_frame = 2131296295;
		public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296296;
		public static final int com_facebook_button_xout = 2131296297;
		public static final int com_facebook_tooltip_bubble_view_text_body = 2131296298;
		public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296299;
		public static final int com_facebook_usersettingsfragment_logo_image = 2131296300;
		public static final int com_facebook_usersettingsfragment_profile_name = 2131296301;
		public static final int com_facebook_usersettingsfragment_login_button = 2131296302;
		public static final int magic_adLayout = 2131296303;
		public static final int magic_adIconImageView = 2131296304;
		public static final int magic_adTitleTextView = 2131296305;
		public static final int magic_adDescTextView = 2131296306;
		public static final int magic_installBtn = 2131296307;
		public static final int magic_exitContentTextView = 2131296308;
		public static final int magic_nativeLayout = 2131296309;
		public static final int magic_adImageView = 2131296310;
		public static final int magic_triangleImageView = 2131296311;
		public static final int magic_exitLayout = 2131296312;
		public static final int magic_bottomLayout = 2131296313;
		public static final int magic_yesBtn = 2131296314;
		public static final int magic_moreBtn = 2131296315;
		public static final int magic_noBtn = 2131296316;
		public static final int magic_nativeAdMedia = 2131296317;
		public static final int magic_nativeAdIcon = 2131296318;
		public static final int magic_nativeAdTitle = 2131296319;
		public static final int magic_nativeAdDesc = 2131296320;
		public static final int magic_buttonLayout = 2131296321;
		public static final int magic_actionLayout = 2131296322;
		public static final int magic_nativeAdClose = 2131296323;
		public static final int magic_nativeAdCallToAction = 2131296324;
		public static final int magic_closeBtn = 2131296325;
		public static final int magic_contentLayout = 2131296326;
		public static final int magic_adImageViewL = 2131296327;
		public static final int magic_leftCloseBtn = 2131296328;
		public static final int magic_rightCloseBtn = 2131296329;
		public static final int magic_adImageViewP = 2131296330;
		public static final int magic_nativeAdMediaBig = 2131296331;
		public static final int magic_rootLayout = 2131296332;
		public static final int magic_socialLayout = 2131296333;
		public static final int magic_socialTitle = 2131296334;
		public static final int magic_socialDesc = 2131296335;
		public static final int magic_coinsTextView = 2131296336;
		public static final int magic_socialImageView = 2131296337;
		public static final int magic_webView = 2131296338;
	}

	public static final class styleable {
		public static final int RecyclerView_layoutManager = 2;
		public static final int RecyclerView_spanCount = 3;
		public static final int RecyclerView_reverseLayout = 4;
		public static final int RecyclerView_stackFromEnd = 5;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int[] RecyclerView = {
			16842948, 16842993, 2130771968, 2130771969, 2130771970, 2130771971
		};
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_circleCrop = 2;
		public static final int[] LoadingImageView = {
			2130771972, 2130771973, 2130771974
		};
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
		public static final int[] SignInButton = {
			2130771975, 2130771976, 2130771977
		};
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] AdsAttrs = {
			2130771978, 2130771979, 2130771980
		};
		public static final int com_facebook_friend_picker_fragment_multi_select = 0;
		public static final int[] com_facebook_friend_picker_fragment = {
			2130771981
		};
		public static final int com_facebook_like_view_foreground_color = 0;
		public static final int com_facebook_like_view_object_id = 1;
		public static final int com_facebook_like_view_style = 2;
		public static final int com_facebook_like_view_auxiliary_view_position = 3;
		public static final int com_facebook_like_view_horizontal_alignment = 4;
		public static final int[] com_facebook_like_view = {
			2130771982, 2130771983, 2130771984, 2130771985, 2130771986
		};
		public static final int com_facebook_login_view_confirm_logout = 0;
		public static final int com_facebook_login_view_fetch_user_info = 1;
		public static final int com_facebook_login_view_login_text = 2;
		public static final int com_facebook_login_view_logout_text = 3;
		public static final int[] com_facebook_login_view = {
			2130771987, 2130771988, 2130771989, 2130771990
		};
		public static final int com_facebook_picker_fragment_show_pictures = 0;
		public static final int com_facebook_picker_fragment_extra_fields = 1;
		public static final int com_facebook_picker_fragment_show_title_bar = 2;
		public static final int com_facebook_picker_fragment_title_text = 3;
		public static final int com_facebook_picker_fragment_done_button_text = 4;
		public static final int com_facebook_picker_fragment_title_bar_background = 5;
		public static final int com_facebook_picker_fragment_done_button_background = 6;
		public static final int[] com_facebook_picker_fragment = {
			2130771991, 2130771992, 2130771993, 2130771994, 2130771995,
			2130771996, 2130771997
		};
		public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
		public static final int com_facebook_place_picker_fragment_results_limit = 1;
		public static final int com_facebook_place_picker_fragment_search_text = 2;
		public static final int com_facebook_place_picker_fragment_show_search_box = 3;
		public static final int[] com_facebook_place_picker_fragment = {
			2130771998, 2130771999, 2130772000, 2130772001
		};
		public static final int com_facebook_profile_picture_view_preset_size = 0;
		public static final int com_facebook_profile_picture_view_is_cropped = 1;
		public static final int[] com_facebook_profile_picture_view = {
			2130772002, 2130772003
		};
	}

	public static final class anim {
		public static final int magic_dialog_enter = 2130968576;
		public static final int magic_dialog_exit = 2130968577;
	}

	public static final class color {
		public static final int magic_color_primary = 2131099648;
		public static final int magic_color_secondary = 2131099649;
		public static final int magic_color_tertiary = 2131099650;
		public static final int magic_color_gray = 2131099651;
		public static final int common_google_signin_btn_text_dark_default = 2131099652;
		public static final int common_google_signin_btn_text_dark_disabled = 2131099653;
		public static final int common_google_signin_btn_text_dark_focused = 2131099654;
		public static final int common_google_signin_btn_text_dark_pressed = 2131099655;
		public static final int common_google_signin_btn_text_light_default = 2131099656;
		public static final int common_google_signin_btn_text_light_disabled = 2131099657;
		public static final int common_google_signin_btn_text_light_focused = 2131099658;
		public static final int common_google_signin_btn_text_light_pressed = 2131099659;
		public static final int com_facebook_blue = 2131099660;
		public static final int com_facebook_likeboxcountview_border_color = 2131099661;
		public static final int com_facebook_likeboxcountview_text_color = 2131099662;
		public static final int com_facebook_likebutton_text_color = 2131099663;
		public static final int com_facebook_likeview_text_color = 2131099664;
		public static final int com_facebook_loginview_text_color = 2131099665;
		public static final int com_facebook_picker_search_bar_background = 2131099666;
		public static final int com_facebook_picker_search_bar_text = 2131099667;
		public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131099668;
		public static final int com_facebook_usersettingsfragment_connected_text_color = 2131099669;
		public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131099670;
		public static final int common_google_signin_btn_text_dark = 2131099671;
		public static final int common_google_signin_btn_text_light = 2131099672;
	}

	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230720;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131230721;
		public static final int item_touch_helper_swipe_escape_velocity = 2131230722;
		public static final int com_facebook_picker_divider_width = 2131230723;
		public static final int com_facebook_likeboxcountview_border_radius = 2131230724;
		public static final int com_facebook_likeboxcountview_border_width = 2131230725;
		public static final int com_facebook_likeboxcountview_caret_height = 2131230726;
		public static final int com_facebook_likeboxcountview_caret_width = 2131230727;
		public static final int com_facebook_likeboxcountview_text_padding = 2131230728;
		public static final int com_facebook_likeboxcountview_text_size = 2131230729;
		public static final int com_facebook_likebutton_compound_drawable_padding = 2131230730;
		public static final int com_facebook_likebutton_padding_bottom = 2131230731;
		public static final int com_facebook_likebutton_padding_left = 2131230732;
		public static final int com_facebook_likebutton_padding_right = 2131230733;
		public static final int com_facebook_likebutton_padding_top = 2131230734;
		public static final int com_facebook_likebutton_text_size = 2131230735;
		public static final int com_facebook_likeview_edge_padding = 2131230736;
		public static final int com_facebook_likeview_internal_padding = 2131230737;
		public static final int com_facebook_likeview_text_size = 2131230738;
		public static final int com_facebook_loginview_compound_drawable_padding = 2131230739;
		public static final int com_facebook_loginview_padding_bottom = 2131230740;
		public static final int com_facebook_loginview_padding_left = 2131230741;
		public static final int com_facebook_loginview_padding_right = 2131230742;
		public static final int com_facebook_loginview_padding_top = 2131230743;
		public static final int com_facebook_loginview_text_size = 2131230744;
		public static final int com_facebook_picker_place_image_size = 2131230745;
		public static final int com_facebook_profilepictureview_preset_size_large = 2131230746;
		public static final int com_facebook_profilepictureview_preset_size_normal = 2131230747;
		public static final int com_facebook_profilepictureview_preset_size_small = 2131230748;
		public static final int com_facebook_tooltip_horizontal_padding = 2131230749;
		public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131230750;
		public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131230751;
	}

	public static final class integer {
		public static final int google_play_services_version = 2131361792;
	}

	public static final class string {
		public static final int app_id = 2131034112;
		public static final int FacebookAppID = 2131034113;
		public static final int UMENG_AppKey = 2131034114;
		public static final int adjust_id = 2131034115;
		public static final int leaderboard_score = 2131034116;
		public static final int leaderboard_moves = 2131034117;
		public static final int leaderboard_time = 2131034118;
		public static final int magic_exit_tip_text = 2131034119;
		public static final int magic_exit = 2131034120;
		public static final int magic_more = 2131034121;
		public static final int magic_cancel = 2131034122;
		public static final int magic_no = 2131034123;
		public static final int magic_yes = 2131034124;
		public static final int magic_exit_app = 2131034125;
		public static final int magic_more_app = 2131034126;
		public static final int magic_install = 2131034127;
		public static final int magic_close = 2131034128;
		public static final int magic_follow = 2131034129;
		public static final int magic_do_you_like = 2131034130;
		public static final int magic_offer_tip = 2131034131;
		public static final int magic_offer_tip_free = 2131034132;
		public static final int magic_offer_tip_earn = 2131034133;
		public static final int magic_offer_complete_action = 2131034134;
		public static final int magic_play_now = 2131034135;
		public static final int magic_more_classic_apps = 2131034136;
		public static final int magic_offer_start = 2131034137;
		public static final int magic_offer_next = 2131034138;
		public static final int magic_offer_tip_title = 2131034139;
		public static final int magic_start_now = 2131034140;
		public static final int magic_download = 2131034141;
		public static final int common_google_play_services_unknown_issue = 2131034142;
		public static final int common_google_play_services_enable_button = 2131034143;
		public static final int common_google_play_services_enable_text = 2131034144;
		public static final int common_google_play_services_enable_title = 2131034145;
		public static final int common_google_play_services_install_button = 2131034146;
		public static final int common_google_play_services_install_text = 2131034147;
		public static final int common_google_play_services_install_title = 2131034148;
		public static final int common_google_play_services_notification_ticker = 2131034149;
		public static final int common_google_play_services_unsupported_text = 2131034150;
		public static final int common_google_play_services_update_button = 2131034151;
		public static final int common_google_play_services_update_text = 2131034152;
		public static final int common_google_play_services_update_title = 2131034153;
		public static final int common_google_play_services_updating_text = 2131034154;
		public static final int common_google_play_services_wear_update_text = 2131034155;
		public static final int common_open_on_phone = 2131034156;
		public static final int common_signin_button_text = 2131034157;
		public static final int common_signin_button_text_long = 2131034158;
		public static final int accept = 2131034159;
		public static final int create_calendar_message = 2131034160;
		public static final int create_calendar_title = 2131034161;
		public static final int debug_menu_ad_information = 2131034162;
		public static final int debug_menu_creative_preview = 2131034163;
		public static final int debug_menu_title = 2131034164;
		public static final int debug_menu_troubleshooting = 2131034165;
		public static final int decline = 2131034166;
		public static final int store_picture_message = 2131034167;
		public static final int store_picture_title = 2131034168;
		public static final int com_facebook_choose_friends = 2131034169;
		public static final int com_facebook_dialogloginactivity_ok_button = 2131034170;
		public static final int com_facebook_image_download_unknown_error = 2131034171;
		public static final int com_facebook_internet_permission_error_message = 2131034172;
		public static final int com_facebook_internet_permission_error_title = 2131034173;
		public static final int com_facebook_loading = 2131034174;
		public static final int com_facebook_loginview_cancel_action = 2131034175;
		public static final int com_facebook_loginview_log_in_button = 2131034176;
		public static final int com_facebook_loginview_log_out_action = 2131034177;
		public static final int com_facebook_loginview_log_out_button = 2131034178;
		public static final int com_facebook_loginview_logged_in_as = 2131034179;
		public static final int com_facebook_loginview_logged_in_using_facebook = 2131034180;
		public static final int com_facebook_logo_content_description = 2131034181;
		public static final int com_facebook_nearby = 2131034182;
		public static final int com_facebook_picker_done_button_text = 2131034183;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131034184;
		public static final int com_facebook_placepicker_subtitle_format = 2131034185;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131034186;
		public static final int com_facebook_requesterror_password_changed = 2131034187;
		public static final int com_facebook_requesterror_permissions = 2131034188;
		public static final int com_facebook_requesterror_reconnect = 2131034189;
		public static final int com_facebook_requesterror_relogin = 2131034190;
		public static final int com_facebook_requesterror_web_login = 2131034191;
		public static final int com_facebook_usersettingsfragment_log_in_button = 2131034192;
		public static final int com_facebook_usersettingsfragment_logged_in = 2131034193;
		public static final int com_facebook_usersettingsfragment_not_logged_in = 2131034194;
		public static final int com_facebook_like_button_liked = 2131034195;
		public static final int com_facebook_like_button_not_liked = 2131034196;
		public static final int com_facebook_tooltip_default = 2131034197;
		public static final int app_name = 2131034198;
	}

	public static final class style {
		public static final int magic_dialog = 2131165184;
		public static final int magic_dialog_anim = 2131165185;
		public static final int Theme_IAPTheme = 2131165186;
		public static final int com_facebook_loginview_default_style = 2131165187;
		public static final int com_facebook_loginview_silver_style = 2131165188;
		public static final int tooltip_bubble_text = 2131165189;
		public static final int UnityThemeSelector = 2131165190;
	}
}
