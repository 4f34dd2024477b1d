/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.ralrelio.dpmonitor;

public final class R$string {
}
