/*
 * Declares an empty final class with no members or logic.
 */
package com.ralrelio.httpdns;

public final class R$id {
}
