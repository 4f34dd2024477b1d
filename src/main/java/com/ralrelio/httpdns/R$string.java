/*
 * Declares an empty final class with no members; nothing executes.
 */
package com.ralrelio.httpdns;

public final class R$string {
}
