/*
 * Declares an empty final class; nothing in it can be read or called.
 */
package com.ms.square.android.etsyblur;

public final class R$style {
}
