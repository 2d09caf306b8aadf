package com.at.video.player;

public final class R {

    public static final class array {
        public static final int pref_entries_pixel_format = 2130903040;
        public static final int pref_entries_player = 2130903041;
        public static final int pref_entry_summaries_pixel_format = 2130903042;
        public static final int pref_entry_summaries_player = 2130903043;
        public static final int pref_entry_values_pixel_format = 2130903044;
        public static final int pref_entry_values_player = 2130903045;

        private array() {
        }
    }

    public static final class color {
        public static final int color_4D000000 = 2131099716;
        public static final int color_66000000 = 2131099721;
        public static final int color_80000000 = 2131099722;
        public static final int color_99000000 = 2131099723;
        public static final int color_99FFFFFF = 2131099724;
        public static final int color_FF21B5FF = 2131099734;
        public static final int color_FF2167FF = 2131099733;
        public static final int color_FF393939 = 2131099745;
        public static final int color_FF32353B = 2131099741;
        public static final int color_FF484A4D = 2131099750;
        public static final int color_FF848484 = 2131099757;
        public static final int color_FF848494 = 2131099758;
        public static final int color_FF8F9299 = 2131099759;
        public static final int color_FFB4B8BF = 2131099768;
        public static final int color_FFCBAE6C = 2131099773;
        public static final int color_FFE1C781 = 2131099778;
        public static final int color_FFEED78E = 2131099787;
        public static final int color_FFEEF3FF = 2131099788;
        public static final int color_FFF0C966 = 2131099789;
        public static final int color_FFF1F3F7 = 2131099790;
        public static final int color_FFFDE5AB = 2131099802;
        public static final int color_FFFF910A = 2131099809;
        public static final int color_FFFFA45D = 2131099811;
        public static final int color_FFFFFFFF = 2131099818;
        public static final int ffeef3ff_ff2167ff_enable_selector = 2131099865;
        public static final int color_FF181B22 = 2131099731;
        public static final int color_FF4B5363 = 2131099753;
        public static final int color_FFFF613F = 2131099808;
        public static final int color_FF48494D = 2131099749;
        public static final int color_FFAEB3B9 = 2131099766;
        public static final int color_FFFFF6F4 = 2131099817;
        public static final int color_FFF8F8F8 = 2131099799;
        public static final int color_FF333333 = 2131099742;

        private color() {
        }
    }

    public static final class drawable {
        public static final int jz_click_pause_selector = 2131230970;
        public static final int jz_click_play_selector = 2131230971;
        public static final int jz_loading = 2131230979;
        public static final int player_ic_collect_normal = 2131231219;
        public static final int player_barrage_selector = 2131231207;
        public static final int player_ic_actor_default = 2131231208;
        public static final int player_ic_ad_close = 2131231209;
        public static final int player_ic_arrow_right = 2131231210;
        public static final int player_ic_audio = 2131231211;
        public static final int player_ic_back = 2131231212;
        public static final int player_ic_barrage_close = 2131231213;
        public static final int player_ic_barrage_open = 2131231214;
        public static final int player_ic_barrage_settings = 2131231215;
        public static final int player_ic_brightness = 2131231216;
        public static final int player_ic_collect_checked = 2131231217;
        public static final int player_ic_collect_default = 2131231218;
        public static final int player_ic_fullscreen = 2131231220;
        public static final int player_ic_glod = 2131231221;
        public static final int player_ic_info_collect = 2131231222;
        public static final int player_ic_info_heat = 2131231223;
        public static final int player_ic_info_like = 2131231224;
        public static final int player_ic_like_checked = 2131231225;
        public static final int player_ic_like_normal = 2131231226;
        public static final int player_ic_loading = 2131231227;
        public static final int player_ic_next = 2131231228;
        public static final int player_ic_pause = 2131231229;
        public static final int player_ic_player = 2131231230;
        public static final int player_ic_player_checked = 2131231231;
        public static final int player_ic_player_settings = 2131231232;
        public static final int player_ic_replay = 2131231233;
        public static final int player_ic_screen = 2131231234;
        public static final int player_ic_screen_recording = 2131231235;
        public static final int player_ic_shared = 2131231237;
        public static final int player_ic_state_pause = 2131231238;
        public static final int player_ic_state_start = 2131231239;
        public static final int player_ic_subtitles = 2131231240;
        public static final int player_ic_suspension_fast_forward = 2131231241;
        public static final int player_ic_suspension_pause = 2131231242;
        public static final int player_ic_suspension_play = 2131231243;
        public static final int player_ic_suspension_retreat_quickly = 2131231244;
        public static final int player_ic_taking_pictures = 2131231245;
        public static final int player_ic_volume = 2131231246;
        public static final int player_picture_in_picture = 2131231247;
        public static final int player_score_checked = 2131231248;
        public static final int player_score_normal = 2131231249;
        public static final int playing = 2131231250;
        public static final int rating_bar = 2131231252;
        public static final int replay_icon = 2131231254;
        public static final int player_arrow_up = 2131231206;
        public static final int player_arrow_down = 2131231205;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int jz_start_button_w_h_fullscreen = 2131165734;
        public static final int jz_start_button_w_h_normal = 2131165735;

        private dimen() {
        }
    }

    public static final class id {
        public static final int bottom_seek_progress = 2131296375;
        public static final int current = 2131296448;
        public static final int fl_root = 2131296541;
        public static final int iv_audio_only = 2131296597;
        public static final int iv_back = 2131296598;
        public static final int iv_close = 2131296603;
        public static final int iv_fullscreen = 2131296614;
        public static final int iv_landscape_back = 2131296617;
        public static final int iv_landscape_player_status = 2131296618;
        public static final int iv_next = 2131296623;
        public static final int iv_player_status = 2131296628;
        public static final int iv_projection_screen = 2131296630;
        public static final int iv_screen = 2131296632;
        public static final int ll_bottom_control = 2131296669;
        public static final int ll_root = 2131296699;
        public static final int loading = 2131296709;
        public static final int msv_view = 2131296756;
        public static final int poster = 2131296843;
        public static final int pv_player = 2131296846;
        public static final int retry_btn = 2131296862;
        public static final int retry_layout = 2131296863;
        public static final int ll_info = 2131296682;
        public static final int ll_member = 2131296686;
        public static final int stv_buy_member = 2131297021;
        public static final int start = 2131296996;
        public static final int ctv_timer = 2131296447;
        public static final int mb_switch = 2131296741;
        public static final int mb_praise = 2131296739;
        public static final int mb_collect = 2131296736;
        public static final int iv_playing = 2131296629;
        public static final int stv_drag_progress = 2131297023;
        public static final int sll_drag_volume_progress = 2131296954;
        public static final int sll_drag_brightness_progress = 2131296953;
        public static final int mb_share = 2131296740;
        public static final int mb_buy_gold = 2131296735;
        public static final int iv_bottom_suspension = 2131296599;
        public static final int iv_suspension = 2131296637;
        public static final int ll_landscape_bottom_control = 2131296685;
        public static final int rv_data = 2131296886;
        public static final int ll_bg = 2131296664;
        public static final int rl_landscape_top_control = 2131296877;
        public static final int stv_name = 2131297036;
        public static final int stv_free = 2131297026;
        public static final int stv_flag = 2131297025;
        public static final int tv_des = 2131297160;
        public static final int iv_pause_close = 2131296626;
        public static final int fl_pause_ad = 2131296540;
        public static final int tv_text = 2131297257;
        public static final int div_pause_ad = 2131296493;
        public static final int ll_right_control = 2131296698;
        public static final int rl_top_control = 2131296878;
        public static final int ll_init_retry = 2131296683;
        public static final int sll_init_loading = 2131296955;
        public static final int replay_text = 2131296861;
        public static final int total = 2131297106;
        public static final int sfl_level_background = 2131296935;
        public static final int sk_landscape_progress = 2131296945;
        public static final int ll_count = 2131296675;
        public static final int tv_more = 2131297198;
        public static final int vp_view_pager = 2131297309;
        public static final int recycler_view = 2131296859;
        public static final int rv_list = 2131296889;
        public static final int refresh_layout = 2131296860;
        public static final int ll_footer = 2131296678;
        public static final int ll_content = 2131296673;
        public static final int iv_extension = 2131296612;
        public static final int tb_tab = 2131297074;
        public static final int mb_extension = 2131296737;
        public static final int smb_glod = 2131296960;
        public static final int pb_drag_volume_progress = 2131296830;
        public static final int pb_drag_brightness_progress = 2131296829;
        public static final int v_line = 2131297285;
        public static final int sll_loading = 2131296957;
        public static final int stv_init_retry = 2131297028;
        public static final int tv_title = 2131297262;
        public static final int div_header = 2131296480;
        public static final int div_image = 2131296482;
        public static final int tv_name = 2131297199;
        public static final int srb_score = 2131296980;
        public static final int tv_score = 2131297236;
        public static final int tv_synopsis = 2131297254;
        public static final int div_icon = 2131296481;
        public static final int tv_time = 2131297259;
        public static final int div_img = 2131296483;
        public static final int tv_collect = 2131297146;
        public static final int tv_like = 2131297190;
        public static final int iv_checked = 2131296601;
        public static final int scl_root = 2131296913;
        public static final int tv_update = 2131297265;
        public static final int tv_heat = 2131297176;
        public static final int surface_container = 2131297058;
        public static final int start_layout = 2131297000;
        public static final int iv_ad = 2131296596;
        public static final int iv_collect = 2131296605;
        public static final int tv_sub_name = 2131297251;
        public static final int tv_info = 2131297184;
        public static final int tv_actor = 2131297122;
        public static final int tv_region = 2131297230;
        public static final int tv_speed = 2131297247;
        public static final int tv_level = 2131297189;
        public static final int tv_definition = 2131297158;
        public static final int tv_subtitles = 2131297253;
        public static final int tv_birthday = 2131297133;
        public static final int tv_constellation = 2131297148;
        public static final int tv_blood = 2131297135;
        public static final int tv_height = 2131297177;
        public static final int tv_weight = 2131297272;
        public static final int tv_school = 2131297235;
        public static final int tv_numEpisodes = 2131297212;
        public static final int tv_publish_time = 2131297227;
        public static final int tv_alias = 2131297127;
        public static final int tv_intro_title = 2131297185;
        public static final int tv_sex = 2131297241;
        public static final int tv_position = 2131297221;
        public static final int title = 2131297098;
        public static final int tv_area = 2131297129;
        public static final int tv_content = 2131297149;
        private id() {
        }
    }

    public static final class layout {
        public static final int player_custom_control = 2131493154;
        public static final int player_custom_definition = 2131493155;
        public static final int player_custom_level = 2131493161;
        public static final int player_custom_speed = 2131493162;
        public static final int player_custom_subtitles = 2131493163;
        public static final int player_item_television_free = 2131493170;
        public static final int player_item_television_pay = 2131493171;
        public static final int player_custom_item_definition = 2131493157;
        public static final int player_custom_item_level = 2131493158;
        public static final int player_custom_item_speed = 2131493159;
        public static final int player_custom_item_subtitles = 2131493160;
        public static final int player_custom_ijk_palyer_control = 2131493156;
        public static final int player_popup_episode = 2131493174;
        public static final int player_item_episode = 2131493165;
        public static final int player_popup_sysnopsis = 2131493175;
        public static final int player_synopsis_view = 2131493177;
        public static final int player_item_free_view = 2131493166;
        public static final int player_item_pay_view = 2131493167;
        public static final int player_title_list_view = 2131493180;
        public static final int player_item_tag = 2131493169;
        public static final int player_item_star = 2131493168;
        public static final int player_video_list = 2131493182;
        public static final int player_activity_player = 2131493151;
        public static final int player_detail_header_view = 2131493164;
        public static final int player_tab_view_pager = 2131493178;
        public static final int player_title_list_view1 = 2131493181;
        public static final int player_item_television_works_free = 2131493172;
        public static final int player_item_television_works_pay = 2131493173;
        public static final int player_television_works_view = 2131493179;
        public static final int player_ad_image_binder_view = 2131493152;
        public static final int player_ad_text_binder_view = 2131493153;

        private layout() {
        }
    }

    public static final class string {
        public static final int VideoView_error_button = 2131820551;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131820555;
        public static final int VideoView_player_none = 2131820557;
        public static final int player_video_load_failed_please_try = 2131820728;
        public static final int pref_key_enable_background_play = 2131820729;
        public static final int pref_key_enable_detached_surface_texture = 2131820730;
        public static final int pref_key_enable_no_view = 2131820731;
        public static final int pref_key_enable_surface_view = 2131820732;
        public static final int pref_key_enable_texture_view = 2131820733;
        public static final int pref_key_last_directory = 2131820734;
        public static final int pref_key_media_codec_handle_resolution_change = 2131820735;
        public static final int pref_key_pixel_format = 2131820736;
        public static final int pref_key_player = 2131820737;
        public static final int pref_key_using_media_codec = 2131820739;
        public static final int pref_key_using_media_codec_auto_rotate = 2131820740;
        public static final int pref_key_using_mediadatasource = 2131820741;
        public static final int pref_key_using_opensl_es = 2131820742;
        public static final int pref_summary_enable_background_play = 2131820743;
        public static final int pref_summary_enable_detached_surface_texture = 2131820744;
        public static final int pref_summary_enable_no_view = 2131820745;
        public static final int pref_summary_enable_surface_view = 2131820746;
        public static final int pref_summary_enable_texture_view = 2131820747;
        public static final int pref_summary_media_codec_handle_resolution_change = 2131820748;
        public static final int pref_summary_using_android_player = 2131820749;
        public static final int pref_summary_using_media_codec = 2131820750;
        public static final int pref_summary_using_media_codec_auto_rotate = 2131820751;
        public static final int pref_summary_using_mediadatasource = 2131820752;
        public static final int pref_summary_using_opensl_es = 2131820753;
        public static final int pref_title_enable_background_play = 2131820754;
        public static final int pref_title_enable_detached_surface_texture = 2131820755;
        public static final int pref_title_enable_no_view = 2131820756;
        public static final int pref_title_enable_surface_view = 2131820757;
        public static final int pref_title_enable_texture_view = 2131820758;
        public static final int pref_title_general = 2131820759;
        public static final int pref_title_ijkplayer_audio = 2131820760;
        public static final int pref_title_ijkplayer_video = 2131820761;
        public static final int pref_title_media_codec_handle_resolution_change = 2131820762;
        public static final int pref_title_misc = 2131820763;
        public static final int pref_title_pixel_format = 2131820764;
        public static final int pref_title_player = 2131820765;
        public static final int pref_title_render_view = 2131820766;
        public static final int pref_title_using_android_player = 2131820767;
        public static final int pref_title_using_media_codec = 2131820768;
        public static final int pref_title_using_media_codec_auto_rotate = 2131820769;
        public static final int pref_title_using_mediadatasource = 2131820770;
        public static final int pref_title_using_opensl_es = 2131820771;
        public static final int VideoView_ar_match_parent = 2131820550;
        public static final int VideoView_ar_16_9_fit_parent = 2131820545;
        public static final int VideoView_ar_4_3_fit_parent = 2131820546;
        public static final int VideoView_ar_aspect_wrap_content = 2131820549;
        public static final int N_A = 2131820544;
        public static final int VideoView_ar_aspect_fit_parent = 2131820548;
        public static final int VideoView_ar_aspect_fill_parent = 2131820547;
        public static final int VideoView_error_text_unknown = 2131820553;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131820552;
        public static final int player_click_retry = 2131820727;
        public static final int VideoView_player_IjkMediaPlayer = 2131820556;
        public static final int VideoView_player_AndroidMediaPlayer = 2131820554;
        public static final int VideoView_render_none = 2131820558;
        public static final int VideoView_render_surface_view = 2131820559;
        public static final int pref_key_using_android_player = 2131820738;
        public static final int VideoView_render_texture_view = 2131820560;

        private string() {
        }
    }

    public static final class style {
        public static final int PlayerDialogTheme = 2131886397;

        private style() {
        }
    }

    private R() {
    }
}
