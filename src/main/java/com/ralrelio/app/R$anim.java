/*
 * Declares two int constants with consecutive values, 2130772029 and 2130772030.
 */
package com.ralrelio.app;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130772029;
    public static final int mbridge_reward_activity_stay = 2130772030;
}
