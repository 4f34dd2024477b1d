/*
 * RxJava error consumer whose accept body is empty, so any Throwable is discarded; IGNORE_ERROR is
 * the shared instance passed as the onError handler.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser

import io.reactivex.functions.Consumer

/**
 * 忽略所有异常的Consumer
 */
class IgnoreErrorConsumer<T> : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
    }

    companion object {
        val IGNORE_ERROR: IgnoreErrorConsumer<Any> = IgnoreErrorConsumer()
    }
}
