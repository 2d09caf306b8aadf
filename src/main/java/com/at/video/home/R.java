package com.at.video.home;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

public final class R {
    private R() {
    }

    public static final class color {
        @ColorRes
        public static final int color_4D000000 = 2131099716;

        @ColorRes
        public static final int color_66000000 = 2131099721;

        @ColorRes
        public static final int color_99FFFFFF = 2131099724;

        @ColorRes
        public static final int color_FF000000 = 2131099726;

        @ColorRes
        public static final int color_FF2167FF = 2131099733;

        @ColorRes
        public static final int color_FF21B5FF = 2131099734;

        @ColorRes
        public static final int color_FF2D6FFF = 2131099738;

        @ColorRes
        public static final int color_FF2EBDFF = 2131099739;

        @ColorRes
        public static final int color_FF474F60 = 2131099748;

        @ColorRes
        public static final int color_FF48494D = 2131099749;

        @ColorRes
        public static final int color_FF484A4D = 2131099750;

        @ColorRes
        public static final int color_FF4B5363 = 2131099753;

        @ColorRes
        public static final int color_FF848494 = 2131099758;

        @ColorRes
        public static final int color_FF8F9299 = 2131099759;

        @ColorRes
        public static final int color_FF999999 = 2131099762;

        @ColorRes
        public static final int color_FFB4B8BF = 2131099768;

        @ColorRes
        public static final int color_FFCBAE6C = 2131099773;

        @ColorRes
        public static final int color_FFDB801A = 2131099776;

        @ColorRes
        public static final int color_FFEED78E = 2131099787;

        @ColorRes
        public static final int color_FFEEF3FF = 2131099788;

        @ColorRes
        public static final int color_FFF0C966 = 2131099789;

        @ColorRes
        public static final int color_FFF1F3F7 = 2131099790;

        @ColorRes
        public static final int color_FFF6F8FB = 2131099796;

        @ColorRes
        public static final int color_FFF8F8F8 = 2131099799;

        @ColorRes
        public static final int color_FFFDE5AB = 2131099802;

        @ColorRes
        public static final int color_FFFF613F = 2131099808;

        @ColorRes
        public static final int color_FFFF910A = 2131099809;

        @ColorRes
        public static final int color_FFFFA45D = 2131099811;

        @ColorRes
        public static final int color_FFFFEFEB = 2131099813;

        @ColorRes
        public static final int color_FFFFF6EA = 2131099816;

        @ColorRes
        public static final int color_FFFFF6F4 = 2131099817;

        @ColorRes
        public static final int color_FFFFFFFF = 2131099818;

        @ColorRes
        public static final int ffeef3ff_ff2167ff_enable_selector = 2131099865;

        private color() {
        }
    }

    public static final class drawable {
        @DrawableRes
        public static final int home_ic_collect_checked = 2131230910;

        @DrawableRes
        public static final int home_ic_collect_default = 2131230911;

        @DrawableRes
        public static final int home_ic_collect_normal = 2131230912;

        @DrawableRes
        public static final int home_ic_dialog_background_close = 2131230913;

        @DrawableRes
        public static final int home_ic_glod = 2131230914;

        @DrawableRes
        public static final int home_ic_gray_search = 2131230915;

        @DrawableRes
        public static final int home_ic_home_atlas = 2131230916;

        @DrawableRes
        public static final int home_ic_home_novel = 2131230917;

        @DrawableRes
        public static final int home_ic_home_top_background = 2131230918;

        @DrawableRes
        public static final int home_ic_play_count = 2131230919;

        @DrawableRes
        public static final int home_ic_search_history_clear = 2131230920;

        @DrawableRes
        public static final int home_ic_search_play = 2131230921;

        @DrawableRes
        public static final int home_ic_search_title_bar_clear = 2131230922;

        @DrawableRes
        public static final int home_ic_search_title_bar_search = 2131230923;

        @DrawableRes
        public static final int home_ic_switch_refresh = 2131230924;

        @DrawableRes
        public static final int home_ic_title_bar_logo = 2131230925;

        @DrawableRes
        public static final int home_ic_title_bar_search = 2131230926;

        @DrawableRes
        public static final int home_ic_top_notice = 2131230927;

        @DrawableRes
        public static final int home_search_collect1 = 2131230928;

        @DrawableRes
        public static final int home_search_collect2 = 2131230929;

        @DrawableRes
        public static final int home_search_collect3 = 2131230930;

        @DrawableRes
        public static final int home_search_collect_bg = 2131230931;

        @DrawableRes
        public static final int home_start_type_bg = 2131230932;

        @DrawableRes
        public static final int home_start_type_check_bg = 2131230933;

        @DrawableRes
        public static final int mine_ic_arrow_right = 2131231057;

        @DrawableRes
        public static final int vector_drawable_shaixuan = 2131231477;

        private drawable() {
        }
    }

    public static final class id {
        @IdRes
        public static final int ad_root = 2131296336;

        @IdRes
        public static final int avf_notice = 2131296355;

        @IdRes
        public static final int div_ad = 2131296475;

        @IdRes
        public static final int div_ad_1 = 2131296476;

        @IdRes
        public static final int div_ad_2 = 2131296477;

        @IdRes
        public static final int div_bg_image = 2131296478;

        @IdRes
        public static final int div_image = 2131296482;

        @IdRes
        public static final int div_img = 2131296483;

        @IdRes
        public static final int fl_body = 2131296536;

        @IdRes
        public static final int fl_img = 2131296539;

        @IdRes
        public static final int fl_root = 2131296541;

        @IdRes
        public static final int iv_clear = 2131296602;

        @IdRes
        public static final int iv_close = 2131296603;

        @IdRes
        public static final int iv_collect = 2131296605;

        @IdRes
        public static final int iv_notice = 2131296624;

        @IdRes
        public static final int ll_ad_1 = 2131296661;

        @IdRes
        public static final int ll_ad_2 = 2131296662;

        @IdRes
        public static final int ll_atlas = 2131296663;

        @IdRes
        public static final int ll_body = 2131296668;

        @IdRes
        public static final int ll_notice = 2131296692;

        @IdRes
        public static final int ll_novel = 2131296693;

        @IdRes
        public static final int ll_play_watch = 2131296696;

        @IdRes
        public static final int ll_recommend1 = 2131296697;

        @IdRes
        public static final int mb_more = 2131296738;

        @IdRes
        public static final int mb_switch = 2131296741;

        @IdRes
        public static final int msv_view = 2131296756;

        @IdRes
        public static final int refresh_layout = 2131296860;

        @IdRes
        public static final int riv_indicator = 2131296876;

        @IdRes
        public static final int rv_data = 2131296886;

        @IdRes
        public static final int rv_level_list = 2131296888;

        @IdRes
        public static final int rv_list = 2131296889;

        @IdRes
        public static final int sb_close = 2131296899;

        @IdRes
        public static final int sb_next = 2131296902;

        @IdRes
        public static final int sb_pay_money = 2131296904;

        @IdRes
        public static final int set_input = 2131296934;

        @IdRes
        public static final int sl_root = 2131296950;

        @IdRes
        public static final int smb_browser = 2131296958;

        @IdRes
        public static final int smb_collect = 2131296959;

        @IdRes
        public static final int smb_glod = 2131296960;

        @IdRes
        public static final int stv_filter = 2131297024;

        @IdRes
        public static final int stv_level = 2131297029;

        @IdRes
        public static final int stv_name = 2131297036;

        @IdRes
        public static final int stv_search = 2131297043;

        @IdRes
        public static final int stv_tag = 2131297047;

        @IdRes
        public static final int stv_title = 2131297052;

        @IdRes
        public static final int top_bg = 2131297105;

        @IdRes
        public static final int tv_actor = 2131297122;

        @IdRes
        public static final int tv_actors = 2131297123;

        @IdRes
        public static final int tv_ad_1 = 2131297124;

        @IdRes
        public static final int tv_ad_2 = 2131297125;

        @IdRes
        public static final int tv_categoryName = 2131297145;

        @IdRes
        public static final int tv_content = 2131297149;

        @IdRes
        public static final int tv_date = 2131297156;

        @IdRes
        public static final int tv_desc = 2131297161;

        @IdRes
        public static final int tv_more = 2131297198;

        @IdRes
        public static final int tv_name = 2131297199;

        @IdRes
        public static final int tv_play_count = 2131297220;

        @IdRes
        public static final int tv_remarks = 2131297232;

        @IdRes
        public static final int tv_score = 2131297236;

        @IdRes
        public static final int tv_text = 2131297257;

        @IdRes
        public static final int tv_time = 2131297259;

        @IdRes
        public static final int tv_title = 2131297262;

        @IdRes
        public static final int tv_update = 2131297265;

        @IdRes
        public static final int v_line = 2131297285;

        @IdRes
        public static final int video_sl = 2131297297;

        @IdRes
        public static final int vp_view_pager = 2131297309;

        private id() {
        }
    }

    public static final class layout {
        @LayoutRes
        public static final int home_ad_image_view = 2131492973;

        @LayoutRes
        public static final int home_ad_text_view = 2131492974;

        @LayoutRes
        public static final int home_classify_free_view = 2131492975;

        @LayoutRes
        public static final int home_classify_pay_view = 2131492976;

        @LayoutRes
        public static final int home_common_free_view = 2131492977;

        @LayoutRes
        public static final int home_common_pay_view = 2131492978;

        @LayoutRes
        public static final int home_common_single_view = 2131492979;

        @LayoutRes
        public static final int home_dialog_ad = 2131492980;

        @LayoutRes
        public static final int home_dialog_notice = 2131492981;

        @LayoutRes
        public static final int home_footer_binder_view = 2131492982;

        @LayoutRes
        public static final int home_fragment_home = 2131492983;

        @LayoutRes
        public static final int home_function_view = 2131492984;

        @LayoutRes
        public static final int home_header_binder_view = 2131492985;

        @LayoutRes
        public static final int home_home_banner_bottom_view = 2131492986;

        @LayoutRes
        public static final int home_home_top_notice = 2131492987;

        @LayoutRes
        public static final int home_item_classify_type = 2131492988;

        @LayoutRes
        public static final int home_item_dialog_ad = 2131492989;

        @LayoutRes
        public static final int home_item_movie_free_view = 2131492990;

        @LayoutRes
        public static final int home_item_movie_pay_view = 2131492991;

        @LayoutRes
        public static final int home_item_search_history = 2131492992;

        @LayoutRes
        public static final int home_item_search_mapping = 2131492993;

        @LayoutRes
        public static final int home_item_start_type = 2131492994;

        @LayoutRes
        public static final int home_item_teleplay_free_view = 2131492995;

        @LayoutRes
        public static final int home_item_teleplay_level = 2131492996;

        @LayoutRes
        public static final int home_item_teleplay_pay_view = 2131492997;

        @LayoutRes
        public static final int home_search_history_header = 2131492998;

        @LayoutRes
        public static final int home_search_title_bar = 2131492999;

        @LayoutRes
        public static final int home_search_title_bar_top_search = 2131493000;

        @LayoutRes
        public static final int home_star_type_view = 2131493001;

        @LayoutRes
        public static final int home_star_view = 2131493002;

        @LayoutRes
        public static final int home_title_bar_filter = 2131493003;

        @LayoutRes
        public static final int home_title_bar_top_search = 2131493004;

        @LayoutRes
        public static final int home_video_data_binder = 2131493005;

        @LayoutRes
        public static final int home_video_data_item = 2131493006;

        @LayoutRes
        public static final int home_video_list_binder = 2131493007;

        private layout() {
        }
    }
}
