/*
 * An empty final class with no members, so it holds no values.
 */
package com.ms.square.android.etsyblur;

public final class R$color {
}
