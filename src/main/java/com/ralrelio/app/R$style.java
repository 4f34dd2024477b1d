/*
 * Declares four consecutive int constants, 2131952186 to 2131952189, the highest values among
 * these R$ classes.
 */
package com.ralrelio.app;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131952186;
    public static final int mbridge_reward_theme = 2131952187;
    public static final int mbridge_transparent_common_activity_style = 2131952188;
    public static final int mbridge_transparent_theme = 2131952189;
}
