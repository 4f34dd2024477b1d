/*
 * No-op Runnable, passed as the agreement dialog's cancel callback.
 */
package com.ralrelio.login.activity

/**
 * 空回调。
 */
object EmptyRunnable : Runnable {
    override fun run() {}
}
