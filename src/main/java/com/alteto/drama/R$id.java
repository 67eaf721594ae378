/*
 * Holds 551 named int constants, one per field, and nothing else: no methods, no mutable state,
 * and no call order to respect. Each value is 0x7f080000 plus the field's zero-based position in
 * the listing, so the values run without gaps from 0x7f080000 to 0x7f080226 and no two fields
 * share one. Fields appear in character-by-character name order, which puts upper-case letters
 * ahead of lower-case ones, '_' between the two, and digits ahead of both. Because every field is
 * a static final int with a constant initializer, Java treats it as a compile-time constant. Code
 * that reads a field gets the number copied in when it is compiled, so a changed value only
 * reaches code that is recompiled.
 */
package com.alteto.drama;

/**
 * The class is final and its only constructor is private, so outside code can neither subclass nor
 * instantiate it. Every member is reached statically through the class name. Since the fields are
 * distinct compile-time constants, any set of them may serve together as case labels in one switch
 * without a duplicate-label error.
 */
public final class R$id {

  /**
   * Empty and private, it exists only to block construction; no instance state exists, and nothing
   * in the class calls it.
   */
  private R$id() {
  }

  /**
   * Offset 0. In decimal, 0x7f080000 is 2131230720, from 0x7f × 16777216 = 2130706432 plus 0x08 ×
   * 65536 = 524288. Each later field adds its position to this, so zoomStack, at position 0x226 =
   * 550, is 2131230720 + 550 = 2131231270.
   */
  public static final int ALT = 0x7f080000;

  /**
   * This is 0x7f080001, one above ALT. The step between neighbouring fields is always exactly one,
   * so a field's position can be read straight from its low 16 bits, here 1.
   */
  public static final int BLOCK = 0x7f080001;

  public static final int BOTH = 0x7f080002;

  /**
   * BOTTOM (0x7f080003) and the lower-case bottom (0x7f080066) are separate fields because Java
   * names are case-sensitive. Using one where the other was meant still compiles but yields a
   * number 0x63 = 99 away. The same holds for LEFT/left, NONE/none, NORMAL/normal, RIGHT/right and
   * TOP/top.
   */
  public static final int BOTTOM = 0x7f080003;

  /**
   * The four names sharing this prefix take offsets 4 to 7. They are ordered by the text after the
   * shared part: "databinding" < "dragging" < "swiping" < "viewholder".
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f080004;

  public static final int BaseQuickAdapter_dragging_support = 0x7f080005;

  public static final int BaseQuickAdapter_swiping_support = 0x7f080006;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f080007;

  /**
   * Upper-case letters sort below every lower-case letter. That is why this capitalised block,
   * from ALT to TextView3, fills offsets 0 through 0x19 before the first lower-case name,
   * accessibility_action_clickable_span, starts at 0x1a.
   */
  public static final int CTRL = 0x7f080008;

  public static final int FUNCTION = 0x7f080009;

  /**
   * ImageView1 to ImageView3 take 0x0a to 0x0c. Their digits compare as characters, which matches
   * numeric order here only because each suffix is a single digit.
   */
  public static final int ImageView1 = 0x7f08000a;

  public static final int ImageView2 = 0x7f08000b;

  public static final int ImageView3 = 0x7f08000c;

  public static final int LEFT = 0x7f08000d;

  public static final int META = 0x7f08000e;

  public static final int NONE = 0x7f08000f;

  public static final int NORMAL = 0x7f080010;

  public static final int RIGHT = 0x7f080011;

  public static final int SELECT = 0x7f080012;

  public static final int SHIFT = 0x7f080013;

  public static final int SYM = 0x7f080014;

  /**
   * TOP (0x15) sorts before TRIANGLE (0x16), and both come before TextView1 (0x17), because 'O' <
   * 'R' < 'e' in character code. The top byte, 0x7f, keeps the sign bit clear, so every value is a
   * positive int and signed comparison preserves field order.
   */
  public static final int TOP = 0x7f080015;

  public static final int TRIANGLE = 0x7f080016;

  public static final int TextView1 = 0x7f080017;

  public static final int TextView2 = 0x7f080018;

  public static final int TextView3 = 0x7f080019;

  public static final int accessibility_action_clickable_span = 0x7f08001a;

  /**
   * The numeric suffixes in this run are compared as text. _0 is 0x7f08001b and _1 is 0x7f08001c,
   * then _10 to _19 take 0x1d to 0x26, and only then does _2 get 0x7f080027. Adding a suffix to _0
   * gives the wrong field: _0 + 2 = 0x7f08001d, which is _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 0x7f08001b;

  public static final int accessibility_custom_action_1 = 0x7f08001c;

  public static final int accessibility_custom_action_10 = 0x7f08001d;

  public static final int accessibility_custom_action_11 = 0x7f08001e;

  public static final int accessibility_custom_action_12 = 0x7f08001f;

  public static final int accessibility_custom_action_13 = 0x7f080020;

  public static final int accessibility_custom_action_14 = 0x7f080021;

  public static final int accessibility_custom_action_15 = 0x7f080022;

  public static final int accessibility_custom_action_16 = 0x7f080023;

  public static final int accessibility_custom_action_17 = 0x7f080024;

  public static final int accessibility_custom_action_18 = 0x7f080025;

  public static final int accessibility_custom_action_19 = 0x7f080026;

  /**
   * _2 lands ten places after _1 because the ten names _10 to _19 sort between them. Likewise _3
   * (0x32) comes only after _20 to _29, which take 0x28 to 0x31.
   */
  public static final int accessibility_custom_action_2 = 0x7f080027;

  public static final int accessibility_custom_action_20 = 0x7f080028;

  public static final int accessibility_custom_action_21 = 0x7f080029;

  public static final int accessibility_custom_action_22 = 0x7f08002a;

  public static final int accessibility_custom_action_23 = 0x7f08002b;

  public static final int accessibility_custom_action_24 = 0x7f08002c;

  public static final int accessibility_custom_action_25 = 0x7f08002d;

  public static final int accessibility_custom_action_26 = 0x7f08002e;

  public static final int accessibility_custom_action_27 = 0x7f08002f;

  public static final int accessibility_custom_action_28 = 0x7f080030;

  public static final int accessibility_custom_action_29 = 0x7f080031;

  public static final int accessibility_custom_action_3 = 0x7f080032;

  public static final int accessibility_custom_action_30 = 0x7f080033;

  /**
   * _31 (0x7f080034) is the highest suffix. _4 to _9 follow at 0x35 to 0x3a, so the 32 names in
   * the run span 0x1b to 0x3a, and 0x3a − 0x1b + 1 = 32 consecutive values.
   */
  public static final int accessibility_custom_action_31 = 0x7f080034;

  public static final int accessibility_custom_action_4 = 0x7f080035;

  public static final int accessibility_custom_action_5 = 0x7f080036;

  public static final int accessibility_custom_action_6 = 0x7f080037;

  public static final int accessibility_custom_action_7 = 0x7f080038;

  public static final int accessibility_custom_action_8 = 0x7f080039;

  public static final int accessibility_custom_action_9 = 0x7f08003a;

  /**
   * Past the accessibility names the lower-case sequence follows plain character order. accordion
   * sits at position 0x3b = 59.
   */
  public static final int accordion = 0x7f08003b;

  /**
   * action0 precedes action_bar because '0' (0x30) is below '_' (0x5f). A digit after a shared
   * stem sorts ahead of an underscore.
   */
  public static final int action0 = 0x7f08003c;

  public static final int action_bar = 0x7f08003d;

  public static final int action_bar_activity_content = 0x7f08003e;

  public static final int action_bar_container = 0x7f08003f;

  public static final int action_bar_root = 0x7f080040;

  public static final int action_bar_spinner = 0x7f080041;

  public static final int action_bar_subtitle = 0x7f080042;

  public static final int action_bar_title = 0x7f080043;

  public static final int action_container = 0x7f080044;

  public static final int action_context_bar = 0x7f080045;

  public static final int action_divider = 0x7f080046;

  public static final int action_image = 0x7f080047;

  public static final int action_menu_divider = 0x7f080048;

  public static final int action_menu_presenter = 0x7f080049;

  public static final int action_mode_bar = 0x7f08004a;

  public static final int action_mode_bar_stub = 0x7f08004b;

  public static final int action_mode_close_button = 0x7f08004c;

  public static final int action_text = 0x7f08004d;

  /**
   * actions (0x4e) comes after every action_ name because '_' sorts below lower-case letters. For
   * the same reason action_text sits at 0x4d, just before it. actions and the action_ names are
   * unrelated fields despite the shared stem.
   */
  public static final int actions = 0x7f08004e;

  public static final int activity_chooser_view_content = 0x7f08004f;

  public static final int add = 0x7f080050;

  public static final int adjust_height = 0x7f080051;

  public static final int adjust_width = 0x7f080052;

  public static final int alertTitle = 0x7f080053;

  public static final int all = 0x7f080054;

  public static final int alpha = 0x7f080055;

  public static final int always = 0x7f080056;

  public static final int async = 0x7f080057;

  public static final int auto = 0x7f080058;

  public static final int automatic = 0x7f080059;

  public static final int avatar = 0x7f08005a;

  public static final int banner_container = 0x7f08005b;

  public static final int banner_guide_content = 0x7f08005c;

  public static final int banner_indicatorId = 0x7f08005d;

  public static final int banner_points_group = 0x7f08005e;

  public static final int banner_viewpager = 0x7f08005f;

  public static final int barrier = 0x7f080060;

  public static final int beginning = 0x7f080061;

  public static final int birth = 0x7f080062;

  public static final int blocking = 0x7f080063;

  public static final int bodyLayout = 0x7f080064;

  public static final int body_edit = 0x7f080065;

  public static final int bottom = 0x7f080066;

  public static final int bottom_separator = 0x7f080067;

  public static final int box_count = 0x7f080068;

  public static final int browser_actions_header_text = 0x7f080069;

  public static final int browser_actions_menu_item_icon = 0x7f08006a;

  public static final int browser_actions_menu_item_text = 0x7f08006b;

  public static final int browser_actions_menu_items = 0x7f08006c;

  public static final int browser_actions_menu_view = 0x7f08006d;

  /**
   * The btn_ names run from btn_about at 0x7f08006e to btn_submit at 0x7f0800a0. That is 0xa0 −
   * 0x6e + 1 = 51 consecutive values.
   */
  public static final int btn_about = 0x7f08006e;

  public static final int btn_adddrama = 0x7f08006f;

  public static final int btn_avatar = 0x7f080070;

  public static final int btn_back = 0x7f080071;

  public static final int btn_birthday = 0x7f080072;

  public static final int btn_cancel = 0x7f080073;

  public static final int btn_check = 0x7f080074;

  public static final int btn_clear = 0x7f080075;

  public static final int btn_clear_cache = 0x7f080076;

  public static final int btn_close = 0x7f080077;

  public static final int btn_close_episode = 0x7f080078;

  public static final int btn_close_intro = 0x7f080079;

  public static final int btn_complaint = 0x7f08007a;

  public static final int btn_complaint_infringement = 0x7f08007b;

  public static final int btn_complaint_other_reason = 0x7f08007c;

  public static final int btn_complaint_political = 0x7f08007d;

  public static final int btn_complaint_porn = 0x7f08007e;

  public static final int btn_complaint_slander = 0x7f08007f;

  public static final int btn_complaint_video_problem = 0x7f080080;

  public static final int btn_complaint_violent = 0x7f080081;

  public static final int btn_copy = 0x7f080082;

  public static final int btn_copyright = 0x7f080083;

  public static final int btn_delete = 0x7f080084;

  public static final int btn_facebook_login = 0x7f080085;

  public static final int btn_favorite = 0x7f080086;

  public static final int btn_feedback = 0x7f080087;

  public static final int btn_gender = 0x7f080088;

  public static final int btn_google_login = 0x7f080089;

  public static final int btn_like = 0x7f08008a;

  public static final int btn_login = 0x7f08008b;

  public static final int btn_logout = 0x7f08008c;

  public static final int btn_my_comment = 0x7f08008d;

  public static final int btn_my_favorite = 0x7f08008e;

  public static final int btn_my_message = 0x7f08008f;

  public static final int btn_nickname = 0x7f080090;

  public static final int btn_open_episode = 0x7f080091;

  public static final int btn_open_intro = 0x7f080092;

  public static final int btn_personal = 0x7f080093;

  public static final int btn_play = 0x7f080094;

  public static final int btn_privacy = 0x7f080095;

  public static final int btn_push = 0x7f080096;

  public static final int btn_rate = 0x7f080097;

  public static final int btn_recent_play = 0x7f080098;

  public static final int btn_search = 0x7f080099;

  public static final int btn_setting = 0x7f08009a;

  public static final int btn_share = 0x7f08009b;

  /**
   * btn_share (0x9b) comes first because a name that is a prefix of another sorts ahead of it.
   * btn_share_Line (0x9c) then precedes btn_share_facebook (0x9d) because upper-case 'L' is below
   * every lower-case letter.
   */
  public static final int btn_share_Line = 0x7f08009c;

  public static final int btn_share_facebook = 0x7f08009d;

  public static final int btn_share_message = 0x7f08009e;

  public static final int btn_share_twitter = 0x7f08009f;

  public static final int btn_submit = 0x7f0800a0;

  /**
   * button (0xa1) follows every btn_ name because the third characters compare as 'n' < 'u'. It is
   * not part of that group even though it sits directly after btn_submit.
   */
  public static final int button = 0x7f0800a1;

  public static final int buttonPanel = 0x7f0800a2;

  public static final int call_to_action_view = 0x7f0800a3;

  public static final int cancel_action = 0x7f0800a4;

  public static final int cancel_button = 0x7f0800a5;

  /**
   * center, center_horizontal and center_vertical take 0xa6 to 0xa8. The bare name comes first
   * because it is a prefix of the other two.
   */
  public static final int center = 0x7f0800a6;

  public static final int center_horizontal = 0x7f0800a7;

  public static final int center_vertical = 0x7f0800a8;

  public static final int chains = 0x7f0800a9;

  public static final int check_update = 0x7f0800aa;

  public static final int checkbox = 0x7f0800ab;

  /**
   * checkbox_boy and checkbox_girl follow checkbox (0xab) at 0xac and 0xad under the same prefix
   * rule. The three are separate constants that share no bits beyond the common high part.
   */
  public static final int checkbox_boy = 0x7f0800ac;

  public static final int checkbox_girl = 0x7f0800ad;

  public static final int chronometer = 0x7f0800ae;

  public static final int circleEt = 0x7f0800af;

  public static final int clear_all = 0x7f0800b0;

  public static final int clip_horizontal = 0x7f0800b1;

  public static final int clip_vertical = 0x7f0800b2;

  public static final int collapseActionView = 0x7f0800b3;

  /**
   * The ten names that begin com_ take 0xb4 to 0xbd. comment follows at 0xbe because '_' (0x5f)
   * sorts below 'm' (0x6d).
   */
  public static final int com_facebook_body_frame = 0x7f0800b4;

  public static final int com_facebook_button_xout = 0x7f0800b5;

  public static final int com_facebook_device_auth_instructions = 0x7f0800b6;

  public static final int com_facebook_fragment_container = 0x7f0800b7;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f0800b8;

  public static final int com_facebook_smart_instructions_0 = 0x7f0800b9;

  public static final int com_facebook_smart_instructions_or = 0x7f0800ba;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0800bb;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0800bc;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0800bd;

  public static final int comment = 0x7f0800be;

  public static final int commentList = 0x7f0800bf;

  public static final int commentTv = 0x7f0800c0;

  public static final int comment_count = 0x7f0800c1;

  /**
   * complaint_infringement (0xc2) and btn_complaint_infringement (0x7b) share a suffix but not a
   * value. They lie 0xc2 − 0x7b = 0x47 = 71 apart, and the other complaint_ and btn_complaint_
   * pairs are likewise unrelated.
   */
  public static final int complaint_infringement = 0x7f0800c2;

  public static final int complaint_next_step = 0x7f0800c3;

  public static final int complaint_other_reason = 0x7f0800c4;

  public static final int complaint_political = 0x7f0800c5;

  public static final int complaint_porn = 0x7f0800c6;

  public static final int complaint_slander = 0x7f0800c7;

  public static final int complaint_statement = 0x7f0800c8;

  public static final int complaint_video_problem = 0x7f0800c9;

  public static final int complaint_violent = 0x7f0800ca;

  public static final int confirmation_code = 0x7f0800cb;

  public static final int container = 0x7f0800cc;

  public static final int content = 0x7f0800cd;

  public static final int contentPanel = 0x7f0800ce;

  public static final int contentText = 0x7f0800cf;

  public static final int contentTv = 0x7f0800d0;

  public static final int coordinator = 0x7f0800d1;

  public static final int coordinator_layout = 0x7f0800d2;

  public static final int cover = 0x7f0800d3;

  public static final int cube = 0x7f0800d4;

  public static final int custom = 0x7f0800d5;

  public static final int customPanel = 0x7f0800d6;

  public static final int dark = 0x7f0800d7;

  public static final int date_picker = 0x7f0800d8;

  public static final int decor_content_parent = 0x7f0800d9;

  public static final int defaultEffect = 0x7f0800da;

  public static final int default_activity_button = 0x7f0800db;

  public static final int depth = 0x7f0800dc;

  public static final int description = 0x7f0800dd;

  public static final int design_bottom_sheet = 0x7f0800de;

  public static final int design_menu_item_action_area = 0x7f0800df;

  public static final int design_menu_item_action_area_stub = 0x7f0800e0;

  public static final int design_menu_item_text = 0x7f0800e1;

  public static final int design_navigation_view = 0x7f0800e2;

  public static final int dialog_button = 0x7f0800e3;

  public static final int dimensions = 0x7f0800e4;

  public static final int direct = 0x7f0800e5;

  public static final int disableHome = 0x7f0800e6;

  public static final int display_always = 0x7f0800e7;

  public static final int editTextBodyLl = 0x7f0800e8;

  public static final int edit_query = 0x7f0800e9;

  public static final int edittext_complaint = 0x7f0800ea;

  public static final int email = 0x7f0800eb;

  public static final int end = 0x7f0800ec;

  public static final int end_padder = 0x7f0800ed;

  /**
   * enterAlways (0xee) sorts directly before enterAlwaysCollapsed (0xef) because it is a prefix of
   * that name.
   */
  public static final int enterAlways = 0x7f0800ee;

  public static final int enterAlwaysCollapsed = 0x7f0800ef;

  public static final int episode = 0x7f0800f0;

  public static final int episode_frame = 0x7f0800f1;

  public static final int episode_recycler_view = 0x7f0800f2;

  public static final int episode_text = 0x7f0800f3;

  public static final int exitUntilCollapsed = 0x7f0800f4;

  public static final int expand_activities_button = 0x7f0800f5;

  public static final int expanded_menu = 0x7f0800f6;

  public static final int fade = 0x7f0800f7;

  public static final int favorite_container = 0x7f0800f8;

  public static final int feedback_text = 0x7f0800f9;

  public static final int fill = 0x7f0800fa;

  public static final int fill_horizontal = 0x7f0800fb;

  public static final int fill_vertical = 0x7f0800fc;

  public static final int filled = 0x7f0800fd;

  public static final int fixed = 0x7f0800fe;

  public static final int flip = 0x7f0800ff;

  public static final int forever = 0x7f080100;

  public static final int gender = 0x7f080101;

  public static final int ghost_view = 0x7f080102;

  public static final int gone = 0x7f080103;

  public static final int group_divider = 0x7f080104;

  public static final int groups = 0x7f080105;

  public static final int headIv = 0x7f080106;

  public static final int headline = 0x7f080107;

  /**
   * heart_off (0x108) comes before heart_on (0x109) because 'f' < 'n'. Adjacent values say nothing
   * more about how the fields relate.
   */
  public static final int heart_off = 0x7f080108;

  public static final int heart_on = 0x7f080109;

  public static final int height = 0x7f08010a;

  public static final int history_recycler_view = 0x7f08010b;

  public static final int history_text = 0x7f08010c;

  public static final int home = 0x7f08010d;

  public static final int homeAsUp = 0x7f08010e;

  public static final int hot_coment = 0x7f08010f;

  public static final int hot_recycler_view = 0x7f080110;

  public static final int icon = 0x7f080111;

  public static final int icon_group = 0x7f080112;

  public static final int icon_iv = 0x7f080113;

  public static final int icon_only = 0x7f080114;

  public static final int ifRoom = 0x7f080115;

  public static final int image = 0x7f080116;

  public static final int image_avatar = 0x7f080117;

  public static final int info = 0x7f080118;

  public static final int inline = 0x7f080119;

  public static final int intro = 0x7f08011a;

  public static final int invisible = 0x7f08011b;

  public static final int italic = 0x7f08011c;

  public static final int item_touch_helper_previous_elevation = 0x7f08011d;

  public static final int item_view = 0x7f08011e;

  public static final int ivPraise = 0x7f08011f;

  public static final int iv_icon = 0x7f080120;

  public static final int iv_search = 0x7f080121;

  public static final int iv_tab_icon = 0x7f080122;

  public static final int label = 0x7f080123;

  public static final int labeled = 0x7f080124;

  public static final int large = 0x7f080125;

  public static final int largeLabel = 0x7f080126;

  public static final int left = 0x7f080127;

  public static final int light = 0x7f080128;

  /**
   * line1 (0x129) and line3 (0x12a) are adjacent even though no line2 field exists. Values follow
   * position in the listing, not the digit in the name.
   */
  public static final int line1 = 0x7f080129;

  public static final int line3 = 0x7f08012a;

  public static final int line_long_size = 0x7f08012b;

  public static final int listMode = 0x7f08012c;

  public static final int list_item = 0x7f08012d;

  public static final int ll_content = 0x7f08012e;

  public static final int ll_tap = 0x7f08012f;

  public static final int lly_content_body = 0x7f080130;

  public static final int lly_item_root = 0x7f080131;

  public static final int lly_text_content_body = 0x7f080132;

  /**
   * The three load_more_ names take 0x133 to 0x135 in the order end, fail, loading, which is the
   * character order of their final segments.
   */
  public static final int load_more_load_end_view = 0x7f080133;

  public static final int load_more_load_fail_view = 0x7f080134;

  public static final int load_more_loading_view = 0x7f080135;

  public static final int loading_progress = 0x7f080136;

  public static final int loading_text = 0x7f080137;

  /**
   * mAppBarLayout through mProgressBar (0x138 to 0x13b) come before masked (0x13c) because an
   * upper-case second letter sorts below 'a'.
   */
  public static final int mAppBarLayout = 0x7f080138;

  public static final int mEmptyLayout = 0x7f080139;

  public static final int mLinearLayout = 0x7f08013a;

  public static final int mProgressBar = 0x7f08013b;

  public static final int masked = 0x7f08013c;

  public static final int media_actions = 0x7f08013d;

  public static final int message = 0x7f08013e;

  public static final int middle = 0x7f08013f;

  public static final int mini = 0x7f080140;

  public static final int more = 0x7f080141;

  public static final int mtrl_child_content_container = 0x7f080142;

  public static final int mtrl_internal_children_alpha_tag = 0x7f080143;

  public static final int multiply = 0x7f080144;

  public static final int nameTv = 0x7f080145;

  public static final int navigation_header_container = 0x7f080146;

  public static final int never = 0x7f080147;

  public static final int never_display = 0x7f080148;

  public static final int nickname = 0x7f080149;

  public static final int nickname_current = 0x7f08014a;

  public static final int nickname_new = 0x7f08014b;

  public static final int no_data_view = 0x7f08014c;

  public static final int none = 0x7f08014d;

  public static final int normal = 0x7f08014e;

  public static final int notification_background = 0x7f08014f;

  public static final int notification_main_column = 0x7f080150;

  public static final int notification_main_column_container = 0x7f080151;

  public static final int open_graph = 0x7f080152;

  public static final int outline = 0x7f080153;

  public static final int packed = 0x7f080154;

  public static final int page = 0x7f080155;

  public static final int parallax = 0x7f080156;

  public static final int parent = 0x7f080157;

  public static final int parentPanel = 0x7f080158;

  public static final int parent_matrix = 0x7f080159;

  public static final int percent = 0x7f08015a;

  public static final int pin = 0x7f08015b;

  public static final int praise_body = 0x7f08015c;

  public static final int profile = 0x7f08015d;

  /**
   * progressBar (0x15e) and progress_bar (0x15f) are distinct, adjacent fields. 'B' (0x42) sorts
   * below '_' (0x5f), which decides their order.
   */
  public static final int progressBar = 0x7f08015e;

  public static final int progress_bar = 0x7f08015f;

  public static final int progress_circular = 0x7f080160;

  public static final int progress_horizontal = 0x7f080161;

  public static final int quote_tweet_holder = 0x7f080162;

  public static final int radio = 0x7f080163;

  public static final int rank = 0x7f080164;

  /**
   * recycler_view (0x165) precedes its four longer variants, country, state, type and year, at
   * 0x166 to 0x169.
   */
  public static final int recycler_view = 0x7f080165;

  public static final int recycler_view_country = 0x7f080166;

  public static final int recycler_view_state = 0x7f080167;

  public static final int recycler_view_type = 0x7f080168;

  public static final int recycler_view_year = 0x7f080169;

  public static final int right = 0x7f08016a;

  public static final int right_icon = 0x7f08016b;

  public static final int right_side = 0x7f08016c;

  public static final int rl_history = 0x7f08016d;

  /**
   * rl_item1 to rl_item3 take 0x16e to 0x170, one apart, in digit order.
   */
  public static final int rl_item1 = 0x7f08016e;

  public static final int rl_item2 = 0x7f08016f;

  public static final int rl_item3 = 0x7f080170;

  public static final int rl_line_tool = 0x7f080171;

  public static final int rootView = 0x7f080172;

  public static final int rotate = 0x7f080173;

  public static final int rtv_msg_tip = 0x7f080174;

  public static final int rv_comment_list = 0x7f080175;

  public static final int rv_list_message = 0x7f080176;

  public static final int save_image_matrix = 0x7f080177;

  public static final int save_non_transition_alpha = 0x7f080178;

  public static final int save_scale_type = 0x7f080179;

  public static final int screen = 0x7f08017a;

  public static final int scroll = 0x7f08017b;

  public static final int scrollIndicatorDown = 0x7f08017c;

  public static final int scrollIndicatorUp = 0x7f08017d;

  public static final int scrollView = 0x7f08017e;

  public static final int scrollable = 0x7f08017f;

  public static final int search_badge = 0x7f080180;

  public static final int search_bar = 0x7f080181;

  public static final int search_button = 0x7f080182;

  public static final int search_close_btn = 0x7f080183;

  public static final int search_common_container = 0x7f080184;

  public static final int search_edit_frame = 0x7f080185;

  public static final int search_go_btn = 0x7f080186;

  public static final int search_hot_search_container = 0x7f080187;

  public static final int search_mag_icon = 0x7f080188;

  public static final int search_plate = 0x7f080189;

  public static final int search_src_text = 0x7f08018a;

  public static final int search_text = 0x7f08018b;

  public static final int search_tool = 0x7f08018c;

  public static final int search_voice_btn = 0x7f08018d;

  public static final int select_dialog_listview = 0x7f08018e;

  public static final int selected = 0x7f08018f;

  public static final int sendIv = 0x7f080190;

  public static final int shortcut = 0x7f080191;

  public static final int showCustom = 0x7f080192;

  public static final int showHome = 0x7f080193;

  public static final int showTitle = 0x7f080194;

  public static final int small = 0x7f080195;

  public static final int smallLabel = 0x7f080196;

  public static final int snackbar_action = 0x7f080197;

  public static final int snackbar_text = 0x7f080198;

  public static final int snap = 0x7f080199;

  public static final int snapMargins = 0x7f08019a;

  public static final int spacer = 0x7f08019b;

  public static final int split_action_bar = 0x7f08019c;

  public static final int spread = 0x7f08019d;

  public static final int spread_inside = 0x7f08019e;

  /**
   * src_atop, src_in and src_over take 0x19f to 0x1a1. Their order follows the first differing
   * letter: 'a' < 'i' < 'o'.
   */
  public static final int src_atop = 0x7f08019f;

  public static final int src_in = 0x7f0801a0;

  public static final int src_over = 0x7f0801a1;

  public static final int stack = 0x7f0801a2;

  public static final int standard = 0x7f0801a3;

  public static final int start = 0x7f0801a4;

  public static final int status_bar_latest_event_content = 0x7f0801a5;

  public static final int stretch = 0x7f0801a6;

  public static final int submenuarrow = 0x7f0801a7;

  public static final int submit_area = 0x7f0801a8;

  public static final int swipe_refresh = 0x7f0801a9;

  public static final int switch_push = 0x7f0801aa;

  public static final int tabMode = 0x7f0801ab;

  public static final int tab_layout = 0x7f0801ac;

  public static final int tab_text = 0x7f0801ad;

  /**
   * The eight tag_ names take 0x1ae to 0x1b5. tags follows at 0x1b6 because 's' (0x73) is above
   * '_' (0x5f).
   */
  public static final int tag_accessibility_actions = 0x7f0801ae;

  public static final int tag_accessibility_clickable_spans = 0x7f0801af;

  public static final int tag_accessibility_heading = 0x7f0801b0;

  public static final int tag_accessibility_pane_title = 0x7f0801b1;

  public static final int tag_screen_reader_focusable = 0x7f0801b2;

  public static final int tag_transition_group = 0x7f0801b3;

  public static final int tag_unhandled_key_event_manager = 0x7f0801b4;

  public static final int tag_unhandled_key_listeners = 0x7f0801b5;

  public static final int tags = 0x7f0801b6;

  /**
   * text (0x1b7) comes first, then text2 (0x1b8), then the camel-case names textPlus to textView
   * (0x1b9 to 0x1bd). Only after all of these do the text_ names begin at 0x1be, because '_' sits
   * above upper-case letters but below lower-case ones.
   */
  public static final int text = 0x7f0801b7;

  public static final int text2 = 0x7f0801b8;

  public static final int textPlus = 0x7f0801b9;

  public static final int textSpacerNoButtons = 0x7f0801ba;

  public static final int textSpacerNoTitle = 0x7f0801bb;

  public static final int textStart = 0x7f0801bc;

  public static final int textView = 0x7f0801bd;

  public static final int text_cache = 0x7f0801be;

  public static final int text_change_avatar = 0x7f0801bf;

  public static final int text_input_password_toggle = 0x7f0801c0;

  public static final int text_my_message = 0x7f0801c1;

  public static final int text_num = 0x7f0801c2;

  public static final int text_please = 0x7f0801c3;

  public static final int textinput_counter = 0x7f0801c4;

  public static final int textinput_error = 0x7f0801c5;

  public static final int textinput_helper_text = 0x7f0801c6;

  public static final int time = 0x7f0801c7;

  public static final int timeTv = 0x7f0801c8;

  public static final int tipview = 0x7f0801c9;

  public static final int title = 0x7f0801ca;

  public static final int titleDividerNoCustom = 0x7f0801cb;

  public static final int title_comment = 0x7f0801cc;

  public static final int title_template = 0x7f0801cd;

  public static final int tool_bar = 0x7f0801ce;

  public static final int top = 0x7f0801cf;

  public static final int topPanel = 0x7f0801d0;

  public static final int touch_outside = 0x7f0801d1;

  public static final int transition_current_scene = 0x7f0801d2;

  public static final int transition_layout_save = 0x7f0801d3;

  public static final int transition_position = 0x7f0801d4;

  public static final int transition_scene_layoutid_cache = 0x7f0801d5;

  public static final int transition_transform = 0x7f0801d6;

  public static final int triangle_view = 0x7f0801d7;

  public static final int tvBtn_tips = 0x7f0801d8;

  public static final int tvPraise_sum = 0x7f0801d9;

  public static final int tv_comment = 0x7f0801da;

  public static final int tv_comment_count = 0x7f0801db;

  public static final int tv_content = 0x7f0801dc;

  public static final int tv_delete = 0x7f0801dd;

  public static final int tv_des2 = 0x7f0801de;

  public static final int tv_more = 0x7f0801df;

  public static final int tv_name = 0x7f0801e0;

  public static final int tv_prompt = 0x7f0801e1;

  /**
   * tv_rank1 to tv_rank3 take 0x1e2 to 0x1e4. As with the other digit-suffixed groups here, each
   * suffix is one digit, so text order equals numeric order.
   */
  public static final int tv_rank1 = 0x7f0801e2;

  public static final int tv_rank2 = 0x7f0801e3;

  public static final int tv_rank3 = 0x7f0801e4;

  public static final int tv_tab_title = 0x7f0801e5;

  public static final int tv_time = 0x7f0801e6;

  public static final int tv_tips = 0x7f0801e7;

  public static final int tv_title = 0x7f0801e8;

  /**
   * The 35 names that begin tw__ with a double underscore take 0x1e9 to 0x20b, since 0x20b − 0x1e9
   * + 1 = 35. tw_web_view comes after all of them because its third character, 'w', sorts above
   * '_'.
   */
  public static final int tw__aspect_ratio_media_container = 0x7f0801e9;

  public static final int tw__author_attribution = 0x7f0801ea;

  public static final int tw__author_avatar = 0x7f0801eb;

  public static final int tw__char_count = 0x7f0801ec;

  public static final int tw__composer_close = 0x7f0801ed;

  public static final int tw__composer_header = 0x7f0801ee;

  public static final int tw__composer_profile_divider = 0x7f0801ef;

  public static final int tw__composer_scroll_view = 0x7f0801f0;

  public static final int tw__composer_toolbar = 0x7f0801f1;

  public static final int tw__composer_toolbar_divider = 0x7f0801f2;

  public static final int tw__composer_view = 0x7f0801f3;

  public static final int tw__current_time = 0x7f0801f4;

  public static final int tw__duration = 0x7f0801f5;

  public static final int tw__edit_tweet = 0x7f0801f6;

  public static final int tw__entity_index = 0x7f0801f7;

  public static final int tw__gif_badge = 0x7f0801f8;

  public static final int tw__image_view = 0x7f0801f9;

  public static final int tw__post_tweet = 0x7f0801fa;

  public static final int tw__progress = 0x7f0801fb;

  public static final int tw__spinner = 0x7f0801fc;

  public static final int tw__state_control = 0x7f0801fd;

  public static final int tw__tweet_action_bar = 0x7f0801fe;

  public static final int tw__tweet_author_avatar = 0x7f0801ff;

  public static final int tw__tweet_author_full_name = 0x7f080200;

  public static final int tw__tweet_author_screen_name = 0x7f080201;

  public static final int tw__tweet_like_button = 0x7f080202;

  public static final int tw__tweet_media_badge = 0x7f080203;

  public static final int tw__tweet_retweeted_by = 0x7f080204;

  public static final int tw__tweet_share_button = 0x7f080205;

  public static final int tw__tweet_text = 0x7f080206;

  public static final int tw__tweet_timestamp = 0x7f080207;

  public static final int tw__twitter_logo = 0x7f080208;

  public static final int tw__video_duration = 0x7f080209;

  public static final int tw__view_pager = 0x7f08020a;

  public static final int tw__web_view = 0x7f08020b;

  /**
   * tw_web_view (0x20c) and tw__web_view (0x20b) differ only by one underscore but are separate
   * fields, one value apart. A mistyped underscore count still compiles.
   */
  public static final int tw_web_view = 0x7f08020c;

  public static final int tweet_media_view = 0x7f08020d;

  public static final int uniform = 0x7f08020e;

  public static final int unknown = 0x7f08020f;

  public static final int unlabeled = 0x7f080210;

  public static final int up = 0x7f080211;

  public static final int useLogo = 0x7f080212;

  public static final int version = 0x7f080213;

  public static final int video_control_view = 0x7f080214;

  public static final int video_count = 0x7f080215;

  public static final int video_progress_view = 0x7f080216;

  /**
   * video_view (0x217) sorts before view (0x218) because the third characters compare as 'd' <
   * 'e'.
   */
  public static final int video_view = 0x7f080217;

  public static final int view = 0x7f080218;

  public static final int view_black_bg = 0x7f080219;

  public static final int view_offset_helper = 0x7f08021a;

  public static final int view_pager = 0x7f08021b;

  public static final int visible = 0x7f08021c;

  public static final int wide = 0x7f08021d;

  public static final int width = 0x7f08021e;

  public static final int withText = 0x7f08021f;

  public static final int wrap = 0x7f080220;

  public static final int wrap_content = 0x7f080221;

  public static final int youtube_player_view = 0x7f080222;

  /**
   * zoom, zoomCenter, zoomFade and zoomStack close the sequence at 0x223 to 0x226. The bare name
   * leads because it is a prefix of the other three.
   */
  public static final int zoom = 0x7f080223;

  public static final int zoomCenter = 0x7f080224;

  public static final int zoomFade = 0x7f080225;

  /**
   * zoomStack holds the top value, 0x7f080226. Any int below 0x7f080000 or above this one matches
   * no field declared here.
   */
  public static final int zoomStack = 0x7f080226;
}
