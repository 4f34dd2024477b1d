/*
 * Handles a tap on a photo in the publish screen. It hides the system and custom keyboards, builds
 * a browser entry for each photo in the activity's adapter, and opens a photo browser at the
 * tapped position. Deleting a photo in the browser removes it from the adapter, then updates the
 * selection limit and the publish state.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import com.ralrelio.xiaodupi.R

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog
import java.lang.ref.WeakReference
import unnamed.PhotoBrowserInfo
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.ClickInvoker
import unnamed.ImageUrlUtils
import unnamed.DeviceUtils
import unnamed.StringUtils
import unnamed.UserInfoManager
import unnamed.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter

class ArticleImageClickListener(
    private val recyclerView: RecyclerView,
    private val activity: ArticlePublishVMActivity,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When the click invoker returns true, the tap goes no further: no keyboard is hidden and
        // no browser opens.
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position))  return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity.rootView.windowToken, 0)
        activity.mBinding.keyboardView.closeKeyboard()
        val infoList = arrayListOf<PhotoBrowserInfo>()
        val clickedViewRect = Rect().apply { view.getGlobalVisibleRect(this) }
        val rectList = ViewUtils.getSiblingRects(view)
        val parentViewGroup = view.parent as ViewGroup
        // Offset between adapter positions and the on-screen child views of the parent
        val visibleRectIndexOffset = rectList.indexOfFirst { it.left == clickedViewRect.left } - position
        // The offset is the index of the first sibling whose left edge matches the tapped view's,
        // minus the tapped position. For example, a match at child 3 for position 2 gives an
        // offset of 1, so photo 0 maps to child 1. If no left edge matches, indexOfFirst gives -1
        // and the offset is -1 minus the position.
        activity.photoAdapter.getData().forEachIndexed { index, photoItem ->
            val browseIndex = index + visibleRectIndexOffset
            val photoBrowserInfo = PhotoBrowserInfo().apply {
                // Width and height come from query parameters on the photo path. A missing or
                // non-numeric value falls back to the screen width for both.
                width = (StringUtils.getQueryParam(photoItem.photoPath, "width")?.toIntOrNull() ?: DeviceUtils.getScreenWidth(activity))
                height = (StringUtils.getQueryParam(photoItem.photoPath, "height")?.toIntOrNull() ?: DeviceUtils.getScreenWidth(activity))
                originUrl = photoItem.photoPath
                detailUrl = photoItem.photoPath
                if (photoItem is GalleryImage) {
                    fromText = String.format(recyclerView.context.getString(R.string.common_from_user_gallery), photoItem.userInfo.nickName)
                    canReport = !UserInfoManager.isCurrentUser(photoItem.userInfo.uid)
                    userId = photoItem.userInfo.uid
                }
                val photoPath = photoItem.photoPath
                // The URL form depends on the total photo count: zero or one photo uses the
                // single-image form, and two or more use the multi-image form.
                url = when (activity.photoAdapter.getData().size) {
                    in 0..1 -> ImageUrlUtils.getSingleImageUrl(photoPath)
                    else -> ImageUrlUtils.getMultiImageUrl(photoPath)
                }
                // Photos whose mapped index falls outside the sibling rectangles get no thumbnail
                // rectangle or view reference.
                if (browseIndex in rectList.indices) {
                    thumbRect = rectList[browseIndex]
                    viewRef = WeakReference<View>(parentViewGroup.getChildAt(browseIndex))
                }
            }
            infoList.add(photoBrowserInfo)
        }
        PhotoBrowserDialog(recyclerView.context, infoList, position).apply {
            show()
            showDeleteButton()
            setSaveEnabled(false)
            setOnDeleteListener { _, i ->
                this@ArticleImageClickListener.activity.photoAdapter.apply { removeAt(i) }
                // The selection limit is 6 minus the photos left. For example, with 4 photos,
                // deleting one leaves 3 and sets the limit to 3.
                this@ArticleImageClickListener.activity.zsKeyboardProvider.setMaxSelectCount(6 - this@ArticleImageClickListener.activity.photoAdapter.getData().size)
                this@ArticleImageClickListener.activity.refreshPublishState()
            }
        }
    }
}
