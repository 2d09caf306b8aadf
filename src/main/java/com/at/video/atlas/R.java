package com.at.video.atlas;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int iv_anim_in = 2130837533;
        public static final int iv_anim_out = 2130837534;
        public static final int push_bottom_in = 2130837544;
        public static final int push_up_out = 2130837545;

        private anim() {
        }
    }

    public static final class color {
        public static final int atlas_color_FFFFEFEB = 2131099685;
        public static final int color_0DFFFFFF = 2131099712;
        public static final int color_4D000000 = 2131099716;
        public static final int color_59000000 = 2131099719;
        public static final int color_5C3C3C43 = 2131099720;
        public static final int color_CCFFFFFF = 2131099725;
        public static final int color_FF000000 = 2131099726;
        public static final int color_FF0A7AFF = 2131099728;
        public static final int color_FF2167FF = 2131099733;
        public static final int color_FF21B5FF = 2131099734;
        public static final int color_FF333333 = 2131099742;
        public static final int color_FF484A4D = 2131099750;
        public static final int color_FF4B5363 = 2131099753;
        public static final int color_FF8F9299 = 2131099759;
        public static final int color_FFAD810D = 2131099765;
        public static final int color_FFB4B8BF = 2131099768;
        public static final int color_FFBB9531 = 2131099770;
        public static final int color_FFCBAE6C = 2131099773;
        public static final int color_FFEED78E = 2131099787;
        public static final int color_FFEEF3FF = 2131099788;
        public static final int color_FFF0C966 = 2131099789;
        public static final int color_FFF7CA70 = 2131099797;
        public static final int color_FFF8F8F8 = 2131099799;
        public static final int color_FFFDE5AB = 2131099802;
        public static final int color_FFFF613F = 2131099808;
        public static final int color_FFFFF5DE = 2131099815;
        public static final int color_FFFFF6F4 = 2131099817;
        public static final int color_FFFFFFFF = 2131099818;
        public static final int ffeef3ff_ff2167ff_enable_selector = 2131099865;

        private color() {
        }
    }

    public static final class drawable {
        public static final int atlas_category_right = 2131230861;
        public static final int atlas_ic_glod = 2131230862;
        public static final int atlas_ic_gray_search = 2131230863;
        public static final int atlas_ic_hot = 2131230864;
        public static final int atlas_ic_more_bg = 2131230865;
        public static final int atlas_ic_search_black = 2131230866;
        public static final int atlas_ic_search_history_clear = 2131230867;
        public static final int atlas_ic_search_title_bar_clear = 2131230868;
        public static final int atlas_ic_search_title_bar_search = 2131230869;
        public static final int atlas_ic_thumbsup_default = 2131230870;
        public static final int atlas_ic_thumbsup_selected = 2131230871;
        public static final int common_ic_glod = 2131230898;
        public static final int novel_ic_arrow_right = 2131231174;
        public static final int novel_ic_share = 2131231195;

        private drawable() {
        }
    }

    public static final class id {
        public static final int div_icon = 2131296481;
        public static final int div_image = 2131296482;
        public static final int div_img = 2131296483;
        public static final int fl_img = 2131296539;
        public static final int fl_root = 2131296541;
        public static final int iv_cancel = 2131296600;
        public static final int iv_clear = 2131296602;
        public static final int iv_item = 2131296616;
        public static final int ll_more = 2131296689;
        public static final int mb_more = 2131296738;
        public static final int mb_switch = 2131296741;
        public static final int photoView = 2131296836;
        public static final int rv_data = 2131296886;
        public static final int sb_pay_money = 2131296904;
        public static final int set_input = 2131296934;
        public static final int sfl_root = 2131296936;
        public static final int sl_shadow = 2131296951;
        public static final int smb_browser = 2131296958;
        public static final int smb_glod = 2131296960;
        public static final int stv_buy_gold = 2131297020;
        public static final int stv_buy_member = 2131297021;
        public static final int stv_filter = 2131297024;
        public static final int stv_tag = 2131297047;
        public static final int stv_title = 2131297052;
        public static final int tvIndicator = 2131297117;
        public static final int tv_category = 2131297144;
        public static final int tv_desc = 2131297161;
        public static final int tv_hot_num = 2131297182;
        public static final int tv_label = 2131297187;
        public static final int tv_left = 2131297188;
        public static final int tv_more = 2131297198;
        public static final int tv_name = 2131297199;
        public static final int tv_right = 2131297233;
        public static final int tv_subtitle = 2131297252;
        public static final int tv_tips = 2131297260;
        public static final int tv_tips_sub = 2131297261;
        public static final int tv_title = 2131297262;
        public static final int viewPager = 2131297298;

        private id() {
        }
    }

    public static final class layout {
        public static final int atlas_activity_atlas = 2131492910;
        public static final int atlas_atlas_free_view = 2131492911;
        public static final int atlas_atlas_pay_view = 2131492912;
        public static final int atlas_atlas_type_view = 2131492913;
        public static final int atlas_atlas_type_view1 = 2131492914;
        public static final int atlas_atlas_type_view2 = 2131492915;
        public static final int atlas_classify_free_view = 2131492916;
        public static final int atlas_classify_pay_view = 2131492917;
        public static final int atlas_item_classify_type = 2131492918;
        public static final int atlas_item_free_view = 2131492919;
        public static final int atlas_item_pay_view = 2131492920;
        public static final int atlas_item_pic_detail = 2131492921;
        public static final int atlas_item_search_history = 2131492922;
        public static final int atlas_item_search_result = 2131492923;
        public static final int atlas_list_data = 2131492924;
        public static final int atlas_list_type_data = 2131492925;
        public static final int atlas_no_gold_dialog = 2131492926;
        public static final int atlas_permission_dialog = 2131492927;
        public static final int atlas_search_history_header = 2131492928;
        public static final int atlas_search_title_bar_top_search = 2131492929;
        public static final int atlas_title_view = 2131492930;
        public static final int image_viewer_activity = 2131493008;
        public static final int vp_image_viewer_item = 2131493229;

        private layout() {
        }
    }

    public static final class style {
        public static final int ImageViewerTheme = 2131886361;
        public static final int atlas_dialog = 2131887114;

        private style() {
        }
    }
}
