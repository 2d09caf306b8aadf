package com.at.video.update;

public final class R {
  private R() {}

  public static final class anim {
    public static final int xupdate_app_window_in = 0x7f02002d;

    public static final int xupdate_app_window_out = 0x7f02002e;

    private anim() {}
  }

  public static final class attr {
    public static final int xnpb_current = 0x7f01059c;

    public static final int xnpb_max = 0x7f01059d;

    public static final int xnpb_reached_bar_height = 0x7f01059e;

    public static final int xnpb_reached_color = 0x7f01059f;

    public static final int xnpb_text_color = 0x7f0105a0;

    public static final int xnpb_text_offset = 0x7f0105a1;

    public static final int xnpb_text_size = 0x7f0105a2;

    public static final int xnpb_text_visibility = 0x7f0105a3;

    public static final int xnpb_unreached_bar_height = 0x7f0105a4;

    public static final int xnpb_unreached_color = 0x7f0105a5;

    private attr() {}
  }

  public static final class color {
    public static final int color_FF2167FF = 0x7f060055;

    public static final int color_FF2D6FFF = 0x7f06005a;

    public static final int color_FF2EBDFF = 0x7f06005b;

    public static final int xupdate_button_text_color = 0x7f060300;

    public static final int xupdate_close_line_color = 0x7f060301;

    public static final int xupdate_content_text_color = 0x7f060302;

    public static final int xupdate_default_bg_color = 0x7f060303;

    public static final int xupdate_default_theme_color = 0x7f060304;

    public static final int xupdate_title_text_color = 0x7f060305;

    private color() {}
  }

  public static final class dimen {
    public static final int xupdate_bg_app_info_radius = 0x7f070402;

    public static final int xupdate_button_min_height = 0x7f070403;

    public static final int xupdate_button_min_height_mini = 0x7f070404;

    public static final int xupdate_button_text_size = 0x7f070405;

    public static final int xupdate_button_text_size_mini = 0x7f070406;

    public static final int xupdate_close_icon_size = 0x7f070407;

    public static final int xupdate_close_line_height = 0x7f070408;

    public static final int xupdate_close_line_width = 0x7f070409;

    public static final int xupdate_common_padding = 0x7f07040a;

    public static final int xupdate_content_line_spacing_extra_size = 0x7f07040b;

    public static final int xupdate_content_padding = 0x7f07040c;

    public static final int xupdate_content_text_size = 0x7f07040d;

    public static final int xupdate_title_text_size = 0x7f07040e;

    private dimen() {}
  }

  public static final class drawable {
    public static final int xupdate_bg_app_info = 0x7f0802fe;

    public static final int xupdate_bg_app_top = 0x7f0802ff;

    public static final int xupdate_icon_app_close = 0x7f080300;

    public static final int xupdate_icon_app_update = 0x7f080301;

    private drawable() {}
  }

  public static final class id {
    public static final int btn_background_update = 0x7f090081;

    public static final int btn_update = 0x7f090084;

    public static final int invisible = 0x7f09014b;

    public static final int iv_close = 0x7f09015b;

    public static final int iv_top = 0x7f090180;

    public static final int npb_progress = 0x7f090223;

    public static final int tv_ignore = 0x7f09039f;

    public static final int tv_title = 0x7f0903ee;

    public static final int tv_update_info = 0x7f0903f3;

    public static final int visible = 0x7f090418;

    private id() {}
  }

  public static final class layout {
    public static final int update_dialog = 0x7f0c016c;

    private layout() {}
  }

  public static final class string {
    public static final int xupdate_connecting_service = 0x7f110102;

    public static final int xupdate_download_complete = 0x7f110103;

    public static final int xupdate_error_check_apk_cache_dir_empty = 0x7f110104;

    public static final int xupdate_error_check_ignored_version = 0x7f110105;

    public static final int xupdate_error_check_json_empty = 0x7f110106;

    public static final int xupdate_error_check_net_request = 0x7f110107;

    public static final int xupdate_error_check_no_network = 0x7f110108;

    public static final int xupdate_error_check_no_new_version = 0x7f110109;

    public static final int xupdate_error_check_no_wifi = 0x7f11010a;

    public static final int xupdate_error_check_parse = 0x7f11010b;

    public static final int xupdate_error_check_updating = 0x7f11010c;

    public static final int xupdate_error_download_failed = 0x7f11010d;

    public static final int xupdate_error_download_permission_denied = 0x7f11010e;

    public static final int xupdate_error_install_failed = 0x7f11010f;

    public static final int xupdate_error_prompt_activity_destroy = 0x7f110110;

    public static final int xupdate_error_prompt_unknown = 0x7f110111;

    public static final int xupdate_lab_background_update = 0x7f110112;

    public static final int xupdate_lab_downloading = 0x7f110113;

    public static final int xupdate_lab_ignore = 0x7f110114;

    public static final int xupdate_lab_install = 0x7f110115;

    public static final int xupdate_lab_new_version_size = 0x7f110116;

    public static final int xupdate_lab_ready_update = 0x7f110117;

    public static final int xupdate_lab_update = 0x7f110118;

    public static final int xupdate_start_download = 0x7f110119;

    public static final int xupdate_tip_download_url_error = 0x7f11011a;

    public static final int xupdate_tip_permissions_reject = 0x7f11011b;

    private string() {}
  }

  public static final class style {
    public static final int XUpdate_Dialog = 0x7f120405;

    public static final int XUpdate_DialogTheme = 0x7f120406;

    public static final int XUpdate_Fragment_Dialog = 0x7f120407;

    public static final int XUpdate_ProgressBar_Red = 0x7f120408;

    private style() {}
  }

  public static final class styleable {
    public static final int[] XNumberProgressBar = {
      0x7f01059c, 0x7f01059d, 0x7f01059e, 0x7f01059f,
      0x7f0105a0, 0x7f0105a1, 0x7f0105a2, 0x7f0105a3,
      0x7f0105a4, 0x7f0105a5
    };

    public static final int XNumberProgressBar_xnpb_current = 0x00000000;

    public static final int XNumberProgressBar_xnpb_max = 0x00000001;

    public static final int XNumberProgressBar_xnpb_reached_bar_height = 0x00000002;

    public static final int XNumberProgressBar_xnpb_reached_color = 0x00000003;

    public static final int XNumberProgressBar_xnpb_text_color = 0x00000004;

    public static final int XNumberProgressBar_xnpb_text_offset = 0x00000005;

    public static final int XNumberProgressBar_xnpb_text_size = 0x00000006;

    public static final int XNumberProgressBar_xnpb_text_visibility = 0x00000007;

    public static final int XNumberProgressBar_xnpb_unreached_bar_height = 0x00000008;

    public static final int XNumberProgressBar_xnpb_unreached_color = 0x00000009;

    private styleable() {}
  }
}
