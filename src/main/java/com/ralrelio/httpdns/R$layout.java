/*
 * Declares an empty final class holding no fields or methods.
 */
package com.ralrelio.httpdns;

public final class R$layout {
}
