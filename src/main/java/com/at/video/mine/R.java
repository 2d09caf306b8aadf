package com.at.video.mine;

public final class R {
  private R() {}

  public static final class attr {
    public static final int progress_background = 2130772892;

    public static final int progress_border = 2130772893;

    public static final int progress_color = 2130772894;

    public static final int progress_current = 2130772895;

    public static final int progress_end_color = 2130772896;

    public static final int progress_height = 2130772897;

    public static final int progress_max = 2130772898;

    public static final int progress_start_color = 2130772899;

    private attr() {}
  }

  public static final class color {
    public static final int color_29FFFFFF = 2131099714;

    public static final int color_4D2D6FFF = 2131099717;

    public static final int color_4D2EBDFF = 2131099718;

    public static final int color_FF000000 = 2131099726;

    public static final int color_FF21B5FF = 2131099734;

    public static final int color_FF2167FF = 2131099733;

    public static final int color_FF2D6FFF = 2131099738;

    public static final int color_FF2EBDFF = 2131099739;

    public static final int color_FF48494D = 2131099749;

    public static final int color_FF484A4D = 2131099750;

    public static final int color_FF4B4A4B = 2131099752;

    public static final int color_FF8F9299 = 2131099759;

    public static final int color_FF9C9FA6 = 2131099763;

    public static final int color_FFB4B8BF = 2131099768;

    public static final int color_FFB99123 = 2131099769;

    public static final int color_FFCBAE6C = 2131099773;

    public static final int color_FFDAE0EB = 2131099775;

    public static final int color_FFE5DDBA = 2131099781;

    public static final int color_FFEED78E = 2131099787;

    public static final int color_FFEEF3FF = 2131099788;

    public static final int color_FFF1F3F7 = 2131099790;

    public static final int color_FFF6F8FB = 2131099796;

    public static final int color_FFFF1C1C = 2131099807;

    public static final int color_FFFFFFFF = 2131099818;

    public static final int ff000000_ffb4b8bf_enable_selector = 2131099864;

    public static final int mine_gender_text_color = 2131100286;

    private color() {}
  }

  public static final class drawable {
    public static final int member_panel_bg = 2131231048;

    public static final int mine_btn_login_default = 2131231052;

    public static final int mine_btn_login_enabled = 2131231053;

    public static final int mine_btn_login_selector = 2131231054;

    public static final int mine_check_history_selector = 2131231055;

    public static final int mine_circle_check_box_selector = 2131231056;

    public static final int mine_ic_arrow_right = 2131231057;

    public static final int mine_ic_arrow_right_bg = 2131231058;

    public static final int mine_ic_atlas_image_default = 2131231059;

    public static final int mine_ic_change = 2131231060;

    public static final int mine_ic_checkbox_normal = 2131231061;

    public static final int mine_ic_checkbox_selected = 2131231062;

    public static final int mine_ic_checkbox_selected_1 = 2131231063;

    public static final int mine_ic_checkbox_selected_bg = 2131231064;

    public static final int mine_ic_circle_check_box_checked = 2131231065;

    public static final int mine_ic_circle_check_box_normal = 2131231066;

    public static final int mine_ic_clear = 2131231067;

    public static final int mine_ic_close = 2131231068;

    public static final int mine_ic_consumption_detail = 2131231069;

    public static final int mine_ic_contact_service = 2131231070;

    public static final int mine_ic_default_header = 2131231071;

    public static final int mine_ic_glod = 2131231072;

    public static final int mine_ic_image_landscape_default = 2131231073;

    public static final int mine_ic_invitation_friend = 2131231074;

    public static final int mine_ic_member_bg = 2131231075;

    public static final int mine_ic_member_icon = 2131231076;

    public static final int mine_ic_mine_buy = 2131231077;

    public static final int mine_ic_mine_collection = 2131231078;

    public static final int mine_ic_mine_top_background = 2131231079;

    public static final int mine_ic_novel_image_default = 2131231080;

    public static final int mine_ic_password_invisible = 2131231081;

    public static final int mine_ic_password_visible = 2131231082;

    public static final int mine_ic_recharge = 2131231083;

    public static final int mine_ic_service_photo_album = 2131231084;

    public static final int mine_ic_settings = 2131231085;

    public static final int mine_ic_switch_account = 2131231086;

    public static final int mine_ic_upload_header = 2131231087;

    public static final int mine_ic_vip = 2131231088;

    public static final int mine_ic_vip_flag = 2131231089;

    public static final int mine_ic_watch_history = 2131231090;

    public static final int mine_icon_back = 2131231091;

    public static final int mine_password_visible_selector = 2131231092;

    public static final int mine_progress_bar_selector = 2131231093;

    public static final int mine_top_bg = 2131231094;

    public static final int right = 2131231255;

    private drawable() {}
  }

  public static final class id {
    public static final int badge = 2131296359;

    public static final int btn_account_data_ll = 2131296384;

    public static final int btn_clear_cache = 2131296386;

    public static final int btn_logout = 2131296387;

    public static final int btn_update = 2131296388;

    public static final int cb_selected = 2131296395;

    public static final int cet_code = 2131296400;

    public static final int cet_confirm = 2131296401;

    public static final int cet_email = 2131296402;

    public static final int cet_new = 2131296403;

    public static final int cet_new_one = 2131296404;

    public static final int cet_new_two = 2131296405;

    public static final int cet_phone = 2131296406;

    public static final int cet_raw = 2131296407;

    public static final int cl_header = 2131296423;

    public static final int day = 2131296455;

    public static final int div_head_img = 2131296479;

    public static final int div_header = 2131296480;

    public static final int div_image = 2131296482;

    public static final int div_img = 2131296483;

    public static final int et_account = 2131296519;

    public static final int et_code = 2131296520;

    public static final int et_email = 2131296521;

    public static final int et_nickname = 2131296523;

    public static final int et_pwd = 2131296524;

    public static final int fl_bottom = 2131296537;

    public static final int fl_setting = 2131296543;

    public static final int g_member = 2131296553;

    public static final int g_no_member = 2131296554;

    public static final int g_user = 2131296555;

    public static final int hour = 2131296573;

    public static final int iv_confirm_visible = 2131296606;

    public static final int iv_ercode = 2131296611;

    public static final int iv_new_one_visible = 2131296620;

    public static final int iv_new_two_visible = 2131296621;

    public static final int iv_new_visible = 2131296622;

    public static final int iv_password_visible = 2131296625;

    public static final int iv_raw_visible = 2131296631;

    public static final int iv_selected = 2131296633;

    public static final int iv_switch_account = 2131296638;

    public static final int iv_vip_flag = 2131296642;

    public static final int iv_vip_icon = 2131296643;

    public static final int ll_birthday = 2131296666;

    public static final int ll_birthplace = 2131296667;

    public static final int ll_code = 2131296672;

    public static final int ll_email = 2131296676;

    public static final int ll_gender = 2131296680;

    public static final int ll_name = 2131296690;

    public static final int ll_nickname = 2131296691;

    public static final int ll_phone = 2131296695;

    public static final int min = 2131296745;

    public static final int month = 2131296748;

    public static final int msv_view = 2131296756;

    public static final int options1 = 2131296809;

    public static final int options2 = 2131296810;

    public static final int options3 = 2131296811;

    public static final int optionspicker = 2131296812;

    public static final int pb_bar = 2131296828;

    public static final int pcb_check = 2131296832;

    public static final int rb_man = 2131296852;

    public static final int rb_woman = 2131296854;

    public static final int rg_sex = 2131296866;

    public static final int sb_confirm = 2131296900;

    public static final int sb_login = 2131296901;

    public static final int sb_next = 2131296902;

    public static final int sb_register = 2131296905;

    public static final int sb_save = 2131296906;

    public static final int sb_share = 2131296907;

    public static final int sbv_view = 2131296910;

    public static final int scl_part1 = 2131296912;

    public static final int second = 2131296930;

    public static final int smb_glod = 2131296960;

    public static final int sp_country_code = 2131296967;

    public static final int stv_gold = 2131297027;

    public static final int stv_login = 2131297030;

    public static final int stv_name = 2131297036;

    public static final int stv_recharge = 2131297041;

    public static final int stv_register = 2131297042;

    public static final int stv_vip_name = 2131297054;

    public static final int tb_tab = 2131297074;

    public static final int timepicker = 2131297097;

    public static final int ttv_code = 2131297116;

    public static final int tv_account_label = 2131297119;

    public static final int tv_account_tip = 2131297120;

    public static final int tv_accounts = 2131297121;

    public static final int tv_album = 2131297126;

    public static final int tv_all_select = 2131297128;

    public static final int tv_birthday = 2131297133;

    public static final int tv_birthplace = 2131297134;

    public static final int tv_bottom_content = 2131297136;

    public static final int tv_cache_content = 2131297141;

    public static final int tv_cancel = 2131297143;

    public static final int tv_collect = 2131297146;

    public static final int tv_confirm = 2131297147;

    public static final int tv_content = 2131297149;

    public static final int tv_country_code = 2131297153;

    public static final int tv_delete = 2131297159;

    public static final int tv_detail = 2131297163;

    public static final int tv_email = 2131297166;

    public static final int tv_email_label = 2131297167;

    public static final int tv_forget_pwd = 2131297168;

    public static final int tv_gender = 2131297169;

    public static final int tv_header_lb = 2131297173;

    public static final int tv_history = 2131297179;

    public static final int tv_history_time = 2131297180;

    public static final int tv_history_time_label = 2131297181;

    public static final int tv_invitation = 2131297186;

    public static final int tv_limit = 2131297191;

    public static final int tv_mine_buy = 2131297196;

    public static final int tv_name = 2131297199;

    public static final int tv_nickname = 2131297209;

    public static final int tv_password_tip = 2131297216;

    public static final int tv_phone = 2131297217;

    public static final int tv_phone_code = 2131297218;

    public static final int tv_phone_label = 2131297219;

    public static final int tv_progress = 2131297225;

    public static final int tv_pwd_label = 2131297228;

    public static final int tv_register = 2131297231;

    public static final int tv_save = 2131297234;

    public static final int tv_service = 2131297237;

    public static final int tv_settings = 2131297240;

    public static final int tv_tag = 2131297255;

    public static final int tv_taking_pictures = 2131297256;

    public static final int tv_time = 2131297259;

    public static final int tv_update_content = 2131297266;

    public static final int tv_vip_time = 2131297270;

    public static final int v_avatar = 2131297278;

    public static final int v_birthday = 2131297279;

    public static final int v_birthplace = 2131297280;

    public static final int v_email = 2131297282;

    public static final int v_gender = 2131297283;

    public static final int v_login_line = 2131297287;

    public static final int v_nickname = 2131297288;

    public static final int v_phone = 2131297289;

    public static final int v_tab = 2131297290;

    public static final int video_progress = 2131297295;

    public static final int vp_view_pager = 2131297309;

    public static final int year = 2131297323;

    private id() {}
  }

  public static final class layout {
    public static final int bottom_layout = 2131492931;

    public static final int mine_activity_back_password = 2131493051;

    public static final int mine_activity_collect = 2131493052;

    public static final int mine_activity_history = 2131493053;

    public static final int mine_activity_invitation = 2131493054;

    public static final int mine_activity_login = 2131493055;

    public static final int mine_activity_modify_password = 2131493056;

    public static final int mine_activity_phone = 2131493057;

    public static final int mine_activity_raw_email = 2131493058;

    public static final int mine_activity_register = 2131493059;

    public static final int mine_activity_replace_email = 2131493060;

    public static final int mine_activity_reset_password = 2131493061;

    public static final int mine_activity_setting = 2131493062;

    public static final int mine_activity_userinfo = 2131493063;

    public static final int mine_collect_empty = 2131493064;

    public static final int mine_dialog_bottom_gender = 2131493065;

    public static final int mine_dialog_bottom_nickname = 2131493066;

    public static final int mine_dialog_botton_head = 2131493067;

    public static final int mine_fragment_collect = 2131493068;

    public static final int mine_fragment_history = 2131493069;

    public static final int mine_fragment_mine = 2131493070;

    public static final int mine_history_empty = 2131493071;

    public static final int mine_history_item_movies = 2131493072;

    public static final int mine_history_item_other = 2131493073;

    public static final int mine_item_history = 2131493074;

    public static final int mine_item_movies_free = 2131493075;

    public static final int mine_item_movies_pay = 2131493076;

    public static final int mine_item_other = 2131493077;

    public static final int mine_pickerview_custom_options = 2131493078;

    public static final int mine_pickerview_custom_time = 2131493079;

    public static final int spinner_item = 2131493207;

    private layout() {}
  }

  public static final class style {
    public static final int DialogTheme = 2131886358;

    private style() {}
  }

  public static final class styleable {
    public static final int VideoHistoryProgress_progress_background = 0;

    public static final int VideoHistoryProgress_progress_border = 1;

    public static final int VideoHistoryProgress_progress_color = 2;

    public static final int VideoHistoryProgress_progress_current = 3;

    public static final int VideoHistoryProgress_progress_end_color = 4;

    public static final int VideoHistoryProgress_progress_height = 5;

    public static final int VideoHistoryProgress_progress_max = 6;

    public static final int VideoHistoryProgress_progress_start_color = 7;

    public static final int[] VideoHistoryProgress = {
      2130772892, 2130772893, 2130772894, 2130772895, 2130772896, 2130772897, 2130772898, 2130772899
    };

    private styleable() {}
  }
}
