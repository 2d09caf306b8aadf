package com.video.module_widget;

public final class R {
    private R() {}

    public static final class color {
        public static final int color_4D000000 = 2131099716;
        public static final int color_5C3C3C43 = 2131099720;
        public static final int color_66000000 = 2131099721;
        public static final int color_99000000 = 2131099723;
        public static final int color_CCFFFFFF = 2131099725;
        public static final int color_FF000000 = 2131099726;
        public static final int color_FF0A7AFF = 2131099728;
        public static final int color_FF2167FF = 2131099733;
        public static final int color_FF484A4D = 2131099750;
        public static final int color_FF8F9299 = 2131099759;
        public static final int color_FFAD810D = 2131099765;
        public static final int color_FFBB9531 = 2131099770;
        public static final int color_FFDB801A = 2131099776;
        public static final int color_FFF5F5F5 = 2131099795;
        public static final int color_FFF8F8F8 = 2131099799;
        public static final int color_FFFF0000 = 2131099806;
        public static final int color_FFFF613F = 2131099808;
        public static final int color_FFFFA45D = 2131099811;
        public static final int color_FFFFF5DE = 2131099815;
        public static final int color_splash_bg_color = 2131099819;

        private color() {}
    }

    public static final class drawable {
        public static final int common_ic_ad_default = 2131230889;
        public static final int common_ic_arrow_right = 2131230890;
        public static final int common_ic_image_altas_default = 2131230899;
        public static final int common_ic_image_novel_default = 2131230900;
        public static final int common_ic_image_video_default = 2131230901;
        public static final int ic_default_header = 2131230936;
        public static final int ic_switch_refresh = 2131230947;
        public static final int icon_glod = 2131230948;
        public static final int icon_playing = 2131230949;
        public static final int play_btn = 2131231204;
        public static final int player_ic_share_adress = 2131231236;
        public static final int right = 2131231255;
        public static final int top_bg = 2131231425;
        public static final int vector_drawable_altas_default = 2131231426;
        public static final int vector_drawable_atlas = 2131231427;
        public static final int vector_drawable_close_popu_ad = 2131231430;
        public static final int vector_drawable_collect_normal1 = 2131231431;
        public static final int vector_drawable_collect_normal2 = 2131231432;
        public static final int vector_drawable_collect_normal3 = 2131231433;
        public static final int vector_drawable_collect_selected1 = 2131231434;
        public static final int vector_drawable_collect_selected2 = 2131231435;
        public static final int vector_drawable_collect_selected3 = 2131231436;
        public static final int vector_drawable_collected = 2131231437;
        public static final int vector_drawable_default_popu_adv = 2131231438;
        public static final int vector_drawable_dianzan = 2131231439;
        public static final int vector_drawable_fenxiang = 2131231440;
        public static final int vector_drawable_icon_close1 = 2131231441;
        public static final int vector_drawable_icon_close2 = 2131231442;
        public static final int vector_drawable_icon_collect1 = 2131231443;
        public static final int vector_drawable_icon_collect2 = 2131231444;
        public static final int vector_drawable_icon_collect3 = 2131231445;
        public static final int vector_drawable_icon_expand_down = 2131231446;
        public static final int vector_drawable_icon_loading1 = 2131231447;
        public static final int vector_drawable_icon_loading2 = 2131231448;
        public static final int vector_drawable_icon_more2 = 2131231449;
        public static final int vector_drawable_icon_normal_rating1 = 2131231450;
        public static final int vector_drawable_icon_normal_rating2 = 2131231451;
        public static final int vector_drawable_icon_normal_rating3 = 2131231452;
        public static final int vector_drawable_icon_notice1 = 2131231453;
        public static final int vector_drawable_icon_notice2 = 2131231454;
        public static final int vector_drawable_icon_notice3 = 2131231455;
        public static final int vector_drawable_icon_rating1 = 2131231456;
        public static final int vector_drawable_icon_rating2 = 2131231457;
        public static final int vector_drawable_icon_rating3 = 2131231458;
        public static final int vector_drawable_icon_search1 = 2131231459;
        public static final int vector_drawable_icon_search2 = 2131231460;
        public static final int vector_drawable_icon_search3 = 2131231461;
        public static final int vector_drawable_load_more_1 = 2131231462;
        public static final int vector_drawable_load_more_2 = 2131231463;
        public static final int vector_drawable_logo_1 = 2131231464;
        public static final int vector_drawable_logo_2 = 2131231465;
        public static final int vector_drawable_logo_3 = 2131231466;
        public static final int vector_drawable_novel = 2131231469;
        public static final int vector_drawable_novel_default = 2131231470;
        public static final int vector_drawable_raise_normal1 = 2131231471;
        public static final int vector_drawable_raise_normal2 = 2131231472;
        public static final int vector_drawable_raise_normal3 = 2131231473;
        public static final int vector_drawable_raise_selected1 = 2131231474;
        public static final int vector_drawable_raise_selected2 = 2131231475;
        public static final int vector_drawable_raise_selected3 = 2131231476;
        public static final int vector_drawable_share1 = 2131231478;
        public static final int vector_drawable_share2 = 2131231479;
        public static final int vector_drawable_share3 = 2131231480;
        public static final int vector_drawable_shoucang = 2131231481;
        public static final int vector_drawable_uncheck = 2131231482;
        public static final int vector_drawable_video = 2131231483;
        public static final int vector_drawable_video_default = 2131231484;

        private drawable() {}
    }

    public static final class id {
        public static final int ad_root = 2131296336;
        public static final int cl_copy_share_address = 2131296421;
        public static final int div_ad = 2131296475;
        public static final int fl_root = 2131296541;
        public static final int iv_share_address = 2131296634;
        public static final int riv_indicator = 2131296876;
        public static final int sl_root = 2131296950;
        public static final int stv_tag = 2131297047;
        public static final int tv_button = 2131297139;
        public static final int tv_cance_share = 2131297142;
        public static final int tv_confirm = 2131297147;
        public static final int tv_content = 2131297149;
        public static final int tv_label = 2131297187;
        public static final int tv_left = 2131297188;
        public static final int tv_right = 2131297233;
        public static final int tv_share_address = 2131297242;
        public static final int tv_share_title = 2131297243;
        public static final int tv_text = 2131297257;
        public static final int tv_tips_sub = 2131297261;
        public static final int tv_title = 2131297262;
        public static final int v_line = 2131297285;

        private id() {}
    }

    public static final class layout {
        public static final int alter_dialog = 2131492909;
        public static final int common_ad_image_view = 2131492933;
        public static final int common_ad_text_view = 2131492934;
        public static final int common_banner_view = 2131492935;
        public static final int common_empty_layout = 2131492941;
        public static final int common_gap_line_view = 2131492942;
        public static final int common_message_dialog = 2131492943;
        public static final int common_tip_dialog = 2131492947;
        public static final int player_share_dialog = 2131493176;
        public static final int system_message_dialog = 2131493212;

        private layout() {}
    }

    public static final class style {
        public static final int HintDialog = 2131886360;
        public static final int ShareDialogTheme = 2131886447;
        public static final int dialogStyle = 2131887118;

        private style() {}
    }
}
