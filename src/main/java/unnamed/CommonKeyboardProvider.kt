package unnamed

import kotlin.jvm.functions.Function1
import kotlin.Unit
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.main.photo.publish.PublishEmotionTabFragment
import com.ralrelio.xiaodupi.controller.main.photo.publish.PublishSelectPhotoFragment
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.emoji.TextEmoji
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText
import com.ralrelio.xiaodupi.model.picker.Photo
import com.ralrelio.zztcp.ZLog
import org.xutils.common.util.LogUtil

/**
 * Hosts the keyboard panels in the R.id.viewFragmentContainer nav host. Events are routed by tag,
 * so each instance on the same activity needs a distinct tag.
 */
class CommonKeyboardProvider(private val fragmentManager: FragmentManager, private val activity: FragmentActivity, private val tag: String) : BaseKeyboardProvider() {
    @JvmField
    val keyboardModel: GallerySelectViewModel = GallerySelectViewModel()
    val textModel: PhotoTextViewModel = PhotoTextViewModel()
    private var photoListListener: Function1<List<DisplayableItem>, Unit>? = null
    private var textListener: Function1<PhotoText, Unit>? = null
    private var textEmojiListener: Function1<TextEmoji, Unit>? = null
    private var completeTextListener: Function1<String, Unit>? = null
    private var emojiListener: Function1<EmojiInfo, Unit>? = null
    private var isChat: Boolean = false
    private var hasAddPhoto: Boolean = false
    private var maxSelectCount: Int = 3
    lateinit var emotionModel: EmojiEventViewModel
    private lateinit var emotionShareViewModel: EmojiListViewModel

    private var completeText: String = SampleApplicationLike.getAppContext().getString(R.string.common_send)
    private var isEmotionEnabled: Boolean = true
    
    /**
     * Observers are registered at construction against the activity lifecycle, so they live until
     * the activity is destroyed, not until onAttach or release.
     */
    init {
        this.observeModels()
    }
    
    // Setter methods for properties
    fun setPhotoListListener(listener: Function1<List<DisplayableItem>, Unit>) {
        this.photoListListener = listener
    }
    
    
    fun setTextEmojiListener(listener: Function1<TextEmoji, Unit>) {
        this.textEmojiListener = listener
    }
    
    fun setTextListener(listener: Function1<PhotoText, Unit>) {
        this.textListener = listener
    }
    
    fun setEmojiListener(listener: Function1<EmojiInfo, Unit>) {
        this.emojiListener = listener
    }
    
    fun setCompleteTextListener(listener: Function1<String, Unit>) {
        this.completeTextListener = listener
    }
    
    /**
     * Updates both the value passed to showPhotoSelect and the live selector, so an already open
     * picker also gets the new limit.
     */
    fun setMaxSelectCount(count: Int) {
        this.maxSelectCount = count
        this.keyboardModel.photoSelector.maxSelectCount = count
    }

    /**
     * enableChat, enableAddPhoto and setCompleteText must run before this call, because their
     * values are copied into the start destination's arguments here.
     */
    public override fun onAttach(context: Context) {
        val navController = this.navController
        var navHostId: Int = R.id.viewFragmentContainer
        val fragmentById =
            fragmentManager.findFragmentById(
                navHostId)
        // Throws if the container fragment is not yet in fragmentManager. The navigator must be
        // added before setGraph so destinations of type "keep_state_fragment" can resolve.
        val navigator = KeepStateNavigator(context, fragmentById!!.childFragmentManager, navHostId)
        navController.navigatorProvider.addNavigator(navigator)
        // Guests get a separate graph. Logging in later does not swap it until onAttach runs
        // again.
        var startId: Int = R.navigation.nav_common_keyboard_guest
        if (ChannelUtil.isCheeseFlavor()) {
            startId = R.navigation.nav_common_keyboard
        }
        val bundle = Bundle()
        bundle.putString("tag", this.tag)
        bundle.putBoolean("isChat", this.isChat)
        bundle.putBoolean("hasAddPhoto", this.hasAddPhoto)
        bundle.putString("completeText",this.completeText)
        navController.setGraph(startId, bundle)
    }

    fun clearPhotos() {
        keyboardModel.photoSelector.clear()
    }

    val navController: NavController
        get() {
            val navHost = fragmentManager.findFragmentById(R.id.viewFragmentContainer) as NavHostFragment
            return navHost.navController
        }

    val hasSelectedPhotos: Boolean
        get() {
            // The navigator lookup throws if called before onAttach registered it. It returns
            // false while the picker fragment has not been created yet.
            val stateNavigator = navController.navigatorProvider.getNavigator("keep_state_fragment") as KeepStateNavigator
            val photoSelectFragment = stateNavigator.fragments.firstOrNull { it is PublishSelectPhotoFragment }
            if (photoSelectFragment == null) return false
            val selected = (photoSelectFragment as PublishSelectPhotoFragment).selectedCount
            return selected > 0
        }

    private fun observeModels() {
        emotionShareViewModel = getShareViewModel(activity, EmojiListViewModel::class.java)
        KeyboardRegistry.bindTextModel(tag, textModel)
        this.textModel.apply {
            // Every keyboard's tag passes through this observer, so events with another tag are
            // dropped here.
            this.textEvents.observe(this@CommonKeyboardProvider.activity, object : Observer<PhotoText> {
                override fun onChanged(photoText: PhotoText) {
                    ZLog.logI("SelectText","common keyboard get confirm value")
                    // 检查 PhotoText 的 tag 是否匹配
                    if (photoText.tag != tag) {
                        // 如果不匹配，记录错误日志并返回
                        ZLog.logE("CommonKeyBoardProvider", "text tag: ${photoText.tag} not match keyboard tag: $tag")
                        return
                    }
                    // 如果匹配，调用 textListener 回调，将 PhotoText 传递给它
                    textListener?.invoke(photoText)
                }
            })
        }
        // Registered by tag so other screens can look up this keyboard's model. release removes it
        // under the same tag.
        KeyboardRegistry.bindKeyboardModel(tag, keyboardModel)
        // 初始化多选模式
        keyboardModel.photoSelector.isMultiSelect = true
        keyboardModel.keyboardEvents.observe(
            activity, 
            Observer { event ->
                if (event.tag != tag) return@Observer
                // 调用回调
                photoListListener?.invoke(event.photos)
            }
        )
        // 为完成文字事件添加观察者
        keyboardModel.completeTextEvents.observe(
            activity,
            Observer {
                completeTextListener?.invoke(it)
            }
        )
        // This model is activity-scoped and can be shared with other keyboards, hence the tag
        // check below.
        emotionModel = getViewModel(activity, EmojiEventViewModel::class.java)
        emotionModel.emotionEvents.observe(
            activity,
            Observer { event ->
                if (event.tag != tag) return@Observer
                // 调用回调
                this.emojiListener?.invoke(event.emojiInfo)
            }
        )
        // 为TextEmoji 事件添加观察者
        emotionModel.emojiClicks.observe(activity, Observer {
            LogUtil.d("click emoji: ${it.currentDes}")
            // Listeners left unset silently drop events, and null values are skipped.
            it?.let { it1 -> textEmojiListener?.invoke(it1) }
        })
    }

    /**
     * The update runs after navigate so that the fragment exists in the navigator's list. If it is
     * not found, the enabled state is not pushed.
     */
    fun showEmotionTab() {
        val navController = this.navController
        val startId: Int = R.id.publishEmotionTabFragment
        val bundle = Bundle()
        bundle.putString("tag", this.tag)
        navController.navigate(startId, bundle)
        // 通知之前的选择状态
        val stateNavigator = navController.navigatorProvider.getNavigator("keep_state_fragment") as KeepStateNavigator
        val emotionFragment = stateNavigator.fragments.firstOrNull { it is PublishEmotionTabFragment }
        emotionFragment?.let {
            (it as PublishEmotionTabFragment).updateSelectionState(isEmotionEnabled)
        }
    }

    fun showPhotoSelect() {
        val navController = this.navController
        val startId: Int = R.id.publishSelectPhotoFragment
        val bundle = Bundle()
        bundle.putString("tag", this.tag)
        bundle.putBoolean("isChat", this.isChat)
        bundle.putBoolean("hasAddPhoto", this.hasAddPhoto)
        bundle.putString("completeText", this.completeText)
        bundle.putInt("maxSelectCount", this.maxSelectCount)
        navController.navigate(startId, bundle)

    }

    /**
     * Does nothing for guests.
     */
    fun showOptionalPage() {
        if (ChannelUtil.isCheeseFlavor()) {
            val navController = this.navController
            val startId: Int = R.id.publishOptionalFragment
            val bundle = Bundle()
            bundle.putString("tag", this.tag)
            navController.navigate(startId, bundle)
        }
    }

    /**
     * Unbinds this tag from KeyboardRegistry and clears the shared emoji list model. Observers on
     * the activity remain registered.
     */
    fun release(){
        KeyboardRegistry.removeKeyboard(tag)
        KeyboardRegistry.removeTextModel(tag)
        keyboardModel.release()
        textModel.release()
        emotionShareViewModel.clear()
    }

    fun setImages(images: List<Photo>) {
        keyboardModel.photoSelector.setSelectedImages(images)
    }

    fun enableAddPhoto() {
        this.hasAddPhoto = true
    }

    fun enableChat() {
        this.isChat = true
    }
    
    fun setCompleteText(completeText: String) {
        this.completeText = completeText
    }
    
    fun setEmotionEnabled(enabled: Boolean) {
        this.isEmotionEnabled = enabled
    }
    
    companion object {
    }
}
