/*
 * Shows one gallery image in a dialog with its author, date and an image view sized from the
 * image's aspect ratio, plus close, publish, tag and report buttons. The binding is inflated on
 * first access. galleryImage must be set before the view is created, because onViewCreated reads
 * it at once through bindViews. Each click handler first calls ClickInvoker.onClick and returns
 * without acting when that call returns true.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage

class GalleryImageDialog : BaseDialogFragment() {

    /**
     * Inflated on first access. getBinding and binding() both return this same instance.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) {
        DialogGalleryImageBinding.inflate(layoutInflater)
    }

    /**
     * This must be assigned before onViewCreated runs, since bindViews reads it right away.
     */
    lateinit var galleryImage: GalleryImage

    companion object {

    }

    override fun getLayoutId() = R.layout.b2

    override fun getBinding() = bindingLazy.value

    fun binding() = bindingLazy.value


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding().btnClose.setOnClickListener { v ->
            if (ClickInvoker.onClick(v)) {
                return@setOnClickListener
            }
            dismiss()
        }
        // Taps on the content area only reach ClickInvoker and trigger none of the dialog's own
        // actions.
        binding().layoutContent.setOnClickListener(NoOpClickListener)
        binding().btnPublish.setOnClickListener { v ->
            if (ClickInvoker.onClick(v)) {
                return@setOnClickListener
            }
            val photoList = arrayListOf(galleryImage)
            // If isFirstLaunchDone is true, the image goes to the photo publish screen. Otherwise
            // it goes to the article publish screen.
            val url = if (UserInfoManager.instance.isFirstLaunchDone()) "/chs/PhotoPublishActivity" else "/chs/ArticlePublishActivity"
            ARouter.getInstance().build(url)
                .withParcelableArrayList("photoList", photoList)
                .navigation(context)
        }

        binding().tvName.text = galleryImage.userInfo.nickName
        binding().ivAvatar.setUserInfo(galleryImage.userInfo)

        val uri = Uri.parse(galleryImage.midUrl)
        // If either query parameter is missing, the size is left as set in the layout. A
        // non-integer value makes toInt throw.
        val width = uri.getQueryParameter("width")?.toInt()
        val height = uri.getQueryParameter("height")?.toInt()
        if (width != null && height != null) {
            // The width is always 332dp. Because 332/450 ≈ 0.7378, the height stays between 332dp
            // and 450dp. For example, 600x800 gives a ratio of 0.75, so the height is 332dp/0.75 ≈
            // 443dp. A ratio of 0.5 falls below the cutoff and gets a fixed height of 450dp.
            val widthHeightRatio = width / height.toFloat()
            val layoutParams = binding().ivContent.layoutParams
            if (widthHeightRatio >= 1f) {
                layoutParams.width = DensityUtils.dp2px(332f)
                layoutParams.height = layoutParams.width
            } else if (widthHeightRatio >= 0.73777777f) {
                layoutParams.width = DensityUtils.dp2px(332f)
                layoutParams.height = (layoutParams.width / widthHeightRatio).toInt()
            } else {
                layoutParams.width = DensityUtils.dp2px(332f)
                layoutParams.height = DensityUtils.dp2px(450f)
            }
        }
        // The image is loaded whether or not the size could be read from the URL.
        ImageLoader.with(context).load(galleryImage.midUrl).into(binding().ivContent)


        binding().tvDatetime.text = galleryImage.shareDate

        // The tag button shows only when the image allows tagging and its owner's uid matches the
        // current user id.
        if (galleryImage.canTag) {
            if (galleryImage.userInfo.uid == UserInfoManager.instance.getUserId()) {
                binding().btnTag.visibility = View.VISIBLE
                binding().btnTag.setOnClickListener { v ->
                    if (ClickInvoker.onClick(v)) {
                        return@setOnClickListener
                    }
                    dismiss()
                    ARouter.getInstance().build("/chs/UploadPicture")
                        .withString("type", "gallery")
                        .withString("type_id", galleryImage.imageId.toString())
                        .navigation(context as Activity, 102)
                }

            } else {
                binding().btnTag.visibility = View.GONE
            }
        } else {
            binding().btnTag.visibility = View.GONE
        }

        // The report action is offered only on images owned by other users.
        if (!UserInfoManager.instance.isCurrentUser(galleryImage.userInfo.uid)) {
            binding().btnReport.visibility = View.VISIBLE
            binding().btnReport.setOnClickListener { v ->
                if (ClickInvoker.onClick(v)) {
                    return@setOnClickListener
                }
                ReportHelper.INSTANCE.showReportDialog(requireContext(), galleryImage, null)
            }
        } else {
            binding().btnReport.visibility = View.GONE
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            ClickInvoker.onClick(view)
        }
    }
}
