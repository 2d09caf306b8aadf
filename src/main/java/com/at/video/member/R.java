package com.at.video.member;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int color_17555555 = 2131099713;
    public static final int color_4CFF9A73 = 2131099715;
    public static final int color_4D000000 = 2131099716;
    public static final int color_5C3C3C43 = 2131099720;
    public static final int color_CCFFFFFF = 2131099725;
    public static final int color_FF000000 = 2131099726;
    public static final int color_FF0A7AFF = 2131099728;
    public static final int color_FF1183F4 = 2131099729;
    public static final int color_FF1D64FF = 2131099732;
    public static final int color_FF2167FF = 2131099733;
    public static final int color_FF21B5FF = 2131099734;
    public static final int color_FF232121 = 2131099735;
    public static final int color_FF292423 = 2131099737;
    public static final int color_FF2D6FFF = 2131099738;
    public static final int color_FF2EBDFF = 2131099739;
    public static final int color_FF333333 = 2131099742;
    public static final int color_FF353535 = 2131099744;
    public static final int color_FF4B433C = 2131099751;
    public static final int color_FF4B4A4B = 2131099752;
    public static final int color_FF8F9299 = 2131099759;
    public static final int color_FF999999 = 2131099762;
    public static final int color_FFACACAC = 2131099764;
    public static final int color_FFAD810D = 2131099765;
    public static final int color_FFBB9531 = 2131099770;
    public static final int color_FFC2C1C0 = 2131099771;
    public static final int color_FFCBAE6C = 2131099773;
    public static final int color_FFEED78E = 2131099787;
    public static final int color_FFEEF3FF = 2131099788;
    public static final int color_FFF0C966 = 2131099789;
    public static final int color_FFF1F3F7 = 2131099790;
    public static final int color_FFF2D795 = 2131099791;
    public static final int color_FFF3E0A1 = 2131099793;
    public static final int color_FFF7CA70 = 2131099797;
    public static final int color_FFFDE5AB = 2131099802;
    public static final int color_FFFF613F = 2131099808;
    public static final int color_FFFF9A73 = 2131099810;
    public static final int color_FFFFA45D = 2131099811;
    public static final int color_FFFFF5DE = 2131099815;
    public static final int color_FFFFFFFF = 2131099818;

    private color() {
    }
  }

  public static final class drawable {
    public static final int common_ic_glod = 2131230898;

    public static final int member_card_bg = 2131231028;

    public static final int member_coin = 2131231029;

    public static final int member_detail_bg = 2131231030;

    public static final int member_gold_default = 2131231031;

    public static final int member_gold_recharge = 2131231032;

    public static final int member_gold_selected = 2131231033;

    public static final int member_gold_selector = 2131231034;

    public static final int member_ic_atlas = 2131231035;

    public static final int member_ic_atlas_sub = 2131231036;

    public static final int member_ic_coin = 2131231037;

    public static final int member_ic_default_header = 2131231038;

    public static final int member_ic_novel = 2131231039;

    public static final int member_ic_novel_sub = 2131231040;

    public static final int member_ic_unit = 2131231041;

    public static final int member_ic_video = 2131231042;

    public static final int member_ic_video_sub = 2131231043;

    public static final int member_ic_vip = 2131231044;

    public static final int member_ic_vip_purchase = 2131231045;

    public static final int member_ic_vip_sub = 2131231046;

    public static final int member_login_bg = 2131231047;

    public static final int member_pay_bg = 2131231049;

    public static final int member_right = 2131231050;

    public static final int member_un_login_bg = 2131231051;

    private drawable() {
    }
  }

  public static final class id {
    public static final int cl_gold = 2131296422;

    public static final int div_header = 2131296480;

    public static final int div_icon = 2131296481;

    public static final int iv_cancel = 2131296600;

    public static final int iv_coin = 2131296604;

    public static final int iv_sub_icon = 2131296636;

    public static final int ll_member_info = 2131296687;

    public static final int ll_money = 2131296688;

    public static final int ll_root = 2131296699;

    public static final int module_member_llCard = 2131296747;

    public static final int msv_view = 2131296756;

    public static final int rv_list = 2131296889;

    public static final int rv_list_gold = 2131296890;

    public static final int sb_buy_vip = 2131296898;

    public static final int sb_pay = 2131296903;

    public static final int sbv_view = 2131296910;

    public static final int sl_btn = 2131296949;

    public static final int sll_item = 2131296956;

    public static final int smb_goldEx = 2131296961;

    public static final int srl_refresh = 2131296989;

    public static final int srl_refresh_gold = 2131296990;

    public static final int stv = 2131297007;

    public static final int stv_buyNow = 2131297019;

    public static final int stv_buy_gold = 2131297020;

    public static final int stv_buy_member = 2131297021;

    public static final int stv_name = 2131297036;

    public static final int stv_pay_time = 2131297037;

    public static final int stv_price = 2131297038;

    public static final int stv_purchase_total = 2131297039;

    public static final int stv_sum = 2131297045;

    public static final int stv_tag = 2131297047;

    public static final int stv_title = 2131297052;

    public static final int tv_balance = 2131297131;

    public static final int tv_buy_status = 2131297140;

    public static final int tv_current_price = 2131297155;

    public static final int tv_desc = 2131297161;

    public static final int tv_dollar = 2131297164;

    public static final int tv_gold_num = 2131297170;

    public static final int tv_gold_unit = 2131297171;

    public static final int tv_left = 2131297188;

    public static final int tv_login = 2131297193;

    public static final int tv_money = 2131297197;

    public static final int tv_name = 2131297199;

    public static final int tv_original_price = 2131297214;

    public static final int tv_price = 2131297223;

    public static final int tv_price_symbol = 2131297224;

    public static final int tv_right = 2131297233;

    public static final int tv_subtitle = 2131297252;

    public static final int tv_time = 2131297259;

    public static final int tv_tips = 2131297260;

    public static final int tv_tips_sub = 2131297261;

    public static final int tv_vip_des = 2131297269;

    private id() {
    }
  }

  public static final class layout {
    public static final int member_activity_gold = 2131493039;

    public static final int member_activity_pay = 2131493040;

    public static final int member_detail_header_view = 2131493041;

    public static final int member_detail_item_view = 2131493042;

    public static final int member_gold_item = 2131493043;

    public static final int member_item_member = 2131493044;

    public static final int member_item_member_new = 2131493045;

    public static final int member_item_mine_buy = 2131493046;

    public static final int member_layout_fragment = 2131493047;

    public static final int member_layout_fragment_new = 2131493048;

    public static final int member_no_gold_dialog = 2131493049;

    public static final int member_permission_dialog = 2131493050;

    private layout() {
    }
  }

  public static final class style {
    public static final int member_dialog = 2131887123;

    private style() {
    }
  }
}
