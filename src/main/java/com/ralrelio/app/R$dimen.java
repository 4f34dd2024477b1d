/*
 * Declares eleven consecutive int constants, 2131166062 through 2131166072, and every name starts
 * with mbridge_video_common_alertview_. They are constant variables, so javac inlines them into
 * any class that reads them, and that class has to be rebuilt before it sees a changed value. Each
 * value is above every R$color value and below every R$drawable value.
 */
package com.ralrelio.app;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131166062;
    public static final int mbridge_video_common_alertview_button_height = 2131166063;
    public static final int mbridge_video_common_alertview_button_margintop = 2131166064;
    public static final int mbridge_video_common_alertview_button_radius = 2131166065;
    public static final int mbridge_video_common_alertview_button_textsize = 2131166066;
    public static final int mbridge_video_common_alertview_button_width = 2131166067;
    public static final int mbridge_video_common_alertview_content_margintop = 2131166068;
    public static final int mbridge_video_common_alertview_content_size = 2131166069;
    /**
     * The maxwidth and minwidth constants are adjacent, 2131166070 and 2131166071, and swapping
     * the two names in reading code would still compile.
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131166070;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131166071;
    public static final int mbridge_video_common_alertview_title_size = 2131166072;
}
