/*
 * Declares a final class that holds no fields at all.
 */
package com.ralrelio.app;

public final class R$array {
}
