/*
 * An empty final class that declares no fields, methods or constructors.
 */
package com.ms.square.android.etsyblur;

public final class R$anim {
}
