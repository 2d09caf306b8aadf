package com.at.video.main;

public final class R {
  private R() {}

  public static final class color {
    public static final int color_00000000 = 2131099711;

    public static final int color_4D000000 = 2131099716;

    public static final int color_5C3C3C43 = 2131099720;

    public static final int color_99000000 = 2131099723;

    public static final int color_CCFFFFFF = 2131099725;

    public static final int color_FF000000 = 2131099726;

    public static final int color_FF0A7AFF = 2131099728;

    public static final int color_FF2167FF = 2131099733;

    public static final int color_FF484A4D = 2131099750;

    public static final int color_FF666666 = 2131099756;

    public static final int color_FF8F9299 = 2131099759;

    public static final int color_FFAD810D = 2131099765;

    public static final int color_FFB1B1B1 = 2131099767;

    public static final int color_FFBB9531 = 2131099770;

    public static final int color_FFFFF5DE = 2131099815;

    public static final int color_splash_bg_color = 2131099819;

    public static final int main_bottom_text_color_selector = 2131100185;

    private color() {}
  }

  public static final class drawable {
    public static final int bottom_bg = 2131230876;

    public static final int ic_splash_center = 2131230946;

    public static final int main_bottom_tab_game_selector = 2131231004;

    public static final int main_bottom_tab_home_selector = 2131231005;

    public static final int main_bottom_tab_member_selector = 2131231006;

    public static final int main_bottom_tab_mine_selector = 2131231007;

    public static final int main_ic_background_clear = 2131231008;

    public static final int main_ic_main_tab_game_normal = 2131231009;

    public static final int main_ic_main_tab_game_selected = 2131231010;

    public static final int main_ic_main_tab_home_normal = 2131231011;

    public static final int main_ic_main_tab_home_selected = 2131231012;

    public static final int main_ic_main_tab_member_normal = 2131231013;

    public static final int main_ic_main_tab_member_selected = 2131231014;

    public static final int main_ic_main_tab_mine_normal = 2131231015;

    public static final int main_ic_main_tab_mine_selected = 2131231016;

    public static final int main_splash_background = 2131231017;

    private drawable() {}
  }

  public static final class id {
    public static final int ctv_timer = 2131296447;

    public static final int div_logo = 2131296492;

    public static final int fl_ad = 2131296535;

    public static final int fl_content = 2131296538;

    public static final int fl_root_content = 2131296542;

    public static final int iv_ad = 2131296596;

    public static final int iv_close = 2131296603;

    public static final int rb_game = 2131296850;

    public static final int rb_home = 2131296851;

    public static final int rb_mine = 2131296853;

    public static final int rg_bottom = 2131296865;

    public static final int root_view = 2131296880;

    public static final int tv_content = 2131297149;

    public static final int tv_left = 2131297188;

    public static final int tv_right = 2131297233;

    public static final int tv_start = 2131297248;

    public static final int tv_tips = 2131297260;

    public static final int tv_tips_sub = 2131297261;

    private id() {}
  }

  public static final class layout {
    public static final int main_activity_launcher = 2131493020;

    public static final int main_activity_main = 2131493021;

    public static final int main_activity_splash = 2131493022;

    public static final int main_main_bottom_ad = 2131493023;

    public static final int main_main_bottom_txt_ad = 2131493024;

    public static final int splash_dialog = 2131493208;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 2131623936;

    private mipmap() {}
  }

  public static final class string {
    public static final int main_main_bottom_tab_game = 2131820653;

    public static final int main_main_bottom_tab_home = 2131820654;

    public static final int main_main_bottom_tab_member = 2131820655;

    public static final int main_main_bottom_tab_mine = 2131820656;

    private string() {}
  }

  public static final class style {
    public static final int HintDialog = 2131886360;

    public static final int LauncherTheme = 2131886362;

    public static final int SplashTheme = 2131886449;

    private style() {}
  }
}
