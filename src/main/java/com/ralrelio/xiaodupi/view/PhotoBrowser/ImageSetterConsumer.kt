/*
 * RxJava consumer that hands each emitted RegionDecoderProvider to the TransformImageView given at
 * construction; loadDecodedImage subscribes it after switching to the main thread.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser

import com.ralrelio.xiaodupi.view.PhotoBrowser.view.TransformImageView
import unnamed.RegionDecoderProvider
import io.reactivex.functions.Consumer

class ImageSetterConsumer internal constructor(private val view: TransformImageView) :
    Consumer<RegionDecoderProvider> {
    @Throws(Exception::class)
    override fun accept(source: RegionDecoderProvider) {
        view.setImage(source)
    }
}
