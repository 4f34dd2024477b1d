/*
 * Accepts any Throwable handed to this RxJava consumer and discards it, doing nothing.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser

import io.reactivex.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
