/*
 * Declares a final class that has no fields or methods.
 */
package com.ralrelio.app;

public final class R$fraction {
}
