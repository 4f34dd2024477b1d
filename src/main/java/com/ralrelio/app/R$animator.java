/*
 * Declares an empty final class with no fields or methods.
 */
package com.ralrelio.app;

public final class R$animator {
}
