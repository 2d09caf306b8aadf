package com.at.video.service;

public final class R {
    private R() {}

    public static final class anim {
        public static final int iv_anim_in = 2130837533;
        public static final int iv_anim_out = 2130837534;
        public static final int push_bottom_in = 2130837544;
        public static final int push_up_out = 2130837545;

        private anim() {}
    }

    public static final class color {
        public static final int color_29FFFFFF = 2131099714;
        public static final int color_4D2D6FFF = 2131099717;
        public static final int color_4D2EBDFF = 2131099718;
        public static final int color_FF0083FF = 2131099727;
        public static final int color_FF000000 = 2131099726;
        public static final int color_FF181818 = 2131099730;
        public static final int color_FF2167FF = 2131099733;
        public static final int color_FF21B5FF = 2131099734;
        public static final int color_FF27D2F6 = 2131099736;
        public static final int color_FF2D6FFF = 2131099738;
        public static final int color_FF2EBDFF = 2131099739;
        public static final int color_FF48494D = 2131099749;
        public static final int color_FF484A4D = 2131099750;
        public static final int color_FF4B4A4B = 2131099752;
        public static final int color_FF5E5E5E = 2131099754;
        public static final int color_FF8F9299 = 2131099759;
        public static final int color_FF9C9FA6 = 2131099763;
        public static final int color_FFB4B8BF = 2131099768;
        public static final int color_FFB99123 = 2131099769;
        public static final int color_FFC5C5C5 = 2131099772;
        public static final int color_FFCBAE6C = 2131099773;
        public static final int color_FFCCE2FF = 2131099774;
        public static final int color_FFDCDCDC = 2131099777;
        public static final int color_FFE34D59 = 2131099779;
        public static final int color_FFE5DDBA = 2131099781;
        public static final int color_FFE6F4FF = 2131099782;
        public static final int color_FFE7E7E7 = 2131099783;
        public static final int color_FFED7B2F = 2131099784;
        public static final int color_FFEED78E = 2131099787;
        public static final int color_FFEEF3FF = 2131099788;
        public static final int color_FFF1F3F7 = 2131099790;
        public static final int color_FFF2F5F7 = 2131099792;
        public static final int color_FFF3F5F8 = 2131099794;
        public static final int color_FFF5F5F5 = 2131099795;
        public static final int color_FFF6F8FB = 2131099796;
        public static final int color_FFF8B8B8B = 2131099798;
        public static final int color_FFFAFAFA = 2131099801;
        public static final int color_FFFDECEE = 2131099803;
        public static final int color_FFFEF3E6 = 2131099805;
        public static final int color_FFFF1C1C = 2131099807;
        public static final int color_FFFFFFFF = 2131099818;
        public static final int service_order_status_item_selector = 2131100380;

        private color() {}
    }

    public static final class drawable {
        public static final int order_item_bg = 2131231201;
        public static final int order_status_bg = 2131231202;
        public static final int progress_bar_bg = 2131231251;
        public static final int serice_ic_arrow_right = 2131231258;
        public static final int service_ic_clear = 2131231259;
        public static final int service_ic_close = 2131231260;
        public static final int service_ic_default_header = 2131231261;
        public static final int service_ic_download = 2131231262;
        public static final int service_ic_emoji_1 = 2131231263;
        public static final int service_ic_emoji_10 = 2131231264;
        public static final int service_ic_emoji_100 = 2131231265;
        public static final int service_ic_emoji_101 = 2131231266;
        public static final int service_ic_emoji_102 = 2131231267;
        public static final int service_ic_emoji_103 = 2131231268;
        public static final int service_ic_emoji_104 = 2131231269;
        public static final int service_ic_emoji_105 = 2131231270;
        public static final int service_ic_emoji_106 = 2131231271;
        public static final int service_ic_emoji_107 = 2131231272;
        public static final int service_ic_emoji_108 = 2131231273;
        public static final int service_ic_emoji_109 = 2131231274;
        public static final int service_ic_emoji_11 = 2131231275;
        public static final int service_ic_emoji_110 = 2131231276;
        public static final int service_ic_emoji_111 = 2131231277;
        public static final int service_ic_emoji_112 = 2131231278;
        public static final int service_ic_emoji_113 = 2131231279;
        public static final int service_ic_emoji_114 = 2131231280;
        public static final int service_ic_emoji_115 = 2131231281;
        public static final int service_ic_emoji_116 = 2131231282;
        public static final int service_ic_emoji_117 = 2131231283;
        public static final int service_ic_emoji_118 = 2131231284;
        public static final int service_ic_emoji_119 = 2131231285;
        public static final int service_ic_emoji_12 = 2131231286;
        public static final int service_ic_emoji_120 = 2131231287;
        public static final int service_ic_emoji_121 = 2131231288;
        public static final int service_ic_emoji_122 = 2131231289;
        public static final int service_ic_emoji_123 = 2131231290;
        public static final int service_ic_emoji_124 = 2131231291;
        public static final int service_ic_emoji_125 = 2131231292;
        public static final int service_ic_emoji_126 = 2131231293;
        public static final int service_ic_emoji_127 = 2131231294;
        public static final int service_ic_emoji_128 = 2131231295;
        public static final int service_ic_emoji_129 = 2131231296;
        public static final int service_ic_emoji_13 = 2131231297;
        public static final int service_ic_emoji_130 = 2131231298;
        public static final int service_ic_emoji_131 = 2131231299;
        public static final int service_ic_emoji_132 = 2131231300;
        public static final int service_ic_emoji_133 = 2131231301;
        public static final int service_ic_emoji_134 = 2131231302;
        public static final int service_ic_emoji_135 = 2131231303;
        public static final int service_ic_emoji_136 = 2131231304;
        public static final int service_ic_emoji_137 = 2131231305;
        public static final int service_ic_emoji_138 = 2131231306;
        public static final int service_ic_emoji_139 = 2131231307;
        public static final int service_ic_emoji_14 = 2131231308;
        public static final int service_ic_emoji_140 = 2131231309;
        public static final int service_ic_emoji_15 = 2131231310;
        public static final int service_ic_emoji_16 = 2131231311;
        public static final int service_ic_emoji_17 = 2131231312;
        public static final int service_ic_emoji_18 = 2131231313;
        public static final int service_ic_emoji_19 = 2131231314;
        public static final int service_ic_emoji_2 = 2131231315;
        public static final int service_ic_emoji_20 = 2131231316;
        public static final int service_ic_emoji_21 = 2131231317;
        public static final int service_ic_emoji_22 = 2131231318;
        public static final int service_ic_emoji_23 = 2131231319;
        public static final int service_ic_emoji_24 = 2131231320;
        public static final int service_ic_emoji_25 = 2131231321;
        public static final int service_ic_emoji_26 = 2131231322;
        public static final int service_ic_emoji_27 = 2131231323;
        public static final int service_ic_emoji_28 = 2131231324;
        public static final int service_ic_emoji_29 = 2131231325;
        public static final int service_ic_emoji_3 = 2131231326;
        public static final int service_ic_emoji_30 = 2131231327;
        public static final int service_ic_emoji_31 = 2131231328;
        public static final int service_ic_emoji_32 = 2131231329;
        public static final int service_ic_emoji_33 = 2131231330;
        public static final int service_ic_emoji_34 = 2131231331;
        public static final int service_ic_emoji_35 = 2131231332;
        public static final int service_ic_emoji_36 = 2131231333;
        public static final int service_ic_emoji_37 = 2131231334;
        public static final int service_ic_emoji_38 = 2131231335;
        public static final int service_ic_emoji_39 = 2131231336;
        public static final int service_ic_emoji_4 = 2131231337;
        public static final int service_ic_emoji_40 = 2131231338;
        public static final int service_ic_emoji_41 = 2131231339;
        public static final int service_ic_emoji_42 = 2131231340;
        public static final int service_ic_emoji_43 = 2131231341;
        public static final int service_ic_emoji_44 = 2131231342;
        public static final int service_ic_emoji_45 = 2131231343;
        public static final int service_ic_emoji_46 = 2131231344;
        public static final int service_ic_emoji_47 = 2131231345;
        public static final int service_ic_emoji_48 = 2131231346;
        public static final int service_ic_emoji_49 = 2131231347;
        public static final int service_ic_emoji_5 = 2131231348;
        public static final int service_ic_emoji_50 = 2131231349;
        public static final int service_ic_emoji_51 = 2131231350;
        public static final int service_ic_emoji_52 = 2131231351;
        public static final int service_ic_emoji_53 = 2131231352;
        public static final int service_ic_emoji_54 = 2131231353;
        public static final int service_ic_emoji_55 = 2131231354;
        public static final int service_ic_emoji_56 = 2131231355;
        public static final int service_ic_emoji_57 = 2131231356;
        public static final int service_ic_emoji_58 = 2131231357;
        public static final int service_ic_emoji_59 = 2131231358;
        public static final int service_ic_emoji_6 = 2131231359;
        public static final int service_ic_emoji_60 = 2131231360;
        public static final int service_ic_emoji_61 = 2131231361;
        public static final int service_ic_emoji_62 = 2131231362;
        public static final int service_ic_emoji_63 = 2131231363;
        public static final int service_ic_emoji_64 = 2131231364;
        public static final int service_ic_emoji_65 = 2131231365;
        public static final int service_ic_emoji_66 = 2131231366;
        public static final int service_ic_emoji_67 = 2131231367;
        public static final int service_ic_emoji_68 = 2131231368;
        public static final int service_ic_emoji_69 = 2131231369;
        public static final int service_ic_emoji_7 = 2131231370;
        public static final int service_ic_emoji_70 = 2131231371;
        public static final int service_ic_emoji_71 = 2131231372;
        public static final int service_ic_emoji_72 = 2131231373;
        public static final int service_ic_emoji_73 = 2131231374;
        public static final int service_ic_emoji_74 = 2131231375;
        public static final int service_ic_emoji_75 = 2131231376;
        public static final int service_ic_emoji_76 = 2131231377;
        public static final int service_ic_emoji_77 = 2131231378;
        public static final int service_ic_emoji_78 = 2131231379;
        public static final int service_ic_emoji_79 = 2131231380;
        public static final int service_ic_emoji_8 = 2131231381;
        public static final int service_ic_emoji_80 = 2131231382;
        public static final int service_ic_emoji_81 = 2131231383;
        public static final int service_ic_emoji_82 = 2131231384;
        public static final int service_ic_emoji_83 = 2131231385;
        public static final int service_ic_emoji_84 = 2131231386;
        public static final int service_ic_emoji_85 = 2131231387;
        public static final int service_ic_emoji_86 = 2131231388;
        public static final int service_ic_emoji_87 = 2131231389;
        public static final int service_ic_emoji_88 = 2131231390;
        public static final int service_ic_emoji_89 = 2131231391;
        public static final int service_ic_emoji_9 = 2131231392;
        public static final int service_ic_emoji_90 = 2131231393;
        public static final int service_ic_emoji_91 = 2131231394;
        public static final int service_ic_emoji_92 = 2131231395;
        public static final int service_ic_emoji_93 = 2131231396;
        public static final int service_ic_emoji_94 = 2131231397;
        public static final int service_ic_emoji_95 = 2131231398;
        public static final int service_ic_emoji_96 = 2131231399;
        public static final int service_ic_emoji_97 = 2131231400;
        public static final int service_ic_emoji_98 = 2131231401;
        public static final int service_ic_emoji_99 = 2131231402;
        public static final int service_ic_emoji_item_delete = 2131231403;
        public static final int service_ic_file = 2131231404;
        public static final int service_ic_file_delete = 2131231405;
        public static final int service_ic_file_detail = 2131231406;
        public static final int service_ic_folder = 2131231407;
        public static final int service_ic_header = 2131231408;
        public static final int service_ic_no_data = 2131231409;
        public static final int service_ic_service_emoji = 2131231410;
        public static final int service_ic_service_photo_album = 2131231411;
        public static final int service_ic_upload = 2131231412;
        public static final int service_ic_user_default_header = 2131231413;
        public static final int service_icon_back = 2131231414;
        public static final int service_item_left_bg = 2131231415;
        public static final int service_item_right_bg = 2131231416;

        private drawable() {}
    }

    public static final class id {
        public static final int div_header = 2131296480;
        public static final int div_image = 2131296482;
        public static final int hp_progress = 2131296574;
        public static final int ivClose = 2131296595;
        public static final int iv_delete = 2131296607;
        public static final int iv_download = 2131296608;
        public static final int iv_emoji = 2131296609;
        public static final int iv_folder = 2131296613;
        public static final int iv_image = 2131296615;
        public static final int iv_pic = 2131296627;
        public static final int iv_upload_icon = 2131296641;
        public static final int ll_emoji = 2131296677;
        public static final int ll_input_response = 2131296684;
        public static final int ll_title = 2131296703;
        public static final int ll_upload_list = 2131296704;
        public static final int msv_view = 2131296756;
        public static final int photoView = 2131296836;
        public static final int riv_indicator = 2131296876;
        public static final int rv_file_list = 2131296887;
        public static final int rv_list = 2131296889;
        public static final int rv_service_file = 2131296891;
        public static final int rv_tab = 2131296892;
        public static final int sb_submit = 2131296909;
        public static final int set_input = 2131296934;
        public static final int srl_refresh = 2131296989;
        public static final int st_input = 2131296992;
        public static final int st_input_content = 2131296993;
        public static final int st_input_title = 2131296994;
        public static final int stv_add = 2131297008;
        public static final int stv_message = 2131297031;
        public static final int stv_status = 2131297044;
        public static final int stv_transform = 2131297053;
        public static final int tb_tab = 2131297074;
        public static final int tvIndicator = 2131297117;
        public static final int tv_album = 2131297126;
        public static final int tv_cancel = 2131297143;
        public static final int tv_content = 2131297149;
        public static final int tv_content_num = 2131297152;
        public static final int tv_date = 2131297156;
        public static final int tv_name = 2131297199;
        public static final int tv_order_id = 2131297213;
        public static final int tv_query = 2131297229;
        public static final int tv_service_message = 2131297238;
        public static final int tv_size = 2131297245;
        public static final int tv_start1 = 2131297249;
        public static final int tv_start2 = 2131297250;
        public static final int tv_taking_pictures = 2131297256;
        public static final int tv_time = 2131297259;
        public static final int tv_title = 2131297262;
        public static final int tv_txt_num = 2131297263;
        public static final int tv_unload_btn = 2131297264;
        public static final int tv_upload = 2131297268;
        public static final int v_line = 2131297285;
        public static final int v_line1 = 2131297286;
        public static final int v_tab = 2131297290;
        public static final int viewPager = 2131297298;
        public static final int vp_emoji = 2131297308;
        public static final int vp_view_pager = 2131297309;

        private id() {}
    }

    public static final class layout {
        public static final int service_activity_service = 2131493186;
        public static final int service_activity_work_order_add = 2131493187;
        public static final int service_dialog_botton_head = 2131493188;
        public static final int service_dialog_notice = 2131493189;
        public static final int service_dialog_order_response = 2131493190;
        public static final int service_dialog_order_transform = 2131493191;
        public static final int service_fragment_conversation = 2131493192;
        public static final int service_fragment_order = 2131493193;
        public static final int service_image_viewer_activity = 2131493194;
        public static final int service_item_emoji = 2131493195;
        public static final int service_item_service_left = 2131493196;
        public static final int service_item_service_right = 2131493197;
        public static final int service_item_work_order_left = 2131493198;
        public static final int service_item_work_order_right = 2131493199;
        public static final int service_order_item = 2131493200;
        public static final int service_order_status_item = 2131493201;
        public static final int service_work_order_detail = 2131493202;
        public static final int service_work_order_empty = 2131493203;
        public static final int service_work_order_file_item = 2131493204;
        public static final int service_work_order_upload_file_item = 2131493205;
        public static final int service_work_order_upload_item = 2131493206;
        public static final int vp_image_viewer_item = 2131493229;

        private layout() {}
    }

    public static final class style {
        public static final int DialogTheme = 2131886358;
        public static final int ImageViewerTheme = 2131886361;

        private style() {}
    }
}
