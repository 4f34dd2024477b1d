/*
 * Declares a final class that holds no members besides the default constructor.
 */
package com.ralrelio.app;

public final class R$interpolator {
}
