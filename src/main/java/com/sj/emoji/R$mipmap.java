package com.sj.emoji;

/**
 * Declares no mipmap constants, so nothing can be looked up here.
 */
public final class R$mipmap {
}
