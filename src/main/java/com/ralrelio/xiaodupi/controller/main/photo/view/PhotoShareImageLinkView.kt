/*
 * A ConstraintLayout card that fills a title, a message, a content image and an optional
 * background image from a PhotoImageLinkInfo, then opens the stored url on tap. setData fills the
 * views and records the url. The click listener goes through ClickInvoker to openLink, which does
 * nothing while url is empty.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.PhotoImageLinkInfo
import unnamed.ClickInvoker
import unnamed.HtmlTextHelper
import unnamed.ImageLoader
import unnamed.UrlRouter
import unnamed.ViewPhotoShareImageLinkBinding

class PhotoShareImageLinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is not synchronized, so it is meant for the UI thread; the first access, in
     * init, inflates the layout into this view.
     */
    val mBinding: ViewPhotoShareImageLinkBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewPhotoShareImageLinkBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true
        )
    }
    /**
     * Stays empty until setData runs, so taps before binding are ignored.
     */
    var url: String = ""

    init {
        mBinding.viewClick.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            openLink()
        }
    }

    fun openLink() {
        if (TextUtils.isEmpty(url)) return
        UrlRouter.openUrl(context, url)
    }

    fun setData(linkInfo: PhotoImageLinkInfo) {
        mBinding.tvTitle.text = HtmlTextHelper.setHtmlText(context, mBinding.tvTitle, linkInfo.title)
        mBinding.tvMessage.text = HtmlTextHelper.setHtmlText(context, mBinding.tvMessage, linkInfo.message)
        ImageLoader.with(context).load(linkInfo.image).into(mBinding.ivContent)
        // With a background image, the content view's own background is removed and the image is
        // loaded behind it; without one, a drawable resource is set as the content background.
        if (!TextUtils.isEmpty(linkInfo.bgImage)) {
            mBinding.ivContent.background = null
            ImageLoader.with(context).load(linkInfo.bgImage).into(mBinding.ivBgImage)
        } else {
            mBinding.ivContent.background = context.resources.getDrawable(R.drawable.B2)
        }
        url = linkInfo.url
    }
}
