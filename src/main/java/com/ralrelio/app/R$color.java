/*
 * Declares 57 public static final int constants whose values run from 2131099872 for mbridge_black
 * to 2131099928 for mbridge_white, one apart in declaration order; 2131099928 minus 2131099872 is
 * 56, which fits 57 entries. Each field is set from a literal, which makes it a Java constant
 * variable: javac copies the value into every class that reads it, so a changed value only reaches
 * those classes once they are recompiled. There is no mutable state and no method, so no call
 * order applies. Every value here is above every R$attr value and below every R$dimen value.
 */
package com.ralrelio.app;

/**
 * The class is top-level and has a dollar sign in its name, so Java source refers to it as
 * R$color; it is not a nested member of a class R.
 */
public final class R$color {
    public static final int mbridge_black = 2131099872;
    public static final int mbridge_black_66 = 2131099873;
    public static final int mbridge_black_alpha_50 = 2131099874;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099875;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099876;
    /**
     * The digits in this name and in mbridge_color_cc000000 belong to the name only; the field
     * holds the number 2131099877, not a colour code.
     */
    public static final int mbridge_color_999999 = 2131099877;
    public static final int mbridge_color_cc000000 = 2131099878;
    public static final int mbridge_common_white = 2131099879;
    /**
     * The eight mbridge_cpb_ constants form one unbroken block, 2131099880 through 2131099887.
     */
    public static final int mbridge_cpb_blue = 2131099880;
    public static final int mbridge_cpb_blue_dark = 2131099881;
    public static final int mbridge_cpb_green = 2131099882;
    public static final int mbridge_cpb_green_dark = 2131099883;
    public static final int mbridge_cpb_grey = 2131099884;
    public static final int mbridge_cpb_red = 2131099885;
    public static final int mbridge_cpb_red_dark = 2131099886;
    public static final int mbridge_cpb_white = 2131099887;
    public static final int mbridge_dd_grey = 2131099888;
    public static final int mbridge_ee_grey = 2131099889;
    public static final int mbridge_more_offer_list_bg = 2131099890;
    public static final int mbridge_nativex_cta_txt_nor = 2131099891;
    public static final int mbridge_nativex_cta_txt_pre = 2131099892;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131099893;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131099894;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131099895;
    public static final int mbridge_nativex_sound_bg = 2131099896;
    public static final int mbridge_purple_200 = 2131099897;
    public static final int mbridge_purple_500 = 2131099898;
    public static final int mbridge_purple_700 = 2131099899;
    /**
     * The fifteen mbridge_reward_ constants that follow run from 2131099900 to 2131099914.
     */
    public static final int mbridge_reward_black = 2131099900;
    public static final int mbridge_reward_cta_bg = 2131099901;
    public static final int mbridge_reward_desc_textcolor = 2131099902;
    public static final int mbridge_reward_endcard_hor_bg = 2131099903;
    public static final int mbridge_reward_endcard_land_bg = 2131099904;
    public static final int mbridge_reward_endcard_line_bg = 2131099905;
    public static final int mbridge_reward_endcard_vast_bg = 2131099906;
    public static final int mbridge_reward_kiloo_background = 2131099907;
    public static final int mbridge_reward_layer_text_bg = 2131099908;
    public static final int mbridge_reward_minicard_bg = 2131099909;
    /**
     * This constant and the two after it differ only by a trailing digit, yet they hold the
     * separate values 2131099910, 2131099911 and 2131099912.
     */
    public static final int mbridge_reward_six_black_transparent = 2131099910;
    public static final int mbridge_reward_six_black_transparent1 = 2131099911;
    public static final int mbridge_reward_six_black_transparent2 = 2131099912;
    public static final int mbridge_reward_title_textcolor = 2131099913;
    public static final int mbridge_reward_white = 2131099914;
    public static final int mbridge_splash_count_time_skip_text_color = 2131099915;
    public static final int mbridge_teal_200 = 2131099916;
    public static final int mbridge_teal_700 = 2131099917;
    /**
     * Ten constants with the mbridge_video_common_alertview_ prefix, 2131099918 to 2131099927,
     * keep the _default and _pressed forms as separate values, so code that wants one of these
     * states has to name that variant.
     */
    public static final int mbridge_video_common_alertview_bg = 2131099918;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099919;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099920;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099921;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099922;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099923;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099924;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131099925;
    /**
     * The R$dimen constants share this prefix but hold their own values, starting at 2131166062,
     * so a name prefix never links a value here to one there.
     */
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131099926;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131099927;
    /**
     * This is the highest value in the class; the first R$dimen value, 2131166062, lies 66134
     * above it.
     */
    public static final int mbridge_white = 2131099928;
}
