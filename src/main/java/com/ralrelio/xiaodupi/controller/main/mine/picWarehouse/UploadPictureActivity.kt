/*
 * Lets the user attach tags to pictures shown one per page in a banner, then submits them in one
 * of two ways. With both type_id and type in the route, the gallery's untagged images are fetched
 * from the server and the tags are saved by image id. Without a type_id, the Photo list passed in
 * is compressed in the background and uploaded as files with its tags. The upload button either
 * moves to the next page or submits, and onAdapterUpdated recomputes its look after every page or
 * tag change. The compressed and pendingUpload flags make a submit that arrives before compression
 * ends wait for it, and finish deletes the compressed copies.
 */
package com.ralrelio.xiaodupi.controller.main.mine.picWarehouse

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.network.BaseHTTPClient
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.XdpNavigator
import com.ralrelio.xiaodupi.model.picker.Photo
import com.ralrelio.xiaodupi.view.widget.recyclerbanner.BannerLayoutManager

import org.json.JSONObject

import java.io.File

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.DensityUtils
import unnamed.ErrorHandler
import unnamed.ImageCompressor
import unnamed.JsonUtils
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.ForbiddenFilter
import unnamed.PictureRefreshEvent
import unnamed.PictureTagAdapter
import unnamed.CacheDirs
import unnamed.RxRequestKt
import unnamed.RedDotManager
import unnamed.SuccessCallback
import unnamed.ToastHelper
import unnamed.UploadPictureBinding

@Route(path = "/chs/UploadPicture")
class UploadPictureActivity : BaseBindingActivity(), PictureTagAdapter.PictureAdapterListener {
    /**
     * Lazy without synchronisation, so the binding must only be touched from the main thread.
     */
    private val binding: UploadPictureBinding by lazy(LazyThreadSafetyMode.NONE) { UploadPictureBinding.inflate(layoutInflater) }


    override val mBinding get() = provideBinding()



    fun provideBinding(): UploadPictureBinding {
        return binding
    }
    /**
     * Copy of pictureAdapter.isAllTagged() taken at the last onAdapterUpdated call.
     */
    private var allChecked = false
    private val pictureList by lazy { arrayListOf<PictureTagAdapter.UploadPicture>() }
    private val pictureAdapter by lazy { PictureTagAdapter(this, this) }
    private val navigator by lazy { XdpNavigator(this) }

    @JvmField
    @Autowired(name = "photo_list")
    var photoList: ArrayList<Photo>? = null

    /**
     * Set once the compressor callback has run; the upload path waits on it only when there is no
     * typeId.
     */
    private var compressed = false
    /**
     * True while a submit is waiting for compression; cancelling the loading dialog clears it so
     * finished compression does not start an upload.
     */
    private var pendingUpload = false
    /**
     * Paths produced by compression, kept so finish deletes only these files.
     */
    private val compressedPaths = hashSetOf<String>()
    /**
     * Sends every original path to the compressor, which returns a map from original path to
     * compressed path. An item with an empty or missing result keeps its original path and is
     * uploaded unchanged.
     */
    private fun compressPhotos() {
        val paths = ArrayList<String>(pictureList.size)
        for (item in pictureList) {
            paths.add(item.photo.path)
        }
        ImageCompressor(this, paths, CacheDirs.CacheDirectory.PUBLISH_COMPRESS).compressImages { result->
            for (item in pictureList) {
                val compressed = result[item.photo.path]
                if (!compressed.isNullOrEmpty()) {
                    item.photo.path = compressed
                    compressedPaths.add(compressed)
                }
            }
            compressed = true
            // A tap on submit during compression (for example on the last of 3 pages) only showed
            // the dialog; the upload resumes here.
            if (pendingUpload) {
                uploadPictures()
            }
            Logger.log("压缩完事了")
        }
    }

    private var loadingDialog : LoadingDialog? = null
    @JvmField
    @Autowired(name = "tag_list")
    var tagList : java.util.ArrayList<String>? = arrayListOf()
    @JvmField
    @Autowired(name = "type")
    var photoType: String? = ""
    @JvmField
    @Autowired(name = "type_id")
    var typeId: String? = ""
    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Sets the upload button's text and background. If every picture is tagged it shows finish
     * with the enabled background. Otherwise a page before the last shows next, enabled only when
     * hasTwoTags() is true, and the last page shows finish with the disabled background.
     */
    override fun onAdapterUpdated() {
        allChecked = pictureAdapter.isAllTagged()
        if (allChecked) {
            binding.uploadBtn.apply {
                setBackgroundResource(R.drawable.btn_upload_enabled)
                textView.text = getString(R.string.upload_finish)
            }
        } else {
            binding.uploadBtn.apply {
                // With 3 pictures, positions 0 and 1 take this branch and position 2 takes the
                // else branch.
                if (pictureAdapter.position != pictureList.size - 1) {
                    textView.text = getString(R.string.upload_next)
                    var isEnable = pictureAdapter.hasTwoTags()
                    setBackgroundResource(if (isEnable) R.drawable.btn_upload_enabled else R.drawable.btn_upload_disabled)
                } else {
                    textView.text = getString(R.string.upload_finish)
                    setBackgroundResource(R.drawable.btn_upload_disabled)
                }

            }
        }
    }

    override fun onPictureReset(i: Int) {
        pictureAdapter.notifyItemChanged(i)
    }

    /**
     * Runs only when both typeId and photoType are set. Tags from the response are added after any
     * tags that came with the route, and an image joins pictureList only if has_tag is false; a
     * missing has_tag reads as false.
     */
    private fun loadTagPageData() {
        if (!TextUtils.isEmpty(typeId) && !TextUtils.isEmpty(photoType)) {
            val params = HashMap<String, String?>()
            params["type_id"] = typeId
            params["type"] = photoType
            delegate.requestWithTag("chsGallery/getTagPageInitData", params, null, true, true,
                object : SuccessCallback {
                    override fun onSuccess(value: Any?) {
                        val data = value as JSONObject
                        val tag_array = data.optJSONArray("tag_list")
                        if (tag_array != null) {
                            // The route can deliver a null tag_list, so the list is created before
                            // adding to it.
                            if (tagList == null) tagList = arrayListOf<String>()
                            for (i in 0 until tag_array.length()) {
                                tagList?.add(tag_array.getString(i))
                            }
                        }
                        val jsonArray = data.optJSONArray("image_list")
                        if (jsonArray != null) {
                            for (i in 0 until jsonArray.length()) {
                                val item = PictureTagAdapter.UploadPicture()
                                val jsonObject = jsonArray.getJSONObject(i)
                                item.pictureUrl = jsonObject.optString("url")
                                item.imageId = jsonObject.optString("image_id")
                                val hasTag = jsonObject.optBoolean("has_tag")
                                if (!hasTag) {
                                    pictureList.add(item)
                                }
                            }
                        }
                        // With nothing to tag the user only gets a toast; the adapter receives no
                        // data.
                        if (pictureList.isEmpty()) {
                            ToastHelper.showToast(getString(R.string.no_untagged_picture))
                        } else {
                            binding.uploadBtn.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(typeId))
                                binding.uploadBtn.textView.text = getString(R.string.upload_save_tags)
                            pictureAdapter.setData(pictureList, tagList)
                            pictureAdapter.notifyDataSetChanged()
                        }
                    }
                }, NoOpCallback, true, "")
        }
    }

    /**
     * inject must come before photoList is read. pictureList is filled before initViews, so the
     * indicator count taken there includes the passed photos.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        if (!photoList.isNullOrEmpty()) {
            for (i in photoList!!.indices) {
                val item = PictureTagAdapter.UploadPicture()
                item.photo = photoList!![i]
                pictureList.add(item)
            }
            compressPhotos()
        }
        loadTagPageData()
        initViews()
    }

    private fun initViews() {
        binding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onBackPressed()
        }
        // ClickInvoker and ClickFilter drop unwanted or repeated taps. A tap then submits when
        // every picture is tagged or the last page is showing; otherwise it scrolls one page
        // forward.
        binding.uploadBtn.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (ClickFilter.isFastClick()) return@setOnClickListener

            if (pictureAdapter.isAllTagged() || pictureAdapter.position == pictureList.size - 1) {
                uploadPictures()
            } else {
                val positon = pictureAdapter.position
                binding.bannerLayout.scrollToPosition(positon + 1)
            }
        }
        binding.bannerLayout.setAdapter(pictureAdapter)
        binding.bannerLayout.setAutoPlaying(false)
        navigator.setCount(pictureList.size)
        binding.miIndicator.navigator = navigator
        binding.bannerLayout.getmLayoutManager().setOnPageChangeListener(object : BannerLayoutManager.OnPageChangeListener {
            private var currentPage = 0
            private var scrollOffset = 0
            // Each new page resets the scroll offset, moves the adapter position and indicator to
            // it, and refreshes the button.
            override fun onPageSelected(position: Int) {
                scrollOffset = 0
                currentPage = position
                pictureAdapter.position = position
                binding.miIndicator.onPageScrolled(position, 0f, 0)
                binding.miIndicator.onPageSelected(position)
                onAdapterUpdated()
            }
            // dx is added up from the last selected page and divided by a 341dp page width. For
            // example, −170dp gives a factor of about 0.5 leftward, so the indicator shows page
            // currentPage−1 at 0.5. A rightward drag of 341dp or more is capped at 1 on
            // currentPage.
            override fun onPageScrolled(dx: Int, dy: Int) {
                scrollOffset += dx
                val toLeft = scrollOffset < 0
                // Page width of 341dp maps the accumulated offset to the indicator's progress
                val factor = abs(scrollOffset / DensityUtils.dp(341f).toFloat())
                val offset =
                    if (toLeft) max(1 - factor, 0f)
                    else min(factor, 1f)

                binding.miIndicator.onPageScrolled(
                    if (toLeft) currentPage - 1
                    else currentPage,
                    offset, 0
                )
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Without both route ids no server load happens, so the passed photos are shown right
        // away.
        if (TextUtils.isEmpty(typeId) || TextUtils.isEmpty(photoType)) {
            binding.uploadBtn.visibility = View.VISIBLE
            pictureAdapter.setData(pictureList, tagList)
            pictureAdapter.notifyDataSetChanged()
        }
        // Sets the initial button state before any page event.
        onAdapterUpdated()
    }

    /**
     * Creates the cancelable loading dialog only once and reuses it on later submits.
     */
    private fun uploadPictures() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this, "", "", true, true)
            loadingDialog?.setCanceledOnTouchOutside(false)
            loadingDialog?.setCancelable(true)
            loadingDialog?.setOnCancelListener { pendingUpload = false }
        }
        // New photos are uploaded only after compression has finished
        if (!compressed && TextUtils.isEmpty(typeId)) {
            loadingDialog?.show()
            pendingUpload = true
            return
        }
        // Past this point compression is done or not needed because typeId is set.
        pendingUpload = false
        loadingDialog?.show()
        val tags = pictureAdapter.buildTagMap()
        val tagJson = JsonUtils.getGson().toJson(tags)
        val parameters = HashMap<String, Any>()
        val files = HashMap<String, String>()
        // With typeId, only the image id to tag map is sent. Without it, files are keyed image_1
        // to image_n in list order from each photo's current path, which is the compressed path
        // when one exists.
        val request = if (!TextUtils.isEmpty(typeId)) {
            parameters["image_id_tag_map"] = tagJson
            ApiServiceProvider.getService(ChsApi::class.java).addImageTag(parameters)
        } else {
            parameters["image_tags"] = tagJson
            for ((i, item) in pictureList.withIndex()) {
                files["image_${i + 1}"] = item.photo.path
            }
            ApiServiceProvider.getService(ChsApi::class.java).uploadImageWithTags(parameters, files)
        }
        RxRequestKt.ioToMain(request).subscribe(object: BaseResponseObserver<JSONObject>() {
            // On failure the dialog closes and the screen stays open, so the user can submit
            // again.
            override fun onRequestError(t: Throwable) {
                super.onRequestError(t)
                loadingDialog?.dismiss()
            }
            override fun onSuccess(t: JSONObject) {
                // A file upload posts a refresh event and returns result 101. Tagging existing
                // images returns 102 with the type id.
                if (TextUtils.isEmpty(typeId)) {
                    LiveEventBus.get(PictureRefreshEvent::class.java).post(PictureRefreshEvent())
                    setResult(101)
                    // The whole batch counts as a single use, whatever the number of pictures.
                    ForbiddenFilter.INSTANCE.addLeftTimes(-1)
                    ToastHelper.showToast(getString(R.string.upload_success))
                } else {
                    // Lowers the gallery_no_tag red dot count by the number of pictures just
                    // tagged.
                    RedDotManager.addRedDot("gallery_no_tag", -pictureList.size)
                    ToastHelper.showToast(getString(R.string.tag_success))
                    val data = Intent()
                    data.putExtra("id", typeId)
                    setResult(102, data)
                }
                loadingDialog?.dismiss()
                finish()
            }
        })

    }

    override fun finish() {
        // Runs on every exit, including back. Only files that compression produced are deleted;
        // the file at the photo's own path is kept.
        for (item in pictureList) {
            // After compressPhotos, photo.path points at the compressed copy, and membership in
            // compressedPaths keeps paths that were never compressed out of the deletion.
            if (item.photo.path != null && compressedPaths.contains(item.photo.path)) {
                val file = File(item.photo.path)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
        super.finish()
    }
    /**
     * Errors from the tag page request are ignored here, which leaves pictureList empty.
     */
    private object NoOpCallback : ErrorHandler {
        override fun onError(err: BaseHTTPClient.ApiError) { }
    }
}
