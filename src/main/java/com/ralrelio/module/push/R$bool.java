/*
 * Final class with no members, so it holds no boolean constants.
 */
package com.ralrelio.module.push;

public final class R$bool {
}
