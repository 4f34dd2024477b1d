/*
 * Declares an empty final class; nothing in it runs.
 */
package com.ralrelio.httpdns;

public final class R$drawable {
}
