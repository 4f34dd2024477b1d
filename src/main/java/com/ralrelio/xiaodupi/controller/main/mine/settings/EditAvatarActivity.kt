/*
 * Lets the user pick a new avatar from a shared gallery and send it to the server. onCreate wires
 * the buttons, installs a KeepStateNavigator before loading the nav_edit_avatar graph, then
 * fetches the GalleryShareViewModel registered under "EditAvatar" and previews each image it
 * emits. The emitted image is held in selectedImage until saveAvatar sends it, and leaving with an
 * unsaved selection asks whether to save or discard. onDestroy removes the model from
 * KeyboardRegistry and clears its photo selection.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.event.UserInfoChangeEvent
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.DialogCommonContentTextBinding
import unnamed.EditAvatarBinding
import unnamed.ErrorHandler
import de.greenrobot.event.EventBus
import unnamed.GalleryShareViewModel
import unnamed.ImageLoader
import unnamed.KeepStateNavigator
import unnamed.KeyboardRegistry
import unnamed.PreferenceUtils
import unnamed.SuccessCallback
import unnamed.ToastHelper
import unnamed.UserInfoManager

@Route(path = "/chs/EditAvatarActivity")
class EditAvatarActivity : BaseBindingActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        EditAvatarBinding.inflate(layoutInflater)
    }

    override val mBinding get() = getViewBinding()


    fun getViewBinding(): EditAvatarBinding {
        return binding
    }

    /**
     * Assigned in setupAvatar; onDestroy reads it, so setupAvatar must have run first.
     */
    lateinit var galleryShareViewModel: GalleryShareViewModel

    /**
     * Pending avatar choice; null means there is nothing to save, so exiting skips the dialog and
     * saving skips the request.
     */
    var selectedImage: GalleryImage? = null

    /**
     * With no pending choice the base exit behavior runs unchanged; otherwise a non-cancelable
     * dialog offers to discard or save.
     */
    override fun showExitConfirm() {
        if (selectedImage == null) {
            super.showExitConfirm()
            return
        }

        CommonDialog.Builder(this)
            .setStyle(1)
            .setContentHandler(0) {
                (it as DialogCommonContentTextBinding).tvText.text = getString(R.string.edit_avatar_unsaved_tip)
            }
            .setCancelable(false)
            .configConfirm {
                // configConfirm is applied twice: this call sets the label, and the later call
                // sets the click action that dismisses and finishes.
                it.text = getString(R.string.edit_avatar_dialog_confirm)
            }.configCancel {
                it.text = getString(R.string.edit_avatar_dialog_cancel)
                // The cancel button saves rather than cancels: it dismisses the dialog and falls
                // back to the base exit behavior once saveAvatar reports back, whether the request
                // succeeded or failed.
                it.onClick = {
                    saveAvatar {
                        it.dismiss()
                        super.showExitConfirm()
                    }
                }
            }.configConfirm {
                it.onClick = {
                    it.dismiss()
                    finish()
                }
            }
            .build()
            .show()
    }

    fun findNavController(): NavController {
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.viewFragmentContainer) as NavHostFragment
        return navHostFragment.navController
    }

    fun setupAvatar() {
        // The model must already be registered under this key; a missing entry throws here.
        galleryShareViewModel =
            KeyboardRegistry.getKeyboardModel("EditAvatar")!!
        binding.ivAvatar.also {
            ImageLoader.with(it.context)
                .load(UserInfoManager.instance.getUserInfo()?.avatarUrl)
                .into(binding.ivAvatar)
        }

        // Each emitted gallery image becomes the pending selection and replaces the preview, but
        // nothing is sent until saveAvatar runs.
        galleryShareViewModel.nextImageEvent.observe(this) {
            selectedImage = it
            binding.ivAvatar.also { ivAvatar ->
                ImageLoader.with(ivAvatar.context)
                    .load(it.url)
                    .into(binding.ivAvatar)
            }
        }
    }

    fun setupNavigation() {
        val navController = findNavController()
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.viewFragmentContainer)!!
        val navigator = KeepStateNavigator(
            this,
            navHostFragment.childFragmentManager,
            R.id.viewFragmentContainer
        )
        // Added before setGraph, because setting the graph creates the start destination with
        // whichever navigators are registered at that moment.
        navController.navigatorProvider.addNavigator(navigator)

        navController.setGraph(R.navigation.nav_edit_avatar)
    }

    fun setupViews() {
        fitStatusBarViews(listOf(binding.btnChange))

        binding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            showExitConfirm()
        }

        binding.btnSave.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            saveAvatar {
                finish()
            }
        }
    }

    fun saveAvatar(callback: () -> Unit) {
        // Without a selection nothing is sent and the callback runs at once, so saving simply
        // closes the screen.
        val image = selectedImage ?: run {
            callback()
            return
        }

        val sendMap = mapOf(
            "gallery_id" to image.imageId,
            "gallery_url" to image.url
        )

        requestWithCallback(
            "chsLogin/changeUserAvatar",
            sendMap,
            null,
            true,
            true,
            SuccessCallback {
                // On success the cached user info, a timestamp stored under TimeUpdateAvatar and a
                // UserInfoChangeEvent broadcast keep other screens in step before the callback
                // runs.
                ToastHelper.showToast(getString(R.string.edit_avatar_success))

                UserInfoManager.instance.setAvatar(
                    image.url)
                PreferenceUtils.putValue(
                    applicationContext,
                    "TimeUpdateAvatar",
                    System.currentTimeMillis()
                )

                EventBus.getDefault().post(UserInfoChangeEvent())
                callback()
            },
            ErrorHandler {
                callback()
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupNavigation()
        setupAvatar()
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardRegistry.removeKeyboard("EditAvatar")
        galleryShareViewModel.photoSelection.clearSelection()
    }
}
