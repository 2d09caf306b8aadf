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
        public static final int colorSelect = 0x7f06003e;
        public static final int color_0DFFFFFF = 0x7f060040;
        public static final int color_4D000000 = 0x7f060044;
        public static final int color_59000000 = 0x7f060047;
        public static final int color_5C3C3C43 = 0x7f060048;
        public static final int color_CCFFFFFF = 0x7f06004d;
        public static final int color_FF000000 = 0x7f06004e;
        public static final int color_FF0A7AFF = 0x7f060050;
        public static final int color_FF2167FF = 0x7f060055;
        public static final int color_FF2D6FFF = 0x7f06005a;
        public static final int color_FF2EBDFF = 0x7f06005b;
        public static final int color_FF2F3030 = 0x7f06005c;
        public static final int color_FF333333 = 0x7f06005e;
        public static final int color_FF343535 = 0x7f06005f;
        public static final int color_FF3B8EF1 = 0x7f060062;
        public static final int color_FF414242 = 0x7f060063;
        public static final int color_FF484A4D = 0x7f060066;
        public static final int color_FF4B5363 = 0x7f060069;
        public static final int color_FF5F6161 = 0x7f06006b;
        public static final int color_FF8F9299 = 0x7f06006f;
        public static final int color_FF929595 = 0x7f060070;
        public static final int color_FF93B5FF = 0x7f060071;
        public static final int color_FFAD810D = 0x7f060075;
        public static final int color_FFB4B8BF = 0x7f060078;
        public static final int color_FFBB9531 = 0x7f06007a;
        public static final int color_FFCBAE6C = 0x7f06007d;
        public static final int color_FFE4F0F0 = 0x7f060084;
        public static final int color_FFEDE4CD = 0x7f060089;
        public static final int color_FFEDF2FD = 0x7f06008a;
        public static final int color_FFEED78E = 0x7f06008b;
        public static final int color_FFEEF3FF = 0x7f06008c;
        public static final int color_FFF1F3F7 = 0x7f06008e;
        public static final int color_FFF6F8FB = 0x7f060094;
        public static final int color_FFF8F8F8 = 0x7f060097;
        public static final int color_FFFAF0EE = 0x7f060098;
        public static final int color_FFFE4F0F0 = 0x7f06009c;
        public static final int color_FFFF613F = 0x7f0600a0;
        public static final int color_FFFFCDC2 = 0x7f0600a4;
        public static final int color_FFFFEFEB = 0x7f0600a5;
        public static final int color_FFFFF1EE = 0x7f0600a6;
        public static final int color_FFFFF5DE = 0x7f0600a7;
        public static final int color_FFFFF6F4 = 0x7f0600a9;
        public static final int color_FFFFFFFF = 0x7f0600aa;
        public static final int sys_dialog_setting_bg = 0x7f0602ea;
        public static final int sys_line = 0x7f0602f4;
        public static final int read_bg_five = 0x7f0602c7;
        public static final int read_bg_four = 0x7f0602c8;
        public static final int read_bg_night = 0x7f0602c9;
        public static final int read_bg_one = 0x7f0602ca;
        public static final int read_bg_six = 0x7f0602cb;
        public static final int read_bg_three = 0x7f0602cc;
        public static final int read_bg_two = 0x7f0602cd;
        public static final int read_bar_translucent = 0x7f0602c6;
        public static final int read_menu_bg = 0x7f0602d4;
        public static final int read_menu_text = 0x7f0602d5;
        public static final int read_font_five = 0x7f0602ce;
        public static final int read_font_four = 0x7f0602cf;
        public static final int read_font_night = 0x7f0602d0;
        public static final int read_font_one = 0x7f0602d1;
        public static final int read_font_three = 0x7f0602d2;
        public static final int read_font_two = 0x7f0602d3;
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
    }
    
    public static final class id
    {
        private id() {}
        
        public static final int root_content = 0x7f09026f;
        public static final int sr_content = 0x7f0902d3;
        public static final int rv_content = 0x7f090275;
        public static final int tv_tag = 0x7f0903e7;
        public static final int tv_menu = 0x7f0903aa;
        public static final int tv_tips = 0x7f0903ec;
        public static final int tv_more = 0x7f0903ae;
        public static final int recycler_tag = 0x7f09025a;
        public static final int rv_data = 0x7f090276;
        public static final int tv_name8 = 0x7f0903b7;
        public static final int tv_name7 = 0x7f0903b6;
        public static final int tv_name6 = 0x7f0903b5;
        public static final int tv_name5 = 0x7f0903b4;
        public static final int tv_name4 = 0x7f0903b3;
        public static final int tv_name3 = 0x7f0903b2;
        public static final int tv_name2 = 0x7f0903b1;
        public static final int tv_name1 = 0x7f0903b0;
        public static final int tv_name = 0x7f0903af;
        public static final int div_img8 = 0x7f0900eb;
        public static final int div_img6 = 0x7f0900e9;
        public static final int div_img5 = 0x7f0900e8;
        public static final int div_img4 = 0x7f0900e7;
        public static final int div_img3 = 0x7f0900e6;
        public static final int div_img2 = 0x7f0900e5;
        public static final int div_img1 = 0x7f0900e4;
        public static final int div_img = 0x7f0900e3;
        public static final int div_img7 = 0x7f0900ea;
        public static final int ll_more = 0x7f0901b1;
        public static final int tv_left = 0x7f0903a4;
        public static final int tv_day_night = 0x7f090385;
        public static final int iv_cancel = 0x7f090158;
        public static final int stv_filter = 0x7f090300;
        public static final int tv_right = 0x7f0903d1;
        public static final int stv_free = 0x7f090302;
        public static final int ll_parent = 0x7f0901b6;
        public static final int div_icon = 0x7f0900e1;
        public static final int stv_title = 0x7f09031c;
        public static final int tv_subtitle = 0x7f0903e4;
        public static final int ll_content_item = 0x7f0901a2;
        public static final int tv_author = 0x7f09036a;
        public static final int tv_info = 0x7f0903a0;
        public static final int tv_content = 0x7f09037d;
        public static final int iv_more = 0x7f09016b;
        public static final int tv_title = 0x7f0903ee;
        public static final int tv_hot_num = 0x7f09039e;
        public static final int fl_root = 0x7f09011d;
        public static final int fl_img = 0x7f09011b;
        public static final int set_input = 0x7f0902a6;
        public static final int status_bar = 0x7f0902eb;
        public static final int tv_label = 0x7f0903a3;
        public static final int iv_clear = 0x7f09015a;
        public static final int tv_next = 0x7f0903b8;
        public static final int sl_shadow = 0x7f0902b7;
        public static final int tv_progress = 0x7f0903c9;
        public static final int ll_chapter_progress = 0x7f09019f;
        public static final int pg_book = 0x7f090243;
        public static final int tv_pre = 0x7f0903c6;
        public static final int stv_method4 = 0x7f09030b;
        public static final int stv_method2 = 0x7f090309;
        public static final int tv_size_label = 0x7f0903de;
        public static final int tv_bg_label = 0x7f09036c;
        public static final int stv_bg11 = 0x7f0902f2;
        public static final int stv_bg41 = 0x7f0902f8;
        public static final int stv_bg31 = 0x7f0902f6;
        public static final int stv_bg21 = 0x7f0902f4;
        public static final int stv_bg51 = 0x7f0902fa;
        public static final int stv_buy_gold = 0x7f0902fc;
        public static final int stv_method3 = 0x7f09030a;
        public static final int tv_sign = 0x7f0903dc;
        public static final int tv_content_index = 0x7f09037f;
        public static final int sb_pay_money = 0x7f090288;
        public static final int stv_buy_member = 0x7f0902fd;
        public static final int smb_glod = 0x7f0902c0;
        public static final int ll_bg = 0x7f090198;
        public static final int iv_collect = 0x7f09015d;
        public static final int iv_start = 0x7f09017b;
        public static final int mb_more = 0x7f0901e2;
        public static final int stv_read = 0x7f090310;
        public static final int v_line = 0x7f090405;
        public static final int tv_description = 0x7f09038a;
        public static final int v_header_line = 0x7f090404;
        public static final int v_content_line = 0x7f090401;
        public static final int iv_back = 0x7f090156;
        public static final int tv_tips_sub = 0x7f0903ed;
        public static final int tv_loading_error_tips = 0x7f0903a8;
        public static final int stv_tag = 0x7f090317;
        public static final int ll_header = 0x7f0901a9;
        public static final int cl_setting = 0x7f0900a8;
        public static final int iv_end = 0x7f090162;
        public static final int mb_switch = 0x7f0901e5;
        public static final int sb_size_progress = 0x7f09028c;
        public static final int sfl_root = 0x7f0902a8;
        public static final int sb_brightness_progress = 0x7f090281;
        public static final int stv_system_bright = 0x7f090316;
        public static final int ll_text_size = 0x7f0901be;
        public static final int tv_text_current_size = 0x7f0903ea;
        public static final int stv_collect = 0x7f0902fe;
        public static final int tv_method_label = 0x7f0903ab;
        public static final int tv_bright_label = 0x7f090371;
        public static final int ll_bright_label = 0x7f09019e;
        public static final int stv_method1 = 0x7f090308;
        public static final int ll_bg1 = 0x7f090199;
        public static final int ll_function = 0x7f0901a7;
        public static final int iv_thumbs_up = 0x7f09017f;
        public static final int ll_size = 0x7f0901bc;
        public static final int ll_size1 = 0x7f0901bd;
        public static final int sl_bg = 0x7f0902b4;
        public static final int smb_browser = 0x7f0902be;
        public static final int stv_bg1 = 0x7f0902f1;
        public static final int stv_bg2 = 0x7f0902f3;
        public static final int stv_bg3 = 0x7f0902f5;
        public static final int stv_bg4 = 0x7f0902f7;
        public static final int stv_bg5 = 0x7f0902f9;
        public static final int stv_text_max = 0x7f090318;
        public static final int stv_text_size = 0x7f090319;
        public static final int stv_text_size_default = 0x7f09031a;
        public static final int stv_text_small = 0x7f09031b;
        public static final int tv_content_chapter = 0x7f09037e;
        public static final int tv_header_author = 0x7f090394;
        public static final int tv_header_name = 0x7f090396;
        public static final int tv_header_update = 0x7f090397;
        public static final int tv_novel_content = 0x7f0903ba;
        public static final int tv_novel_name = 0x7f0903bb;
        public static final int tv_setting = 0x7f0903d7;
    }
    
    public static final class drawable
    {
        private drawable() {}
        
        public static final int common_ic_glod = 0x7f0800b2;
        public static final int bookshelf_dock = 0x7f08009a;
        public static final int bookshelf_layer_center = 0x7f08009b;
        public static final int novel_arrow_bottom = 0x7f08018e;
        public static final int novel_arrow_top = 0x7f08018f;
        public static final int novel_category_right = 0x7f080190;
        public static final int novel_check_bg = 0x7f080191;
        public static final int novel_check_fore_bg = 0x7f080192;
        public static final int novel_dialog_setting_bg1_default = 0x7f080193;
        public static final int novel_dialog_setting_bg1_default1 = 0x7f080194;
        public static final int novel_dialog_setting_bg1_selected = 0x7f080195;
        public static final int novel_dialog_setting_bg1_selected1 = 0x7f080196;
        public static final int novel_dialog_setting_bg1_selected_night = 0x7f080197;
        public static final int novel_dialog_setting_bg1_selector = 0x7f080198;
        public static final int novel_dialog_setting_bg1_selector1 = 0x7f080199;
        public static final int novel_dialog_setting_bg1_selector_night = 0x7f08019a;
        public static final int novel_dialog_setting_bg2_default = 0x7f08019b;
        public static final int novel_dialog_setting_bg2_default1 = 0x7f08019c;
        public static final int novel_dialog_setting_bg2_selected = 0x7f08019d;
        public static final int novel_dialog_setting_bg2_selected_night = 0x7f08019e;
        public static final int novel_dialog_setting_bg2_selector = 0x7f08019f;
        public static final int novel_dialog_setting_bg2_selector1 = 0x7f0801a0;
        public static final int novel_dialog_setting_bg2_selector_night = 0x7f0801a1;
        public static final int novel_dialog_setting_bg3_default = 0x7f0801a2;
        public static final int novel_dialog_setting_bg3_default1 = 0x7f0801a3;
        public static final int novel_dialog_setting_bg3_selected = 0x7f0801a4;
        public static final int novel_dialog_setting_bg3_selected_night = 0x7f0801a5;
        public static final int novel_dialog_setting_bg3_selector = 0x7f0801a6;
        public static final int novel_dialog_setting_bg3_selector1 = 0x7f0801a7;
        public static final int novel_dialog_setting_bg3_selector_night = 0x7f0801a8;
        public static final int novel_dialog_setting_bg4_default = 0x7f0801a9;
        public static final int novel_dialog_setting_bg4_default1 = 0x7f0801aa;
        public static final int novel_dialog_setting_bg4_selected = 0x7f0801ab;
        public static final int novel_dialog_setting_bg4_selected_night = 0x7f0801ac;
        public static final int novel_dialog_setting_bg4_selector = 0x7f0801ad;
        public static final int novel_dialog_setting_bg4_selector1 = 0x7f0801ae;
        public static final int novel_dialog_setting_bg4_selector_night = 0x7f0801af;
        public static final int novel_dialog_setting_bg5_default = 0x7f0801b0;
        public static final int novel_dialog_setting_bg5_default1 = 0x7f0801b1;
        public static final int novel_dialog_setting_bg5_selected = 0x7f0801b2;
        public static final int novel_dialog_setting_bg5_selected_night = 0x7f0801b3;
        public static final int novel_dialog_setting_bg5_selector = 0x7f0801b4;
        public static final int novel_dialog_setting_bg5_selector1 = 0x7f0801b5;
        public static final int novel_dialog_setting_bg5_selector_night = 0x7f0801b6;
        public static final int novel_dialog_setting_brightness_bg = 0x7f0801b7;
        public static final int novel_dialog_setting_brightness_bg_night = 0x7f0801b8;
        public static final int novel_dialog_setting_brightness_default = 0x7f0801b9;
        public static final int novel_dialog_setting_brightness_default_night = 0x7f0801ba;
        public static final int novel_dialog_setting_brightness_selected = 0x7f0801bb;
        public static final int novel_dialog_setting_brightness_selected_night = 0x7f0801bc;
        public static final int novel_dialog_setting_color_selector = 0x7f0801bd;
        public static final int novel_dialog_setting_color_selector_night = 0x7f0801be;
        public static final int novel_dialog_setting_size_bg_day = 0x7f0801bf;
        public static final int novel_dialog_setting_size_bg_night = 0x7f0801c0;
        public static final int novel_dialog_setting_size_bg_selector = 0x7f0801c1;
        public static final int novel_dialog_setting_size_color_selector = 0x7f0801c2;
        public static final int novel_dialog_setting_text_selector = 0x7f0801c3;
        public static final int novel_dialog_shape_bottom = 0x7f0801c4;
        public static final int novel_dialog_shape_bottom_night = 0x7f0801c5;
        public static final int novel_ic_arrow_right = 0x7f0801c6;
        public static final int novel_ic_collect_default = 0x7f0801c7;
        public static final int novel_ic_collect_selected = 0x7f0801c8;
        public static final int novel_ic_day = 0x7f0801c9;
        public static final int novel_ic_glod = 0x7f0801ca;
        public static final int novel_ic_gray_search = 0x7f0801cb;
        public static final int novel_ic_hot = 0x7f0801cc;
        public static final int novel_ic_menu = 0x7f0801cd;
        public static final int novel_ic_menu_night = 0x7f0801ce;
        public static final int novel_ic_more_bg = 0x7f0801cf;
        public static final int novel_ic_night = 0x7f0801d0;
        public static final int novel_ic_order = 0x7f0801d1;
        public static final int novel_ic_order_night = 0x7f0801d2;
        public static final int novel_ic_reverse = 0x7f0801d3;
        public static final int novel_ic_reverse_night = 0x7f0801d4;
        public static final int novel_ic_search_black = 0x7f0801d5;
        public static final int novel_ic_search_history_clear = 0x7f0801d6;
        public static final int novel_ic_search_title_bar_clear = 0x7f0801d7;
        public static final int novel_ic_search_title_bar_search = 0x7f0801d8;
        public static final int novel_ic_setting = 0x7f0801d9;
        public static final int novel_ic_setting_night = 0x7f0801da;
        public static final int novel_ic_share = 0x7f0801db;
        public static final int novel_ic_spend = 0x7f0801dc;
        public static final int novel_ic_spend_night = 0x7f0801dd;
        public static final int novel_ic_thumbsup_default = 0x7f0801de;
        public static final int novel_ic_thumbsup_selected = 0x7f0801df;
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
    }
    
    public static final class layout
    {
        private layout() {}
        
        public static final int novel_activity_detail = 0x7f0c00fb;
        public static final int novel_activity_read = 0x7f0c00fc;
        public static final int novel_classify_free_view = 0x7f0c00fd;
        public static final int novel_classify_pay_view = 0x7f0c00fe;
        public static final int novel_content_layout = 0x7f0c00ff;
        public static final int novel_detail_header = 0x7f0c0100;
        public static final int novel_detail_info = 0x7f0c0101;
        public static final int novel_detail_tag = 0x7f0c0102;
        public static final int novel_dialog_function = 0x7f0c0103;
        public static final int novel_dialog_progress = 0x7f0c0104;
        public static final int novel_dialog_setting = 0x7f0c0105;
        public static final int novel_free_view = 0x7f0c0106;
        public static final int novel_home_head_layout = 0x7f0c0107;
        public static final int novel_home_hot_layout = 0x7f0c0108;
        public static final int novel_item_classify = 0x7f0c0109;
        public static final int novel_item_classify_type = 0x7f0c010a;
        public static final int novel_item_free_view = 0x7f0c010b;
        public static final int novel_item_pay_view = 0x7f0c010c;
        public static final int novel_item_search_history = 0x7f0c010d;
        public static final int novel_list_data = 0x7f0c010e;
        public static final int novel_list_type_data = 0x7f0c010f;
        public static final int novel_menu_header = 0x7f0c0110;
        public static final int novel_menu_item = 0x7f0c0111;
        public static final int novel_no_gold_dialog = 0x7f0c0112;
        public static final int novel_other_layout = 0x7f0c0113;
        public static final int novel_pay_view = 0x7f0c0114;
        public static final int novel_permission_dialog = 0x7f0c0115;
        public static final int novel_search_history_header = 0x7f0c0116;
        public static final int novel_search_title_bar_top_search = 0x7f0c0117;
        public static final int novel_tag_item = 0x7f0c0118;
        public static final int novel_title_view = 0x7f0c0119;
        public static final int novel_type_view = 0x7f0c011a;
        public static final int novel_type_view1 = 0x7f0c011b;
        public static final int novel_type_view2 = 0x7f0c011c;
    }
    
    public static final class string
    {
        private string() {}
        
        public static final int a_simple = 0x7f110011;
        public static final int a_traditional = 0x7f110012;
    }
    
    public static final class style
    {
        private style() {}
        
        public static final int novel_dialog = 0x7f120414;
        public static final int read_default_dialog_style = 0x7f120419;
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
