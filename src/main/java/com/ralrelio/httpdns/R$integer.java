/*
 * Declares an empty final class; it defines no members at all.
 */
package com.ralrelio.httpdns;

public final class R$integer {
}
