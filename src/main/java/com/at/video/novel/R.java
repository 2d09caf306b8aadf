package com.at.video.novel;

public final class R
{
    private R() {}
    
    public static final class attr
    {
        private attr() {}
        
        public static final int border_color = 0x7f010080;
        public static final int border_width = 0x7f010081;
    }
    
    public static final class color
    {
        private color() {}
        
        public static final int background_gray = 0x7f060028;
        public static final int colorMainGreen = 0x7f06003a;
        public static final int colorNoSelect = 0x7f06003b;
        public static final int colorSelect;
        public static final int color_0DFFFFFF = 0x7f060040;
        public static final int color_4D000000 = 0x7f060044;
        public static final int color_59000000 = 0x7f060047;
        public static final int color_5C3C3C43 = 0x7f060048;
        public static final int color_CCFFFFFF = 0x7f06004d;
        public static final int color_FF000000;
        public static final int color_FF0A7AFF = 0x7f060050;
        public static final int color_FF2167FF = 0x7f060055;
        public static final int color_FF2D6FFF = 0x7f06005a;
        public static final int color_FF2EBDFF = 0x7f06005b;
        public static final int color_FF2F3030;
        public static final int color_FF333333;
        public static final int color_FF343535;
        public static final int color_FF3B8EF1 = 0x7f060062;
        public static final int color_FF414242 = 0x7f060063;
        public static final int color_FF484A4D;
        public static final int color_FF4B5363;
        public static final int color_FF5F6161;
        public static final int color_FF8F9299;
        public static final int color_FF929595;
        public static final int color_FF93B5FF = 0x7f060071;
        public static final int color_FFAD810D = 0x7f060075;
        public static final int color_FFB4B8BF;
        public static final int color_FFBB9531 = 0x7f06007a;
        public static final int color_FFCBAE6C = 0x7f06007d;
        public static final int color_FFE4F0F0 = 0x7f060084;
        public static final int color_FFEDE4CD = 0x7f060089;
        public static final int color_FFEDF2FD = 0x7f06008a;
        public static final int color_FFEED78E = 0x7f06008b;
        public static final int color_FFEEF3FF = 0x7f06008c;
        public static final int color_FFF1F3F7;
        public static final int color_FFF6F8FB = 0x7f060094;
        public static final int color_FFF8F8F8;
        public static final int color_FFFAF0EE = 0x7f060098;
        public static final int color_FFFE4F0F0 = 0x7f06009c;
        public static final int color_FFFF613F;
        public static final int color_FFFFCDC2 = 0x7f0600a4;
        public static final int color_FFFFEFEB = 0x7f0600a5;
        public static final int color_FFFFF1EE = 0x7f0600a6;
        public static final int color_FFFFF5DE = 0x7f0600a7;
        public static final int color_FFFFF6F4;
        public static final int color_FFFFFFFF;
        public static final int sys_dialog_setting_bg;
        public static final int sys_line = 0x7f0602f4;
        public static final int read_bg_five;
        public static final int read_bg_four;
        public static final int read_bg_night;
        public static final int read_bg_one;
        public static final int read_bg_six = 0x7f0602cb;
        public static final int read_bg_three;
        public static final int read_bg_two;
        public static final int read_bar_translucent = 0x7f0602c6;
        public static final int read_menu_bg = 0x7f0602d4;
        public static final int read_menu_text = 0x7f0602d5;
        public static final int read_font_five;
        public static final int read_font_four;
        public static final int read_font_night;
        public static final int read_font_one;
        public static final int read_font_three;
        public static final int read_font_two;
        public static final int sys_common_word = 0x7f0602e9;
        public static final int sys_night_word = 0x7f0602f6;
        public static final int sys_dialog_setting_line = 0x7f0602eb;
        public static final int sys_dialog_setting_word_red = 0x7f0602ee;
        public static final int sys_dialog_setting_word_bright = 0x7f0602ed;
        public static final int sys_dialog_setting_word = 0x7f0602ec;
        public static final int sys_book_type_bg = 0x7f0602e5;
        public static final int sys_breen_bg = 0x7f0602e6;
        public static final int sys_breen_word = 0x7f0602e7;
        public static final int sys_blue_deep_word = 0x7f0602e4;
        public static final int sys_blue_deep_bg = 0x7f0602e3;
        public static final int sys_common_bg = 0x7f0602e8;
        public static final int sys_protect_eye_word = 0x7f0602f8;
        public static final int sys_protect_eye_bg = 0x7f0602f7;
        public static final int sys_night_bg = 0x7f0602f5;
        public static final int sys_leather_word = 0x7f0602f3;
        public static final int sys_font_using_btn = 0x7f0602f2;
        public static final int sys_font_use_btn = 0x7f0602f1;
        public static final int sys_font_example_word = 0x7f0602f0;
        public static final int sys_font_example_bg = 0x7f0602ef;
        public static final int sys_refresh_bg = 0x7f0602f9;
        public static final int sys_refresh_main = 0x7f0602fa;
        public static final int ffeef3ff_ff2167ff_enable_selector = 0x7f0600d9;

        static
        {
            colorSelect = 0x7f06003e;
            color_FF000000 = 0x7f06004e;
            color_FF2F3030 = 0x7f06005c;
            color_FF333333 = 0x7f06005e;
            color_FF343535 = 0x7f06005f;
            color_FF484A4D = 0x7f060066;
            color_FF4B5363 = 0x7f060069;
            color_FF5F6161 = 0x7f06006b;
            color_FF8F9299 = 0x7f06006f;
            color_FF929595 = 0x7f060070;
            color_FFB4B8BF = 0x7f060078;
            color_FFF1F3F7 = 0x7f06008e;
            color_FFF8F8F8 = 0x7f060097;
            color_FFFF613F = 0x7f0600a0;
            color_FFFFF6F4 = 0x7f0600a9;
            color_FFFFFFFF = 0x7f0600aa;
            sys_dialog_setting_bg = 0x7f0602ea;
            read_bg_five = 0x7f0602c7;
            read_bg_four = 0x7f0602c8;
            read_bg_night = 0x7f0602c9;
            read_bg_one = 0x7f0602ca;
            read_bg_three = 0x7f0602cc;
            read_bg_two = 0x7f0602cd;
            read_font_five = 0x7f0602ce;
            read_font_four = 0x7f0602cf;
            read_font_night = 0x7f0602d0;
            read_font_one = 0x7f0602d1;
            read_font_three = 0x7f0602d2;
            read_font_two = 0x7f0602d3;
        }
    }
    
    public static final class id
    {
        private id() {}
        
        public static final int root_content;
        public static final int sr_content;
        public static final int rv_content;
        public static final int tv_tag;
        public static final int tv_menu;
        public static final int tv_tips;
        public static final int tv_more;
        public static final int recycler_tag;
        public static final int rv_data;
        public static final int tv_name8;
        public static final int tv_name7;
        public static final int tv_name6;
        public static final int tv_name5;
        public static final int tv_name4;
        public static final int tv_name3;
        public static final int tv_name2;
        public static final int tv_name1;
        public static final int tv_name;
        public static final int div_img8;
        public static final int div_img6;
        public static final int div_img5;
        public static final int div_img4;
        public static final int div_img3;
        public static final int div_img2;
        public static final int div_img1;
        public static final int div_img;
        public static final int div_img7;
        public static final int ll_more;
        public static final int tv_left;
        public static final int tv_day_night;
        public static final int iv_cancel;
        public static final int stv_filter;
        public static final int tv_right;
        public static final int stv_free;
        public static final int ll_parent = 0x7f0901b6;
        public static final int div_icon;
        public static final int stv_title;
        public static final int tv_subtitle;
        public static final int ll_content_item = 0x7f0901a2;
        public static final int tv_author;
        public static final int tv_info;
        public static final int tv_content;
        public static final int iv_more;
        public static final int tv_title;
        public static final int tv_hot_num;
        public static final int fl_root;
        public static final int fl_img;
        public static final int set_input = 0x7f0902a6;
        public static final int status_bar = 0x7f0902eb;
        public static final int tv_label;
        public static final int iv_clear;
        public static final int tv_next;
        public static final int sl_shadow;
        public static final int tv_progress;
        public static final int ll_chapter_progress;
        public static final int pg_book;
        public static final int tv_pre;
        public static final int stv_method4;
        public static final int stv_method2;
        public static final int tv_size_label;
        public static final int tv_bg_label;
        public static final int stv_bg11;
        public static final int stv_bg41;
        public static final int stv_bg31;
        public static final int stv_bg21;
        public static final int stv_bg51;
        public static final int stv_buy_gold;
        public static final int stv_method3;
        public static final int tv_sign;
        public static final int tv_content_index;
        public static final int sb_pay_money;
        public static final int stv_buy_member;
        public static final int smb_glod;
        public static final int ll_bg;
        public static final int iv_collect;
        public static final int iv_start;
        public static final int mb_more;
        public static final int stv_read;
        public static final int v_line;
        public static final int tv_description;
        public static final int v_header_line;
        public static final int v_content_line;
        public static final int iv_back;
        public static final int tv_tips_sub;
        public static final int tv_loading_error_tips;
        public static final int stv_tag;
        public static final int ll_header;
        public static final int cl_setting;
        public static final int iv_end;
        public static final int mb_switch;
        public static final int sb_size_progress;
        public static final int sfl_root;
        public static final int sb_brightness_progress;
        public static final int stv_system_bright;
        public static final int ll_text_size;
        public static final int tv_text_current_size;
        public static final int stv_collect;
        public static final int tv_method_label;
        public static final int tv_bright_label;
        public static final int ll_bright_label;
        public static final int stv_method1;
        public static final int ll_bg1;
        public static final int ll_function;
        public static final int iv_thumbs_up;
        public static final int ll_size;
        public static final int ll_size1;
        public static final int sl_bg;
        public static final int smb_browser;
        public static final int stv_bg1;
        public static final int stv_bg2;
        public static final int stv_bg3;
        public static final int stv_bg4;
        public static final int stv_bg5;
        public static final int stv_text_max;
        public static final int stv_text_size;
        public static final int stv_text_size_default;
        public static final int stv_text_small;
        public static final int tv_content_chapter;
        public static final int tv_header_author;
        public static final int tv_header_name;
        public static final int tv_header_update;
        public static final int tv_novel_content;
        public static final int tv_novel_name;
        public static final int tv_setting;

        static
        {
            root_content = 0x7f09026f;
            sr_content = 0x7f0902d3;
            rv_content = 0x7f090275;
            tv_tag = 0x7f0903e7;
            tv_menu = 0x7f0903aa;
            tv_tips = 0x7f0903ec;
            tv_more = 0x7f0903ae;
            recycler_tag = 0x7f09025a;
            rv_data = 0x7f090276;
            tv_name8 = 0x7f0903b7;
            tv_name7 = 0x7f0903b6;
            tv_name6 = 0x7f0903b5;
            tv_name5 = 0x7f0903b4;
            tv_name4 = 0x7f0903b3;
            tv_name3 = 0x7f0903b2;
            tv_name2 = 0x7f0903b1;
            tv_name1 = 0x7f0903b0;
            tv_name = 0x7f0903af;
            div_img8 = 0x7f0900eb;
            div_img6 = 0x7f0900e9;
            div_img5 = 0x7f0900e8;
            div_img4 = 0x7f0900e7;
            div_img3 = 0x7f0900e6;
            div_img2 = 0x7f0900e5;
            div_img1 = 0x7f0900e4;
            div_img = 0x7f0900e3;
            div_img7 = 0x7f0900ea;
            ll_more = 0x7f0901b1;
            tv_left = 0x7f0903a4;
            tv_day_night = 0x7f090385;
            iv_cancel = 0x7f090158;
            stv_filter = 0x7f090300;
            tv_right = 0x7f0903d1;
            stv_free = 0x7f090302;
            div_icon = 0x7f0900e1;
            stv_title = 0x7f09031c;
            tv_subtitle = 0x7f0903e4;
            tv_author = 0x7f09036a;
            tv_info = 0x7f0903a0;
            tv_content = 0x7f09037d;
            iv_more = 0x7f09016b;
            tv_title = 0x7f0903ee;
            tv_hot_num = 0x7f09039e;
            fl_root = 0x7f09011d;
            fl_img = 0x7f09011b;
            tv_label = 0x7f0903a3;
            iv_clear = 0x7f09015a;
            tv_next = 0x7f0903b8;
            sl_shadow = 0x7f0902b7;
            tv_progress = 0x7f0903c9;
            ll_chapter_progress = 0x7f09019f;
            pg_book = 0x7f090243;
            tv_pre = 0x7f0903c6;
            stv_method4 = 0x7f09030b;
            stv_method2 = 0x7f090309;
            tv_size_label = 0x7f0903de;
            tv_bg_label = 0x7f09036c;
            stv_bg11 = 0x7f0902f2;
            stv_bg41 = 0x7f0902f8;
            stv_bg31 = 0x7f0902f6;
            stv_bg21 = 0x7f0902f4;
            stv_bg51 = 0x7f0902fa;
            stv_buy_gold = 0x7f0902fc;
            stv_method3 = 0x7f09030a;
            tv_sign = 0x7f0903dc;
            tv_content_index = 0x7f09037f;
            sb_pay_money = 0x7f090288;
            stv_buy_member = 0x7f0902fd;
            smb_glod = 0x7f0902c0;
            ll_bg = 0x7f090198;
            iv_collect = 0x7f09015d;
            iv_start = 0x7f09017b;
            mb_more = 0x7f0901e2;
            stv_read = 0x7f090310;
            v_line = 0x7f090405;
            tv_description = 0x7f09038a;
            v_header_line = 0x7f090404;
            v_content_line = 0x7f090401;
            iv_back = 0x7f090156;
            tv_tips_sub = 0x7f0903ed;
            tv_loading_error_tips = 0x7f0903a8;
            stv_tag = 0x7f090317;
            ll_header = 0x7f0901a9;
            cl_setting = 0x7f0900a8;
            iv_end = 0x7f090162;
            mb_switch = 0x7f0901e5;
            sb_size_progress = 0x7f09028c;
            sfl_root = 0x7f0902a8;
            sb_brightness_progress = 0x7f090281;
            stv_system_bright = 0x7f090316;
            ll_text_size = 0x7f0901be;
            tv_text_current_size = 0x7f0903ea;
            stv_collect = 0x7f0902fe;
            tv_method_label = 0x7f0903ab;
            tv_bright_label = 0x7f090371;
            ll_bright_label = 0x7f09019e;
            stv_method1 = 0x7f090308;
            ll_bg1 = 0x7f090199;
            ll_function = 0x7f0901a7;
            iv_thumbs_up = 0x7f09017f;
            ll_size = 0x7f0901bc;
            ll_size1 = 0x7f0901bd;
            sl_bg = 0x7f0902b4;
            smb_browser = 0x7f0902be;
            stv_bg1 = 0x7f0902f1;
            stv_bg2 = 0x7f0902f3;
            stv_bg3 = 0x7f0902f5;
            stv_bg4 = 0x7f0902f7;
            stv_bg5 = 0x7f0902f9;
            stv_text_max = 0x7f090318;
            stv_text_size = 0x7f090319;
            stv_text_size_default = 0x7f09031a;
            stv_text_small = 0x7f09031b;
            tv_content_chapter = 0x7f09037e;
            tv_header_author = 0x7f090394;
            tv_header_name = 0x7f090396;
            tv_header_update = 0x7f090397;
            tv_novel_content = 0x7f0903ba;
            tv_novel_name = 0x7f0903bb;
            tv_setting = 0x7f0903d7;
        }
    }
    
    public static final class drawable
    {
        private drawable() {}
        
        public static final int common_ic_glod = 0x7f0800b2;
        public static final int bookshelf_dock = 0x7f08009a;
        public static final int bookshelf_layer_center = 0x7f08009b;
        public static final int novel_arrow_bottom;
        public static final int novel_arrow_top;
        public static final int novel_category_right = 0x7f080190;
        public static final int novel_check_bg = 0x7f080191;
        public static final int novel_check_fore_bg = 0x7f080192;
        public static final int novel_dialog_setting_bg1_default = 0x7f080193;
        public static final int novel_dialog_setting_bg1_default1 = 0x7f080194;
        public static final int novel_dialog_setting_bg1_selected = 0x7f080195;
        public static final int novel_dialog_setting_bg1_selected1 = 0x7f080196;
        public static final int novel_dialog_setting_bg1_selected_night = 0x7f080197;
        public static final int novel_dialog_setting_bg1_selector;
        public static final int novel_dialog_setting_bg1_selector1 = 0x7f080199;
        public static final int novel_dialog_setting_bg1_selector_night;
        public static final int novel_dialog_setting_bg2_default = 0x7f08019b;
        public static final int novel_dialog_setting_bg2_default1 = 0x7f08019c;
        public static final int novel_dialog_setting_bg2_selected = 0x7f08019d;
        public static final int novel_dialog_setting_bg2_selected_night = 0x7f08019e;
        public static final int novel_dialog_setting_bg2_selector;
        public static final int novel_dialog_setting_bg2_selector1 = 0x7f0801a0;
        public static final int novel_dialog_setting_bg2_selector_night;
        public static final int novel_dialog_setting_bg3_default = 0x7f0801a2;
        public static final int novel_dialog_setting_bg3_default1 = 0x7f0801a3;
        public static final int novel_dialog_setting_bg3_selected = 0x7f0801a4;
        public static final int novel_dialog_setting_bg3_selected_night = 0x7f0801a5;
        public static final int novel_dialog_setting_bg3_selector;
        public static final int novel_dialog_setting_bg3_selector1 = 0x7f0801a7;
        public static final int novel_dialog_setting_bg3_selector_night;
        public static final int novel_dialog_setting_bg4_default = 0x7f0801a9;
        public static final int novel_dialog_setting_bg4_default1 = 0x7f0801aa;
        public static final int novel_dialog_setting_bg4_selected = 0x7f0801ab;
        public static final int novel_dialog_setting_bg4_selected_night = 0x7f0801ac;
        public static final int novel_dialog_setting_bg4_selector;
        public static final int novel_dialog_setting_bg4_selector1 = 0x7f0801ae;
        public static final int novel_dialog_setting_bg4_selector_night;
        public static final int novel_dialog_setting_bg5_default = 0x7f0801b0;
        public static final int novel_dialog_setting_bg5_default1 = 0x7f0801b1;
        public static final int novel_dialog_setting_bg5_selected = 0x7f0801b2;
        public static final int novel_dialog_setting_bg5_selected_night = 0x7f0801b3;
        public static final int novel_dialog_setting_bg5_selector;
        public static final int novel_dialog_setting_bg5_selector1 = 0x7f0801b5;
        public static final int novel_dialog_setting_bg5_selector_night;
        public static final int novel_dialog_setting_brightness_bg;
        public static final int novel_dialog_setting_brightness_bg_night;
        public static final int novel_dialog_setting_brightness_default = 0x7f0801b9;
        public static final int novel_dialog_setting_brightness_default_night = 0x7f0801ba;
        public static final int novel_dialog_setting_brightness_selected = 0x7f0801bb;
        public static final int novel_dialog_setting_brightness_selected_night = 0x7f0801bc;
        public static final int novel_dialog_setting_color_selector;
        public static final int novel_dialog_setting_color_selector_night;
        public static final int novel_dialog_setting_size_bg_day = 0x7f0801bf;
        public static final int novel_dialog_setting_size_bg_night = 0x7f0801c0;
        public static final int novel_dialog_setting_size_bg_selector = 0x7f0801c1;
        public static final int novel_dialog_setting_size_color_selector = 0x7f0801c2;
        public static final int novel_dialog_setting_text_selector = 0x7f0801c3;
        public static final int novel_dialog_shape_bottom = 0x7f0801c4;
        public static final int novel_dialog_shape_bottom_night = 0x7f0801c5;
        public static final int novel_ic_arrow_right = 0x7f0801c6;
        public static final int novel_ic_collect_default;
        public static final int novel_ic_collect_selected;
        public static final int novel_ic_day;
        public static final int novel_ic_glod = 0x7f0801ca;
        public static final int novel_ic_gray_search = 0x7f0801cb;
        public static final int novel_ic_hot = 0x7f0801cc;
        public static final int novel_ic_menu;
        public static final int novel_ic_menu_night;
        public static final int novel_ic_more_bg;
        public static final int novel_ic_night;
        public static final int novel_ic_order;
        public static final int novel_ic_order_night = 0x7f0801d2;
        public static final int novel_ic_reverse;
        public static final int novel_ic_reverse_night = 0x7f0801d4;
        public static final int novel_ic_search_black = 0x7f0801d5;
        public static final int novel_ic_search_history_clear = 0x7f0801d6;
        public static final int novel_ic_search_title_bar_clear = 0x7f0801d7;
        public static final int novel_ic_search_title_bar_search = 0x7f0801d8;
        public static final int novel_ic_setting;
        public static final int novel_ic_setting_night;
        public static final int novel_ic_share;
        public static final int novel_ic_spend;
        public static final int novel_ic_spend_night;
        public static final int novel_ic_thumbsup_default;
        public static final int novel_ic_thumbsup_selected;
        public static final int novel_uncheck_bg = 0x7f0801e0;
        public static final int paper = 0x7f0801e3;
        public static final int read_progress_bg = 0x7f080215;
        public static final int seekbar_bg = 0x7f080218;
        public static final int theme_leather_bg = 0x7f0802bd;
        public static final int thumb = 0x7f0802be;
        public static final int vector_drawable_bg_check = 0x7f0802c4;
        public static final int vector_drawable_check = 0x7f0802c5;
        public static final int vector_drawable_night = 0x7f0802eb;
        public static final int vector_drawable_night_start = 0x7f0802ec;
        public static final int vector_drawable_uncheck = 0x7f0802fa;

        static
        {
            novel_arrow_bottom = 0x7f08018e;
            novel_arrow_top = 0x7f08018f;
            novel_dialog_setting_bg1_selector = 0x7f080198;
            novel_dialog_setting_bg1_selector_night = 0x7f08019a;
            novel_dialog_setting_bg2_selector = 0x7f08019f;
            novel_dialog_setting_bg2_selector_night = 0x7f0801a1;
            novel_dialog_setting_bg3_selector = 0x7f0801a6;
            novel_dialog_setting_bg3_selector_night = 0x7f0801a8;
            novel_dialog_setting_bg4_selector = 0x7f0801ad;
            novel_dialog_setting_bg4_selector_night = 0x7f0801af;
            novel_dialog_setting_bg5_selector = 0x7f0801b4;
            novel_dialog_setting_bg5_selector_night = 0x7f0801b6;
            novel_dialog_setting_brightness_bg = 0x7f0801b7;
            novel_dialog_setting_brightness_bg_night = 0x7f0801b8;
            novel_dialog_setting_color_selector = 0x7f0801bd;
            novel_dialog_setting_color_selector_night = 0x7f0801be;
            novel_ic_collect_default = 0x7f0801c7;
            novel_ic_collect_selected = 0x7f0801c8;
            novel_ic_day = 0x7f0801c9;
            novel_ic_menu = 0x7f0801cd;
            novel_ic_menu_night = 0x7f0801ce;
            novel_ic_more_bg = 0x7f0801cf;
            novel_ic_night = 0x7f0801d0;
            novel_ic_order = 0x7f0801d1;
            novel_ic_reverse = 0x7f0801d3;
            novel_ic_setting = 0x7f0801d9;
            novel_ic_setting_night = 0x7f0801da;
            novel_ic_share = 0x7f0801db;
            novel_ic_spend = 0x7f0801dc;
            novel_ic_spend_night = 0x7f0801dd;
            novel_ic_thumbsup_default = 0x7f0801de;
            novel_ic_thumbsup_selected = 0x7f0801df;
        }
    }
    
    public static final class layout
    {
        private layout() {}
        
        public static final int novel_activity_detail;
        public static final int novel_activity_read;
        public static final int novel_classify_free_view;
        public static final int novel_classify_pay_view;
        public static final int novel_content_layout;
        public static final int novel_detail_header;
        public static final int novel_detail_info;
        public static final int novel_detail_tag;
        public static final int novel_dialog_function;
        public static final int novel_dialog_progress;
        public static final int novel_dialog_setting;
        public static final int novel_free_view;
        public static final int novel_home_head_layout;
        public static final int novel_home_hot_layout;
        public static final int novel_item_classify;
        public static final int novel_item_classify_type;
        public static final int novel_item_free_view;
        public static final int novel_item_pay_view;
        public static final int novel_item_search_history;
        public static final int novel_list_data;
        public static final int novel_list_type_data;
        public static final int novel_menu_header;
        public static final int novel_menu_item;
        public static final int novel_no_gold_dialog;
        public static final int novel_other_layout;
        public static final int novel_pay_view;
        public static final int novel_permission_dialog;
        public static final int novel_search_history_header;
        public static final int novel_search_title_bar_top_search;
        public static final int novel_tag_item;
        public static final int novel_title_view;
        public static final int novel_type_view;
        public static final int novel_type_view1;
        public static final int novel_type_view2;

        static
        {
            novel_activity_detail = 0x7f0c00fb;
            novel_activity_read = 0x7f0c00fc;
            novel_classify_free_view = 0x7f0c00fd;
            novel_classify_pay_view = 0x7f0c00fe;
            novel_content_layout = 0x7f0c00ff;
            novel_detail_header = 0x7f0c0100;
            novel_detail_info = 0x7f0c0101;
            novel_detail_tag = 0x7f0c0102;
            novel_dialog_function = 0x7f0c0103;
            novel_dialog_progress = 0x7f0c0104;
            novel_dialog_setting = 0x7f0c0105;
            novel_free_view = 0x7f0c0106;
            novel_home_head_layout = 0x7f0c0107;
            novel_home_hot_layout = 0x7f0c0108;
            novel_item_classify = 0x7f0c0109;
            novel_item_classify_type = 0x7f0c010a;
            novel_item_free_view = 0x7f0c010b;
            novel_item_pay_view = 0x7f0c010c;
            novel_item_search_history = 0x7f0c010d;
            novel_list_data = 0x7f0c010e;
            novel_list_type_data = 0x7f0c010f;
            novel_menu_header = 0x7f0c0110;
            novel_menu_item = 0x7f0c0111;
            novel_no_gold_dialog = 0x7f0c0112;
            novel_other_layout = 0x7f0c0113;
            novel_pay_view = 0x7f0c0114;
            novel_permission_dialog = 0x7f0c0115;
            novel_search_history_header = 0x7f0c0116;
            novel_search_title_bar_top_search = 0x7f0c0117;
            novel_tag_item = 0x7f0c0118;
            novel_title_view = 0x7f0c0119;
            novel_type_view = 0x7f0c011a;
            novel_type_view1 = 0x7f0c011b;
            novel_type_view2 = 0x7f0c011c;
        }
    }
    
    public static final class string
    {
        private string() {}
        
        public static final int a_simple;
        public static final int a_traditional;

        static
        {
            a_simple = 0x7f110011;
            a_traditional = 0x7f110012;
        }
    }
    
    public static final class style
    {
        private style() {}
        
        public static final int novel_dialog;
        public static final int read_default_dialog_style;

        static
        {
            novel_dialog = 0x7f120414;
            read_default_dialog_style = 0x7f120419;
        }
    }
    
    public static final class styleable
    {
        
        private styleable() {}

        public static final int[] CircleImageView =
        {
        	com.at.video.novel.R.attr.border_color,
        	com.at.video.novel.R.attr.border_width
        };

        public static final int CircleImageView_border_color  = 0;
        public static final int CircleImageView_border_width  = 1;
    }
    
}
