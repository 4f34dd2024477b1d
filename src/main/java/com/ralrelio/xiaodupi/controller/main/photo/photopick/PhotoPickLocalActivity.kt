/*
 * Shows local photos in a grid with an album list that slides over it, and returns the photos the
 * user picks. In onCreate, extras are injected first. Then clicks are wired, the adapters are
 * built and the view-model is observed, and photos load once ActivityCallbacks reports ready. Each
 * album emission fills the album list and resets the grid to the first album; picking an album
 * swaps the grid and collapses the list. On confirm, the selection is returned as the activity
 * result, and the upload screen is opened first when isUpload is set.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photopick

import com.ralrelio.xiaodupi.R

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.xiaodupi.model.picker.Photo
import unnamed.AlbumAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ClickInvoker
import unnamed.ActivityCallbacks
import unnamed.DensityUtils
import unnamed.GridSectionAdapter
import unnamed.LocalPhotoViewModel
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.PickModel
import unnamed.PhotoPickAdapter
import unnamed.PhotoPickLocalBinding
import unnamed.DeviceUtils
import unnamed.TabInterpolator
import unnamed.ToastHelper
import unnamed.ViewBindingActivity
import kotlin.math.abs
import kotlin.math.min

@Route(path = "/chs/PhotoPickLocalActivity")
class PhotoPickLocalActivity : ViewBindingActivity() {
    /**
     * Kept so a new toggle can cancel an animation that is still running before starting its own.
     */
    private var animator: ValueAnimator? = null
    /**
     * Flipped before each animation starts; the animation's target and the mask's final visibility
     * both follow from it.
     */
    private var albumExpanded = false
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PhotoPickLocalBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<LocalPhotoViewModel>()
    private val albumAdapter: AlbumAdapter = AlbumAdapter()
    /**
     * Both lateinit fields are assigned in setupPhotoList, so observeViewModel must run after it.
     */
    private lateinit var photoAdapter: GridSectionAdapter
    private lateinit var photoPickProvider: PhotoPickAdapter

    /**
     * Passed to the pick provider in setupPhotoList, so injection must happen before that call.
     */
    @Autowired(name = "extraMaxCount")
    @JvmField
    var maxCount: Int = 1

    /**
     * May be null after injection; it is forwarded unchanged as the tag list for the upload
     * screen.
     */
    @Autowired(name = "classifyList")
    @JvmField
    var classifyList: ArrayList<String>? = arrayListOf()

    @Autowired(name = "isUpload")
    @JvmField
    var isUpload = false

    private class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the first row gets 15dp above it, while every row gets 15dp below, so gaps
            // between rows are not doubled.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DensityUtils.dp(15f)
            }
            outRect.bottom = DensityUtils.dp(15f)
        }
    }

    private fun observeViewModel() {
        // Each emission resets the grid to the first album, and an empty album list empties it.
        // Only entries whose path ends in .gif are dropped; null entries and null paths pass the
        // filter.
        viewModel.albums.observe(this) { albums ->
            albumAdapter.setData(albums)
            val photos = mutableListOf<PickModel>()
            albums.getOrNull(0)?.photos?.filter { it?.photoPath?.endsWith(".gif") != true }?.let { photos.addAll(it) }
            photoAdapter.setData(photos)
        }
        photoPickProvider.getChangeLiveData().observe(this) {
            // Rebinds every grid item with this payload whenever the selection changes, instead of
            // doing a full data refresh.
            photoAdapter.notifyItemRangeChanged(0, photoAdapter.itemCount, "UPDATE_ITEM_CHANGED")
        }
    }

    private fun setupPhotoList() {
        binding.rvAlbumPick.apply {
            addItemDecoration(TopSpacingDecoration())
            layoutManager = LinearLayoutManager(this@PhotoPickLocalActivity)
            adapter = albumAdapter
        }
        albumAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // When ClickInvoker consumes the click, the album is not switched.
                if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) {
                    return
                }
                val album = albumAdapter.getItem(position)
                binding.tvTitle.text = album.name
                val photos = mutableListOf<PickModel>()
                // Unlike the observer, this reads album.photos without a null check.
                photos.addAll(album.photos.filter { it?.photoPath?.endsWith(".gif") != true })
                photoAdapter.setData(photos)
                toggleAlbumList()
            }
        })
        photoAdapter = GridSectionAdapter.Builder().apply {
            // Uses 5 columns on large screens and 3 otherwise.
            setSpanCount(if (DeviceUtils.isLargeScreen()) 5 else 3)
            setEdgeMargin(DensityUtils.dp(10f))
            setBottomSpacing(DensityUtils.dp(10f))
            setRecyclerView(binding.rvPhoto)
        }.build()
        photoPickProvider = PhotoPickAdapter().apply {
            setCheckVisible(true)
            setMaxCount(this@PhotoPickLocalActivity.maxCount)
        }
        val quality = min(DeviceUtils.screenWidth(this@PhotoPickLocalActivity), DeviceUtils.screenHeight(this@PhotoPickLocalActivity))
        // reject images whose aspect ratio exceeds 4:1 in either direction
        photoPickProvider.setSelectChecker { selectPhoto, width, height ->
            when {
                // A 4000x1000 image gives 4.0 and is accepted, while 4100x1000 gives 4.1 and is
                // rejected. A zero height here divides to infinity and is rejected; equal sizes,
                // including 0x0, fall to the else branch and are accepted.
                width > height -> {
                    if ((width.toFloat() / height) > 4) {
                        ToastHelper.show(getString(R.string.photo_too_wide))
                        return@setSelectChecker false
                    } else {
                        return@setSelectChecker true
                    }
                }
                width < height -> {
                    if ((height.toFloat() / width) > 4) {
                        ToastHelper.show(getString(R.string.photo_too_tall))
                        return@setSelectChecker false
                    } else {
                        return@setSelectChecker true
                    }
                }
                else -> return@setSelectChecker true
            }
        }
        photoAdapter.addItemProvider(photoPickProvider)
        binding.bottomView.observeSelection(this, photoPickProvider)
        binding.bottomView.setOnConfirmListener {
            // The provider's selection is cleared first; the result is built from the list handed
            // to this listener.
            photoPickProvider.clearSelection()

            // The upload screen is started with request code 101, but the result is still set and
            // the activity finishes in the same pass.
            if (isUpload == true) {
                val photo = mutableListOf<Photo>()
                it.forEach {
                    photo.add(it as Photo)
                }
                navigateToUpload(photo)
            }

            // Copies the confirmed items into an ArrayList under the key that the caller reads.
            val result = Intent().apply { putExtra("extraResultPhotos", ArrayList(it)) }
            setResult(Activity.RESULT_OK, result)
            finish()
        }
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        binding.layoutTitle.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            toggleAlbumList()
        }
        binding.viewMask.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            toggleAlbumList()
        }
    }

    private fun navigateToUpload(photo: List<Photo>) {
        ARouter
            .getInstance()
            .build("/chs/UploadPicture")
            .withParcelableArrayList("photo_list", ArrayList(photo))
            .withStringArrayList("tag_list",classifyList)
            .navigation(this, 101)

    }


    private fun toggleAlbumList() {
        // Cancelling fires onAnimationCancel before albumExpanded flips, and the new animation's
        // start makes the mask visible again.
        animator?.cancel()
        albumExpanded = !albumExpanded
        val toState =
            if (albumExpanded) binding.rvAlbumPick.height - DensityUtils.dp(1f) else 0
        animator = ObjectAnimator.ofInt(
            binding.rvAlbumPick.translationY.toInt(),
            toState
        ).apply {
            interpolator = TabInterpolator()
            duration = 300L
        }.apply {
            addUpdateListener {
                val v = (it.animatedValue as Int).toFloat()
                binding.rvAlbumPick.translationY = v
                // The mask fades with the slide: at 300 of 600px, its alpha is 0.5.
                binding.viewMask.alpha = abs(v / binding.rvAlbumPick.height)
            }
        }.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                // Leaves the mask clickable only while the list is expanded, so a tap on it
                // collapses the list.
                override fun onAnimationEnd(animation: Animator) {
                    binding.viewMask.visibility =
                        if (albumExpanded) View.VISIBLE else View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                    binding.viewMask.visibility =
                        if (albumExpanded) View.VISIBLE else View.INVISIBLE
                }

                override fun onAnimationStart(animation: Animator) {
                    // The mask stays visible for the whole slide so its alpha change can be seen.
                    binding.viewMask.visibility = View.VISIBLE
                }

            })
        }
        animator?.start()
    }

    override fun createBinding() = binding
    override fun useLightStatusBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupPhotoList, which reads maxCount.
        ARouter.getInstance().inject(this)
        setupClickListeners()
        setupPhotoList()
        observeViewModel()
        // Local photos are requested only when this callback's onReady fires.
        ActivityCallbacks.register(object : ActivityCallbacks.Callback {
            override fun onReady() {
                viewModel.loadLocalPhotos(this@PhotoPickLocalActivity)
            }
        })
    }

    companion object
}
