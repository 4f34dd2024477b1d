/*
 * Declares an empty final class; it has no members besides the default constructor.
 */
package com.ralrelio.app;

public final class R$bool {
}
