/*
 * Holds a fixed set of named integer identifiers as public static final int fields of one final
 * class, with no methods and no mutable state. Most fields get their value from a literal in the
 * declaration. A few are declared without an initializer and receive their value in the static
 * block at the end of the class, which runs once when the class is initialized. Read in
 * declaration order, the values form one unbroken run that rises by exactly one per field,
 * starting at 2131296256 and ending at 2131296892. Every value is positive and no two fields share
 * a value.
 */
package app.databinding;

/**
 * View id constants.
 */
public final class ViewIds {
  /**
   * First and lowest value. A field's value equals 2131296256 plus its position in declaration
   * order, counting from zero. For example, BOTTOM_END is at position 1 and holds 2131296257, and
   * CIRCLE is at position 3 and holds 2131296259. The same arithmetic holds for the fields
   * assigned in the static block, because each value is placed between its neighbours' values.
   */
  public static final int ALT = 2131296256;

  /**
   * Uppercase names come before all lowercase names because declarations follow ASCII order, where
   * 'A' to 'Z' sort below 'a' to 'z'. That puts TOP_START, at 2131296267, directly before
   * accessibility_action_clickable_span, at 2131296268.
   */
  public static final int BOTTOM_END = 2131296257;

  public static final int BOTTOM_START = 2131296258;

  public static final int CIRCLE = 2131296259;

  public static final int CTRL = 2131296260;

  public static final int FLOWER = 2131296261;

  public static final int FUNCTION = 2131296262;

  public static final int META = 2131296263;

  public static final int SHIFT = 2131296264;

  public static final int SYM = 2131296265;

  public static final int TOP_END = 2131296266;

  public static final int TOP_START = 2131296267;

  public static final int accessibility_action_clickable_span = 2131296268;

  /**
   * The numbered suffixes of this group sort as text, not as numbers. The order runs _0, _1, _10
   * to _19, _2, _20 to _29, _3, _30, _31, _4 and so on. As a result, accessibility_custom_action_0
   * + n does not give accessibility_custom_action_n for n above 1: _0 + 2 is 2131296271, which is
   * _10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131296269;

  public static final int accessibility_custom_action_1 = 2131296270;

  public static final int accessibility_custom_action_10 = 2131296271;

  public static final int accessibility_custom_action_11 = 2131296272;

  public static final int accessibility_custom_action_12 = 2131296273;

  public static final int accessibility_custom_action_13 = 2131296274;

  public static final int accessibility_custom_action_14 = 2131296275;

  public static final int accessibility_custom_action_15 = 2131296276;

  public static final int accessibility_custom_action_16 = 2131296277;

  public static final int accessibility_custom_action_17 = 2131296278;

  public static final int accessibility_custom_action_18 = 2131296279;

  public static final int accessibility_custom_action_19 = 2131296280;

  /**
   * _2 holds 2131296281, ten above _1 (2131296270), because all ten values _10 to _19 sit between
   * them.
   */
  public static final int accessibility_custom_action_2 = 2131296281;

  public static final int accessibility_custom_action_20 = 2131296282;

  public static final int accessibility_custom_action_21 = 2131296283;

  public static final int accessibility_custom_action_22 = 2131296284;

  public static final int accessibility_custom_action_23 = 2131296285;

  public static final int accessibility_custom_action_24 = 2131296286;

  public static final int accessibility_custom_action_25 = 2131296287;

  public static final int accessibility_custom_action_26 = 2131296288;

  public static final int accessibility_custom_action_27 = 2131296289;

  public static final int accessibility_custom_action_28 = 2131296290;

  public static final int accessibility_custom_action_29 = 2131296291;

  public static final int accessibility_custom_action_3 = 2131296292;

  public static final int accessibility_custom_action_30 = 2131296293;

  public static final int accessibility_custom_action_31 = 2131296294;

  public static final int accessibility_custom_action_4 = 2131296295;

  public static final int accessibility_custom_action_5 = 2131296296;

  public static final int accessibility_custom_action_6 = 2131296297;

  public static final int accessibility_custom_action_7 = 2131296298;

  public static final int accessibility_custom_action_8 = 2131296299;

  /**
   * _9 closes the group at 2131296300. The group spans 32 consecutive values from 2131296269, but
   * only _0, _1 and this one are at positions that match their suffix read as text order rather
   * than numeric order.
   */
  public static final int accessibility_custom_action_9 = 2131296300;

  /**
   * action0 comes before action_bar because '0' (ASCII 48) sorts below '_' (ASCII 95). This is the
   * same rule that places adView before ad_advertiser.
   */
  public static final int action0 = 2131296301;

  public static final int action_bar = 2131296302;

  public static final int action_bar_activity_content = 2131296303;

  public static final int action_bar_container = 2131296304;

  public static final int action_bar_root = 2131296305;

  public static final int action_bar_spinner = 2131296306;

  public static final int action_bar_subtitle = 2131296307;

  public static final int action_bar_title = 2131296308;

  /**
   * The names joined by _to_ here mention chatGroupFragment and chatMessageFragment, but the three
   * fields hold three unrelated values: 2131296309, 2131296411 and 2131296412. Nothing in this
   * class derives one value from the others.
   */
  public static final int action_chatGroupFragment_to_chatMessageFragment = 2131296309;

  public static final int action_container = 2131296310;

  public static final int action_context_bar = 2131296311;

  public static final int action_divider = 2131296312;

  public static final int action_groupListFragment_to_groupModifyFragment = 2131296313;

  public static final int action_image = 2131296314;

  public static final int action_manufactureListFragment_to_manufactureGuidelineFragment = 2131296315;

  public static final int action_menu_divider = 2131296316;

  public static final int action_menu_presenter = 2131296317;

  public static final int action_mode_bar = 2131296318;

  public static final int action_mode_bar_stub = 2131296319;

  public static final int action_mode_close_button = 2131296320;

  public static final int action_text = 2131296321;

  public static final int actions = 2131296322;

  public static final int activity_chooser_view_content = 2131296323;

  /**
   * adView (2131296324) and ad_view (2131296336) are separate ids 12 apart. Code that compares
   * against one never matches the other, so take care to use the right spelling.
   */
  public static final int adView = 2131296324;

  public static final int ad_advertiser = 2131296325;

  public static final int ad_app_icon = 2131296326;

  public static final int ad_attribution = 2131296327;

  public static final int ad_body = 2131296328;

  public static final int ad_call_to_action = 2131296329;

  public static final int ad_headline = 2131296330;

  public static final int ad_icon = 2131296331;

  public static final int ad_media = 2131296332;

  public static final int ad_price = 2131296333;

  public static final int ad_stars = 2131296334;

  public static final int ad_store = 2131296335;

  public static final int ad_view = 2131296336;

  public static final int add = 2131296337;

  public static final int adjust_height = 2131296338;

  public static final int adjust_width = 2131296339;

  public static final int alertTitle = 2131296340;

  public static final int all = 2131296341;

  public static final int always = 2131296342;

  public static final int appBtn = 2131296343;

  public static final int appIconGroupContainer = 2131296344;

  public static final int appWithLatestNotifsFragment = 2131296345;

  public static final int app_list = 2131296346;

  public static final int async = 2131296347;

  public static final int auto = 2131296348;

  public static final int av = 2131296349;

  public static final int backImageView = 2131296350;

  public static final int barrier = 2131296351;

  public static final int baseline = 2131296352;

  public static final int bcn_item_icon = 2131296353;

  public static final int bcn_item_internal_container = 2131296354;

  public static final int bcn_item_notification_count = 2131296355;

  public static final int bcn_item_title = 2131296356;

  public static final int beginning = 2131296357;

  public static final int blockAll = 2131296358;

  public static final int blockAllExceptChat = 2131296359;

  public static final int blockAllExceptFAndC = 2131296360;

  public static final int blockAllExceptFavorite = 2131296361;

  public static final int blockApp = 2131296362;

  public static final int blockNotifApp = 2131296363;

  public static final int block_all_except_chat_menu = 2131296364;

  public static final int block_all_except_f_and_c_menu = 2131296365;

  public static final int block_all_except_favorite_menu = 2131296366;

  public static final int block_all_menu = 2131296367;

  public static final int block_all_title = 2131296368;

  public static final int blocked_app_settings = 2131296369;

  public static final int blocking = 2131296370;

  public static final int bodyContainer = 2131296371;

  public static final int bottom = 2131296372;

  public static final int bottomContainer = 2131296373;

  public static final int bottom_navigation_menu = 2131296374;

  public static final int browser_actions_header_text = 2131296375;

  public static final int browser_actions_menu_item_icon = 2131296376;

  public static final int browser_actions_menu_item_text = 2131296377;

  public static final int browser_actions_menu_items = 2131296378;

  public static final int browser_actions_menu_view = 2131296379;

  /**
   * Blank final with no initializer: it gets its value, 2131296380, in the static block below.
   * Under the Java language rules it is therefore not a constant variable. It cannot appear as a
   * switch case label or in other constant expressions. Each read goes through a field access that
   * first forces ViewIds to be initialized. Fields with a literal initializer are instead copied
   * into referencing classes at compile time, so those classes must be recompiled if such a value
   * changes.
   */
  public static final int btnConfig;

  public static final int btnSeeMore = 2131296381;

  public static final int btnSend = 2131296382;

  public static final int buttonPanel = 2131296383;

  /**
   * button_0 to button_9 are consecutive in numeric order, from 2131296384 to 2131296393. So
   * button_0 + n equals button_n for n from 0 to 9. For example, 2131296384 + 7 = 2131296391,
   * which is button_7.
   */
  public static final int button_0 = 2131296384;

  public static final int button_1 = 2131296385;

  public static final int button_2 = 2131296386;

  public static final int button_3 = 2131296387;

  public static final int button_4 = 2131296388;

  public static final int button_5 = 2131296389;

  public static final int button_6 = 2131296390;

  public static final int button_7 = 2131296391;

  public static final int button_8 = 2131296392;

  public static final int button_9 = 2131296393;

  /**
   * button_delete directly follows button_9 at 2131296394, so the button_0 + n arithmetic gives a
   * different control once n reaches 10.
   */
  public static final int button_delete = 2131296394;

  public static final int button_finger_print = 2131296395;

  public static final int button_left = 2131296396;

  public static final int button_next = 2131296397;

  public static final int button_right = 2131296398;

  /**
   * Blank final assigned 2131296399 in the static block. That value falls between button_right
   * (2131296398) and cancel_action (2131296400). Like the other initializer-less fields, it is not
   * a compile-time constant and cannot be a switch case label.
   */
  public static final int calendarView;

  public static final int cancel_action = 2131296400;

  public static final int cancel_button = 2131296401;

  public static final int cardView = 2131296402;

  public static final int cardViewIntroFunction = 2131296403;

  public static final int categoryScrollView = 2131296404;

  public static final int cbCheck = 2131296405;

  public static final int center = 2131296406;

  public static final int center_horizontal = 2131296407;

  public static final int center_vertical = 2131296408;

  public static final int chains = 2131296409;

  public static final int chatCounter = 2131296410;

  public static final int chatGroupFragment = 2131296411;

  public static final int chatMessageFragment = 2131296412;

  public static final int checkbox = 2131296413;

  public static final int checked = 2131296414;

  public static final int chip = 2131296415;

  public static final int chip1 = 2131296416;

  public static final int chip2 = 2131296417;

  public static final int chip3 = 2131296418;

  public static final int chip_group = 2131296419;

  public static final int chronometer = 2131296420;

  public static final int civil = 2131296421;

  public static final int clear_text = 2131296422;

  public static final int clip_horizontal = 2131296423;

  public static final int clip_vertical = 2131296424;

  public static final int code_view = 2131296425;

  public static final int collapseActionView = 2131296426;

  public static final int colorPickerContainer = 2131296427;

  public static final int color_indicator = 2131296428;

  public static final int color_picker_view = 2131296429;

  public static final int column = 2131296430;

  public static final int column_reverse = 2131296431;

  public static final int conditionChipGroup = 2131296432;

  public static final int condition_app_id = 2131296433;

  public static final int condition_link_id = 2131296434;

  public static final int condition_time_id = 2131296435;

  public static final int confirm_button = 2131296436;

  public static final int container = 2131296437;

  public static final int content = 2131296438;

  public static final int contentPanel = 2131296439;

  public static final int coordinator = 2131296440;

  public static final int custom = 2131296441;

  public static final int customPanel = 2131296442;

  public static final int cut = 2131296443;

  /**
   * The cw_ suffixes sort as text, so cw_0, cw_180, cw_270 and cw_90 hold 2131296444 to 2131296447
   * in that order. Position in this group does not follow the number in the name: cw_90 has the
   * highest value.
   */
  public static final int cw_0 = 2131296444;

  public static final int cw_180 = 2131296445;

  public static final int cw_270 = 2131296446;

  public static final int cw_90 = 2131296447;

  public static final int dark = 2131296448;

  public static final int dataBinding = 2131296449;

  public static final int date_picker_actions = 2131296450;

  public static final int decor_content_parent = 2131296451;

  public static final int default_activity_button = 2131296452;

  public static final int deleteAll = 2131296453;

  public static final int deleteAllGroupChat = 2131296454;

  public static final int deleteAllMessages = 2131296455;

  public static final int deleteNotif = 2131296456;

  public static final int description = 2131296457;

  public static final int design_bottom_sheet = 2131296458;

  public static final int design_menu_item_action_area = 2131296459;

  public static final int design_menu_item_action_area_stub = 2131296460;

  public static final int design_menu_item_text = 2131296461;

  public static final int design_navigation_view = 2131296462;

  public static final int dialog_button = 2131296463;

  public static final int dimensions = 2131296464;

  public static final int direct = 2131296465;

  public static final int disableHome = 2131296466;

  public static final int doNotSave = 2131296467;

  public static final int doNotSaveNotifApp = 2131296468;

  public static final int drawer_layout = 2131296469;

  public static final int drop_shadow = 2131296470;

  public static final int dropdown_menu = 2131296471;

  public static final int editContainer = 2131296472;

  public static final int edit_query = 2131296473;

  public static final int edtReply = 2131296474;

  public static final int edtReplyContainer = 2131296475;

  public static final int emptyContainer = 2131296476;

  public static final int end = 2131296477;

  public static final int end_padder = 2131296478;

  public static final int enterAlways = 2131296479;

  public static final int enterAlwaysCollapsed = 2131296480;

  public static final int exitUntilCollapsed = 2131296481;

  public static final int expand_activities_button = 2131296482;

  public static final int expanded_menu = 2131296483;

  public static final int export = 2131296484;

  public static final int exportNotif = 2131296485;

  public static final int fab = 2131296486;

  public static final int fade = 2131296487;

  public static final int favoriteCounter = 2131296488;

  public static final int fill = 2131296489;

  public static final int fill_horizontal = 2131296490;

  public static final int fill_vertical = 2131296491;

  public static final int filled = 2131296492;

  public static final int fingerprint_container = 2131296493;

  public static final int fingerprint_icon = 2131296494;

  public static final int fingerprint_status = 2131296495;

  /**
   * first_ad_id (2131296496) and second_ad_id (2131296747) are not adjacent, because ASCII
   * ordering puts 251 other fields between them. Their difference carries no meaning that this
   * code relies on.
   */
  public static final int first_ad_id = 2131296496;

  public static final int fitToContents = 2131296497;

  public static final int fixed = 2131296498;

  public static final int flex_end = 2131296499;

  public static final int flex_start = 2131296500;

  public static final int floating = 2131296501;

  public static final int forever = 2131296502;

  public static final int forwardContainer = 2131296503;

  public static final int fragment_pf = 2131296504;

  public static final int full_chat_navigation = 2131296505;

  /**
   * Blank final set to 2131296506 in the static block, between full_chat_navigation (2131296505)
   * and ghost_view (2131296507).
   */
  public static final int fullscreen_content;

  public static final int ghost_view = 2131296507;

  public static final int ghost_view_holder = 2131296508;

  public static final int glide_custom_view_target_tag = 2131296509;

  public static final int goToApp = 2131296510;

  public static final int goToNotifApp = 2131296511;

  public static final int gone = 2131296512;

  public static final int grantBtn = 2131296513;

  public static final int groupCounterContainer = 2131296514;

  public static final int groupFab = 2131296515;

  /**
   * groupList (2131296516) and group_list (2131296521) are distinct values five apart. Lookups
   * that use one name never find an item registered under the other.
   */
  public static final int groupList = 2131296516;

  public static final int groupListFragment = 2131296517;

  public static final int groupMainMenu = 2131296518;

  public static final int groupModifyFragment = 2131296519;

  public static final int group_divider = 2131296520;

  public static final int group_list = 2131296521;

  public static final int group_menu_bottom = 2131296522;

  public static final int group_menu_top = 2131296523;

  public static final int groups = 2131296524;

  public static final int hideable = 2131296525;

  public static final int hijri = 2131296526;

  public static final int home = 2131296527;

  public static final int homeAsUp = 2131296528;

  public static final int horizontal = 2131296529;

  /**
   * ic01 to ic08 occupy eight consecutive values from 2131296530 to 2131296537, so ic01 + (k - 1)
   * gives icNN for k from 1 to 8. icApp follows immediately at 2131296538.
   */
  public static final int ic01 = 2131296530;

  public static final int ic02 = 2131296531;

  public static final int ic03 = 2131296532;

  public static final int ic04 = 2131296533;

  public static final int ic05 = 2131296534;

  public static final int ic06 = 2131296535;

  public static final int ic07 = 2131296536;

  public static final int ic08 = 2131296537;

  public static final int icApp = 2131296538;

  public static final int icBack = 2131296539;

  public static final int icCenter = 2131296540;

  public static final int icChat = 2131296541;

  public static final int icDelete = 2131296542;

  public static final int icDropDown = 2131296543;

  public static final int icEdit = 2131296544;

  public static final int icFavorite = 2131296545;

  public static final int icFb = 2131296546;

  public static final int icGmail = 2131296547;

  public static final int icHasUnreadMessage = 2131296548;

  public static final int icMoreSettings = 2131296549;

  public static final int icNext = 2131296550;

  public static final int icNotif = 2131296551;

  public static final int icSwitch = 2131296552;

  public static final int icTt = 2131296553;

  public static final int icUpDown = 2131296554;

  public static final int icUserType = 2131296555;

  public static final int icVisible = 2131296556;

  public static final int icWelcome = 2131296557;

  public static final int icon = 2131296558;

  public static final int iconPickerContainer = 2131296559;

  public static final int icon_frame = 2131296560;

  public static final int icon_group = 2131296561;

  public static final int icon_only = 2131296562;

  public static final int ifRoom = 2131296563;

  public static final int image = 2131296564;

  public static final int image_preview = 2131296565;

  public static final int imageview = 2131296566;

  public static final int imgBlock = 2131296567;

  public static final int imgIcon = 2131296568;

  public static final int imgIntroFunction = 2131296569;

  public static final int imgLogo = 2131296570;

  public static final int inAppList = 2131296571;

  public static final int info = 2131296572;

  public static final int invisible = 2131296573;

  public static final int italic = 2131296574;

  public static final int item_touch_helper_previous_elevation = 2131296575;

  public static final int labeled = 2131296576;

  public static final int largeLabel = 2131296577;

  public static final int leak_canary_action = 2131296578;

  public static final int leak_canary_display_leak_failure = 2131296579;

  public static final int leak_canary_display_leak_list = 2131296580;

  public static final int leak_canary_row_connector = 2131296581;

  public static final int leak_canary_row_more = 2131296582;

  public static final int leak_canary_row_text = 2131296583;

  public static final int leak_canary_row_time = 2131296584;

  public static final int left = 2131296585;

  public static final int light = 2131296586;

  public static final int line1 = 2131296587;

  public static final int line3 = 2131296588;

  public static final int linear = 2131296589;

  public static final int linkBtn = 2131296590;

  public static final int listMode = 2131296591;

  public static final int list_item = 2131296592;

  public static final int loadingContainer = 2131296593;

  /**
   * mainContent (2131296594) and main_content (2131296595) are two separate adjacent ids, ordered
   * by the 'C' < '_' comparison. Swapping them silently changes which value is used.
   */
  public static final int mainContent = 2131296594;

  public static final int main_content = 2131296595;

  public static final int main_settings = 2131296596;

  public static final int manage_group_navigation = 2131296597;

  /**
   * mangeGroupNavHostFragment is spelled as shown and sorts after manage_group_navigation, because
   * the third letters differ: 'a' < 'g'. Its value, 2131296598, is unrelated to that field's
   * value, 2131296597, beyond being next in order.
   */
  public static final int mangeGroupNavHostFragment = 2131296598;

  public static final int manufactureGuidelineFragment = 2131296599;

  public static final int manufactureList = 2131296600;

  public static final int manufactureListFragment = 2131296601;

  public static final int manufactureNavHostFragment = 2131296602;

  public static final int manufacture_guild_navigation = 2131296603;

  public static final int markAsRead = 2131296604;

  public static final int markAsReadNotif = 2131296605;

  public static final int masked = 2131296606;

  public static final int media_actions = 2131296607;

  public static final int menu_about = 2131296608;

  public static final int menu_edit_save = 2131296609;

  public static final int menu_help = 2131296610;

  public static final int menu_intro = 2131296611;

  public static final int menu_manage_group = 2131296612;

  public static final int menu_premium = 2131296613;

  public static final int menu_settings = 2131296614;

  public static final int message = 2131296615;

  public static final int middle = 2131296616;

  public static final int middleContent = 2131296617;

  public static final int mini = 2131296618;

  public static final int month_grid = 2131296619;

  public static final int month_navigation_bar = 2131296620;

  public static final int month_navigation_fragment_toggle = 2131296621;

  public static final int month_navigation_next = 2131296622;

  public static final int month_navigation_previous = 2131296623;

  public static final int month_title = 2131296624;

  public static final int moreConditionTv = 2131296625;

  /**
   * Blank final given 2131296626 in the static block, directly after moreConditionTv (2131296625).
   * It cannot be used where Java requires a constant expression.
   */
  public static final int moreOptionContainer;

  public static final int mtrl_calendar_day_selector_frame = 2131296627;

  public static final int mtrl_calendar_days_of_week = 2131296628;

  public static final int mtrl_calendar_frame = 2131296629;

  public static final int mtrl_calendar_main_pane = 2131296630;

  public static final int mtrl_calendar_months = 2131296631;

  public static final int mtrl_calendar_selection_frame = 2131296632;

  public static final int mtrl_calendar_text_input_frame = 2131296633;

  public static final int mtrl_calendar_year_selector_frame = 2131296634;

  public static final int mtrl_card_checked_layer_id = 2131296635;

  public static final int mtrl_child_content_container = 2131296636;

  public static final int mtrl_internal_children_alpha_tag = 2131296637;

  public static final int mtrl_picker_fullscreen = 2131296638;

  public static final int mtrl_picker_header = 2131296639;

  public static final int mtrl_picker_header_selection_text = 2131296640;

  public static final int mtrl_picker_header_title_and_selection = 2131296641;

  public static final int mtrl_picker_header_toggle = 2131296642;

  public static final int mtrl_picker_text_input_date = 2131296643;

  public static final int mtrl_picker_text_input_range_end = 2131296644;

  public static final int mtrl_picker_text_input_range_start = 2131296645;

  public static final int mtrl_picker_title_text = 2131296646;

  public static final int multiply = 2131296647;

  public static final int myNavHostFragment = 2131296648;

  public static final int navHostFragment = 2131296649;

  public static final int nav_controller_view_tag = 2131296650;

  public static final int nav_graph = 2131296651;

  public static final int nav_host_fragment = 2131296652;

  public static final int navigate_shadow = 2131296653;

  public static final int navigationView = 2131296654;

  public static final int navigation_header_container = 2131296655;

  /**
   * Blank final given 2131296656 in the static block. It sits between navigation_header_container
   * (2131296655) and never (2131296657), and well away from positiveButton (2131296700).
   */
  public static final int negativeButton;

  public static final int never = 2131296657;

  public static final int next_button = 2131296658;

  /**
   * The nf_ groups each hold five consecutive values. For the same suffix k, nf_ic_k equals
   * nf_container_k + 5 and nf_tv_k equals nf_container_k + 10. For example, nf_container_03 is
   * 2131296661, nf_ic_03 is 2131296666 and nf_tv_03 is 2131296671.
   */
  public static final int nf_container_01 = 2131296659;

  public static final int nf_container_02 = 2131296660;

  public static final int nf_container_03 = 2131296661;

  public static final int nf_container_04 = 2131296662;

  public static final int nf_container_05 = 2131296663;

  /**
   * nf_ic_01 to nf_ic_05 run from 2131296664 to 2131296668, directly after nf_container_05
   * (2131296663).
   */
  public static final int nf_ic_01 = 2131296664;

  public static final int nf_ic_02 = 2131296665;

  public static final int nf_ic_03 = 2131296666;

  public static final int nf_ic_04 = 2131296667;

  public static final int nf_ic_05 = 2131296668;

  /**
   * nf_tv_01 to nf_tv_05 run from 2131296669 to 2131296673, and noScroll follows at 2131296674.
   */
  public static final int nf_tv_01 = 2131296669;

  public static final int nf_tv_02 = 2131296670;

  public static final int nf_tv_03 = 2131296671;

  public static final int nf_tv_04 = 2131296672;

  public static final int nf_tv_05 = 2131296673;

  public static final int noScroll = 2131296674;

  public static final int none = 2131296675;

  public static final int normal = 2131296676;

  public static final int notifContainer = 2131296677;

  public static final int notifList = 2131296678;

  public static final int notification_background = 2131296679;

  public static final int notification_main_column = 2131296680;

  public static final int notification_main_column_container = 2131296681;

  public static final int nowrap = 2131296682;

  public static final int off = 2131296683;

  public static final int on = 2131296684;

  public static final int onAttachStateChangeListener = 2131296685;

  public static final int onDateChanged = 2131296686;

  public static final int only_detail_chat_navigation = 2131296687;

  public static final int outline = 2131296688;

  public static final int packed = 2131296689;

  public static final int parallax = 2131296690;

  public static final int parent = 2131296691;

  public static final int parentPanel = 2131296692;

  public static final int parent_matrix = 2131296693;

  public static final int password_toggle = 2131296694;

  public static final int peekHeight = 2131296695;

  public static final int percent = 2131296696;

  public static final int persian = 2131296697;

  /**
   * Blank final assigned 2131296698 in the static block, between persian (2131296697) and pin
   * (2131296699).
   */
  public static final int pickedTextView;

  public static final int pin = 2131296699;

  /**
   * Blank final assigned 2131296700 in the static block. It is 44 above negativeButton, so the two
   * cannot be told apart by any arithmetic relation in this class.
   */
  public static final int positiveButton;

  public static final int priceContainer = 2131296701;

  public static final int progress_circular = 2131296702;

  public static final int progress_horizontal = 2131296703;

  public static final int progress_layout = 2131296704;

  public static final int radial = 2131296705;

  public static final int radio = 2131296706;

  /**
   * The five range-prefixed blank finals take the consecutive values 2131296707 to 2131296711 in
   * ASCII name order: rangeEndLinearLayout, rangeEndTextView, rangeLinearLayout,
   * rangeStartLinearLayout, rangeStartTextView. All five are assigned in the static block, so none
   * can serve as a switch case label.
   */
  public static final int rangeEndLinearLayout;

  /**
   * Value 2131296708, one above rangeEndLinearLayout.
   */
  public static final int rangeEndTextView;

  /**
   * Value 2131296709. It sorts between the End and Start fields because 'L' falls between 'E' and
   * 'S'.
   */
  public static final int rangeLinearLayout;

  /**
   * Value 2131296710, one above rangeLinearLayout.
   */
  public static final int rangeStartLinearLayout;

  /**
   * Value 2131296711. It is the last of the range group, and rateUs follows at 2131296712.
   */
  public static final int rangeStartTextView;

  public static final int rateUs = 2131296712;

  public static final int recycler_view = 2131296713;

  public static final int refreshContainer = 2131296714;

  public static final int restart = 2131296715;

  public static final int reverse = 2131296716;

  public static final int right = 2131296717;

  public static final int right_icon = 2131296718;

  public static final int right_side = 2131296719;

  public static final int rounded = 2131296720;

  public static final int row = 2131296721;

  public static final int row_index_key = 2131296722;

  public static final int row_reverse = 2131296723;

  public static final int save_non_transition_alpha = 2131296724;

  public static final int save_overlay_view = 2131296725;

  public static final int scale = 2131296726;

  public static final int screen = 2131296727;

  public static final int scroll = 2131296728;

  public static final int scrollContent = 2131296729;

  public static final int scrollIndicatorDown = 2131296730;

  public static final int scrollIndicatorUp = 2131296731;

  public static final int scrollView = 2131296732;

  public static final int scrollable = 2131296733;

  public static final int searchEditText = 2131296734;

  public static final int searchNotif = 2131296735;

  public static final int search_app_name = 2131296736;

  public static final int search_badge = 2131296737;

  public static final int search_bar = 2131296738;

  public static final int search_button = 2131296739;

  public static final int search_close_btn = 2131296740;

  public static final int search_edit_frame = 2131296741;

  public static final int search_go_btn = 2131296742;

  public static final int search_mag_icon = 2131296743;

  public static final int search_plate = 2131296744;

  public static final int search_src_text = 2131296745;

  public static final int search_voice_btn = 2131296746;

  public static final int second_ad_id = 2131296747;

  public static final int seekbar = 2131296748;

  public static final int seekbar_value = 2131296749;

  public static final int select_dialog_listview = 2131296750;

  public static final int selected = 2131296751;

  public static final int shimmer_view_container = 2131296752;

  public static final int shortcut = 2131296753;

  public static final int showCustom = 2131296754;

  public static final int showHome = 2131296755;

  public static final int showTitle = 2131296756;

  /**
   * Blank final assigned 2131296757 in the static block, between showTitle (2131296756) and
   * skipCollapsed (2131296758).
   */
  public static final int singleLinearLayout;

  public static final int skipCollapsed = 2131296758;

  public static final int skip_button = 2131296759;

  /**
   * sku_description, sku_price and sku_title are blank finals assigned the consecutive values
   * 2131296760, 2131296761 and 2131296762 in the static block. Their order is alphabetical by
   * suffix, not grouped by purpose.
   */
  public static final int sku_description;

  /**
   * Value 2131296761, assigned in the static block.
   */
  public static final int sku_price;

  /**
   * Value 2131296762, assigned in the static block, directly before slide (2131296763).
   */
  public static final int sku_title;

  public static final int slide = 2131296763;

  public static final int smallLabel = 2131296764;

  public static final int snackbar_action = 2131296765;

  public static final int snackbar_text = 2131296766;

  public static final int snap = 2131296767;

  public static final int snapMargins = 2131296768;

  public static final int social = 2131296769;

  public static final int space_around = 2131296770;

  public static final int space_between = 2131296771;

  public static final int space_evenly = 2131296772;

  public static final int spacer = 2131296773;

  public static final int spacingView = 2131296774;

  public static final int spinner = 2131296775;

  public static final int split_action_bar = 2131296776;

  public static final int spread = 2131296777;

  public static final int spread_inside = 2131296778;

  public static final int src_atop = 2131296779;

  public static final int src_in = 2131296780;

  public static final int src_over = 2131296781;

  public static final int standard = 2131296782;

  public static final int start = 2131296783;

  public static final int status_bar_latest_event_content = 2131296784;

  public static final int stretch = 2131296785;

  public static final int subList = 2131296786;

  public static final int submenuarrow = 2131296787;

  public static final int submit_area = 2131296788;

  public static final int swChat = 2131296789;

  public static final int swChecked = 2131296790;

  public static final int swFavorite = 2131296791;

  public static final int swSaveNotif = 2131296792;

  public static final int switchWidget = 2131296793;

  public static final int tabMode = 2131296794;

  public static final int tab_all = 2131296795;

  public static final int tab_chat = 2131296796;

  public static final int tab_favorite = 2131296797;

  public static final int tab_new = 2131296798;

  public static final int tag_accessibility_actions = 2131296799;

  public static final int tag_accessibility_clickable_spans = 2131296800;

  public static final int tag_accessibility_heading = 2131296801;

  public static final int tag_accessibility_pane_title = 2131296802;

  public static final int tag_screen_reader_focusable = 2131296803;

  public static final int tag_transition_group = 2131296804;

  public static final int tag_unhandled_key_event_manager = 2131296805;

  public static final int tag_unhandled_key_listeners = 2131296806;

  public static final int tccGroupIconColor = 2131296807;

  public static final int test_checkbox_android_button_tint = 2131296808;

  public static final int test_checkbox_app_button_tint = 2131296809;

  public static final int text = 2131296810;

  public static final int text2 = 2131296811;

  public static final int textEnd = 2131296812;

  public static final int textSizeContent = 2131296813;

  public static final int textSpacerNoButtons = 2131296814;

  public static final int textSpacerNoTitle = 2131296815;

  public static final int textStart = 2131296816;

  public static final int textWatcher = 2131296817;

  public static final int text_input_end_icon = 2131296818;

  public static final int text_input_start_icon = 2131296819;

  public static final int textinput_counter = 2131296820;

  public static final int textinput_error = 2131296821;

  public static final int textinput_helper_text = 2131296822;

  public static final int textinput_placeholder = 2131296823;

  public static final int textinput_prefix_text = 2131296824;

  public static final int textinput_suffix_text = 2131296825;

  public static final int tilGroupDisplayType = 2131296826;

  public static final int tilGroupTitle = 2131296827;

  public static final int time = 2131296828;

  public static final int timeBtn = 2131296829;

  public static final int title = 2131296830;

  public static final int titleDividerNoCustom = 2131296831;

  public static final int title_template = 2131296832;

  public static final int title_text_view = 2131296833;

  public static final int toast_icon = 2131296834;

  public static final int toast_root = 2131296835;

  public static final int toast_text = 2131296836;

  /**
   * Blank final assigned 2131296837 in the static block, between toast_text (2131296836) and
   * toolbar (2131296838).
   */
  public static final int todayButton;

  public static final int toolbar = 2131296838;

  public static final int top = 2131296839;

  public static final int topContainer = 2131296840;

  public static final int topContent = 2131296841;

  public static final int topPanel = 2131296842;

  public static final int touch_outside = 2131296843;

  public static final int transition_current_scene = 2131296844;

  public static final int transition_layout_save = 2131296845;

  public static final int transition_position = 2131296846;

  public static final int transition_scene_layoutid_cache = 2131296847;

  public static final int transition_transform = 2131296848;

  public static final int tryBtn = 2131296849;

  public static final int tvAppName = 2131296850;

  public static final int tvCenterText = 2131296851;

  public static final int tvChat = 2131296852;

  public static final int tvCounter = 2131296853;

  public static final int tvEmptyContent = 2131296854;

  public static final int tvEmptyGuildContent = 2131296855;

  public static final int tvFavorite = 2131296856;

  public static final int tvInfo = 2131296857;

  public static final int tvIntroFunction = 2131296858;

  public static final int tvManufactureName = 2131296859;

  public static final int tvMoreAppCounter = 2131296860;

  public static final int tvNotifContent = 2131296861;

  public static final int tvNotifTime = 2131296862;

  public static final int tvNotifTitle = 2131296863;

  public static final int tvSeparatedTime = 2131296864;

  public static final int tvTime = 2131296865;

  public static final int tvTitle = 2131296866;

  /**
   * Blank final assigned 2131296867 in the static block, directly after tvTitle (2131296866) and
   * before unblockAll (2131296868).
   */
  public static final int tvVersion;

  public static final int unblockAll = 2131296868;

  public static final int unblockApp = 2131296869;

  public static final int unblockNotifApp = 2131296870;

  public static final int unblock_all_menu = 2131296871;

  public static final int unchecked = 2131296872;

  public static final int uniform = 2131296873;

  public static final int unlabeled = 2131296874;

  public static final int up = 2131296875;

  public static final int useLogo = 2131296876;

  /**
   * Blank final assigned 2131296877 in the static block, between useLogo (2131296876) and vTitle
   * (2131296878).
   */
  public static final int vLike;

  public static final int vTitle = 2131296878;

  public static final int v_lightness_slider = 2131296879;

  public static final int vertical = 2131296880;

  public static final int view_offset_helper = 2131296881;

  /**
   * view_pager (2131296882) and viewpager (2131296883) are distinct adjacent values, ordered by
   * '_' < 'p'. Mixing up the two names refers to a different id.
   */
  public static final int view_pager = 2131296882;

  public static final int viewpager = 2131296883;

  public static final int viewstub = 2131296884;

  public static final int visible = 2131296885;

  public static final int webView = 2131296886;

  public static final int wide = 2131296887;

  public static final int withText = 2131296888;

  public static final int withinBounds = 2131296889;

  public static final int wrap = 2131296890;

  public static final int wrap_content = 2131296891;

  /**
   * Last and highest value, 2131296892, which is 636 above ALT. It is 16186755 below
   * Integer.MAX_VALUE (2147483647), so continuing the run by one per new field stays within int
   * range.
   */
  public static final int wrap_reverse = 2131296892;

  static {
    // Runs once during class initialization, before any code sees the blank finals' values. Java
    // requires each blank final above to be assigned exactly once here. Dropping an assignment, or
    // adding a second one, is a compile error. The assignments follow the fields' declaration
    // order, and each value fits the one-per-position sequence: btnConfig at position 124 gives
    // 2131296256 + 124 = 2131296380.
    btnConfig = 2131296380;
    // Position 143 gives 2131296256 + 143 = 2131296399.
    calendarView = 2131296399;
    // Position 250 gives 2131296506.
    fullscreen_content = 2131296506;
    // Position 370 gives 2131296626.
    moreOptionContainer = 2131296626;
    // Position 400 gives 2131296656.
    negativeButton = 2131296656;
    // Position 442 gives 2131296698.
    pickedTextView = 2131296698;
    // Position 444 gives 2131296700, two above pickedTextView with pin between them.
    positiveButton = 2131296700;
    // Start of the range fields, 2131296707 to 2131296711, assigned in declaration order.
    rangeEndLinearLayout = 2131296707;
    rangeEndTextView = 2131296708;
    rangeLinearLayout = 2131296709;
    rangeStartLinearLayout = 2131296710;
    rangeStartTextView = 2131296711;
    // Position 501 gives 2131296757.
    singleLinearLayout = 2131296757;
    // The three sku_ fields take positions 504 to 506, that is 2131296760 to 2131296762.
    sku_description = 2131296760;
    sku_price = 2131296761;
    sku_title = 2131296762;
    // Position 581 gives 2131296837.
    todayButton = 2131296837;
    // Position 611 gives 2131296867.
    tvVersion = 2131296867;
    // Final assignment: position 621 gives 2131296877. Once this block completes, every field in
    // the class holds its value.
    vLike = 2131296877;
  }
}
