/*
 * Declares six int constants, 2130969188 through 2130969193, each one above the one before it in
 * declaration order.
 */
package com.ralrelio.app;

public final class R$attr {
    public static final int mbridge_click = 2130969188;
    public static final int mbridge_data = 2130969189;
    public static final int mbridge_effect = 2130969190;
    public static final int mbridge_effect_strategy = 2130969191;
    public static final int mbridge_report = 2130969192;
    public static final int mbridge_strategy = 2130969193;
}
