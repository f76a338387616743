package com.prirara.lib;

public final class R {

	public static final class anim {
		public static final int magic_dialog_enter=0x7f040000;
		public static final int magic_dialog_exit=0x7f040001;
	}

	public static final class attr {

		public static final int is_cropped=0x7f010023;

		public static final int preset_size=0x7f010022;

		public static final int colorScheme=0x7f010008;

		public static final int buttonSize=0x7f010007;

		public static final int scopeUris=0x7f010009;

		public static final int results_limit=0x7f01001f;

		public static final int radius_in_meters=0x7f01001e;

		public static final int show_search_box=0x7f010021;

		public static final int done_button_background=0x7f01001d;

		public static final int done_button_text=0x7f01001b;

		public static final int extra_fields=0x7f010018;

		public static final int title_bar_background=0x7f01001c;

		public static final int show_pictures=0x7f010017;

		public static final int title_text=0x7f01001a;

		public static final int show_title_bar=0x7f010019;

		public static final int search_text=0x7f010020;

		public static final int style=0x7f010010;

		public static final int fetch_user_info=0x7f010014;

		public static final int horizontal_alignment=0x7f010012;

		public static final int multi_select=0x7f01000d;

		public static final int object_id=0x7f01000f;

		public static final int auxiliary_view_position=0x7f010011;

		public static final int confirm_logout=0x7f010013;

		public static final int foreground_color=0x7f01000e;

		public static final int circleCrop=0x7f010006;

		public static final int adUnitId=0x7f01000c;

		public static final int adSizes=0x7f01000b;

		public static final int adSize=0x7f01000a;

		public static final int imageAspectRatioAdjust=0x7f010004;

		public static final int imageAspectRatio=0x7f010005;

		public static final int logout_text=0x7f010016;

		public static final int login_text=0x7f010015;

		public static final int stackFromEnd=0x7f010003;

		public static final int reverseLayout=0x7f010002;

		public static final int spanCount=0x7f010001;

		public static final int layoutManager=0x7f010000;
	}

	public static final class color {

		public static final int magic_color_primary=0x7f060000;


		public static final int magic_color_tertiary=0x7f060002;

		public static final int magic_color_gray=0x7f060003;

		public static final int common_google_signin_btn_text_dark_pressed=0x7f060007;

		public static final int common_google_signin_btn_text_light_focused=0x7f06000a;

		public static final int common_google_signin_btn_text_light_pressed=0x7f06000b;

		public static final int common_google_signin_btn_text_light_disabled=0x7f060009;

		public static final int common_google_signin_btn_text_dark_disabled=0x7f060005;

		public static final int common_google_signin_btn_text_dark_focused=0x7f060006;

		public static final int common_google_signin_btn_text_light_default=0x7f060008;

		public static final int common_google_signin_btn_text_dark_default=0x7f060004;

		public static final int common_google_signin_btn_text_light=0x7f060018;

		public static final int common_google_signin_btn_text_dark=0x7f060017;

		public static final int com_facebook_picker_search_bar_text=0x7f060013;

		public static final int com_facebook_picker_search_bar_background=0x7f060012;

		public static final int com_facebook_loginview_text_color=0x7f060011;

		public static final int com_facebook_likeview_text_color=0x7f060010;

		public static final int com_facebook_likebutton_text_color=0x7f06000f;

		public static final int com_facebook_likeboxcountview_text_color=0x7f06000e;

		public static final int com_facebook_likeboxcountview_border_color=0x7f06000d;

		public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f060014;

		public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f060015;

		public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f060016;

		public static final int com_facebook_blue=0x7f06000c;

		public static final int magic_color_secondary=0x7f060001;
	}

	public static final class dimen {

		public static final int com_facebook_likeview_text_size=0x7f080012;

		public static final int com_facebook_likeview_internal_padding=0x7f080011;

		public static final int com_facebook_likeview_edge_padding=0x7f080010;

		public static final int com_facebook_likebutton_text_size=0x7f08000f;

		public static final int com_facebook_likebutton_padding_top=0x7f08000e;

		public static final int com_facebook_likebutton_padding_right=0x7f08000d;

		public static final int com_facebook_likebutton_padding_left=0x7f08000c;

		public static final int com_facebook_likebutton_padding_bottom=0x7f08000b;

		public static final int com_facebook_likebutton_compound_drawable_padding=0x7f08000a;

		public static final int com_facebook_likeboxcountview_text_size=0x7f080009;

		public static final int com_facebook_likeboxcountview_text_padding=0x7f080008;

		public static final int com_facebook_likeboxcountview_caret_width=0x7f080007;

		public static final int com_facebook_likeboxcountview_caret_height=0x7f080006;

		public static final int com_facebook_likeboxcountview_border_width=0x7f080005;

		public static final int com_facebook_likeboxcountview_border_radius=0x7f080004;

		public static final int com_facebook_profilepictureview_preset_size_small=0x7f08001c;

		public static final int com_facebook_profilepictureview_preset_size_normal=0x7f08001b;

		public static final int com_facebook_profilepictureview_preset_size_large=0x7f08001a;

		public static final int com_facebook_picker_place_image_size=0x7f080019;

		public static final int com_facebook_picker_divider_width=0x7f080003;

		public static final int com_facebook_loginview_text_size=0x7f080018;

		public static final int com_facebook_loginview_padding_top=0x7f080017;

		public static final int com_facebook_loginview_padding_right=0x7f080016;

		public static final int com_facebook_loginview_padding_left=0x7f080015;

		public static final int com_facebook_loginview_padding_bottom=0x7f080014;

		public static final int com_facebook_loginview_compound_drawable_padding=0x7f080013;

		public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f08001e;

		public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f08001f;

		public static final int com_facebook_tooltip_horizontal_padding=0x7f08001d;

		public static final int item_touch_helper_swipe_escape_velocity=0x7f080002;

		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f080000;

		public static final int item_touch_helper_swipe_escape_max_velocity=0x7f080001;
	}

	public static final class drawable {

		public static final int magic_triangle_3=0x7f020066;

		public static final int magic_triangle_1=0x7f020064;

		public static final int common_google_signin_btn_text_light=0x7f020041;

		public static final int magic_triangle_2=0x7f020065;

		public static final int magic_fbnative_bg=0x7f02005a;

		public static final int magic_fb_icon_bg=0x7f020059;

		public static final int magic_exit_no_ad_bg=0x7f020058;

		public static final int magic_exit_ad_bg=0x7f020057;

		public static final int magic_frame_1=0x7f02005b;

		public static final int magic_button_yellow_ing=0x7f020056;

		public static final int magic_button_yellow_bg=0x7f020055;

		public static final int magic_button_yellow=0x7f020054;

		public static final int magic_button_green_ing=0x7f020050;

		public static final int magic_button_green_install_ing=0x7f020053;

		public static final int magic_button_green_install_bg=0x7f020052;

		public static final int magic_button_green_bg=0x7f02004f;

		public static final int magic_button_green=0x7f02004e;

		public static final int magic_button_green_install=0x7f020051;

		public static final int magic_button_gray_bg=0x7f02004c;

		public static final int magic_button_gray_ing=0x7f02004d;

		public static final int magic_button_gray=0x7f02004b;

		public static final int magic_button_close_3=0x7f02004a;

		public static final int magic_button_close_2=0x7f020049;

		public static final int magic_button_close_1=0x7f020048;

		public static final int magic_interstitial_title_bg=0x7f02005e;

		public static final int magic_interstitial_no_image_bg=0x7f02005d;

		public static final int com_facebook_tooltip_blue_bottomnub=0x7f02002b;

		public static final int com_facebook_tooltip_blue_background=0x7f02002a;

		public static final int com_facebook_tooltip_black_bottomnub=0x7f020027;

		public static final int com_facebook_tooltip_black_background=0x7f020026;

		public static final int magic_icon_bg=0x7f02005c;

		public static final int magic_placeholder=0x7f020062;

		public static final int magic_native_border=0x7f02005f;

		public static final int magic_native_button_bg_2=0x7f020061;

		public static final int magic_native_button_bg_1=0x7f020060;

		public static final int magic_star=0x7f020063;

		public static final int magic_banner_background=0x7f020046;

		public static final int magic_banner_close=0x7f020047;

		public static final int com_facebook_profile_picture_blank_portrait=0x7f020024;

		public static final int com_facebook_logo=0x7f020018;

		public static final int com_facebook_button_like_background_selected=0x7f02000e;

		public static final int com_facebook_button_like_background=0x7f02000d;

		public static final int com_facebook_button_check_off=0x7f020007;

		public static final int com_facebook_close=0x7f020013;

		public static final int common_google_signin_btn_icon_dark_normal=0x7f020035;

		public static final int common_google_signin_btn_icon_dark_focused=0x7f020034;

		public static final int common_full_open_on_phone=0x7f020031;

		public static final int app_banner=0x7f020000;

		public static final int common_google_signin_btn_icon_dark=0x7f020032;

		public static final int common_google_signin_btn_icon_light=0x7f020037;

		public static final int common_google_signin_btn_icon_dark_disabled=0x7f020033;

		public static final int common_google_signin_btn_icon_dark_pressed=0x7f020036;

		public static final int common_google_signin_btn_icon_light_disabled=0x7f020038;

		public static final int common_google_signin_btn_icon_light_focused=0x7f020039;

		public static final int common_google_signin_btn_icon_light_normal=0x7f02003a;

		public static final int common_google_signin_btn_icon_light_pressed=0x7f02003b;

		public static final int common_google_signin_btn_text_dark=0x7f02003c;

		public static final int common_google_signin_btn_text_dark_disabled=0x7f02003d;

		public static final int common_google_signin_btn_text_dark_focused=0x7f02003e;

		public static final int common_google_signin_btn_text_dark_normal=0x7f02003f;

		public static final int common_google_signin_btn_text_dark_pressed=0x7f020040;

		public static final int common_google_signin_btn_text_light_disabled=0x7f020042;

		public static final int common_google_signin_btn_text_light_focused=0x7f020043;

		public static final int common_google_signin_btn_text_light_normal=0x7f020044;

		public static final int common_google_signin_btn_text_light_pressed=0x7f020045;

		public static final int com_facebook_profile_picture_blank_square=0x7f020025;

		public static final int com_facebook_picker_list_longpressed=0x7f02001b;

		public static final int com_facebook_picker_list_pressed=0x7f02001c;

		public static final int com_facebook_picker_list_focused=0x7f02001a;

		public static final int com_facebook_picker_item_background=0x7f020019;

		public static final int com_facebook_picker_default_separator_color=0x7f020067;

		public static final int com_facebook_picker_top_button=0x7f020021;

		public static final int com_facebook_picker_magnifier=0x7f020020;

		public static final int com_facebook_picker_list_selector_disabled=0x7f02001f;

		public static final int com_facebook_picker_list_selector_background_transition=0x7f02001e;

		public static final int com_facebook_picker_list_selector=0x7f02001d;

		public static final int com_facebook_place_default_icon=0x7f020022;

		public static final int com_facebook_profile_default_icon=0x7f020023;

		public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020030;

		public static final int com_facebook_tooltip_black_xout=0x7f020029;

		public static final int com_facebook_top_background=0x7f02002e;

		public static final int com_facebook_top_button=0x7f02002f;

		public static final int com_facebook_tooltip_black_topnub=0x7f020028;

		public static final int com_facebook_tooltip_blue_xout=0x7f02002d;

		public static final int com_facebook_button_check_on=0x7f020008;

		public static final int com_facebook_button_check=0x7f020006;

		public static final int com_facebook_button_blue_pressed=0x7f020005;

		public static final int com_facebook_button_blue_normal=0x7f020004;

		public static final int com_facebook_button_blue_focused=0x7f020003;

		public static final int com_facebook_button_blue=0x7f020002;

		public static final int com_facebook_button_like_selected=0x7f020012;

		public static final int com_facebook_button_like_pressed=0x7f020011;

		public static final int com_facebook_button_like_icon_selected=0x7f020010;

		public static final int com_facebook_button_like_icon=0x7f02000f;

		public static final int com_facebook_button_like=0x7f02000c;

		public static final int com_facebook_tooltip_blue_topnub=0x7f02002c;

		public static final int com_facebook_list_section_header_background=0x7f020016;

		public static final int com_facebook_list_divider=0x7f020015;

		public static final int com_facebook_inverse_icon=0x7f020014;

		public static final int com_facebook_button_grey_pressed=0x7f02000b;

		public static final int com_facebook_loginbutton_silver=0x7f020017;

		public static final int com_facebook_button_grey_normal=0x7f02000a;

		public static final int com_facebook_button_grey_focused=0x7f020009;

		public static final int app_icon=0x7f020001;
	}

	public static final class id {

		public static final int magic_adImageViewL=0x7f090047;

		public static final int magic_leftCloseBtn=0x7f090048;

		public static final int magic_closeBtn=0x7f090045;

		public static final int magic_actionLayout=0x7f090042;

		public static final int magic_adImageViewP=0x7f09004a;

		public static final int magic_rightCloseBtn=0x7f090049;

		public static final int magic_coinsTextView=0x7f090050;

		public static final int magic_webView=0x7f090052;

		public static final int magic_socialImageView=0x7f090051;

		public static final int magic_socialDesc=0x7f09004f;

		public static final int magic_socialTitle=0x7f09004e;

		public static final int magic_socialLayout=0x7f09004d;

		public static final int button=0x7f09000b;

		public static final int box_count=0x7f09000a;

		public static final int dark=0x7f090008;

		public static final int light=0x7f090009;

		public static final int standard=0x7f090005;

		public static final int wide=0x7f090006;

		public static final int auto=0x7f090007;

		public static final int bottom=0x7f09000c;

		public static final int center=0x7f09000f;

		public static final int inline=0x7f09000d;

		public static final int top=0x7f09000e;

		public static final int large=0x7f090012;

		public static final int none=0x7f090003;

		public static final int normal=0x7f090013;

		public static final int right=0x7f090011;

		public static final int small=0x7f090014;

		public static final int icon_only=0x7f090004;

		public static final int adjust_width=0x7f090002;

		public static final int adjust_height=0x7f090001;

		public static final int item_touch_helper_previous_elevation=0x7f090000;

		public static final int left=0x7f090010;

		public static final int com_facebook_picker_done_button=0x7f090020;

		public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f09002b;

		public static final int com_facebook_picker_row_activity_circle=0x7f090018;

		public static final int com_facebook_picker_list_section_header=0x7f09001e;

		public static final int com_facebook_button_xout=0x7f090029;

		public static final int magic_nativeAdMedia=0x7f09003d;

		public static final int magic_moreBtn=0x7f09003b;

		public static final int magic_yesBtn=0x7f09003a;

		public static final int magic_bottomLayout=0x7f090039;

		public static final int magic_exitLayout=0x7f090038;

		public static final int magic_triangleImageView=0x7f090037;

		public static final int magic_adTitleTextView=0x7f090031;

		public static final int magic_rootLayout=0x7f09004c;

		public static final int magic_nativeLayout=0x7f090035;

		public static final int magic_noBtn=0x7f09003c;

		public static final int magic_installBtn=0x7f090033;

		public static final int magic_exitContentTextView=0x7f090034;

		public static final int magic_buttonLayout=0x7f090041;

		public static final int magic_adIconImageView=0x7f090030;

		public static final int magic_adLayout=0x7f09002f;

		public static final int magic_adDescTextView=0x7f090032;

		public static final int magic_nativeAdMediaBig=0x7f09004b;

		public static final int magic_contentLayout=0x7f090046;

		public static final int magic_nativeAdDesc=0x7f090040;

		public static final int magic_nativeAdTitle=0x7f09003f;

		public static final int magic_nativeAdClose=0x7f090043;

		public static final int com_facebook_usersettingsfragment_profile_name=0x7f09002d;

		public static final int com_facebook_picker_divider=0x7f090021;

		public static final int com_facebook_picker_checkbox=0x7f090019;

		public static final int com_facebook_usersettingsfragment_logo_image=0x7f09002c;

		public static final int magic_adImageView=0x7f090036;

		public static final int com_facebook_body_frame=0x7f090027;

		public static final int com_facebook_picker_image=0x7f09001a;

		public static final int com_facebook_picker_profile_pic_stub=0x7f09001b;

		public static final int com_facebook_usersettingsfragment_login_button=0x7f09002e;

		public static final int com_facebook_picker_title_bar=0x7f090023;

		public static final int com_facebook_search_bar_view=0x7f090025;

		public static final int com_facebook_picker_list_view=0x7f090015;

		public static final int com_facebook_picker_search_text=0x7f090026;

		public static final int com_facebook_picker_title=0x7f09001c;

		public static final int picker_subtitle=0x7f090024;

		public static final int magic_nativeAdCallToAction=0x7f090044;

		public static final int com_facebook_picker_checkbox_stub=0x7f09001d;

		public static final int com_facebook_picker_activity_circle=0x7f090016;

		public static final int com_facebook_picker_top_bar=0x7f09001f;

		public static final int com_facebook_login_activity_progress_bar=0x7f090017;

		public static final int com_facebook_tooltip_bubble_view_text_body=0x7f09002a;

		public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f090028;

		public static final int com_facebook_picker_title_bar_stub=0x7f090022;

		public static final int magic_nativeAdIcon=0x7f09003e;
	}

	public static final class integer {

		public static final int google_play_services_version=0x7f0a0000;
	}

	public static final class string {
		public static final int magic_exit_app=0x7f05000d;
		public static final int magic_more_app=0x7f05000e;

		public static final int magic_more_classic_apps=0x7f050018;

		public static final int magic_play_now=0x7f050017;

		public static final int magic_offer_complete_action=0x7f050016;


		public static final int magic_offer_tip=0x7f050013;

		public static final int com_facebook_logo_content_description=0x7f050045;

		public static final int com_facebook_loginview_log_out_button=0x7f050042;

		public static final int com_facebook_loginview_log_out_action=0x7f050041;

		public static final int com_facebook_loginview_cancel_action=0x7f05003f;

		public static final int com_facebook_loginview_log_in_button=0x7f050040;

		public static final int com_facebook_loading=0x7f05003e;

		public static final int com_facebook_internet_permission_error_title=0x7f05003d;

		public static final int com_facebook_internet_permission_error_message=0x7f05003c;

		public static final int com_facebook_image_download_unknown_error=0x7f05003b;

		public static final int com_facebook_dialogloginactivity_ok_button=0x7f05003a;

		public static final int com_facebook_choose_friends=0x7f050039;

		public static final int com_facebook_requesterror_web_login=0x7f05004f;

		public static final int com_facebook_requesterror_reconnect=0x7f05004d;

		public static final int com_facebook_requesterror_relogin=0x7f05004e;

		public static final int com_facebook_requesterror_permissions=0x7f05004c;

		public static final int com_facebook_requesterror_password_changed=0x7f05004b;

		public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f05004a;

		public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f050048;

		public static final int com_facebook_placepicker_subtitle_format=0x7f050049;

		public static final int com_facebook_picker_done_button_text=0x7f050047;

		public static final int com_facebook_nearby=0x7f050046;

		public static final int com_facebook_like_button_liked=0x7f050053;

		public static final int com_facebook_like_button_not_liked=0x7f050054;

		public static final int com_facebook_tooltip_default=0x7f050055;

		public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f050052;

		public static final int com_facebook_usersettingsfragment_logged_in=0x7f050051;

		public static final int com_facebook_usersettingsfragment_log_in_button=0x7f050050;

		public static final int com_facebook_loginview_logged_in_using_facebook=0x7f050044;

		public static final int com_facebook_loginview_logged_in_as=0x7f050043;

		public static final int common_open_on_phone=0x7f05002c;

		public static final int common_google_play_services_wear_update_text=0x7f05002b;

		public static final int common_google_play_services_updating_text=0x7f05002a;

		public static final int common_google_play_services_update_title=0x7f050029;

		public static final int common_google_play_services_update_text=0x7f050028;

		public static final int common_google_play_services_update_button=0x7f050027;

		public static final int common_google_play_services_unsupported_text=0x7f050026;

		public static final int common_google_play_services_notification_ticker=0x7f050025;

		public static final int common_google_play_services_install_title=0x7f050024;

		public static final int common_google_play_services_install_text=0x7f050023;

		public static final int magic_offer_tip_free=0x7f050014;

		public static final int magic_offer_tip_earn=0x7f050015;

		public static final int magic_offer_tip_title=0x7f05001b;

		public static final int magic_install=0x7f05000f;

		public static final int common_signin_button_text=0x7f05002d;
		public static final int common_signin_button_text_long=0x7f05002e;

		public static final int magic_exit=0x7f050008;
		public static final int magic_more=0x7f050009;
		public static final int magic_cancel=0x7f05000a;
		public static final int magic_no=0x7f05000b;
		public static final int magic_yes=0x7f05000c;
		public static final int magic_exit_tip_text=0x7f050007;
		public static final int magic_close=0x7f050010;
		public static final int magic_follow=0x7f050011;
		public static final int magic_do_you_like=0x7f050012;
		public static final int magic_download=0x7f05001d;

		public static final int magic_offer_next=0x7f05001a;

		public static final int magic_start_now=0x7f05001c;
		public static final int magic_offer_start=0x7f050019;

		public static final int common_google_play_services_unknown_issue=0x7f05001e;
		public static final int common_google_play_services_install_button=0x7f050022;
		public static final int common_google_play_services_enable_button=0x7f05001f;
		public static final int common_google_play_services_enable_text=0x7f050020;
		public static final int common_google_play_services_enable_title=0x7f050021;
		public static final int debug_menu_ad_information=0x7f050032;
		public static final int debug_menu_creative_preview=0x7f050033;
		public static final int debug_menu_title=0x7f050034;
		public static final int debug_menu_troubleshooting=0x7f050035;

		public static final int app_id=0x7f050000;
		public static final int FacebookAppID=0x7f050001;
		public static final int UMENG_AppKey=0x7f050002;
		public static final int adjust_id=0x7f050003;
		public static final int leaderboard_score=0x7f050004;
		public static final int leaderboard_moves=0x7f050005;
		public static final int leaderboard_time=0x7f050006;
		public static final int accept=0x7f05002f;
		public static final int create_calendar_message=0x7f050030;
		public static final int create_calendar_title=0x7f050031;
		public static final int decline=0x7f050036;
		public static final int store_picture_message=0x7f050037;
		public static final int store_picture_title=0x7f050038;
		public static final int app_name=0x7f050056;
	}

	public static final class style {
		public static final int magic_dialog=0x7f070000;
		public static final int magic_dialog_anim=0x7f070001;

		public static final int UnityThemeSelector=0x7f070006;

		public static final int com_facebook_loginview_default_style=0x7f070003;

		public static final int com_facebook_loginview_silver_style=0x7f070004;

		public static final int tooltip_bubble_text=0x7f070005;

		public static final int Theme_IAPTheme=0x7f070002;
	}

	public static final class styleable {

		public static final int com_facebook_profile_picture_view_is_cropped=0x00000001;

		public static final int com_facebook_profile_picture_view_preset_size=0x00000000;

		public static final int com_facebook_place_picker_fragment_show_search_box=0x00000003;

		public static final int com_facebook_place_picker_fragment_search_text=0x00000002;

		public static final int com_facebook_place_picker_fragment_results_limit=0x00000001;

		public static final int com_facebook_picker_fragment_done_button_background=0x00000006;

		public static final int com_facebook_place_picker_fragment_radius_in_meters=0x00000000;

		public static final int com_facebook_picker_fragment_title_bar_background=0x00000005;

		public static final int com_facebook_picker_fragment_title_text=0x00000003;

		public static final int com_facebook_picker_fragment_show_title_bar=0x00000002;

		public static final int com_facebook_like_view_horizontal_alignment=0x00000004;

		public static final int com_facebook_picker_fragment_done_button_text=0x00000004;

		public static final int com_facebook_picker_fragment_extra_fields=0x00000001;

		public static final int com_facebook_like_view_auxiliary_view_position=0x00000003;

		public static final int com_facebook_picker_fragment_show_pictures=0x00000000;

		public static final int com_facebook_like_view_style=0x00000002;

		public static final int com_facebook_like_view_object_id=0x00000001;

		public static final int com_facebook_login_view_logout_text=0x00000003;

		public static final int com_facebook_like_view_foreground_color=0x00000000;

		public static final int com_facebook_login_view_login_text=0x00000002;

		public static final int com_facebook_login_view_fetch_user_info=0x00000001;

		public static final int com_facebook_login_view_confirm_logout=0x00000000;

		public static final int com_facebook_friend_picker_fragment_multi_select=0x00000000;

		public static final int SignInButton_buttonSize=0x00000000;
		public static final int SignInButton_colorScheme=0x00000001;
		public static final int SignInButton_scopeUris=0x00000002;
		public static final int RecyclerView_spanCount=0x00000003;

		public static final int RecyclerView_stackFromEnd=0x00000005;
		public static final int AdsAttrs_adUnitId=0x00000002;

		public static final int RecyclerView_reverseLayout=0x00000004;

		public static final int AdsAttrs_adSizes=0x00000001;

		public static final int AdsAttrs_adSize=0x00000000;

		public static final int LoadingImageView_imageAspectRatioAdjust=0x00000000;
		public static final int LoadingImageView_imageAspectRatio=0x00000001;
		public static final int LoadingImageView_circleCrop=0x00000002;

		public static final int RecyclerView_layoutManager=0x00000002;

		public static final int RecyclerView_android_orientation=0x00000000;

		public static final int RecyclerView_android_descendantFocusability=0x00000001;

		public static final int[] AdsAttrs={
			0x7f01000a,			0x7f01000b,			0x7f01000c,		};

		public static final int[] LoadingImageView={
			0x7f010004,			0x7f010005,			0x7f010006,		};

		public static final int[] RecyclerView={
			0x010100c4,			0x010100f1,			0x7f010000,			0x7f010001,			0x7f010002,			0x7f010003,		};

		public static final int[] SignInButton={
			0x7f010007,			0x7f010008,			0x7f010009,		};

		public static final int[] com_facebook_friend_picker_fragment={
			0x7f01000d,		};

		public static final int[] com_facebook_like_view={
			0x7f01000e,			0x7f01000f,			0x7f010010,			0x7f010011,			0x7f010012,		};

		public static final int[] com_facebook_login_view={
			0x7f010013,			0x7f010014,			0x7f010015,			0x7f010016,		};

		public static final int[] com_facebook_picker_fragment={
			0x7f010017,			0x7f010018,			0x7f010019,			0x7f01001a,			0x7f01001b,			0x7f01001c,			0x7f01001d,		};

		public static final int[] com_facebook_place_picker_fragment={
			0x7f01001e,			0x7f01001f,			0x7f010020,			0x7f010021,		};

		public static final int[] com_facebook_profile_picture_view={
			0x7f010022,			0x7f010023,		};

	}

	public static final class layout {
		public static final int magic_web_activity=0x7f030034;

		public static final int magic_banner=0x7f03000f;
		public static final int magic_exit_p_s_1=0x7f03001c;
		public static final int magic_exit_p_l_1=0x7f03001a;
		public static final int magic_exit_l_s_1=0x7f030016;
		public static final int magic_exit_l_l_1=0x7f030014;
		public static final int magic_exit_native_p=0x7f030018;
		public static final int magic_exit_native_l=0x7f030017;
		public static final int magic_native=0x7f030030;
		public static final int magic_exit_noad_1=0x7f030019;
		public static final int magic_banner_2=0x7f030011;
		public static final int magic_exit_1=0x7f030013;
		public static final int magic_exit_p_p_1=0x7f03001b;
		public static final int magic_interstitial_l_i_3=0x7f030021;
		public static final int com_facebook_tooltip_bubble=0x7f03000d;
		public static final int magic_interstitial_l_i_2=0x7f030020;
		public static final int com_facebook_picker_title_bar=0x7f030008;
		public static final int magic_interstitial_l_i_1=0x7f03001f;
		public static final int com_facebook_picker_title_bar_stub=0x7f030009;
		public static final int magic_interstitial_l_i_4=0x7f030022;
		public static final int com_facebook_usersettingsfragment=0x7f03000e;
		public static final int com_facebook_picker_list_row=0x7f030005;
		public static final int com_facebook_search_bar_layout=0x7f03000c;
		public static final int com_facebook_picker_list_section_header=0x7f030006;
		public static final int com_facebook_picker_checkbox=0x7f030003;
		public static final int com_facebook_picker_image=0x7f030004;
		public static final int com_facebook_picker_search_box=0x7f030007;
		public static final int com_facebook_placepickerfragment=0x7f03000a;
		public static final int com_facebook_placepickerfragment_list_row=0x7f03000b;
		public static final int com_facebook_picker_activity_circle_row=0x7f030002;
		public static final int magic_banner_fb=0x7f030012;
		public static final int magic_banner_1=0x7f030010;
		public static final int magic_exit_l_p_1=0x7f030015;
		public static final int magic_interstitial_no_image=0x7f030024;
		public static final int magic_social=0x7f030033;
		public static final int magic_interstitial_l=0x7f03001d;
		public static final int magic_interstitial_l_fb=0x7f03001e;
		public static final int magic_interstitial_l_s_1=0x7f030023;
		public static final int magic_interstitial_small=0x7f03002f;
		public static final int magic_interstitial_p_s_1=0x7f03002e;
		public static final int magic_native_2=0x7f030032;
		public static final int magic_native_1=0x7f030031;
		public static final int magic_interstitial_p_fb_4=0x7f030029;
		public static final int magic_interstitial_p_fb_3=0x7f030028;
		public static final int magic_interstitial_p_fb_2=0x7f030027;
		public static final int magic_interstitial_p_fb_1=0x7f030026;
		public static final int magic_interstitial_p_i_4=0x7f03002d;
		public static final int magic_interstitial_p=0x7f030025;
		public static final int magic_interstitial_p_i_3=0x7f03002c;
		public static final int magic_interstitial_p_i_2=0x7f03002b;
		public static final int magic_interstitial_p_i_1=0x7f03002a;
		public static final int com_facebook_login_activity_layout=0x7f030001;
		public static final int com_facebook_friendpickerfragment=0x7f030000;
	}
}
