/*
 * Declares an empty final class; it holds no fields or methods.
 */
package com.ralrelio.httpdns;

public final class R$color {
}
