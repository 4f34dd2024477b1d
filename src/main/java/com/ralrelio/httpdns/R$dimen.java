/*
 * Declares an empty final class containing no fields or methods.
 */
package com.ralrelio.httpdns;

public final class R$dimen {
}
