package com.ralretia.rate_feedback;

public final class R {
  private R() {}

  public static final class attr {
    public static final int sv_big_star_checked = 0x7f01053c;

    public static final int sv_big_star_unchecked = 0x7f01053d;

    public static final int sv_big_start_size = 0x7f01053e;

    public static final int sv_color_shadow = 0x7f01053f;

    public static final int sv_star_checked = 0x7f010540;

    public static final int sv_star_unchecked = 0x7f010541;

    public static final int sv_start_size = 0x7f010542;

    private attr() {}
  }

  public static final class color {
    public static final int Bg_Image = 0x7f060001;

    public static final int Black00alpha80 = 0x7f060002;

    public static final int Black01 = 0x7f060003;

    public static final int Black01alpha80 = 0x7f060004;

    public static final int Black_20 = 0x7f060006;

    public static final int Black_alpha50 = 0x7f060007;

    public static final int Color_1 = 0x7f060008;

    public static final int Color_2 = 0x7f060009;

    public static final int Color_2_alpha20 = 0x7f06000b;

    public static final int Dark_colors = 0x7f06000c;

    public static final int Gradient_1 = 0x7f06000d;

    public static final int Gradient_2 = 0x7f06000e;

    public static final int Gray_alpha30_97 = 0x7f06000f;

    public static final int Grey_AB = 0x7f060010;

    public static final int Grey_CE = 0x7f060011;

    public static final int Grey_Color = 0x7f060012;

    public static final int Grey_Dark_56 = 0x7f060013;

    public static final int Primary_Mint = 0x7f060015;

    public static final int Red = 0x7f060016;

    public static final int White_Alpha_10 = 0x7f060017;

    public static final int White_E1_normal = 0x7f060018;

    public static final int White_FF = 0x7f060019;

    public static final int background_dark = 0x7f06005a;

    public static final int bgColor = 0x7f06005f;

    public static final int bg_color = 0x7f060060;

    public static final int select_color = 0x7f0603f2;

    public static final int text_black = 0x7f0603fb;

    private color() {}
  }

  public static final class drawable {
    public static final int bg_button = 0x7f08011d;

    public static final int bg_radius_10sdp = 0x7f080137;

    public static final int bg_radius_12sdp = 0x7f080138;

    public static final int bg_radius_16sdp = 0x7f080139;

    public static final int bg_radius_ed_feedback = 0x7f08013c;

    public static final int ic_1_star = 0x7f08022d;

    public static final int ic_2_star = 0x7f08022e;

    public static final int ic_3_star = 0x7f08022f;

    public static final int ic_4_star = 0x7f080230;

    public static final int ic_5_star = 0x7f080231;

    public static final int ic_best_star = 0x7f080244;

    public static final int ic_cancel = 0x7f0802ac;

    public static final int ic_ratio_select = 0x7f080390;

    public static final int ic_ratio_unselect = 0x7f080391;

    public static final int ic_star_checked = 0x7f0803a8;

    public static final int ic_star_unchecked = 0x7f0803a9;

    public static final int ic_start = 0x7f0803aa;

    public static final int ic_start_checked = 0x7f0803ab;

    public static final int ic_start_unchecked = 0x7f0803ac;

    private drawable() {}
  }

  public static final class font {
    public static final int poppins_bold = 0x7f09000a;

    public static final int poppins_regular = 0x7f09000b;

    private font() {}
  }

  public static final class id {
    public static final int edFeedback = 0x7f0a0187;

    public static final int imgCancel = 0x7f0a0240;

    public static final int rvFeedback = 0x7f0a044b;

    public static final int starView = 0x7f0a0496;

    public static final int tvContent = 0x7f0a04fa;

    public static final int tvFeedback = 0x7f0a04fc;

    public static final int tvRate = 0x7f0a0505;

    public static final int imgRate = 0x7f0a0250;

    private id() {}
  }

  public static final class layout {
    public static final int dialog_feedback = 0x7f0d0054;

    public static final int dialog_rate = 0x7f0d0058;

    public static final int item_feedback = 0x7f0d0093;

    private layout() {}
  }

  public static final class string {
    public static final int how_do_you_feel_about_the_app_your_feedback_is_important_to_us = 0x7f14018a;

    public static final int i_don_t_know_how_to_use = 0x7f14018b;

    public static final int i_don_t_want_to_see_ads = 0x7f14018c;

    public static final int oh_no_please_leave_us_some_feedback = 0x7f14024e;

    public static final int other = 0x7f140253;

    public static final int rate = 0x7f140264;

    public static final int rate_title_s1 = 0x7f14026c;

    public static final int rate_title_s2 = 0x7f14026d;

    public static final int rate_title_s3 = 0x7f14026e;

    public static final int rate_title_s4 = 0x7f14026f;

    public static final int rate_title_s5 = 0x7f140270;

    public static final int rate_us = 0x7f140271;

    public static final int submit = 0x7f1402ac;

    public static final int the_app_is_hard_to_use = 0x7f1402b8;

    public static final int the_best_rating_star = 0x7f1402b9;

    public static final int too_many_ads = 0x7f1402c0;

    public static final int type_your_feedback_here = 0x7f140364;

    public static final int we_like_you_too_thanks_for_your_feedback = 0x7f14036f;

    public static final int your_feedback_is_helpful = 0x7f140377;

    private string() {}
  }

  public static final class styleable {
    public static final int[] StartView = {
      0x7f01053c, 0x7f01053d, 0x7f01053e, 0x7f01053f, 0x7f010540, 0x7f010541, 0x7f010542
    };

    public static final int StartView_sv_big_star_checked = 0;

    public static final int StartView_sv_big_star_unchecked = 1;

    public static final int StartView_sv_big_start_size = 2;

    public static final int StartView_sv_color_shadow = 3;

    public static final int StartView_sv_star_checked = 4;

    public static final int StartView_sv_star_unchecked = 5;

    public static final int StartView_sv_start_size = 6;

    private styleable() {}
  }
}
