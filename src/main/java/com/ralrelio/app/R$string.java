/*
 * Declares 21 int constants, 2131886968 to 2131886988, one apart in declaration order. The fields
 * hold numbers, not text, so reading mbridge_cm_feedback_dialog_title yields 2131886975 and no
 * string. Every value is above every R$layout value and below every R$style value. As constant
 * variables they are inlined into reading classes at compile time.
 */
package com.ralrelio.app;

public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2131886968;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886969;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886970;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131886971;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 2131886972;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886973;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 2131886974;
    public static final int mbridge_cm_feedback_dialog_title = 2131886975;
    public static final int mbridge_reward_appdesc = 2131886976;
    public static final int mbridge_reward_apptitle = 2131886977;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886978;
    public static final int mbridge_reward_endcard_ad = 2131886979;
    public static final int mbridge_reward_endcard_vast_notice = 2131886980;
    public static final int mbridge_reward_heat_count_unit = 2131886981;
    public static final int mbridge_reward_install = 2131886982;
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886983;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886984;
    public static final int mbridge_reward_viewed_text_str = 2131886985;
    /**
     * The three mbridge_splash_count_time_can_skip constants differ only by suffix: the bare name
     * is 2131886986, _not is 2131886987 and _s is 2131886988.
     */
    public static final int mbridge_splash_count_time_can_skip = 2131886986;
    public static final int mbridge_splash_count_time_can_skip_not = 2131886987;
    public static final int mbridge_splash_count_time_can_skip_s = 2131886988;
}
