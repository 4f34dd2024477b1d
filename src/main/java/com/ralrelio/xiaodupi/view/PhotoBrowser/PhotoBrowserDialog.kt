/*
 * Full-screen dialog that pages through a list of PhotoBrowserInfo images. It loads each page's
 * cached original or detail image, can download the original on demand with a percentage label,
 * and offers save, delete, report and open-source-profile actions. PageAdapter supplies the pages
 * and reports load, transform and click events back; onPageSelected leads to onPageShown, which
 * picks the URL for the visible page and calls loadImage, and loadImage hands oversized bitmaps to
 * loadDecodedImage for region decoding on an io thread. Original downloads are tracked in
 * ProgressListenerManager by originUrl, and currentLoadUrl records the one tied to the current
 * page so it can be unregistered when the page changes. show() registers with EventBus for recall
 * events, dismiss() undoes it and clears the manager and handler, and most asynchronous callbacks
 * check isDismissed() before touching views.
 */
package com.ralrelio.xiaodupi.view.PhotoBrowser

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.ralrelio.xiaodupi.R
import unnamed.DialogChatPhotoBrowserBinding
import com.ralrelio.xiaodupi.model.event.im.MessageRecallEvent
import com.ralrelio.xiaodupi.view.PhotoBrowser.view.TransformImageView
import me.jessyan.progressmanager.body.ProgressInfo
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.BaseBindingDialog
import unnamed.BitmapSizeChecker
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.ImageLoader
import unnamed.DensityUtils
import unnamed.FileUtils
import unnamed.ImageLoadListener
import unnamed.ImagePagerAdapter
import unnamed.FileSizeUtils
import unnamed.Logger
import unnamed.PhotoBrowserInfo
import unnamed.ProfileNavigator
import unnamed.ProgressListenerManager
import unnamed.ProgressListener2
import unnamed.BitmapUtils2
import unnamed.ReportHelper
import unnamed.ToastHelper
import unnamed.RegionDecoderProvider
import unnamed.FileRegionDecoderFactory
import io.reactivex.functions.Consumer
import unnamed.ByteArrayImage
import io.reactivex.functions.Function
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import de.greenrobot.event.EventBus
import unnamed.AndroidSchedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class PhotoBrowserDialog : BaseBindingDialog<DialogChatPhotoBrowserBinding>,
    MyViewPager.OnPageChangeListener {
    /**
     * Result callback for loadImage. It receives the URL that was requested, not the URL the
     * loader reports, and it is called before the isDismissed() check, so it still fires after the
     * dialog has closed.
     */
    interface OriginLoadListener {
        fun onLoadSucceeded(loadUrl: String)
        fun onLoadFailed()
    }

    override fun createBinding(): (LayoutInflater) -> DialogChatPhotoBrowserBinding {
        return DialogChatPhotoBrowserBinding::inflate
    }

    private val mBinding: DialogChatPhotoBrowserBinding
        get() = getBinding()

    /**
     * 临时变量，当前加载的图片的url，用于取消原图加载使用
     */
    private var currentLoadUrl: String? = null

    /**
     * 是否需要在初始位置的图片加载完成后自动选中该页
     */
    private var autoSelectPending = true

    /**
     * 是否允许显示查看原图按钮
     */
    private var showOriginEnabled = false

    /**
     * Caller's permission for the save button. Successful loads and onPageShown show the button
     * again only while this is true, but a failed load hides it whatever the value is.
     */
    private var saveButtonEnabled = true
    /**
     * true : 大图 为rgb565的图片
     */
    private val useRgb565: Boolean

    /**
     * Delegates with useRgb565 false, so pages decode as ARGB_8888 and showProgress never writes a
     * percentage.
     */
    constructor(context: Context, photos: MutableList<PhotoBrowserInfo>?, defaultIndex: Int) : this(
        context,
        photos,
        defaultIndex,
        false
    )
    /**
     * @property useRgb565 true : 大图 为rgb565的图片
     */
    constructor(
        context: Context,
        photos: MutableList<PhotoBrowserInfo>?,
        defaultIndex: Int,
        useRgb565: Boolean
    ) : this(context, null, photos, defaultIndex, useRgb565)

    /**
     * Single-photo form: itemPhoto is wrapped in a one-element list and the dialog starts at index
     * 0.
     */
    constructor(context: Context, itemPhoto: PhotoBrowserInfo) : this(context, itemPhoto, null, 0, false)

    /**
     * The Handler is bound to the constructing thread's looper, and dismiss() clears its messages.
     * When itemPhoto is given it wins, and photos is ignored; when itemPhoto is null, photos must
     * be non-null because the bounds check dereferences it with !!.
     */
    constructor(
        context: Context,
        itemPhoto: PhotoBrowserInfo?,
        photos: MutableList<PhotoBrowserInfo>?,
        defaultIndex: Int,
        useRgb565: Boolean
    ) : super(context, R.style.PhotoBrowserDialogStyle) {
        this.useRgb565 = useRgb565
        handler = Handler()
        if (itemPhoto == null) {
            this.photos = photos
        } else {
            val list = ArrayList<PhotoBrowserInfo>()
            this.photos = list
            list.add(itemPhoto)
        }
        // The valid range is 0 to size-1. With 3 photos, defaultIndex 3 logs, leaves curIndex at 0
        // and calls dismiss() before the dialog is ever shown.
        if (defaultIndex >= 0 && defaultIndex < this.photos!!.size) {
            curIndex = defaultIndex
        } else {
            Logger.log("PhotoBrowserDialog: 数组下标越界！")
            dismiss()
        }
    }

    /**
     * Stores the flag for later load callbacks and applies it to btnSave at once.
     * applySaveVisibility does nothing when isCheeseFlavor() is true.
     */
    fun setSaveEnabled(enabled: Boolean) {
        saveButtonEnabled = enabled
        applySaveVisibility(enabled)
    }

    /**
     * The back key, the close button, deleting the last photo and a recall of the current photo
     * all end up here. If the current page view is visible, zoomOutView runs animateOut on it, and
     * the adapter's onTransformEnd dismisses when STATE_OUT ends. A tap while that view is still
     * animating is ignored. With no visible page view, the dialog closes at once.
     */
    private fun dismissOrZoomOut() {
        val currentImageView = browserPager!!.getImageView(mBinding.viewPager.currentItem)
        if (currentImageView != null && currentImageView.visibility == View.VISIBLE) {
            //如果正在缩放动画，则不执行任何操作
            if (!currentImageView.isAnimating()) {
                zoomOutView(currentImageView)
            }
        } else {
            dismiss()
        }
    }

    /**
     * Created lazily and then reused, so that onPageShown can cancel a pending post by passing
     * this same instance to removeCallbacks.
     */
    private var hideOriginTask: Runnable? = null
    /**
     * Called with the photo and its pager index before deletePhoto removes the photo from the
     * list.
     */
    private var deleteListener: ((PhotoBrowserInfo, Int) -> Unit)? = null
    /**
     * Assigned in onCreate. The methods that dereference it with !! must not run before that.
     */
    private var browserPager: PageAdapter? = null
    /**
     * The same list instance the caller passed, or a new one-element list. The adapter reads its
     * count and items from it. Deletions and recalls change it in place and then call
     * notifyDataSetChanged, so a list passed by the caller shrinks as well.
     */
    private var photos: MutableList<PhotoBrowserInfo>? = null
    /**
     * The start page. It is set only in the constructor, and the adapter compares against it to
     * detect when the first page has loaded or finished zooming in.
     */
    private var curIndex = 0
    private val handler: Handler

    /**
     * Serves pages from photos and reports image loads, zoom transforms and clicks back to the
     * dialog. getItemPosition returns POSITION_NONE so that notifyDataSetChanged makes the pager
     * recreate its existing pages after a removal.
     */
    inner class PageAdapter(context: Context) : ImagePagerAdapter(context) {
        override fun getLayoutId(): Int {
            return R.layout.item_photo_browser
        }

        override fun getCount(): Int {
            return photos!!.size
        }

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getItem(position: Int): PhotoBrowserInfo {
            return photos!![position]
        }

        /**
         * True when either side is larger than 4096 pixels. For example, 3000x5000 gives true and
         * 4096x4096 gives false. onPageShown uses this to avoid reloading such a page once its
         * view already has a current load URL.
         */
        override fun hasValidSize(width: Int, height: Int): Boolean {
            return height > 4096 || width > 4096
        }

        /**
         * Wraps a cached image as a region decoder source. A Bitmap is re-encoded in memory as
         * JPEG at quality 100 and served from a byte stream. A File is wrapped only if it exists.
         * A missing file, or any other type, gives null.
         */
        override fun scaleBitmap(imageCache: Any): RegionDecoderProvider? {
            return when (imageCache) {
                is Bitmap -> {
                    val stream = ByteArrayOutputStream()
                    imageCache.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        stream
                    )
                    ByteArrayImage(
                        ByteArrayInputStream(
                            stream.toByteArray()
                        )
                    )
                }
                is File -> {
                    if ((imageCache as File?)!!.exists()) FileRegionDecoderFactory(
                        (imageCache as File?)!!
                    ) else null
                }
                else -> null
            }
        }

        /**
         * Spaces are stripped first, so "a b.jpg" is looked up as "ab.jpg". If the stripped string
         * parses to a local path that exists, that file is returned directly; otherwise the image
         * loader's cache is asked. Null input, input that is blank after stripping, or input that
         * parses to no path gives null.
         */
        override fun getCachedFile(url: String?): File? {
            if (url == null) {
                return null
            }
            val cleanCacheKey = url.replace(" ", "")
            if (TextUtils.isEmpty(cleanCacheKey)) {
                return null
            }
            if (Uri.parse(cleanCacheKey).path == null) {
                return null
            }
            return if (File(Uri.parse(cleanCacheKey).path).exists()) {
                File(Uri.parse(cleanCacheKey).path)
            } else {
                ImageLoader.getCachedFile(cleanCacheKey)
            }
        }

        /**
         * Stores the result on the photo. The first time the start page reports, whether or not it
         * succeeded, autoSelectPending is cleared and onPageSelected sets up that page's URL,
         * label and buttons. With useRgb565, the show-original label is enabled before that.
         */
        override fun onImageLoaded(index: Int, success: Boolean) {
            photos!![index].isLoaded = success
            if (autoSelectPending) {
                if (index == curIndex) {
                    autoSelectPending = false
                    if (shouldUseRgb565()) {
                        showOriginEnabled = true
                    }
                    onPageSelected(index)
                }
            }
        }

        /**
         * The background turns transparent (color 0) while zooming in, dragging or zooming out.
         * onTransformEnd sets it back to black, except after zoom-out, which dismisses the dialog
         * instead.
         */
        override fun onTransformStart(status: TransformImageView.TransformState) {
            when (status) {
                TransformImageView.TransformState.STATE_IN,
                TransformImageView.TransformState.STATE_DRAG,
                TransformImageView.TransformState.STATE_OUT -> mBinding.bg.setBackgroundColor(0)
                else -> {}
            }
        }

        /**
         * When zoom-in ends, show-original is enabled, and the start page is set up if the
         * reported index is -1 or equals curIndex. So onPageShown can run for the start page both
         * here and from onImageLoaded.
         */
        override fun onTransformEnd(status: TransformImageView.TransformState, index: Int) {
            when (status) {
                TransformImageView.TransformState.STATE_IN -> {
                    showOriginEnabled = true
                    if (index == -1) {
                        onPageSelected(curIndex)
                    }
                    if (index == curIndex) {
                        onPageSelected(curIndex)
                    }
                    mBinding.bg.setBackgroundColor(Color.BLACK)
                }
                TransformImageView.TransformState.STATE_DRAG -> mBinding.bg.setBackgroundColor(Color.BLACK)
                TransformImageView.TransformState.STATE_OUT -> dismiss()
                else -> {}
            }
        }

        /**
         * When ClickInvoker.onClick returns true, the click is dropped. For R.id.dj the clicked
         * view goes to zoomOutView, which animates it out if it is a TransformImageView and
         * dismisses otherwise. R.id.dm passes null, which dismisses at once. btn_close goes
         * through dismissOrZoomOut.
         */
        override fun onClick(view: View) {
            if (ClickInvoker.onClick(view)) return

            when (view.id) {
                R.id.dj -> {
                    zoomOutView(view)
                }
                R.id.dm -> {
                    zoomOutView(null)
                }
                R.id.btn_close -> {
                    dismissOrZoomOut()
                }
            }
        }

        fun shouldUseRgb565(): Boolean {
            return useRgb565
        }
    }

    /**
     * Re-attaches progress display to an originUrl download that is already running, for example
     * after returning to its page. Once isFinish() reports true, the view switches to the decoded
     * original.
     */
    fun trackLoadProgress(
        photo: PhotoBrowserInfo,
        destView: TransformImageView
    ) {
        // Adds a listener for originUrl. When the download reports finished, the listener clears
        // the view's loading URL, decodes the cached original through loadDecodedImage whatever
        // its size, records originUrl as the current URL, hides the label and shows save again if
        // that is allowed. Unlike the listener in startDownloadAndLoad, it does not show the
        // loaded text.
        ProgressListenerManager.get().register(
            photo.originUrl,
            object : ProgressListener2 {
                override fun onProgress(progressInfo: ProgressInfo) {
                    showProgress(progressInfo)
                    if (progressInfo.isFinish()) {
                        if (isDismissed()) {
                            return
                        }
                        destView.setLoadingUrl("")
                        loadDecodedImage(photo.originUrl, destView)
                        destView.setCurrentLoadUrl(photo.originUrl)
                        mBinding.tvShowOrigin.visibility = View.GONE
                        if (saveButtonEnabled) {
                            applySaveVisibility(true)
                        }
                    }
                }

                override fun onError(id: Long, e: Exception) {

                }
            })
    }

    /**
     * A null view, or one that is not a TransformImageView, closes the dialog without any
     * animation.
     */
    private fun zoomOutView(itemView: View?) {
        if (itemView != null && itemView is TransformImageView) {
            itemView.animateOut()
        } else {
            dismiss()
        }
    }

    /**
     * Works on the pager's current item rather than curIndex. If getInfo already returns something
     * for originUrl, the method returns without calling listener, so a save started from
     * loadOrSaveOrigin then does nothing.
     */
    private fun loadOriginImage(listener: OriginLoadListener?) {
        val currentPosition = mBinding.viewPager.currentItem
        val photo = photos!![currentPosition]
        val transformImageView = browserPager!!.getImageView(currentPosition)
        if (ProgressListenerManager.get().getInfo(photo.originUrl) != null) {
            return
        }
        // The label reads 0% until the first progress callback replaces it.
        mBinding.tvShowOrigin.text = "0%"
        val loadingView = browserPager!!.getProgressBar(currentPosition)
        startDownloadAndLoad(photo, transformImageView, loadingView, listener)
    }

    /**
     * Uses originUrl when getCachedFile finds it locally or in the loader cache, and detailUrl
     * otherwise. A null choice gives "", which onPageShown treats as nothing to load.
     */
    private fun resolveImagePath(photo: PhotoBrowserInfo): String {
        var path: String? = ""
        if (browserPager!!.getCachedFile(photo.originUrl) != null) {
            path = photo.originUrl
            if (path == null) {
                return ""
            }
        } else {
            path = photo.detailUrl
            if (path == null) {
                return ""
            }
        }
        return path
    }

    /**
     * Based on isShowing, so it is also true before show() has been called.
     */
    private fun isDismissed(): Boolean {
        return !this.isShowing()
    }

    /**
     * 加载图片，如加载失败，则隐藏Progress
     */
    private fun loadImageWithUrl(
        photo: PhotoBrowserInfo,
        targetView: TransformImageView,
        loadingView: ProgressBar,
        url: String
    ) {
        // Marks the URL as in flight on the view. Both load callbacks reset it to "".
        targetView.setLoadingUrl(url)
        loadImage(photo, targetView, loadingView, url, null)
    }

    /**
     * Requests url as a bitmap sized to the photo's width and height, in RGB_565 when useRgb565 is
     * set. The caller's listener is told first; the views are updated only while the dialog is
     * showing.
     */
    private fun loadImage(
        item: PhotoBrowserInfo,
        targetView: TransformImageView,
        loadingView: ProgressBar,
        url: String,
        listener: OriginLoadListener?
    ) {
        ImageLoader.with(targetView.context).load(url).asBitmap()
            .listener(object : ImageLoadListener {
                override fun onLoadFailed() {
                    listener?.onLoadFailed()
                    if (isDismissed()) {
                        return
                    }
                    targetView.setLoadingUrl("")
                    applySaveVisibility(false)
                    loadingView.visibility = View.INVISIBLE
                    mBinding.tvShowOrigin.visibility = View.GONE
                }

                @SuppressLint("SetTextI18n")
                override fun onLoadSuccess(bitmap: Bitmap, imageUrl: String) {
                    listener?.onLoadSucceeded(url)
                    if (isDismissed()) {
                        return
                    }
                    targetView.setLoadingUrl("")
                    // A bitmap larger than BitmapSizeChecker.getMaxSize() on either side is not
                    // set directly. Instead, the cached file is decoded by region on an io thread
                    // through loadDecodedImage.
                    if (bitmap.height > BitmapSizeChecker.getMaxSize() || bitmap.width > BitmapSizeChecker.getMaxSize()) {
                        loadDecodedImage(url, targetView)
                    } else {
                        targetView.setImage(bitmap)
                    }
                    // Recorded so that onPageShown, loadOrSaveOrigin and the original-label checks
                    // know what this view is showing.
                    targetView.setCurrentLoadUrl(url)
                    // Runs when a separate original exists and this load was not it, but only with
                    // useRgb565. The label is shown if showOriginEnabled is set. Its text changes
                    // to the size prompt only when no original download is running, so a running
                    // percentage is left in place.
                    if (!TextUtils.isEmpty(item.originUrl)
                        && !TextUtils.equals(url, item.originUrl)
                    ) {
                        if (useRgb565) {
                            if (showOriginEnabled) {
                                mBinding.tvShowOrigin.visibility = View.VISIBLE
                            }
                            if (!ProgressListenerManager.get().isLoading(item.originUrl)) {
                                mBinding.tvShowOrigin.text =
                                    String.format(
                                        context.getString(R.string.look_original_picture),
                                        FileSizeUtils.formatSize(item.size, false)
                                    )
                            }
                        }
                    }
                    targetView.visibility = View.VISIBLE
                    loadingView.visibility = View.INVISIBLE
                    if (saveButtonEnabled) {
                        applySaveVisibility(true)
                    }
                }
            }).override(item.width, item.height)
            .format(if (useRgb565) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888).start()
    }

    /**
     * Sets up the page at position. It first stops listening to the original download tied to the
     * previous page, then updates the source text and the report button and resets the original
     * label. Next it either loads a URL or only offers the label and save button. Last, if this
     * page's original is still downloading, it re-attaches the progress display.
     */
    @SuppressLint("SetTextI18n")
    fun onPageShown(position: Int) {
        //取消之前加载的原图，之前有可能在加载原图
        ProgressListenerManager.get().unregister(currentLoadUrl)
        val currentPhoto = photos!![position]
        val currentView = browserPager!!.getImageView(position)
        if (TextUtils.isEmpty(currentPhoto.fromText)) {
            mBinding.tvFrom.visibility = View.GONE
        } else {
            mBinding.tvFrom.text = currentPhoto.fromText
            mBinding.tvFrom.visibility = View.VISIBLE
        }

        // The report button needs both canReport and a messageId. INVISIBLE keeps its layout
        // space.
        val unshow = !currentPhoto.canReport || currentPhoto.messageId == null
        mBinding.btnReport.visibility = if (unshow) View.INVISIBLE else View.VISIBLE
        mBinding.tvShowOrigin.visibility = View.GONE
        // Cancels a pending HideOriginTask and any fade still running from the previous page, so
        // they cannot hide this page's label.
        mBinding.tvShowOrigin.removeCallbacks(hideOriginTask)
        mBinding.tvShowOrigin.clearAnimation()
        // Stops here for pages the adapter has no view for and for skipLoad photos. The label
        // stays hidden and the progress re-attach below is skipped.
        if (currentView == null || currentPhoto.skipLoad) {
            return
        }
        //如果不在渲染状态，则进行渲染
        val url =
            if (browserPager!!.hasValidSize(currentPhoto.width, currentPhoto.height) && !TextUtils.isEmpty(
                    currentView.getCurrentLoadUrl()
                )
            ) {
                ""
            } else {
                // An oversized photo (per hasValidSize) whose view already has a current URL gets
                // "" and is not reloaded. Every other photo reloads from resolveImagePath; for
                // example, a 2000x3000 photo is requested again each time its page is shown.
                resolveImagePath(currentPhoto)
            }
        if (!TextUtils.isEmpty(url)) {
            val loadingView = browserPager!!.getProgressBar(position)
            loadImageWithUrl(currentPhoto, currentView, loadingView, url)
        } else {
            // Nothing to load: the original is offered with its formatted size when it exists, the
            // view is not already showing it, and showOriginEnabled has been set.
            if (!TextUtils.isEmpty(currentPhoto.originUrl)
                && !TextUtils.equals(currentView.getCurrentLoadUrl(), currentPhoto.originUrl)
                && showOriginEnabled
            ) {
                mBinding.tvShowOrigin.visibility = View.VISIBLE
                mBinding.tvShowOrigin.text = String.format(
                    context.getString(R.string.look_original_picture),
                    FileSizeUtils.formatSize(currentPhoto.size, false)
                )
            }
            if (saveButtonEnabled) {
                applySaveVisibility(true)
            }
        }
        // If this page's original is still downloading, it becomes currentLoadUrl again. While the
        // download is unfinished, its progress is shown and a fresh listener is attached, because
        // the earlier one was unregistered on the page change.
        if (!TextUtils.isEmpty(currentPhoto.originUrl)) {
            if (ProgressListenerManager.get()
                    .isLoading(currentPhoto.originUrl)
            ) {
                currentLoadUrl = currentPhoto.originUrl
                val key = ProgressListenerManager.get()
                    .getInfo(currentLoadUrl)
                if (key != null && !key.isFinish()) {
                    showProgress(key)
                    //重新设置加载监听
                    trackLoadProgress(currentPhoto, currentView)
                }
            }
        }
    }

    /**
     * Ties originUrl to this page through currentLoadUrl. If that download is already running,
     * only a progress listener is added. Otherwise a key is added, a listener is registered that
     * shows the loaded text on completion, and loadImage starts on originUrl with the caller's
     * listener.
     */
    private fun startDownloadAndLoad(
        currentPhoto: PhotoBrowserInfo,
        currentView: TransformImageView,
        currentLoadingView: ProgressBar,
        listener: OriginLoadListener?
    ) {
        val originUrl = currentPhoto.originUrl
        currentLoadUrl = originUrl
        if (ProgressListenerManager.get().isLoading(originUrl)) {
            //如果已经在加载中，则更新listener状态即可
            trackLoadProgress(currentPhoto, currentView)
            return
        }
        val progressKey = ProgressListenerManager.Key(originUrl)
        ProgressListenerManager.get().add(originUrl, progressKey)
        val l = object : ProgressListener2 {
            override fun onProgress(progressInfo: ProgressInfo) {
                showProgress(progressInfo)
                if (progressInfo.isFinish()) {
                    if (isDismissed()) {
                        return
                    }
                    mBinding.tvShowOrigin.text = context.getString(R.string.origin_picture_loaded)
                    if (hideOriginTask == null) {
                        hideOriginTask = HideOriginTask()
                    }
                    // Waits 500 ms before HideOriginTask starts its own 500 ms fade, so the loaded
                    // text stays readable for about a second.
                    mBinding.tvShowOrigin.postDelayed(hideOriginTask, 500)
                }
            }

            override fun onError(id: Long, e: Exception) {

            }
        }
        ProgressListenerManager.get().register(originUrl, l)
        loadImage(currentPhoto, currentView, currentLoadingView, originUrl, listener)
    }

    /**
     * The percentage is current bytes divided by content length, truncated; 512 of 2048 bytes
     * shows 25%. Nothing is shown unless useRgb565 is set.
     */
    @SuppressLint("SetTextI18n")
    private fun showProgress(info: ProgressInfo?) {
        if (info != null && useRgb565) {
            mBinding.tvShowOrigin.visibility = View.VISIBLE
            val progress = (info.getCurrentbytes()
                .toFloat() / info.getContentLength() * 100).toInt()
            mBinding.tvShowOrigin.text = "$progress%"
        }
    }

    /**
     * Fades the label from fully opaque to transparent over 500 ms and then sets it to GONE. Both
     * steps stop if the dialog has been dismissed.
     */
    inner class HideOriginTask : Runnable {
        override fun run() {
            if (isDismissed()) {
                return
            }
            val animation = AlphaAnimation(1f, 0f)
            animation.duration = 500
            mBinding.tvShowOrigin.startAnimation(animation)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    if (isDismissed()) {
                        return
                    }
                    mBinding.tvShowOrigin.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /**
     * Fast repeated taps are dropped. The listener receives the photo and its index before the
     * removal. After the pager rebuilds, each remaining photo whose viewRef still holds a View has
     * its thumbRect refreshed from that view's visible bounds on screen. A list left empty closes
     * the dialog.
     */
    private fun deletePhoto() {
        if (ClickFilter.isFastClick()) {
            return
        }
        val photo = if (photos == null) null else photos!![mBinding.viewPager.currentItem]
        if (photo != null) {
            deleteListener?.invoke(photo, mBinding.viewPager.currentItem)
            photos?.remove(photo)
            browserPager?.notifyDataSetChanged()
            photos?.forEach {
                val imageView = it.viewRef?.get() as? View?
                imageView?.getGlobalVisibleRect(it.thumbRect)
            }

        }
        if (photos != null && photos!!.isEmpty()) {
            dismissOrZoomOut()
        }
    }

    /**
     * Tapping tvFrom opens the profile for the current page's userId.
     */
    private fun openFromSource() {
        val photo = photos!![mBinding.viewPager.currentItem]
        ProfileNavigator.openProfile(context, photo.userId)
    }

    /**
     * Opens the report dialog for the photo on the current page; reachable only while btnReport is
     * visible.
     */
    private fun reportCurrent() {
        val photo = photos!![mBinding.viewPager.currentItem]
        ReportHelper.INSTANCE.showReportDialog(context, photo, null)
    }

    /**
     * Action for the save button. While the original label is visible, the original is downloaded
     * first and saved once loadImage reports success. Otherwise the image the page already has is
     * saved directly.
     */
    private fun loadOrSaveOrigin() {
        if (mBinding.tvShowOrigin.visibility == View.VISIBLE) {
            loadOriginImage(object : OriginLoadListener {
                override fun onLoadFailed() {}
                override fun onLoadSucceeded(loadUrl: String) {
                    //保存的是不在缓存中的原图
                    saveImageToAlbum(loadUrl)
                }
            })
        } else {
            val currentIndex = mBinding.viewPager.currentItem
            val model = photos!![currentIndex]
            val transformImageView = browserPager!!.getImageView(currentIndex)
            val detailUrl: String = if (!TextUtils.isEmpty(model.detailUrl) && model.detailUrl?.startsWith(
                    "file://") == true && File(Uri.parse(
                    model.detailUrl).path).exists()) {
                model.detailUrl
            } else if (TextUtils.isEmpty(transformImageView.getCurrentLoadUrl())) {
                model.detailUrl
            } else {
                transformImageView.getCurrentLoadUrl()
            }
            saveImageToAlbum(detailUrl)
        }
    }

    /**
     * Tapping the label starts the original download without saving it afterwards.
     */
    fun onOriginClicked() {
        loadOriginImage(null)
    }

    @SuppressLint("CheckResult")
    private fun saveImageToAlbum(url: String) {
        val observable = Observable.just(url)
        observable.subscribeOn(Schedulers.io()).subscribe(object :
            Consumer<String> {
            override fun accept(loadUrl: String) {
                var loadedFile: File? = null
                if (loadUrl.startsWith("file://") && File(
                        Uri.parse(
                            loadUrl
                        ).path
                    ).exists()) {
                    loadedFile = File(Uri.parse(loadUrl).path)
                } else {
                    loadedFile = ImageLoader.downloadImage(context, loadUrl)
                }
                val fileName = "xiaodupi" + System.currentTimeMillis() + ".jpg"
                try {
                    val finalPath = BitmapUtils2.imageDir + fileName
                    val destParent = File(BitmapUtils2.imageDir)
                    if (!destParent.exists()) {
                        destParent.mkdirs()
                    }
                    val destFile = File(finalPath)
                    if (!destFile.exists()) {
                        destFile.createNewFile()
                    }
                    FileUtils.copyFile(loadedFile ?: throw IOException(), destFile)
                    BitmapUtils2.scanMedia(
                        finalPath,
                        context,
                        null
                    )
                    if (!isDismissed()) {
                        ToastHelper.show(
                            context,
                            context.getString(R.string.save_picture_success)
                        )
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    if (!isDismissed()) {
                        ToastHelper.show(context, "保存失败")
                    }
                }
            }
        }, IgnoreErrorConsumer.IGNORE_ERROR)
    }

    /**
     * On an io thread, looks up the cached file for url and wraps it with scaleBitmap, then sets
     * the result on view on the main thread. When there is no cached file, or scaleBitmap returns
     * null, the mapper yields null; RxJava 2 treats that as an error, IGNORE_ERROR swallows it,
     * and the view is left unchanged.
     */
    @SuppressLint("CheckResult")
    private fun loadDecodedImage(url: String, view: TransformImageView) {
        val observable = Observable.just(url)
        observable.subscribeOn(Schedulers.io()).map(Function<String, RegionDecoderProvider> { loadUrl1 ->
            var decoder: RegionDecoderProvider? = null
            val file = browserPager!!.getCachedFile(loadUrl1)
            if (file != null) {
                decoder = browserPager!!.scaleBitmap(file)
            }
            decoder
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(ImageSetterConsumer(view), IgnoreErrorConsumer.IGNORE_ERROR)
    }

    /**
     * Sets light status-bar text, turns off keyboard handling and makes the navigation bar
     * transparent. It requires a host activity.
     */
    override fun applyWindowInsets() {
        super.applyWindowInsets()
        ImmersionBar.with(activity!!, this).statusBarDarkFont(false).keyboardEnable(false).transparentNavigationBar().init()
    }

    fun setOnDeleteListener(listener: (PhotoBrowserInfo, Int) -> Unit) {
        deleteListener = listener
    }

    fun showDeleteButton() {
        mBinding.btnDelete.visibility = View.VISIBLE
    }

    /**
     * The back key is consumed and routed through dismissOrZoomOut, so the page can zoom out
     * before the dialog closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissOrZoomOut()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Besides closing, unregisters from EventBus, calls clear() on the ProgressListenerManager,
     * and removes every pending callback and message from the handler.
     */
    override fun dismiss() {
        super.dismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        ProgressListenerManager.get().clear()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Builds the pager around curIndex. The adapter gets curIndex as pendingTransformIndex before
     * it is attached, and setCurrentItem opens there. Every button listener first lets
     * ClickInvoker drop the click. btnSave is made visible unless isCheeseFlavor() is true.
     * btnReport is pushed down by the status bar height, and tvFrom is lifted by that height plus
     * 10 dp when the height is positive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setWindowAnimations(0)
        mBinding.viewPager.offscreenPageLimit = 1
        browserPager = PageAdapter(context)
        browserPager!!.pendingTransformIndex = curIndex
        mBinding.viewPager.adapter = browserPager
        mBinding.viewPager.setCurrentItem(curIndex)
        mBinding.viewPager.setOnPageChangeListener(this)

        val pageControl = findViewById<View>(R.id.page_control)
        pageControl.visibility = View.INVISIBLE

        mBinding.viewPager.setSupportDamping(true)
        // When a drag ends with direction >= 0 on the last page, that page's view is reset unless
        // it is animating. With 5 photos, this applies at position 4.
        mBinding.viewPager.setOnDragFinishListner(object : MyViewPager.OnDragFinishListener {
            override fun onDragFinish(lastPagePosition: Int, direction: Int) {
                if (direction >= 0) {
                    if (lastPagePosition == photos!!.size - 1) {
                        val view = browserPager!!.getImageView(lastPagePosition)
                        if (!view.isAnimating()) {
                            view.resetView()
                        }
                    }
                }
            }
        })

        if (!ChannelUtil.isCheeseFlavor()) {
            mBinding.btnSave.visibility = View.VISIBLE
        }
        mBinding.btnSave.setOnClickListener(View.OnClickListener { v ->
            if (ClickInvoker.onClick(v)) return@OnClickListener

            loadOrSaveOrigin()
        })
        mBinding.btnDelete.setOnClickListener(View.OnClickListener { v ->
            if (ClickInvoker.onClick(v)) return@OnClickListener

            deletePhoto()
        })
        mBinding.tvShowOrigin.setOnClickListener(View.OnClickListener { v ->
            if (ClickInvoker.onClick(v)) return@OnClickListener

            onOriginClicked()
        })

        mBinding.btnReport.setOnClickListener(View.OnClickListener { v ->
            if (ClickInvoker.onClick(v)) return@OnClickListener

            reportCurrent()
        })

        mBinding.tvFrom.setOnClickListener(View.OnClickListener { v ->
            if (ClickInvoker.onClick(v)) return@OnClickListener

            openFromSource()
        })

        val reportParams = mBinding.btnReport.layoutParams as ConstraintLayout.LayoutParams
        reportParams.topMargin = ImmersionBar.getStatusBarHeight(activity!!)
        mBinding.btnReport.layoutParams = reportParams

        val hostActivity = activity
        if (hostActivity != null) {
            val statusHeight = ImmersionBar.getStatusBarHeight(hostActivity)
            if (statusHeight > 0) {
                val fromParams = mBinding.tvFrom.layoutParams as ConstraintLayout.LayoutParams
                fromParams.bottomMargin = statusHeight + DensityUtils.dp2px(10)
                mBinding.tvFrom.layoutParams = fromParams
            }
        }
    }

    /**
     * Ignored while the dialog is not showing. Otherwise the page is set up through onPageShown.
     */
    override fun onPageSelected(index: Int) {
        if (isDismissed()) {
            return
        }
        onPageShown(index)
    }

    override fun onPageScrolled(
        postion: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Registers so that EventBus, which delivers to onEventMainThread by name, can send recall
     * events while the dialog is shown. dismiss() unregisters.
     */
    override fun show() {
        super.show()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Leaves btnSave untouched when isCheeseFlavor() is true. Otherwise the button is shown, or
     * hidden with GONE.
     */
    private fun applySaveVisibility(isShow: Boolean) {
        if (ChannelUtil.isCheeseFlavor()) {
            return
        }
        mBinding.btnSave.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Delivered on the main thread. A recall of the page being viewed shows a toast and closes the
     * viewer. A recall of any other page removes that photo and keeps the same photo in view: if
     * the recalled index is before the current one, the pager moves back one first, so current 3
     * with recalled 1 becomes 2. Only the first matching photo is handled.
     */
    fun onEventMainThread(event: MessageRecallEvent) {
        if (isDismissed()) {
            return
        }
        val currentIndex = mBinding.viewPager.currentItem
        for (i in 0 until photos!!.size) {
            if (TextUtils.equals(photos!![i].messageId, event.message.id)) {
                if (i == currentIndex) {
                    ToastHelper.show(context, "消息已被撤回")
                    dismissOrZoomOut()
                    return
                }
                val destIndex = if (i < currentIndex) currentIndex - 1 else currentIndex
                mBinding.viewPager.currentItem = destIndex
                photos?.removeAt(i)
                browserPager!!.notifyDataSetChanged()
                onPageSelected(destIndex)
                return
            }
        }
    }
}
