/*
 * Passes each DPImage this RxJava consumer receives to the TransformImageView supplied at
 * construction, through its setImage method.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser

import com.ralrelio.xiaodupi.view.PhotoBrowser.view.TransformImageView

import unnamed.DPImage
import io.reactivex.functions.Consumer

class ImageConsumer(private val view: TransformImageView) : Consumer<DPImage> {
    override fun accept(t: DPImage) {
        view.setImage(t)
    }
}
