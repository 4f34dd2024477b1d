/*
 * Declares 38 int constants, 2131558972 through 2131559009, one apart in declaration order;
 * 2131559009 minus 2131558972 is 37, which fits 38 entries. Every value is above every R$id value
 * and below every R$string value. Pairs such as mbridge_splash_landscape and
 * mbridge_splash_portrait are separate constants, so any choice between them is left to the
 * reading code. Because the fields are constant variables, classes that read them carry copies
 * made at compile time.
 */
package com.ralrelio.app;

public final class R$layout {
    /**
     * R$id also has a field named mbridge_bt_container, with value 2131363436; only the class
     * qualifier tells the two apart.
     */
    public static final int mbridge_bt_container = 2131558972;
    public static final int mbridge_cm_alertview = 2131558973;
    public static final int mbridge_cm_feedbackview = 2131558974;
    public static final int mbridge_cm_loading_layout = 2131558975;
    public static final int mbridge_more_offer_activity = 2131558976;
    public static final int mbridge_nativex_fullbasescreen = 2131558977;
    public static final int mbridge_nativex_fullscreen_top = 2131558978;
    public static final int mbridge_nativex_mbmediaview = 2131558979;
    public static final int mbridge_nativex_playerview = 2131558980;
    public static final int mbridge_order_layout_item = 2131558981;
    public static final int mbridge_order_layout_list_landscape = 2131558982;
    public static final int mbridge_order_layout_list_portrait = 2131558983;
    public static final int mbridge_playercommon_player_view = 2131558984;
    /**
     * The _transparent constant sits one above the plain one, 2131558986 against 2131558985.
     */
    public static final int mbridge_reward_activity_video_templete = 2131558985;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558986;
    public static final int mbridge_reward_clickable_cta = 2131558987;
    public static final int mbridge_reward_end_card_layout_landscape = 2131558988;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558989;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558990;
    public static final int mbridge_reward_endcard_h5 = 2131558991;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558992;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558993;
    public static final int mbridge_reward_endcard_native_hor = 2131558994;
    public static final int mbridge_reward_endcard_native_land = 2131558995;
    public static final int mbridge_reward_endcard_vast = 2131558996;
    public static final int mbridge_reward_layer_floor = 2131558997;
    /**
     * The numbers in these three names are not their values; mbridge_reward_layer_floor_302 holds
     * 2131558998, _802 holds 2131558999 and _904 holds 2131559000.
     */
    public static final int mbridge_reward_layer_floor_302 = 2131558998;
    public static final int mbridge_reward_layer_floor_802 = 2131558999;
    public static final int mbridge_reward_layer_floor_904 = 2131559000;
    public static final int mbridge_reward_layer_floor_bottom = 2131559001;
    public static final int mbridge_reward_more_offer_view = 2131559002;
    public static final int mbridge_reward_videoend_cover = 2131559003;
    public static final int mbridge_reward_videoview_item = 2131559004;
    public static final int mbridge_reward_view_tag_item = 2131559005;
    public static final int mbridge_same_choice_one_layout_landscape = 2131559006;
    public static final int mbridge_same_choice_one_layout_portrait = 2131559007;
    public static final int mbridge_splash_landscape = 2131559008;
    public static final int mbridge_splash_portrait = 2131559009;
}
