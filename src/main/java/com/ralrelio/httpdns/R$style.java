/*
 * Declares an empty final class; it contains no members at all.
 */
package com.ralrelio.httpdns;

public final class R$style {
}
