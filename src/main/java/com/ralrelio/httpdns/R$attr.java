/*
 * Declares an empty final class with no members at all.
 */
package com.ralrelio.httpdns;

public final class R$attr {
}
