/*
 * A fixed table of named int identifiers, all held in the nested Id class; other code reads them
 * as constants, and the table has no methods and no mutable state. The 748 values run without gaps
 * from 2131296256 to 2131297003, one per field, rising by one in the order the fields are
 * declared. That order is plain character-code order of the field names. Uppercase letters
 * therefore sort first, an underscore falls between uppercase and lowercase letters, and digit
 * suffixes sort as text. Every field is static, final and set from a literal, so javac copies each
 * value into the code that reads it.
 */
package app.databinding;

/**
 * Its only member is the Id class, so callers always reach a value through the two-level name
 * ResourceIds.Id.NAME. Because the outer class is final, no subclass can add or hide constants
 * under the same qualified names.
 */
public final class ResourceIds {
  /**
   * A static nested class needs no instance of the outer class, so ResourceIds.Id.ALT compiles
   * without creating anything. Each field is a compile-time constant, which lets a switch
   * statement use any of them as a case label. Since no two fields share a value, such a switch
   * never hits a duplicate-label compile error.
   */
  public static final class Id {
    /**
     * First entry and base of the run. The rule throughout is value = 2131296256 + index, where
     * index counts declared fields from zero. ALT is index 0, so it holds the base itself. Every
     * value is positive and far from zero, so a caller that uses 0 to mean no identifier can never
     * match one of these fields.
     */
    public static final int ALT = 2131296256;

    /**
     * Index 1, so 2131296256 + 1 = 2131296257. Because javac inlines constant fields, a class
     * compiled against this table keeps the number it saw at compile time. If this value changes,
     * every reader must be recompiled, or it will keep comparing against 2131296257.
     */
    public static final int BOTTOM_END = 2131296257;

    public static final int BOTTOM_START = 2131296258;

    /**
     * Uppercase-led names form one block at the start, indexes 0 to 18, because capital letters
     * (65 to 90) sort before lowercase letters (97 to 122). CTRL is index 3, giving 2131296259,
     * and it follows BOTTOM_START because 'C' sorts after 'B'.
     */
    public static final int CTRL = 2131296259;

    public static final int FUNCTION = 2131296260;

    /**
     * This field comes after FUNCTION because ordering compares character codes, not letters
     * ignoring case. At the second character, 'U' (85) in FUNCTION is lower than 'i' (105) here.
     * So FUNCTION takes index 4 and this field index 5, giving 2131296261.
     */
    public static final int FixedBehind = 2131296261;

    public static final int FixedFront = 2131296262;

    public static final int META = 2131296263;

    /**
     * The same case rule applies here: META's 'E' (69) sorts before this field's 'a' (97) at the
     * second character. The pair therefore sits at indexes 7 and 8, holding 2131296263 and
     * 2131296264.
     */
    public static final int MatchLayout = 2131296264;

    public static final int NO_DEBUG = 2131296265;

    public static final int SHIFT = 2131296266;

    public static final int SHOW_ALL = 2131296267;

    public static final int SHOW_PATH = 2131296268;

    public static final int SHOW_PROGRESS = 2131296269;

    public static final int SYM = 2131296270;

    /**
     * This field differs from the lowercase scale further down only by case. Java names are case
     * sensitive, so both fields exist. This one is index 15 (2131296271); scale is index 467
     * (2131296723), 452 positions later. Any lookup that ignored case would conflate them.
     */
    public static final int Scale = 2131296271;

    public static final int TOP_END = 2131296272;

    public static final int TOP_START = 2131296273;

    /**
     * This is the last uppercase-led name, index 18, so it holds 2131296274. The next field starts
     * the lowercase names at index 19.
     */
    public static final int Translate = 2131296274;

    /**
     * This is the first lowercase-led name: index 19 gives 2131296256 + 19 = 2131296275. From here
     * on, entries sort by their first lowercase letter, then character by character.
     */
    public static final int about_know = 2131296275;

    public static final int accelerate = 2131296276;

    public static final int accessibility_action_clickable_span = 2131296277;

    /**
     * The 32 accessibility_custom_action fields fill one gap-free run, 2131296278 to 2131296309,
     * because no other name sorts between them. Their suffixes sort as text, not as numbers, so
     * base + k does not give action k. For example, 2131296278 + 2 = 2131296280 belongs to suffix
     * 10, not suffix 2.
     */
    public static final int accessibility_custom_action_0 = 2131296278;

    public static final int accessibility_custom_action_1 = 2131296279;

    /**
     * Suffix 10 sits right after suffix 1 because the text "10" sorts before "2" ('0' is compared
     * against nothing shorter, and '1' < '2'). So suffix 1 is 2131296279, suffix 10 is 2131296280,
     * and suffixes 11 to 19 follow before suffix 2 appears.
     */
    public static final int accessibility_custom_action_10 = 2131296280;

    public static final int accessibility_custom_action_11 = 2131296281;

    public static final int accessibility_custom_action_12 = 2131296282;

    public static final int accessibility_custom_action_13 = 2131296283;

    public static final int accessibility_custom_action_14 = 2131296284;

    public static final int accessibility_custom_action_15 = 2131296285;

    public static final int accessibility_custom_action_16 = 2131296286;

    public static final int accessibility_custom_action_17 = 2131296287;

    public static final int accessibility_custom_action_18 = 2131296288;

    public static final int accessibility_custom_action_19 = 2131296289;

    /**
     * Suffix 2 lands at 2131296290, eleven positions after suffix 1, because suffixes 10 through
     * 19 were placed between them. Code that derives a field from a number must name the field
     * explicitly rather than add an offset to suffix 0.
     */
    public static final int accessibility_custom_action_2 = 2131296290;

    public static final int accessibility_custom_action_20 = 2131296291;

    public static final int accessibility_custom_action_21 = 2131296292;

    public static final int accessibility_custom_action_22 = 2131296293;

    public static final int accessibility_custom_action_23 = 2131296294;

    public static final int accessibility_custom_action_24 = 2131296295;

    public static final int accessibility_custom_action_25 = 2131296296;

    public static final int accessibility_custom_action_26 = 2131296297;

    public static final int accessibility_custom_action_27 = 2131296298;

    public static final int accessibility_custom_action_28 = 2131296299;

    public static final int accessibility_custom_action_29 = 2131296300;

    public static final int accessibility_custom_action_3 = 2131296301;

    public static final int accessibility_custom_action_30 = 2131296302;

    public static final int accessibility_custom_action_31 = 2131296303;

    public static final int accessibility_custom_action_4 = 2131296304;

    public static final int accessibility_custom_action_5 = 2131296305;

    public static final int accessibility_custom_action_6 = 2131296306;

    public static final int accessibility_custom_action_7 = 2131296307;

    public static final int accessibility_custom_action_8 = 2131296308;

    /**
     * Suffix 9 closes the run at 2131296309, even though 31 is the largest suffix. That follows
     * from text order: "9" sorts after "31" because '9' > '3'.
     */
    public static final int accessibility_custom_action_9 = 2131296309;

    public static final int account_edit = 2131296310;

    public static final int account_layout = 2131296311;

    public static final int account_txt = 2131296312;

    public static final int action_bar = 2131296313;

    /**
     * A name that is a prefix of a longer one always sorts first. So action_bar (2131296313)
     * precedes action_bar_activity_content (2131296314), and action_bar_container, action_bar_root
     * and the other action_bar names follow in character order.
     */
    public static final int action_bar_activity_content = 2131296314;

    public static final int action_bar_container = 2131296315;

    public static final int action_bar_root = 2131296316;

    public static final int action_bar_spinner = 2131296317;

    public static final int action_bar_subtitle = 2131296318;

    public static final int action_bar_title = 2131296319;

    public static final int action_container = 2131296320;

    public static final int action_context_bar = 2131296321;

    public static final int action_divider = 2131296322;

    public static final int action_image = 2131296323;

    public static final int action_menu_divider = 2131296324;

    public static final int action_menu_presenter = 2131296325;

    public static final int action_mode_bar = 2131296326;

    public static final int action_mode_bar_stub = 2131296327;

    public static final int action_mode_close_button = 2131296328;

    public static final int action_text = 2131296329;

    public static final int actions = 2131296330;

    public static final int activity_chooser_view_content = 2131296331;

    public static final int ad_pic = 2131296332;

    /**
     * These values depend only on position in the sorted run. Inserting a new name earlier in the
     * order while keeping the run gap-free would shift this field and every later one up by one.
     * For example, this field's 2131296333 would become 2131296334, and compiled readers holding
     * the old number would no longer match.
     */
    public static final int add = 2131296333;

    public static final int alertTitle = 2131296334;

    public static final int aligned = 2131296335;

    public static final int all = 2131296336;

    public static final int always = 2131296337;

    public static final int animateToEnd = 2131296338;

    public static final int animateToStart = 2131296339;

    public static final int asConfigured = 2131296340;

    public static final int async = 2131296341;

    public static final int auto = 2131296342;

    public static final int autoComplete = 2131296343;

    public static final int autoCompleteToEnd = 2131296344;

    public static final int autoCompleteToStart = 2131296345;

    public static final int back_button = 2131296346;

    public static final int back_to_video_view = 2131296347;

    public static final int background_play_bg_layout = 2131296348;

    public static final int barrier = 2131296349;

    public static final int baseline = 2131296350;

    public static final int beginning = 2131296351;

    public static final int bgaqrcode_camera_preview = 2131296352;

    public static final int blocking = 2131296353;

    public static final int bottom = 2131296354;

    public static final int bounce = 2131296355;

    public static final int btnOk = 2131296356;

    /**
     * The underscore form comes after the camel-case form. At the fourth character, btnOk has 'O'
     * (79) and this field has '_' (95), so btnOk is 2131296356 and this one is 2131296357.
     */
    public static final int btn_back = 2131296357;

    public static final int btn_cancel_inform = 2131296358;

    public static final int btn_confirm = 2131296359;

    public static final int btn_confirm_inform = 2131296360;

    public static final int btn_error_replay = 2131296361;

    public static final int btn_error_report = 2131296362;

    public static final int btn_logout = 2131296363;

    public static final int btn_my_qr = 2131296364;

    public static final int btn_no = 2131296365;

    public static final int btn_pay = 2131296366;

    public static final int btn_refresh = 2131296367;

    public static final int btn_refresh_avatar = 2131296368;

    public static final int btn_send = 2131296369;

    public static final int btn_submit = 2131296370;

    public static final int btn_submit_admin = 2131296371;

    public static final int btn_yes = 2131296372;

    public static final int buttonPanel = 2131296373;

    public static final int cal_date = 2131296374;

    public static final int camera_and_voice = 2131296375;

    public static final int cancel = 2131296376;

    public static final int cancel_button = 2131296377;

    public static final int cbAlipay = 2131296378;

    public static final int cbUnipay = 2131296379;

    public static final int cbWechat = 2131296380;

    /**
     * Index 125: 2131296256 + 125 = 2131296381. The neighbouring center_horizontal and
     * center_vertical follow it because the shorter prefix always comes first.
     */
    public static final int center = 2131296381;

    public static final int center_horizontal = 2131296382;

    public static final int center_vertical = 2131296383;

    public static final int chain = 2131296384;

    public static final int chains = 2131296385;

    public static final int check_btn = 2131296386;

    public static final int check_group = 2131296387;

    public static final int checkbox = 2131296388;

    public static final int checked = 2131296389;

    public static final int chip = 2131296390;

    public static final int chip1 = 2131296391;

    public static final int chip2 = 2131296392;

    public static final int chip3 = 2131296393;

    public static final int chip_group = 2131296394;

    public static final int choose_paizhao = 2131296395;

    public static final int choose_xiangce = 2131296396;

    public static final int chronometer = 2131296397;

    public static final int clAlipay = 2131296398;

    public static final int clUnipay = 2131296399;

    public static final int clWechat = 2131296400;

    public static final int clear_text = 2131296401;

    public static final int clip_horizontal = 2131296402;

    public static final int clip_vertical = 2131296403;

    public static final int close_ad = 2131296404;

    public static final int code = 2131296405;

    public static final int code_btn = 2131296406;

    public static final int collapseActionView = 2131296407;

    public static final int column = 2131296408;

    public static final int column_reverse = 2131296409;

    public static final int confirm = 2131296410;

    public static final int confirm_button = 2131296411;

    public static final int container = 2131296412;

    public static final int content = 2131296413;

    public static final int contentBack = 2131296414;

    public static final int contentDialog = 2131296415;

    public static final int contentLeft = 2131296416;

    public static final int contentLine = 2131296417;

    public static final int contentMain = 2131296418;

    public static final int contentPanel = 2131296419;

    public static final int contentTitle = 2131296420;

    public static final int contentVideo = 2131296421;

    /**
     * The contentBack to contentVideo fields all come before this one, because their uppercase
     * letter at the eighth character sorts below '_' (95). So contentVideo is 2131296421 and this
     * field is the next value, 2131296422.
     */
    public static final int content_txt = 2131296422;

    public static final int coordinator = 2131296423;

    public static final int cos = 2131296424;

    public static final int course = 2131296425;

    public static final int custom = 2131296426;

    public static final int customPanel = 2131296427;

    public static final int cut = 2131296428;

    public static final int dataBinding = 2131296429;

    public static final int date_picker_actions = 2131296430;

    public static final int decelerate = 2131296431;

    public static final int decelerateAndComplete = 2131296432;

    public static final int decor_content_parent = 2131296433;

    public static final int default_activity_button = 2131296434;

    public static final int deltaRelative = 2131296435;

    public static final int design_bottom_sheet = 2131296436;

    public static final int design_menu_item_action_area = 2131296437;

    public static final int design_menu_item_action_area_stub = 2131296438;

    public static final int design_menu_item_text = 2131296439;

    public static final int design_navigation_view = 2131296440;

    public static final int dialog_button = 2131296441;

    public static final int dimensions = 2131296442;

    public static final int direct = 2131296443;

    public static final int disableHome = 2131296444;

    public static final int disablePostScroll = 2131296445;

    public static final int divider = 2131296446;

    public static final int divider2 = 2131296447;

    public static final int download_btn = 2131296448;

    public static final int dragDown = 2131296449;

    public static final int dragEnd = 2131296450;

    public static final int dragLeft = 2131296451;

    public static final int dragRight = 2131296452;

    /**
     * Index 197 gives 2131296453. Within the drag names, the order Down, End, Left, Right, Start,
     * Up follows the first letter after drag, not any direction grouping.
     */
    public static final int dragStart = 2131296453;

    public static final int dragUp = 2131296454;

    public static final int dropdown_menu = 2131296455;

    public static final int easeIn = 2131296456;

    public static final int easeInOut = 2131296457;

    public static final int easeOut = 2131296458;

    public static final int ed_host = 2131296459;

    public static final int ed_location = 2131296460;

    public static final int edit_feed_content = 2131296461;

    public static final int edit_id = 2131296462;

    public static final int edit_phone = 2131296463;

    public static final int edit_phone_verify = 2131296464;

    public static final int edit_query = 2131296465;

    public static final int end = 2131296466;

    public static final int enterAlways = 2131296467;

    public static final int enterAlwaysCollapsed = 2131296468;

    public static final int et_input = 2131296469;

    public static final int exitUntilCollapsed = 2131296470;

    public static final int expand_activities_button = 2131296471;

    public static final int expanded_menu = 2131296472;

    public static final int fade = 2131296473;

    public static final int fill = 2131296474;

    public static final int fill_horizontal = 2131296475;

    public static final int fill_vertical = 2131296476;

    public static final int filled = 2131296477;

    public static final int fitToContents = 2131296478;

    public static final int fixed = 2131296479;

    /**
     * A two-letter name; it still obeys the same placement rule. "fl" is a prefix of
     * fl_rotate_left, so it sorts first, at index 224, giving 2131296480.
     */
    public static final int fl = 2131296480;

    public static final int fl_rotate_left = 2131296481;

    public static final int fl_rotate_right = 2131296482;

    public static final int flex_end = 2131296483;

    public static final int flex_start = 2131296484;

    public static final int flip = 2131296485;

    public static final int floating = 2131296486;

    public static final int floating_right_mutl_live_lay = 2131296487;

    public static final int forever = 2131296488;

    public static final int fragment_container_view_tag = 2131296489;

    public static final int frameLayout = 2131296490;

    public static final int full_back = 2131296491;

    public static final int full_background_play = 2131296492;

    public static final int full_battery = 2131296493;

    public static final int full_net = 2131296494;

    public static final int full_time = 2131296495;

    public static final int full_title = 2131296496;

    public static final int gerenzhao = 2131296497;

    public static final int ghost_view = 2131296498;

    public static final int ghost_view_holder = 2131296499;

    public static final int glide_custom_view_target_tag = 2131296500;

    public static final int gone = 2131296501;

    public static final int graph = 2131296502;

    public static final int graph_wrap = 2131296503;

    public static final int group_divider = 2131296504;

    public static final int groups = 2131296505;

    public static final int hideable = 2131296506;

    public static final int home = 2131296507;

    public static final int homeAsUp = 2131296508;

    public static final int honorRequest = 2131296509;

    public static final int icon = 2131296510;

    public static final int icon_group = 2131296511;

    /**
     * A field literally named id at index 256, so 2131296256 + 256 = 2131296512. Reflection must
     * use the exact field name: getField("id") on the nested class returns this public static
     * field, and getInt(null) yields 2131296512 without an instance.
     */
    public static final int id = 2131296512;

    public static final int ifRoom = 2131296513;

    public static final int ignore = 2131296514;

    public static final int ignoreRequest = 2131296515;

    public static final int image = 2131296516;

    public static final int image_loading = 2131296517;

    public static final int imgFinger = 2131296518;

    public static final int imgLeft = 2131296519;

    public static final int imgSuoLeft = 2131296520;

    public static final int immersion_fits_layout_overlap = 2131296521;

    public static final int immersion_navigation_bar_view = 2131296522;

    public static final int immersion_status_bar_view = 2131296523;

    public static final int info = 2131296524;

    public static final int inside = 2131296525;

    public static final int invisible = 2131296526;

    public static final int italic = 2131296527;

    public static final int item_touch_helper_previous_elevation = 2131296528;

    public static final int ivAlipay = 2131296529;

    public static final int ivUnipay = 2131296530;

    public static final int ivWechat = 2131296531;

    public static final int iv_admin_avatar = 2131296532;

    public static final int iv_avatar = 2131296533;

    public static final int iv_backgroud = 2131296534;

    public static final int iv_contract = 2131296535;

    public static final int iv_note = 2131296536;

    public static final int iv_pic = 2131296537;

    public static final int iv_privacy = 2131296538;

    public static final int iv_qr = 2131296539;

    public static final int iv_video_lock = 2131296540;

    public static final int jiwei = 2131296541;

    public static final int jiwei_lay = 2131296542;

    public static final int jumpToEnd = 2131296543;

    public static final int jumpToStart = 2131296544;

    public static final int kefu_phone = 2131296545;

    public static final int labeled = 2131296546;

    public static final int largeLabel = 2131296547;

    public static final int layout = 2131296548;

    public static final int left = 2131296549;

    public static final int letv_skin_loading = 2131296550;

    public static final int letv_skin_v4_letv_iv_loading = 2131296551;

    public static final int letv_skin_v4_letv_iv_loading_line = 2131296552;

    public static final int letv_skin_v4_letv_ll_loading = 2131296553;

    public static final int letv_skin_v4_letv_rl_loading = 2131296554;

    public static final int line1 = 2131296555;

    public static final int line2 = 2131296556;

    public static final int line3 = 2131296557;

    public static final int line_bottom = 2131296558;

    public static final int line_loading = 2131296559;

    public static final int line_top = 2131296560;

    public static final int linear = 2131296561;

    /**
     * The prefix rule again: linear (2131296561) comes directly before linearLayout (2131296562).
     * The next field, listMode, follows because at the third character 's' > 'n'.
     */
    public static final int linearLayout = 2131296562;

    public static final int listMode = 2131296563;

    public static final int list_item = 2131296564;

    public static final int literal = 2131296565;

    public static final int live_seek_bar = 2131296566;

    public static final int llHeader = 2131296567;

    /**
     * These ll_ names follow llHeader because 'H' (72) sorts below '_' (95) at the third
     * character. llHeader is therefore 2131296567, and this field is 2131296568.
     */
    public static final int ll_order_date = 2131296568;

    public static final int ll_order_type = 2131296569;

    public static final int ll_post_site = 2131296570;

    public static final int ll_site = 2131296571;

    public static final int ll_tel = 2131296572;

    public static final int log_off = 2131296573;

    public static final int login_btn = 2131296574;

    public static final int login_know = 2131296575;

    public static final int masked = 2131296576;

    /**
     * The 18 md_ fields form one gap-free run from 2131296577 to 2131296594. A range test on those
     * two bounds would cover exactly this block only while no other name sorts among them. Adding
     * any field starting with md_ would enlarge the run and move every later value.
     */
    public static final int md_button_layout = 2131296577;

    public static final int md_button_negative = 2131296578;

    public static final int md_button_neutral = 2131296579;

    public static final int md_button_positive = 2131296580;

    public static final int md_checkbox_prompt = 2131296581;

    public static final int md_content_layout = 2131296582;

    public static final int md_control = 2131296583;

    public static final int md_icon_title = 2131296584;

    public static final int md_input_layout = 2131296585;

    public static final int md_input_message = 2131296586;

    public static final int md_recyclerview_content = 2131296587;

    public static final int md_root = 2131296588;

    public static final int md_scrollview_content = 2131296589;

    public static final int md_scrollview_frame_content = 2131296590;

    public static final int md_text_message = 2131296591;

    public static final int md_text_title = 2131296592;

    public static final int md_title = 2131296593;

    public static final int md_title_layout = 2131296594;

    public static final int message = 2131296595;

    public static final int middle = 2131296596;

    public static final int mini = 2131296597;

    public static final int month_grid = 2131296598;

    public static final int month_navigation_bar = 2131296599;

    public static final int month_navigation_fragment_toggle = 2131296600;

    public static final int month_navigation_next = 2131296601;

    public static final int month_navigation_previous = 2131296602;

    public static final int month_title = 2131296603;

    public static final int motion_base = 2131296604;

    /**
     * The 21 mtrl_ fields run from 2131296605 to 2131296625, with no other name between. Note that
     * motion_base sorts just before them because 'o' < 't' at the second character.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131296605;

    public static final int mtrl_calendar_days_of_week = 2131296606;

    public static final int mtrl_calendar_frame = 2131296607;

    public static final int mtrl_calendar_main_pane = 2131296608;

    public static final int mtrl_calendar_months = 2131296609;

    public static final int mtrl_calendar_selection_frame = 2131296610;

    public static final int mtrl_calendar_text_input_frame = 2131296611;

    public static final int mtrl_calendar_year_selector_frame = 2131296612;

    public static final int mtrl_card_checked_layer_id = 2131296613;

    public static final int mtrl_child_content_container = 2131296614;

    public static final int mtrl_internal_children_alpha_tag = 2131296615;

    public static final int mtrl_motion_snapshot_view = 2131296616;

    public static final int mtrl_picker_fullscreen = 2131296617;

    public static final int mtrl_picker_header = 2131296618;

    public static final int mtrl_picker_header_selection_text = 2131296619;

    public static final int mtrl_picker_header_title_and_selection = 2131296620;

    public static final int mtrl_picker_header_toggle = 2131296621;

    public static final int mtrl_picker_text_input_date = 2131296622;

    public static final int mtrl_picker_text_input_range_end = 2131296623;

    public static final int mtrl_picker_text_input_range_start = 2131296624;

    public static final int mtrl_picker_title_text = 2131296625;

    /**
     * Index 370 gives 2131296626. This value comes right after the last mtrl_ field (2131296625),
     * confirming that the mtrl_ run ends there.
     */
    public static final int multiply = 2131296626;

    public static final int mutl_live_btn = 2131296627;

    public static final int mutl_live_lay = 2131296628;

    public static final int my_surfaceview = 2131296629;

    public static final int name_edit = 2131296630;

    public static final int name_layout = 2131296631;

    public static final int name_txt = 2131296632;

    public static final int navigation = 2131296633;

    public static final int navigation_header_container = 2131296634;

    public static final int navigation_help = 2131296635;

    public static final int navigation_learn = 2131296636;

    public static final int navigation_person = 2131296637;

    public static final int never = 2131296638;

    public static final int noScroll = 2131296639;

    public static final int none = 2131296640;

    public static final int normal = 2131296641;

    public static final int notification_background = 2131296642;

    public static final int notification_main_column = 2131296643;

    public static final int notification_main_column_container = 2131296644;

    public static final int nowrap = 2131296645;

    public static final int off = 2131296646;

    public static final int on = 2131296647;

    public static final int onAttachStateChangeListener = 2131296648;

    public static final int onDateChanged = 2131296649;

    public static final int oper = 2131296650;

    public static final int outline = 2131296651;

    public static final int packed = 2131296652;

    public static final int parallax = 2131296653;

    /**
     * Index 398 gives 2131296654. The prefix rule places parent before parentPanel,
     * parentRelative, parent_layout and parent_matrix; uppercase letters in the camel-case names
     * sort below the underscore.
     */
    public static final int parent = 2131296654;

    public static final int parentPanel = 2131296655;

    public static final int parentRelative = 2131296656;

    public static final int parent_layout = 2131296657;

    public static final int parent_matrix = 2131296658;

    public static final int password_toggle = 2131296659;

    public static final int path = 2131296660;

    public static final int pathRelative = 2131296661;

    public static final int pay = 2131296662;

    public static final int pb_loading = 2131296663;

    public static final int peekHeight = 2131296664;

    public static final int percent = 2131296665;

    public static final int period_list_view = 2131296666;

    public static final int phone_edit = 2131296667;

    public static final int phone_layout = 2131296668;

    public static final int phone_txt = 2131296669;

    public static final int photo1 = 2131296670;

    public static final int photo2 = 2131296671;

    public static final int photo_layout = 2131296672;

    public static final int photo_title = 2131296673;

    public static final int pin = 2131296674;

    public static final int point_edit = 2131296675;

    public static final int point_layout = 2131296676;

    public static final int point_txt = 2131296677;

    public static final int position = 2131296678;

    public static final int postLayout = 2131296679;

    public static final int progressBar = 2131296680;

    public static final int progress_circular = 2131296681;

    public static final int progress_horizontal = 2131296682;

    public static final int progress_loading = 2131296683;

    public static final int progress_time = 2131296684;

    public static final int progress_time_duration = 2131296685;

    public static final int progress_time_split = 2131296686;

    public static final int progress_wheel = 2131296687;

    /**
     * Index 441 gives 2131296688. No names with a q prefix other than this one appear, so the
     * value before it (progress_wheel, 2131296687) and after it (radio, 2131296689) are both
     * adjacent.
     */
    public static final int qq_btn = 2131296688;

    public static final int radio = 2131296689;

    public static final int ratio = 2131296690;

    public static final int rectangles = 2131296691;

    public static final int recycle_list_leran_record = 2131296692;

    public static final int recycle_locale = 2131296693;

    public static final int recycler_view = 2131296694;

    public static final int refresh_learn = 2131296695;

    public static final int reverseSawtooth = 2131296696;

    public static final int revert_login = 2131296697;

    public static final int right = 2131296698;

    public static final int right_icon = 2131296699;

    public static final int right_side = 2131296700;

    public static final int rl_contract = 2131296701;

    public static final int rl_privacy = 2131296702;

    public static final int round_book = 2131296703;

    public static final int round_check_study = 2131296704;

    public static final int round_einvoice = 2131296705;

    public static final int round_pay = 2131296706;

    public static final int round_qr = 2131296707;

    public static final int round_reg = 2131296708;

    public static final int round_reservation = 2131296709;

    public static final int round_review = 2131296710;

    public static final int round_studyDetail = 2131296711;

    public static final int round_twohour = 2131296712;

    public static final int rounded = 2131296713;

    public static final int row = 2131296714;

    public static final int row_index_key = 2131296715;

    public static final int row_reverse = 2131296716;

    public static final int rvNetStudy = 2131296717;

    public static final int rvOrder = 2131296718;

    public static final int rv_einvocie = 2131296719;

    public static final int save_non_transition_alpha = 2131296720;

    public static final int save_overlay_view = 2131296721;

    public static final int sawtooth = 2131296722;

    /**
     * This is the lowercase twin of Scale. Here index (940-6)/2 = 467 gives 2131296723; the
     * uppercase field keeps 2131296271. The two values never coincide, so a switch may list both.
     */
    public static final int scale = 2131296723;

    public static final int school_edit = 2131296724;

    public static final int school_layout = 2131296725;

    public static final int school_txt = 2131296726;

    public static final int screen = 2131296727;

    public static final int scroll = 2131296728;

    public static final int scrollIndicatorDown = 2131296729;

    public static final int scrollIndicatorUp = 2131296730;

    public static final int scrollView = 2131296731;

    public static final int scrollable = 2131296732;

    /**
     * The ten search_ fields run from 2131296733 to 2131296742. search_badge opens the block
     * because 'b' is its lowest next letter.
     */
    public static final int search_badge = 2131296733;

    public static final int search_bar = 2131296734;

    public static final int search_button = 2131296735;

    public static final int search_close_btn = 2131296736;

    public static final int search_edit_frame = 2131296737;

    public static final int search_go_btn = 2131296738;

    public static final int search_mag_icon = 2131296739;

    public static final int search_plate = 2131296740;

    public static final int search_src_text = 2131296741;

    public static final int search_voice_btn = 2131296742;

    public static final int seek_imageView = 2131296743;

    public static final int select_dialog_listview = 2131296744;

    public static final int selected = 2131296745;

    public static final int sfzh_edit_edit = 2131296746;

    public static final int sfzh_layout = 2131296747;

    public static final int sfzh_txt = 2131296748;

    public static final int shortcut = 2131296749;

    public static final int showCustom = 2131296750;

    public static final int showHome = 2131296751;

    public static final int showTitle = 2131296752;

    public static final int show_ad = 2131296753;

    public static final int sin = 2131296754;

    public static final int skin_text_duration = 2131296755;

    public static final int skin_txt_duration = 2131296756;

    public static final int skin_txt_position = 2131296757;

    public static final int skipCollapsed = 2131296758;

    public static final int slide = 2131296759;

    public static final int smallLabel = 2131296760;

    public static final int snackbar_action = 2131296761;

    public static final int snackbar_text = 2131296762;

    public static final int snap = 2131296763;

    public static final int snapMargins = 2131296764;

    public static final int sp_area = 2131296765;

    public static final int sp_course = 2131296766;

    public static final int sp_dept = 2131296767;

    public static final int sp_teachpoint = 2131296768;

    public static final int sp_type = 2131296769;

    /**
     * The space_ names follow sp_type because at the third character '_' (95) sorts below 'a'
     * (97). So sp_type is 2131296769, and this field is 2131296770.
     */
    public static final int space_around = 2131296770;

    public static final int space_between = 2131296771;

    public static final int space_evenly = 2131296772;

    public static final int spacer = 2131296773;

    public static final int spline = 2131296774;

    public static final int split_action_bar = 2131296775;

    public static final int spread = 2131296776;

    public static final int spread_inside = 2131296777;

    public static final int square = 2131296778;

    public static final int src_atop = 2131296779;

    public static final int src_in = 2131296780;

    public static final int src_over = 2131296781;

    public static final int srl_classics_arrow = 2131296782;

    public static final int srl_classics_center = 2131296783;

    public static final int srl_classics_progress = 2131296784;

    public static final int srl_classics_title = 2131296785;

    public static final int srl_classics_update = 2131296786;

    public static final int srl_tag = 2131296787;

    public static final int standard = 2131296788;

    public static final int start = 2131296789;

    public static final int startHorizontal = 2131296790;

    public static final int startVertical = 2131296791;

    public static final int state = 2131296792;

    public static final int staticLayout = 2131296793;

    public static final int staticPostLayout = 2131296794;

    public static final int statusbarutil_fake_status_bar_view = 2131296795;

    public static final int statusbarutil_translucent_view = 2131296796;

    public static final int stop = 2131296797;

    public static final int stretch = 2131296798;

    public static final int submenuarrow = 2131296799;

    public static final int submit_area = 2131296800;

    public static final int submit_btn = 2131296801;

    public static final int surfaceView = 2131296802;

    public static final int sv = 2131296803;

    public static final int tabLayout = 2131296804;

    public static final int tabMode = 2131296805;

    /**
     * The nine tag_ fields occupy 2131296806 to 2131296814. They sit after tabMode because at the
     * third character 'g' (103) > 'b' (98).
     */
    public static final int tag_accessibility_actions = 2131296806;

    public static final int tag_accessibility_clickable_spans = 2131296807;

    public static final int tag_accessibility_heading = 2131296808;

    public static final int tag_accessibility_pane_title = 2131296809;

    public static final int tag_screen_reader_focusable = 2131296810;

    public static final int tag_state_description = 2131296811;

    public static final int tag_transition_group = 2131296812;

    public static final int tag_unhandled_key_event_manager = 2131296813;

    public static final int tag_unhandled_key_listeners = 2131296814;

    public static final int take_btn = 2131296815;

    public static final int test_checkbox_android_button_tint = 2131296816;

    public static final int test_checkbox_app_button_tint = 2131296817;

    public static final int test_radiobutton_android_button_tint = 2131296818;

    public static final int test_radiobutton_app_button_tint = 2131296819;

    public static final int text = 2131296820;

    /**
     * This field precedes textEnd because the digit '2' (50) sorts below 'E' (69). Digits sort
     * below both uppercase and lowercase letters, so text (2131296820) and text2 (2131296821) come
     * ahead of every camel-case text name.
     */
    public static final int text2 = 2131296821;

    public static final int textEnd = 2131296822;

    public static final int textSpacerNoButtons = 2131296823;

    public static final int textSpacerNoTitle = 2131296824;

    public static final int textStart = 2131296825;

    public static final int textSubmit = 2131296826;

    public static final int textTip = 2131296827;

    public static final int textView1 = 2131296828;

    public static final int textView2 = 2131296829;

    public static final int textView3 = 2131296830;

    public static final int textView4 = 2131296831;

    public static final int textWatcher = 2131296832;

    /**
     * The underscore names follow textWatcher (2131296832), since '_' sorts above every uppercase
     * letter. text_xz (2131296835) falls before the textinput_ names, because '_' (95) is lower
     * than 'i' (105).
     */
    public static final int text_input_end_icon = 2131296833;

    public static final int text_input_start_icon = 2131296834;

    public static final int text_xz = 2131296835;

    /**
     * The six textinput_ fields run from 2131296836 to 2131296841. The value 2131296836 is index
     * 580 from the base.
     */
    public static final int textinput_counter = 2131296836;

    public static final int textinput_error = 2131296837;

    public static final int textinput_helper_text = 2131296838;

    public static final int textinput_placeholder = 2131296839;

    public static final int textinput_prefix_text = 2131296840;

    public static final int textinput_suffix_text = 2131296841;

    public static final int tijiao_btn = 2131296842;

    public static final int time = 2131296843;

    public static final int time_edit = 2131296844;

    public static final int time_txt = 2131296845;

    public static final int timet_layout = 2131296846;

    public static final int title = 2131296847;

    public static final int titleDividerNoCustom = 2131296848;

    public static final int title_11 = 2131296849;

    public static final int title_12 = 2131296850;

    public static final int title_img = 2131296851;

    public static final int title_template = 2131296852;

    public static final int toggle = 2131296853;

    public static final int toolbar = 2131296854;

    public static final int toolbar_back = 2131296855;

    public static final int toolbar_title = 2131296856;

    public static final int top = 2131296857;

    public static final int topPanel = 2131296858;

    public static final int touch_outside = 2131296859;

    /**
     * Both transitionTo names precede the transition_ block, because 'T' (84) sorts below '_'. The
     * twelve underscore fields then run from 2131296862 to 2131296873.
     */
    public static final int transitionToEnd = 2131296860;

    public static final int transitionToStart = 2131296861;

    public static final int transition_bottom_frame = 2131296862;

    public static final int transition_current_scene = 2131296863;

    public static final int transition_frame = 2131296864;

    public static final int transition_icon = 2131296865;

    public static final int transition_layout_save = 2131296866;

    public static final int transition_position = 2131296867;

    public static final int transition_question_text = 2131296868;

    public static final int transition_scene_layoutid_cache = 2131296869;

    public static final int transition_switch_action = 2131296870;

    public static final int transition_text = 2131296871;

    public static final int transition_top_frame = 2131296872;

    public static final int transition_transform = 2131296873;

    public static final int triangle = 2131296874;

    /**
     * This is the first of the tv-prefixed names with an uppercase third character; all of them
     * sort before the tv_ names. tvAddress is index 619, giving 2131296875.
     */
    public static final int tvAddress = 2131296875;

    public static final int tvAddressDesc = 2131296876;

    public static final int tvAmount = 2131296877;

    public static final int tvAmountEinvocie = 2131296878;

    public static final int tvAmountEinvoiceDesc = 2131296879;

    public static final int tvBillIdEinvoice = 2131296880;

    public static final int tvBillIdEinvoiceDesc = 2131296881;

    public static final int tvClassSite = 2131296882;

    public static final int tvClassTime = 2131296883;

    public static final int tvCompleteTime = 2131296884;

    public static final int tvCompleteTimeDesc = 2131296885;

    public static final int tvCourse = 2131296886;

    public static final int tvCourseName = 2131296887;

    public static final int tvDateEinvoiceDesc = 2131296888;

    public static final int tvDesAlipay = 2131296889;

    public static final int tvDesUnipay = 2131296890;

    public static final int tvDesWechat = 2131296891;

    public static final int tvID = 2131296892;

    public static final int tvIdDesc = 2131296893;

    public static final int tvIdEinvoiceDesc = 2131296894;

    public static final int tvIsprintEvoice = 2131296895;

    public static final int tvIsprintEvoiceDesc = 2131296896;

    public static final int tvLeftSum = 2131296897;

    public static final int tvName = 2131296898;

    public static final int tvNameDesc = 2131296899;

    public static final int tvNet = 2131296900;

    public static final int tvOrder = 2131296901;

    public static final int tvOrderDetail = 2131296902;

    public static final int tvOrderNoRecord = 2131296903;

    public static final int tvPwd = 2131296904;

    public static final int tvRoom = 2131296905;

    public static final int tvRoomDesc = 2131296906;

    public static final int tvSend = 2131296907;

    public static final int tvSite = 2131296908;

    public static final int tvStatus = 2131296909;

    public static final int tvStatusDesc = 2131296910;

    public static final int tvTeachpiont = 2131296911;

    public static final int tvTitle = 2131296912;

    public static final int tvTitleAlipay = 2131296913;

    public static final int tvTitleUnipay = 2131296914;

    public static final int tvTitleWechat = 2131296915;

    public static final int tvType = 2131296916;

    public static final int tvTypeDesc = 2131296917;

    public static final int tvVersionName = 2131296918;

    /**
     * The tv_ names begin only after tvVersionName (2131296918), because every uppercase letter
     * sorts below '_'. This field is therefore 2131296919.
     */
    public static final int tv_about = 2131296919;

    public static final int tv_account_admin = 2131296920;

    public static final int tv_admin_logout = 2131296921;

    public static final int tv_admin_reg = 2131296922;

    public static final int tv_book = 2131296923;

    public static final int tv_close_pop = 2131296924;

    public static final int tv_date = 2131296925;

    public static final int tv_dept_item_drop = 2131296926;

    public static final int tv_dept_item_drop_desc = 2131296927;

    public static final int tv_dept_item_top = 2131296928;

    public static final int tv_error_code = 2131296929;

    public static final int tv_error_feedback = 2131296930;

    public static final int tv_error_message = 2131296931;

    public static final int tv_error_msg = 2131296932;

    public static final int tv_loading = 2131296933;

    public static final int tv_login = 2131296934;

    public static final int tv_msg_pop = 2131296935;

    public static final int tv_name_admin = 2131296936;

    public static final int tv_order_date = 2131296937;

    public static final int tv_order_type = 2131296938;

    public static final int tv_package = 2131296939;

    public static final int tv_post_site = 2131296940;

    public static final int tv_reg = 2131296941;

    public static final int tv_site = 2131296942;

    public static final int tv_site_admin = 2131296943;

    public static final int tv_submit = 2131296944;

    public static final int tv_tel = 2131296945;

    public static final int tv_tip_admin = 2131296946;

    public static final int txtContent = 2131296947;

    public static final int txtTip = 2131296948;

    public static final int txtTitle = 2131296949;

    public static final int txtVideoName = 2131296950;

    public static final int txt_insta_l2 = 2131296951;

    public static final int txt_install = 2131296952;

    public static final int txt_title_11 = 2131296953;

    public static final int txt_title_12 = 2131296954;

    public static final int type_edit = 2131296955;

    public static final int type_layout = 2131296956;

    public static final int type_txt = 2131296957;

    public static final int ui_alignment_marker = 2131296958;

    public static final int ui_back_button = 2131296959;

    public static final int ui_settings_button = 2131296960;

    public static final int unchecked = 2131296961;

    public static final int uniform = 2131296962;

    public static final int union_pay = 2131296963;

    public static final int unlabeled = 2131296964;

    public static final int up = 2131296965;

    public static final int update_img = 2131296966;

    public static final int upper = 2131296967;

    public static final int useLogo = 2131296968;

    public static final int user_know = 2131296969;

    public static final int user_name = 2131296970;

    public static final int user_sfzmhm = 2131296971;

    /**
     * This field follows user_sfzmhm because 'v' > 'u' at the first character. The digit at the
     * second character places it before every name with a letter in that position, such as
     * version_name.
     */
    public static final int v4_large_media_controller = 2131296972;

    public static final int v4_letv_skin_v4_top_layout = 2131296973;

    public static final int v4_small_media_controller = 2131296974;

    public static final int version_name = 2131296975;

    /**
     * This field comes before video_know because 'C' (67) sorts below '_' (95) at the sixth
     * character. So it is 2131296976, and video_know is 2131296977.
     */
    public static final int videoContainer = 2131296976;

    public static final int video_know = 2131296977;

    public static final int video_start_loading = 2131296978;

    public static final int view = 2131296979;

    public static final int view_offset_helper = 2131296980;

    public static final int view_pager = 2131296981;

    public static final int visible = 2131296982;

    public static final int visible_removing_fragment_view_tag = 2131296983;

    /**
     * The vnew_ names follow the vi names because 'n' > 'i' at the second character. The block
     * runs from 2131296984 to 2131296992, nine fields with no gap.
     */
    public static final int vnew_back_to_live = 2131296984;

    public static final int vnew_change_mode = 2131296985;

    public static final int vnew_change_vr_mode = 2131296986;

    public static final int vnew_chg_btn = 2131296987;

    public static final int vnew_play_btn = 2131296988;

    public static final int vnew_rate_btn = 2131296989;

    public static final int vnew_seekbar = 2131296990;

    public static final int vnew_text_duration_ref = 2131296991;

    public static final int vnew_time_text = 2131296992;

    public static final int vp = 2131296993;

    public static final int we_chat_pay = 2131296994;

    public static final int withText = 2131296995;

    public static final int withinBounds = 2131296996;

    public static final int wrap = 2131296997;

    public static final int wrap_content = 2131296998;

    public static final int wrap_reverse = 2131296999;

    public static final int xiangqing = 2131297000;

    public static final int xiantiao = 2131297001;

    /**
     * This field precedes zxingview because 'e' (101) < 'x' (120) at the second character. The
     * index 746 gives 2131297002.
     */
    public static final int zero_corner_chip = 2131297002;

    /**
     * This is the last entry and the top of the run, at index 747. It yields 2131296256 + 747 =
     * 2131297003, and the field count is 747 + 1 = 748. Integer.MAX_VALUE is 2147483647, so the
     * run has 16186644 more int values before overflow. A field added after this one, keeping the
     * scheme, would take 2131297004.
     */
    public static final int zxingview = 2131297003;
  }
}
