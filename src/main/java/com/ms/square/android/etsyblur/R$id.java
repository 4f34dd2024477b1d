/*
 * A final class with an empty body: no fields, methods or constructors.
 */
package com.ms.square.android.etsyblur;

public final class R$id {
}
