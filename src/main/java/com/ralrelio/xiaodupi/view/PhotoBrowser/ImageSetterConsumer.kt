package com.ralrelio.xiaodupi.view.PhotoBrowser

import com.ralrelio.xiaodupi.view.PhotoBrowser.view.TransformImageView
import unnamed.bw2
import io.reactivex.functions.Consumer

/**
 * Passes each emitted source straight to the view's setImage.
 */
class ImageSetterConsumer internal constructor(private val view: TransformImageView) :
    Consumer<bw2> {
    @Throws(Exception::class)
    override fun accept(source: bw2) {
        view.setImage(source)
    }
}
