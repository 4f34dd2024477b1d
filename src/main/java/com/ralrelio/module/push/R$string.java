/*
 * Holds two consecutive static final int string ids, inlined at compile time.
 */
package com.ralrelio.module.push;

public final class R$string {
    public static final int pushStringIdFirst = 2131887219;
    public static final int pushStringIdSecond = 2131887220;
}
