/*
 * Declares 149 int constants whose values rise by one in declaration order, from 2131232093 for
 * mbridge_banner_close to 2131232241 for mbridge_video_common_half_star; 2131232241 minus
 * 2131232093 is 148, which fits 149 entries. The names appear in ascending character order. An
 * underscore sorts after digits and capital letters but before lowercase letters, which is why
 * mbridge_nativex_sound8 comes before mbridge_nativex_sound_animation and native_ comes before
 * nativex. No member holds mutable state or runs code, so reading classes only load these values.
 * They are constant variables, so javac copies them into reading classes at compile time, and an
 * edit here takes effect there only after those classes are recompiled.
 */
package com.ralrelio.app;

/**
 * Every value in this class lies above every R$dimen value and below every R$id value, so within
 * these R$ classes a number from this range can only be one of these drawables.
 */
public final class R$drawable {
    public static final int mbridge_banner_close = 2131232093;
    public static final int mbridge_bottom_media_control = 2131232094;
    public static final int mbridge_cm_alertview_bg = 2131232095;
    /**
     * mbridge_cm_alertview_cancel_bg and its _nor and _pressed forms are three separate constants,
     * 2131232096 to 2131232098; nothing here derives one from another.
     */
    public static final int mbridge_cm_alertview_cancel_bg = 2131232096;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131232097;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131232098;
    public static final int mbridge_cm_alertview_confirm_bg = 2131232099;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131232100;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131232101;
    /**
     * The backward, exits, forward and refresh groups each pair a bare name with _nor and
     * _selected forms, and backward and forward also have a _disabled form, all as separate
     * literals.
     */
    public static final int mbridge_cm_backward = 2131232102;
    public static final int mbridge_cm_backward_disabled = 2131232103;
    public static final int mbridge_cm_backward_nor = 2131232104;
    public static final int mbridge_cm_backward_selected = 2131232105;
    public static final int mbridge_cm_btn_shake = 2131232106;
    /**
     * The 50 in this name is part of the name only; the field holds 2131232107.
     */
    public static final int mbridge_cm_circle_50black = 2131232107;
    public static final int mbridge_cm_end_animation = 2131232108;
    public static final int mbridge_cm_exits = 2131232109;
    public static final int mbridge_cm_exits_nor = 2131232110;
    public static final int mbridge_cm_exits_selected = 2131232111;
    public static final int mbridge_cm_feedback_btn_bg = 2131232112;
    public static final int mbridge_cm_feedback_choice_btn_bg = 2131232113;
    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2131232114;
    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2131232115;
    public static final int mbridge_cm_feedback_dialog_view_bg = 2131232116;
    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2131232117;
    public static final int mbridge_cm_forward = 2131232118;
    public static final int mbridge_cm_forward_disabled = 2131232119;
    public static final int mbridge_cm_forward_nor = 2131232120;
    public static final int mbridge_cm_forward_selected = 2131232121;
    public static final int mbridge_cm_head = 2131232122;
    public static final int mbridge_cm_highlight = 2131232123;
    public static final int mbridge_cm_progress = 2131232124;
    public static final int mbridge_cm_progress_drawable = 2131232125;
    public static final int mbridge_cm_progress_icon = 2131232126;
    public static final int mbridge_cm_refresh = 2131232127;
    public static final int mbridge_cm_refresh_nor = 2131232128;
    public static final int mbridge_cm_refresh_selected = 2131232129;
    public static final int mbridge_cm_tail = 2131232130;
    public static final int mbridge_demo_star_nor = 2131232131;
    public static final int mbridge_demo_star_sel = 2131232132;
    /**
     * These two star constants are adjacent, 2131232133 and 2131232134, and they sit next to
     * mbridge_demo_star_nor and mbridge_demo_star_sel at 2131232131 and 2131232132.
     */
    public static final int mbridge_download_message_dialog_star_sel = 2131232133;
    public static final int mbridge_download_message_dilaog_star_nor = 2131232134;
    public static final int mbridge_finger_media_control = 2131232135;
    public static final int mbridge_icon_click_circle = 2131232136;
    public static final int mbridge_icon_click_hand = 2131232137;
    public static final int mbridge_icon_play_bg = 2131232138;
    public static final int mbridge_native_advanced_close_icon = 2131232139;
    public static final int mbridge_native_bg_loading_camera = 2131232140;
    public static final int mbridge_nativex_close = 2131232141;
    public static final int mbridge_nativex_cta_land_nor = 2131232142;
    public static final int mbridge_nativex_cta_land_pre = 2131232143;
    public static final int mbridge_nativex_cta_por_nor = 2131232144;
    public static final int mbridge_nativex_cta_por_pre = 2131232145;
    public static final int mbridge_nativex_full_land_close = 2131232146;
    public static final int mbridge_nativex_full_protial_close = 2131232147;
    public static final int mbridge_nativex_fullview_background = 2131232148;
    public static final int mbridge_nativex_pause = 2131232149;
    public static final int mbridge_nativex_play = 2131232150;
    public static final int mbridge_nativex_play_bg = 2131232151;
    public static final int mbridge_nativex_play_progress = 2131232152;
    /**
     * The eight numbered sound constants hold 2131232153 to 2131232160, so soundN works out to
     * 2131232152 plus N, for example sound5 at 2131232157; each one is still a separate literal,
     * and nothing here enforces that pattern.
     */
    public static final int mbridge_nativex_sound1 = 2131232153;
    public static final int mbridge_nativex_sound2 = 2131232154;
    public static final int mbridge_nativex_sound3 = 2131232155;
    public static final int mbridge_nativex_sound4 = 2131232156;
    public static final int mbridge_nativex_sound5 = 2131232157;
    public static final int mbridge_nativex_sound6 = 2131232158;
    public static final int mbridge_nativex_sound7 = 2131232159;
    public static final int mbridge_nativex_sound8 = 2131232160;
    /**
     * This follows sound8 because a digit sorts before an underscore.
     */
    public static final int mbridge_nativex_sound_animation = 2131232161;
    /**
     * R$color also declares mbridge_nativex_sound_bg, with value 2131099896; the class qualifier
     * decides which of the two numbers a reference reads.
     */
    public static final int mbridge_nativex_sound_bg = 2131232162;
    public static final int mbridge_nativex_sound_close = 2131232163;
    public static final int mbridge_nativex_sound_open = 2131232164;
    public static final int mbridge_order_layout_list_bg = 2131232165;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131232166;
    public static final int mbridge_reward_close = 2131232167;
    public static final int mbridge_reward_close_ec = 2131232168;
    public static final int mbridge_reward_end_close_shape_oval = 2131232169;
    public static final int mbridge_reward_end_land_shape = 2131232170;
    public static final int mbridge_reward_end_pager_logo = 2131232171;
    public static final int mbridge_reward_end_shape_oval = 2131232172;
    public static final int mbridge_reward_flag_cn = 2131232173;
    public static final int mbridge_reward_flag_en = 2131232174;
    public static final int mbridge_reward_more_offer_default_bg = 2131232175;
    public static final int mbridge_reward_notice = 2131232176;
    public static final int mbridge_reward_popview_close = 2131232177;
    public static final int mbridge_reward_shape_choice = 2131232178;
    public static final int mbridge_reward_shape_choice_rl = 2131232179;
    public static final int mbridge_reward_shape_end_pager = 2131232180;
    public static final int mbridge_reward_shape_mf_selector = 2131232181;
    public static final int mbridge_reward_shape_mof_like_normal = 2131232182;
    public static final int mbridge_reward_shape_mof_like_pressed = 2131232183;
    public static final int mbridge_reward_shape_order = 2131232184;
    public static final int mbridge_reward_shape_order_history = 2131232185;
    public static final int mbridge_reward_shape_progress = 2131232186;
    public static final int mbridge_reward_shape_videoend_buttonbg = 2131232187;
    public static final int mbridge_reward_sound_close = 2131232188;
    public static final int mbridge_reward_sound_open = 2131232189;
    /**
     * Fourteen mbridge_reward_two_title_ constants, 2131232190 to 2131232203, give each of seven
     * name stems a _land and a _por form; the two after them, _zh and _zh_trad, have no such pair.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2131232190;
    public static final int mbridge_reward_two_title_arabia_por = 2131232191;
    public static final int mbridge_reward_two_title_en_land = 2131232192;
    public static final int mbridge_reward_two_title_en_por = 2131232193;
    public static final int mbridge_reward_two_title_france_land = 2131232194;
    public static final int mbridge_reward_two_title_france_por = 2131232195;
    public static final int mbridge_reward_two_title_germany_land = 2131232196;
    public static final int mbridge_reward_two_title_germany_por = 2131232197;
    public static final int mbridge_reward_two_title_japan_land = 2131232198;
    public static final int mbridge_reward_two_title_japan_por = 2131232199;
    public static final int mbridge_reward_two_title_korea_land = 2131232200;
    public static final int mbridge_reward_two_title_korea_por = 2131232201;
    public static final int mbridge_reward_two_title_russian_land = 2131232202;
    public static final int mbridge_reward_two_title_russian_por = 2131232203;
    public static final int mbridge_reward_two_title_zh = 2131232204;
    public static final int mbridge_reward_two_title_zh_trad = 2131232205;
    public static final int mbridge_reward_user = 2131232206;
    public static final int mbridge_reward_vast_end_close = 2131232207;
    public static final int mbridge_reward_vast_end_ok = 2131232208;
    public static final int mbridge_reward_video_icon = 2131232209;
    public static final int mbridge_reward_video_progress_bg = 2131232210;
    public static final int mbridge_reward_video_progressbar_bg = 2131232211;
    public static final int mbridge_reward_video_time_count_num_bg = 2131232212;
    public static final int mbridge_shape_btn = 2131232213;
    public static final int mbridge_shape_corners_bg = 2131232214;
    public static final int mbridge_shape_line = 2131232215;
    /**
     * The trailing 14 here and 10 two lines below are part of the names; these fields hold
     * 2131232216 and 2131232218, not sizes.
     */
    public static final int mbridge_shape_splash_circle_14 = 2131232216;
    public static final int mbridge_shape_splash_corners_14 = 2131232217;
    public static final int mbridge_shape_splash_rightbottom_corners_10 = 2131232218;
    public static final int mbridge_slide_hand = 2131232219;
    public static final int mbridge_slide_rightarrow = 2131232220;
    /**
     * The _en and _zh corner constants are adjacent, 2131232221 and 2131232222, and
     * mbridge_splash_adchoice follows them because the underscore in ad_ sorts before the c in
     * adc.
     */
    public static final int mbridge_splash_ad_right_bottom_corner_en = 2131232221;
    public static final int mbridge_splash_ad_right_bottom_corner_zh = 2131232222;
    public static final int mbridge_splash_adchoice = 2131232223;
    public static final int mbridge_splash_btn_arrow_right = 2131232224;
    public static final int mbridge_splash_btn_circle = 2131232225;
    public static final int mbridge_splash_btn_finger = 2131232226;
    public static final int mbridge_splash_btn_go = 2131232227;
    public static final int mbridge_splash_btn_light = 2131232228;
    public static final int mbridge_splash_button_bg_gray = 2131232229;
    public static final int mbridge_splash_button_bg_gray_55 = 2131232230;
    public static final int mbridge_splash_button_bg_green = 2131232231;
    public static final int mbridge_splash_close_bg = 2131232232;
    public static final int mbridge_splash_m_circle = 2131232233;
    public static final int mbridge_splash_notice = 2131232234;
    /**
     * mbridge_splash_pop_ad and mbridge_splash_pop_ad_en come before mbridge_splash_popview_close
     * because the underscore after pop sorts before v.
     */
    public static final int mbridge_splash_pop_ad = 2131232235;
    public static final int mbridge_splash_pop_ad_en = 2131232236;
    public static final int mbridge_splash_popview_close = 2131232237;
    public static final int mbridge_splash_popview_default = 2131232238;
    public static final int mbridge_video_common_full_star = 2131232239;
    public static final int mbridge_video_common_full_while_star = 2131232240;
    /**
     * This is the last and highest drawable value, 2131232241; R$id values start at 2131363425,
     * above it.
     */
    public static final int mbridge_video_common_half_star = 2131232241;
}
