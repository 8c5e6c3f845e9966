/*
 * Seven nested classes hold integer handles by kind (Drawable, Layout, Color, Id, Dimen, Strings),
 * plus Styleable's attribute arrays and the index constants into them. No method exists and no
 * field reads another, so all that ever runs is each nested class's static initializer, once, on
 * that class's first use. Most fields get a constant value where they are declared. The rest are
 * blank finals filled in by the static block at the end of their class, which changes how callers
 * compile against them and when that block runs. Callers only read these fields.
 */
package app.resources;

/**
 * Holds integer resource handles grouped by kind in nested classes. The same field name can appear
 * in more than one nested class with different values (back_button, submit,
 * letv_skin_v4_back_to_live), so a reference must always be qualified by its nested class.
 */
public final class SkinResources {

    /**
     * Drawable handles. Twelve fields are left blank here and set in the static block below. They
     * are the five letv_skin_v4_btn_* entries for chgscreen_large, chgscreen_small, pause, play
     * and stop; the five seek bar entries from letv_skin_v4_new_seek_bar_thumb to
     * letv_skin_v4_page_seek_bar_secondary_progress; and screen_lock_drawable and
     * screen_unlock_drawable. All the others are constant variables.
     */
    public static final class Drawable {
        /**
         * A static final int with a constant initializer is a compile-time constant, so javac
         * copies 2131230815 into every class that reads back_2x. Changing the value here reaches
         * those classes only when they are recompiled, and reading it never triggers Drawable's
         * initialization. Fields like this may also serve as switch case labels.
         */
        public static final int back_2x = 2131230815;
        public static final int back_3x = 2131230816;
        public static final int back_to_video_btn = 2131230817;
        public static final int background_play_bg = 2131230818;
        public static final int background_play_btn_normal = 2131230819;
        public static final int background_play_btn_pressed = 2131230820;
        public static final int feed_back_title_back_drawable = 2131230858;
        public static final int feed_tag_drawable = 2131230859;
        public static final int guanbi = 2131230860;
        public static final int ic_launcher = 2131230876;
        public static final int letv_skin_v4_back_btn_selecter = 2131230904;
        /**
         * Drawable.letv_skin_v4_back_to_live is 2131230905, while Layout.letv_skin_v4_back_to_live
         * is 2131492970. A reference qualified with the wrong nested class still compiles and
         * silently yields the other number.
         */
        public static final int letv_skin_v4_back_to_live = 2131230905;
        public static final int letv_skin_v4_background_play_btn_selector = 2131230906;
        public static final int letv_skin_v4_battery1 = 2131230907;
        public static final int letv_skin_v4_battery2 = 2131230908;
        public static final int letv_skin_v4_battery3 = 2131230909;
        public static final int letv_skin_v4_battery4 = 2131230910;
        public static final int letv_skin_v4_battery5 = 2131230911;
        public static final int letv_skin_v4_battery_charge = 2131230912;
        public static final int letv_skin_v4_battery_selecter = 2131230913;
        public static final int letv_skin_v4_btn_back_default_white = 2131230914;
        public static final int letv_skin_v4_btn_back_focus = 2131230915;
        /**
         * Declared without a value, so it is not a constant variable. Callers read it from
         * Drawable at run time, and the first such read runs Drawable's static block. It cannot be
         * a switch case label, even though its value, 2131230916, never changes.
         */
        public static final int letv_skin_v4_btn_chgscreen_large;
        public static final int letv_skin_v4_btn_chgscreen_small;
        public static final int letv_skin_v4_btn_download = 2131230918;
        public static final int letv_skin_v4_btn_move = 2131230919;
        /**
         * letv_skin_v4_btn_pause, letv_skin_v4_btn_play and letv_skin_v4_btn_stop are blank here
         * too, so a dispatch over these three handles has to be written as an if-else chain rather
         * than a switch.
         */
        public static final int letv_skin_v4_btn_pause;
        public static final int letv_skin_v4_btn_play;
        public static final int letv_skin_v4_btn_stop;
        public static final int letv_skin_v4_btn_touch = 2131230923;
        public static final int letv_skin_v4_btn_vr_normal = 2131230924;
        public static final int letv_skin_v4_btn_vr_pressed = 2131230925;
        public static final int letv_skin_v4_download_btn_selector = 2131230926;
        public static final int letv_skin_v4_forward = 2131230927;
        public static final int letv_skin_v4_large_controller_ratetype_bg = 2131230928;
        public static final int letv_skin_v4_large_gesture_brightness_icon = 2131230929;
        public static final int letv_skin_v4_large_gesture_progress_vertical_style = 2131230930;
        public static final int letv_skin_v4_large_gesture_seek_bg = 2131230931;
        public static final int letv_skin_v4_large_gesture_volume_icon = 2131230932;
        public static final int letv_skin_v4_large_mult_live_action_jubao_3 = 2131230933;
        public static final int letv_skin_v4_large_mult_live_action_jubao_back = 2131230934;
        public static final int letv_skin_v4_large_mult_live_action_jubaosuccess_3 = 2131230935;
        public static final int letv_skin_v4_large_mult_live_action_list_onclick_style = 2131230936;
        public static final int letv_skin_v4_large_mult_live_action_off = 2131230937;
        public static final int letv_skin_v4_large_mult_live_action_on = 2131230938;
        public static final int letv_skin_v4_large_mult_live_action_people = 2131230939;
        public static final int letv_skin_v4_large_mult_live_action_querenjubao_3 = 2131230940;
        public static final int letv_skin_v4_large_mult_live_action_replay = 2131230941;
        public static final int letv_skin_v4_large_mult_live_action_v_1 = 2131230942;
        public static final int letv_skin_v4_large_mult_live_action_v_2 = 2131230943;
        public static final int letv_skin_v4_large_mult_live_logo_2 = 2131230944;
        public static final int letv_skin_v4_letv_iv_loading_image = 2131230945;
        public static final int letv_skin_v4_line01 = 2131230946;
        public static final int letv_skin_v4_line02 = 2131230947;
        public static final int letv_skin_v4_line03 = 2131230948;
        public static final int letv_skin_v4_line04 = 2131230949;
        public static final int letv_skin_v4_line05 = 2131230950;
        public static final int letv_skin_v4_line06 = 2131230951;
        public static final int letv_skin_v4_line07 = 2131230952;
        public static final int letv_skin_v4_loading = 2131230953;
        public static final int letv_skin_v4_logo = 2131230954;
        public static final int letv_skin_v4_net_no = 2131230955;
        public static final int letv_skin_v4_net_wifi = 2131230956;
        /**
         * The five seek bar drawables from here to letv_skin_v4_page_seek_bar_secondary_progress
         * are all blank finals. They take 2131230957 to 2131230961 in the static block, in listed
         * order.
         */
        public static final int letv_skin_v4_new_seek_bar_thumb;
        public static final int letv_skin_v4_page_seek_bar_background;
        public static final int letv_skin_v4_page_seek_bar_indicator;
        public static final int letv_skin_v4_page_seek_bar_progress;
        public static final int letv_skin_v4_page_seek_bar_secondary_progress;
        public static final int letv_skin_v4_rewind = 2131230962;
        public static final int letv_skin_v4_small_seek_bar_2_style = 2131230963;
        public static final int letv_skin_v4_top_floatin_bg = 2131230964;
        public static final int letv_skin_v4_wifi_selecter = 2131230965;
        public static final int quantum_ic_close_white_24 = 2131231009;
        public static final int quantum_ic_settings_white_24 = 2131231010;
        public static final int rippleable = 2131231014;
        /**
         * screen_lock_drawable is blank and set to 2131231017 below, while its neighbours
         * screen_lock_selected and screen_lock_unselected are constants. The screen_unlock_* trio
         * is split the same way.
         */
        public static final int screen_lock_drawable;
        public static final int screen_lock_selected = 2131231018;
        public static final int screen_lock_unselected = 2131231019;
        public static final int screen_unlock_drawable;
        public static final int screen_unlock_selected = 2131231021;
        public static final int screen_unlock_unselected = 2131231022;
        /**
         * Drawable.submit (2131231047) and Strings.submit (2131755270) share a name but not a
         * value.
         */
        public static final int submit = 2131231047;
        public static final int title_back_drawable = 2131231049;
        public static final int transition = 2131231053;
        /**
         * The _2x and _3x pairs for back, xuankaung and xuanze are separate fields one apart in
         * value, so each suffix must be referenced by its own name.
         */
        public static final int xuankaung_2x = 2131231056;
        public static final int xuankaung_3x = 2131231057;
        public static final int xuanze_2x = 2131231058;
        public static final int xuanze_3x = 2131231059;

        static {
            // Runs once, when Drawable is initialized. Java requires each blank static final to be
            // assigned exactly once here: dropping one of these lines, or adding a second
            // assignment to the same field, is a compile error. A field given a constant above
            // cannot be reassigned here.
            letv_skin_v4_btn_chgscreen_large = 2131230916;
            letv_skin_v4_btn_chgscreen_small = 2131230917;
            letv_skin_v4_btn_pause = 2131230920;
            letv_skin_v4_btn_play = 2131230921;
            letv_skin_v4_btn_stop = 2131230922;
            letv_skin_v4_new_seek_bar_thumb = 2131230957;
            letv_skin_v4_page_seek_bar_background = 2131230958;
            letv_skin_v4_page_seek_bar_indicator = 2131230959;
            letv_skin_v4_page_seek_bar_progress = 2131230960;
            letv_skin_v4_page_seek_bar_secondary_progress = 2131230961;
            screen_lock_drawable = 2131231017;
            screen_unlock_drawable = 2131231020;
        }
    }

    /**
     * Layout handles. Six fields are blank and set in the static block:
     * letv_feed_back_activity_layout, letv_skin_v4_background_play_bg, letv_skin_v4_notice_layout,
     * letv_skin_v4_ratetype_layout, letv_skin_v4_skin and letv_skin_v4_video_loading.
     */
    public static final class Layout {
        /**
         * Layout.back_button is 2131492931 and Id.back_button is 2131296346. Id also has a
         * separate ui_back_button (2131296959), so the name and the nested class must both be
         * right.
         */
        public static final int back_button = 2131492931;
        public static final int letv_feed_back_activity_layout;
        public static final int letv_skin_bonus_loading_layout = 2131492967;
        public static final int letv_skin_controller_text_timer = 2131492968;
        public static final int letv_skin_loading_layout = 2131492969;
        public static final int letv_skin_v4_back_to_live = 2131492970;
        public static final int letv_skin_v4_background_play_bg;
        public static final int letv_skin_v4_btn_chgscreen_layout = 2131492972;
        public static final int letv_skin_v4_btn_play_layout = 2131492973;
        public static final int letv_skin_v4_change_mode_button_layout = 2131492974;
        public static final int letv_skin_v4_controller_large_layout = 2131492975;
        public static final int letv_skin_v4_controller_large_live_layout = 2131492976;
        public static final int letv_skin_v4_controller_large_live_layout_new = 2131492977;
        /**
         * letv_skin_v4_controller_layout, letv_skin_v4_controller_live_layout and
         * letv_skin_v4_controller_live_layout_new are three distinct handles, and the large_*
         * variants above are three more.
         */
        public static final int letv_skin_v4_controller_layout = 2131492978;
        public static final int letv_skin_v4_controller_live_layout = 2131492979;
        public static final int letv_skin_v4_controller_live_layout_new = 2131492980;
        public static final int letv_skin_v4_download_button_layout = 2131492981;
        public static final int letv_skin_v4_large_gesture_brightness_layout = 2131492982;
        public static final int letv_skin_v4_large_gesture_seek_layout = 2131492983;
        public static final int letv_skin_v4_large_gesture_volume_layout = 2131492984;
        public static final int letv_skin_v4_large_mult_live_action_layout_inform_dialog = 2131492985;
        public static final int letv_skin_v4_large_mult_live_action_no_video_layout = 2131492986;
        public static final int letv_skin_v4_large_mult_live_action_sub_live_lay = 2131492987;
        public static final int letv_skin_v4_large_mult_live_layout = 2131492988;
        public static final int letv_skin_v4_notice_layout;
        public static final int letv_skin_v4_ratetype_button_layout = 2131492990;
        public static final int letv_skin_v4_ratetype_item = 2131492991;
        public static final int letv_skin_v4_ratetype_layout;
        /**
         * letv_skin_v4_skin (blank, set to 2131492993) and letv_skin_v4_skin_live (constant,
         * 2131492994) are separate entries that differ only by their suffix.
         */
        public static final int letv_skin_v4_skin;
        public static final int letv_skin_v4_skin_live = 2131492994;
        public static final int letv_skin_v4_small_seekbar_layout = 2131492995;
        public static final int letv_skin_v4_top_layout = 2131492996;
        public static final int letv_skin_v4_video_loading;
        public static final int pause_ad_layout = 2131493045;
        public static final int settings_button = 2131493057;
        public static final int transition_view = 2131493079;
        public static final int ui_layer = 2131493080;
        public static final int ui_layer_with_portrait_support = 2131493081;

        static {
            // Assigns Layout's six blank finals once, on Layout's first initialization. The same
            // one-assignment rule as Drawable's block applies here.
            letv_feed_back_activity_layout = 2131492966;
            letv_skin_v4_background_play_bg = 2131492971;
            letv_skin_v4_notice_layout = 2131492989;
            letv_skin_v4_ratetype_layout = 2131492992;
            letv_skin_v4_skin = 2131492993;
            letv_skin_v4_video_loading = 2131492997;
        }
    }

    /**
     * Colour handles. Only v4_page_seek_bar_text_color is blank and set in the static block, so it
     * alone is read at run time and cannot be a case label. Pairs such as blue and blue_tran, or
     * white and white_transparent, are separate handles.
     */
    public static final class Color {
        public static final int action_mult_live_shape = 2131099685;
        public static final int alignment_marker_color = 2131099687;
        public static final int black = 2131099710;
        public static final int blue = 2131099713;
        public static final int blue_tran = 2131099715;
        public static final int download_btn_enable = 2131099818;
        public static final int download_btn_normal = 2131099819;
        public static final int download_btn_pressed = 2131099820;
        public static final int feed_tag_color = 2131099823;
        public static final int letv_color_b3000000 = 2131099859;
        public static final int letv_color_ff00a0e9 = 2131099860;
        public static final int letv_color_fff6f6f6 = 2131099861;
        public static final int letv_color_ffffffff = 2131099862;
        public static final int letv_skin_vnew_controller_background = 2131099863;
        public static final int v4_page_seek_bar_background_color = 2131100066;
        public static final int v4_page_seek_bar_follow_max_value_text_color = 2131100067;
        public static final int v4_page_seek_bar_indicator_color = 2131100068;
        public static final int v4_page_seek_bar_progress_color = 2131100069;
        public static final int v4_page_seek_bar_secondary_progress_color = 2131100070;
        public static final int v4_page_seek_bar_text_color;
        public static final int white = 2131100075;
        public static final int white_transparent = 2131100076;

        static {
            // The single assignment that Color's block needs; without it the class would not
            // compile.
            v4_page_seek_bar_text_color = 2131100071;
        }
    }

    /**
     * View id handles. Twenty-eight of them, from back_to_video_view to vnew_time_text, are blank
     * finals set in the static block, including every vnew_* entry and all three v4_* ids. Code
     * that dispatches on a view id with a switch can use constant ones, such as full_back, as case
     * labels, but must compare the blank ones with if-else.
     */
    public static final class Id {
        public static final int ad_pic = 2131296332;
        public static final int back_button = 2131296346;
        public static final int back_to_video_view;
        public static final int background_play_bg_layout = 2131296348;
        /**
         * btn_back, set to 2131296357, is distinct from back_button, full_back and ui_back_button;
         * Id holds all four as separate handles.
         */
        public static final int btn_back;
        public static final int btn_cancel_inform = 2131296358;
        public static final int btn_confirm_inform = 2131296360;
        public static final int btn_error_replay;
        public static final int btn_error_report;
        public static final int btn_submit;
        public static final int check_group;
        public static final int close_ad = 2131296404;
        public static final int divider = 2131296446;
        public static final int download_btn = 2131296448;
        public static final int edit_feed_content;
        public static final int edit_phone;
        public static final int floating_right_mutl_live_lay = 2131296487;
        public static final int full_back = 2131296491;
        public static final int full_background_play = 2131296492;
        public static final int full_battery = 2131296493;
        public static final int full_net = 2131296494;
        public static final int full_time = 2131296495;
        public static final int full_title = 2131296496;
        /**
         * The loading ids are split: image_loading, line_loading, progress_loading and
         * video_start_loading are blank finals, while letv_skin_loading, pb_loading and the
         * letv_skin_v4_letv_* loading ids are constants.
         */
        public static final int image_loading;
        public static final int iv_backgroud = 2131296534;
        public static final int iv_video_lock = 2131296540;
        public static final int jiwei = 2131296541;
        public static final int jiwei_lay = 2131296542;
        public static final int letv_skin_loading = 2131296550;
        public static final int letv_skin_v4_letv_iv_loading = 2131296551;
        public static final int letv_skin_v4_letv_iv_loading_line = 2131296552;
        public static final int letv_skin_v4_letv_ll_loading = 2131296553;
        public static final int letv_skin_v4_letv_rl_loading = 2131296554;
        public static final int line_loading;
        public static final int live_seek_bar;
        public static final int mutl_live_btn = 2131296627;
        public static final int mutl_live_lay = 2131296628;
        public static final int pb_loading = 2131296663;
        public static final int progressBar = 2131296680;
        public static final int progress_loading;
        public static final int progress_time = 2131296684;
        public static final int progress_time_duration = 2131296685;
        public static final int progress_time_split = 2131296686;
        public static final int progress_wheel = 2131296687;
        public static final int seek_imageView = 2131296743;
        public static final int show_ad = 2131296753;
        /**
         * skin_text_duration (2131296755) and skin_txt_duration (2131296756) are two distinct ids
         * whose names differ only by text and txt. Mixing them up compiles but targets the other
         * view.
         */
        public static final int skin_text_duration = 2131296755;
        public static final int skin_txt_duration = 2131296756;
        public static final int skin_txt_position = 2131296757;
        public static final int transition_bottom_frame = 2131296862;
        public static final int transition_frame = 2131296864;
        public static final int transition_icon = 2131296865;
        public static final int transition_question_text = 2131296868;
        public static final int transition_switch_action = 2131296870;
        public static final int transition_text = 2131296871;
        public static final int transition_top_frame = 2131296872;
        public static final int tv_error_code;
        public static final int tv_error_feedback = 2131296930;
        /**
         * tv_error_message (2131296931) and tv_error_msg (2131296932) are likewise two separate
         * ids, and both are blank finals.
         */
        public static final int tv_error_message;
        public static final int tv_error_msg;
        public static final int ui_alignment_marker = 2131296958;
        public static final int ui_back_button = 2131296959;
        public static final int ui_settings_button = 2131296960;
        /**
         * v4_large_media_controller and v4_small_media_controller are set in the static block to
         * 2131296972 and 2131296974, with v4_letv_skin_v4_top_layout (2131296973) between them.
         */
        public static final int v4_large_media_controller;
        public static final int v4_letv_skin_v4_top_layout;
        public static final int v4_small_media_controller;
        public static final int video_start_loading;
        public static final int vnew_back_to_live;
        public static final int vnew_change_mode;
        public static final int vnew_change_vr_mode;
        public static final int vnew_chg_btn;
        public static final int vnew_play_btn;
        public static final int vnew_rate_btn;
        public static final int vnew_seekbar;
        public static final int vnew_text_duration_ref;
        public static final int vnew_time_text;

        static {
            // Assigns Id's 28 blank finals in declared order. Each must be assigned exactly once,
            // or Id fails to compile.
            back_to_video_view = 2131296347;
            btn_back = 2131296357;
            btn_error_replay = 2131296361;
            btn_error_report = 2131296362;
            btn_submit = 2131296370;
            check_group = 2131296387;
            edit_feed_content = 2131296461;
            edit_phone = 2131296463;
            image_loading = 2131296517;
            line_loading = 2131296559;
            live_seek_bar = 2131296566;
            progress_loading = 2131296683;
            tv_error_code = 2131296929;
            tv_error_message = 2131296931;
            tv_error_msg = 2131296932;
            v4_large_media_controller = 2131296972;
            v4_letv_skin_v4_top_layout = 2131296973;
            v4_small_media_controller = 2131296974;
            video_start_loading = 2131296978;
            vnew_back_to_live = 2131296984;
            vnew_change_mode = 2131296985;
            vnew_change_vr_mode = 2131296986;
            vnew_chg_btn = 2131296987;
            vnew_play_btn = 2131296988;
            vnew_rate_btn = 2131296989;
            vnew_seekbar = 2131296990;
            vnew_text_duration_ref = 2131296991;
            vnew_time_text = 2131296992;
        }
    }

    /**
     * Dimen handles. v4_page_seek_bar_text_padding_top and v4_page_seek_bar_text_size are blank
     * and set in the static block.
     */
    public static final class Dimen {
        public static final int activity_horizontal_margin = 2131165263;
        public static final int activity_vertical_margin = 2131165264;
        public static final int alignment_marker_height = 2131165265;
        public static final int alignment_marker_thickness = 2131165266;
        public static final int letv_skin_v4_ratetype_item_height = 2131165368;
        public static final int letv_skin_v4_ratetype_item_width = 2131165369;
        public static final int letv_skin_v4_volume_seekbar_height = 2131165370;
        public static final int letv_skin_v4_volume_seekbar_width = 2131165371;
        public static final int transition_bottom_bar_height = 2131165624;
        public static final int v4_page_seek_bar_text_padding_top;
        public static final int v4_page_seek_bar_text_size;

        static {
            // Both blank Dimen fields get their single assignment here.
            v4_page_seek_bar_text_padding_top = 2131165625;
            v4_page_seek_bar_text_size = 2131165626;
        }
    }

    /**
     * String handles. Twenty-two fields, from back_to_live to your_phone_not_support, are blank
     * and set in the static block. Among them are every net_* entry, network_none, and play_error
     * and play_fail, but not play_slow.
     */
    public static final class Strings {
        public static final int ad = 2131755037;
        public static final int app_name = 2131755040;
        public static final int audio_playing = 2131755045;
        public static final int back_button_content_description = 2131755049;
        public static final int back_to_live;
        public static final int backto_video = 2131755051;
        /**
         * cancel (2131755054), cancel_button (2131755055) and cancel_play (2131755056) are three
         * separate strings.
         */
        public static final int cancel = 2131755054;
        public static final int cancel_button = 2131755055;
        public static final int cancel_play = 2131755056;
        public static final int clear_log = 2131755062;
        public static final int confirm_report = 2131755065;
        public static final int continue_play = 2131755067;
        public static final int dialog_button_got_it = 2131755070;
        public static final int dialog_button_open_help_center = 2131755071;
        public static final int dialog_message_incompatible_phone = 2131755072;
        public static final int dialog_message_no_cardboard = 2131755073;
        public static final int dialog_message_setup = 2131755074;
        public static final int dialog_title = 2131755075;
        public static final int dialog_title_incompatible_phone = 2131755076;
        public static final int dialog_title_vr_core_not_enabled = 2131755077;
        public static final int dialog_title_vr_core_not_installed = 2131755078;
        public static final int dialog_title_warning = 2131755079;
        public static final int dialog_vr_core_not_enabled = 2131755080;
        public static final int dialog_vr_core_not_installed = 2131755081;
        public static final int error_code;
        public static final int feedback_submit_failed;
        public static final int feedback_submit_success;
        public static final int go_to_playstore_button = 2131755099;
        public static final int go_to_vr_listeners_settings_button = 2131755100;
        public static final int gvr_vr_mode_component = 2131755101;
        public static final int is_playing;
        public static final int leave_contact_hint;
        public static final int letv_network_message = 2131755113;
        public static final int letv_notice_message;
        public static final int linkshell_fail = 2131755115;
        public static final int live_end = 2131755116;
        public static final int live_no_sig = 2131755117;
        public static final int live_no_start = 2131755118;
        public static final int live_sig_recovery = 2131755119;
        public static final int mobile_tip = 2131755138;
        /**
         * net_change, net_error and net_fail are consecutive blank finals, 2131755175 to
         * 2131755177, followed by network_none, also blank, at 2131755178.
         */
        public static final int net_change;
        public static final int net_error;
        public static final int net_fail;
        public static final int network_none;
        public static final int no_browser_text = 2131755180;
        public static final int no_live_plan = 2131755181;
        public static final int no_network_hint;
        public static final int no_play = 2131755183;
        public static final int no_signal = 2131755184;
        public static final int no_video = 2131755185;
        public static final int number_qq = 2131755186;
        public static final int online_feedback = 2131755187;
        public static final int other = 2131755188;
        public static final int people_more = 2131755198;
        public static final int phone = 2131755205;
        public static final int pic_sound_problem = 2131755206;
        public static final int place_your_phone_into_cardboard = 2131755207;
        public static final int place_your_viewer_into_viewer_format = 2131755208;
        public static final int play_error;
        /**
         * play_fail is blank (2131755210, set below), while the next entry, play_slow, is the
         * constant 2131755211.
         */
        public static final int play_fail;
        public static final int play_slow = 2131755211;
        public static final int problem = 2131755214;
        public static final int proxy_black_list = 2131755217;
        public static final int refresh_fail = 2131755218;
        public static final int replay;
        public static final int request_fail = 2131755221;
        public static final int returned_to_live_time;
        public static final int seat_one = 2131755224;
        public static final int select = 2131755225;
        public static final int settings_button_content_description = 2131755226;
        public static final int setup_button = 2131755227;
        /**
         * submit_error_info and submitting, right after submit, are blank finals.
         */
        public static final int submit = 2131755270;
        public static final int submit_error_info;
        public static final int submitting;
        public static final int sure = 2131755273;
        public static final int switch_viewer_action = 2131755274;
        public static final int switch_viewer_prompt = 2131755275;
        public static final int video_block;
        public static final int video_camera = 2131755289;
        public static final int video_pause;
        public static final int video_switch_rate;
        public static final int write_proposal = 2131755293;
        public static final int your_phone_not_support;

        static {
            // Assigns the 22 blank Strings fields once each, when Strings is first initialized.
            back_to_live = 2131755050;
            error_code = 2131755084;
            feedback_submit_failed = 2131755096;
            feedback_submit_success = 2131755097;
            is_playing = 2131755109;
            leave_contact_hint = 2131755112;
            letv_notice_message = 2131755114;
            net_change = 2131755175;
            net_error = 2131755176;
            net_fail = 2131755177;
            network_none = 2131755178;
            no_network_hint = 2131755182;
            play_error = 2131755209;
            play_fail = 2131755210;
            replay = 2131755220;
            returned_to_live_time = 2131755222;
            submit_error_info = 2131755271;
            submitting = 2131755272;
            video_block = 2131755288;
            video_pause = 2131755290;
            video_switch_rate = 2131755291;
            your_phone_not_support = 2131755294;
        }
    }

    /**
     * Attribute arrays, each with index constants. Each index constant is a position in the array
     * named by its prefix, so the constants and the array order must change together.
     */
    public static final class Styleable {
        /**
         * ProgressWheel's index constants are compile-time constants 0 to 9, one for each entry of
         * the 10-element ProgressWheel array. The last valid index is therefore
         * ProgressWheel_matProg_spinSpeed = 9.
         */
        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;
        /**
         * V4PageSeekBar's sixteen index constants are blank finals. The static block sets them to
         * 0 through 15 in the same order as they are declared here.
         */
        public static final int V4PageSeekBar_v4PageSeekBar_currentThumb;
        public static final int V4PageSeekBar_v4PageSeekBar_currentValue;
        public static final int V4PageSeekBar_v4PageSeekBar_leftPageIndicatorDrawable;
        public static final int V4PageSeekBar_v4PageSeekBar_leftPageIndicatorValue;
        public static final int V4PageSeekBar_v4PageSeekBar_maxValue;
        public static final int V4PageSeekBar_v4PageSeekBar_minValue;
        public static final int V4PageSeekBar_v4PageSeekBar_perPageValue;
        public static final int V4PageSeekBar_v4PageSeekBar_progressBackgroundDrawable;
        public static final int V4PageSeekBar_v4PageSeekBar_progressDrawable;
        public static final int V4PageSeekBar_v4PageSeekBar_rightPageIndicatorDrawable;
        public static final int V4PageSeekBar_v4PageSeekBar_rightPageIndicatorValue;
        public static final int V4PageSeekBar_v4PageSeekBar_secondaryProgressDrawable;
        public static final int V4PageSeekBar_v4PageSeekBar_text;
        public static final int V4PageSeekBar_v4PageSeekBar_textColor;
        public static final int V4PageSeekBar_v4PageSeekBar_textPaddingTop;
        public static final int V4PageSeekBar_v4PageSeekBar_textSize;
        /**
         * Both arrays are blank finals created in the static block. ProgressWheel gets 10 entries
         * and V4PageSeekBar 16, matching the index constants counted above.
         */
        public static final int[] ProgressWheel;
        public static final int[] V4PageSeekBar;

        static {
            // One block sets the V4PageSeekBar indices and then builds both arrays. All of it runs
            // together on Styleable's first initialization, so a caller never sees an index set
            // while an array is still unset, or the reverse.
            V4PageSeekBar_v4PageSeekBar_currentThumb = 0;
            V4PageSeekBar_v4PageSeekBar_currentValue = 1;
            V4PageSeekBar_v4PageSeekBar_leftPageIndicatorDrawable = 2;
            V4PageSeekBar_v4PageSeekBar_leftPageIndicatorValue = 3;
            V4PageSeekBar_v4PageSeekBar_maxValue = 4;
            V4PageSeekBar_v4PageSeekBar_minValue = 5;
            V4PageSeekBar_v4PageSeekBar_perPageValue = 6;
            V4PageSeekBar_v4PageSeekBar_progressBackgroundDrawable = 7;
            V4PageSeekBar_v4PageSeekBar_progressDrawable = 8;
            V4PageSeekBar_v4PageSeekBar_rightPageIndicatorDrawable = 9;
            V4PageSeekBar_v4PageSeekBar_rightPageIndicatorValue = 10;
            V4PageSeekBar_v4PageSeekBar_secondaryProgressDrawable = 11;
            V4PageSeekBar_v4PageSeekBar_text = 12;
            V4PageSeekBar_v4PageSeekBar_textColor = 13;
            V4PageSeekBar_v4PageSeekBar_textPaddingTop = 14;
            V4PageSeekBar_v4PageSeekBar_textSize = 15;
            // The entries are consecutive, 2130969105 to 2130969114, in index order. For example,
            // ProgressWheel[ProgressWheel_matProg_rimColor] is ProgressWheel[7], which is
            // 2130969112.
            ProgressWheel = new int[]{2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
                    2130969111, 2130969112, 2130969113, 2130969114};
            // The entries run consecutively from 2130969534 to 2130969549, so
            // V4PageSeekBar[V4PageSeekBar_v4PageSeekBar_textSize] is V4PageSeekBar[15], which is
            // 2130969549. Inserting an entry anywhere but the end shifts every later index
            // constant by one.
            V4PageSeekBar = new int[]{2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539,
                    2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
                    2130969548, 2130969549};
        }
    }
}
