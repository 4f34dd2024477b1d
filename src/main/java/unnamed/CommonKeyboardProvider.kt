/*
 * Hosts a keyboard panel: it sets a navigation graph inside the fragment at viewFragmentContainer,
 * switches among emotion, photo-picker and optional pages, and relays events from view models to
 * callbacks set by the caller. Construction runs observeModels. That call binds textModel and
 * keyboardModel in KeyboardRegistry under tag and observes their LiveData with the activity as
 * owner. Text, pick-result, emotion and emoji events pass only when their tag equals this
 * keyboard's tag. Configuration setters are read only when a navigation bundle is built, so they
 * must run before onContextReady or showPhotoSelect to reach those pages. Navigator lookups need
 * onContextReady to have run first.
 */
package unnamed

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
 * fragmentManager must hold the nav host fragment at viewFragmentContainer. tag is the key for
 * registry bindings and for filtering events.
 */
class CommonKeyboardProvider(private val fragmentManager: FragmentManager, private val activity: FragmentActivity, private val tag: String) : BaseViewModelHolder() {
    @JvmField
    val keyboardModel: GalleryShareViewModel = GalleryShareViewModel()
    val textModel: TextSearchViewModel = TextSearchViewModel()
    /**
     * A listener that is still null when its event arrives simply drops that event; nothing here
     * stores it for later.
     */
    private var photoListListener: ((List<PickModel>) -> Unit)? = null
    private var textListener: ((PhotoText) -> Unit)? = null
    private var textEmojiListener: ((TextEmoji) -> Unit)? = null
    private var completeTextListener: ((String) -> Unit)? = null
    private var emojiListener: ((EmojiInfo) -> Unit)? = null
    private var cameraPathListener: ((String) -> Unit)? = null
    /**
     * Both flags can only be switched on, through enableChat and enableAddPhoto, and are copied
     * into navigation bundles.
     */
    private var isChat: Boolean = false
    private var hasAddPhoto: Boolean = false
    /**
     * Declared above the init block, so the value 3 is already set when observeModels passes it to
     * the picker.
     */
    private var maxSelectCount: Int = 3
    /**
     * Assigned inside observeModels during construction, so it is set once the constructor
     * returns.
     */
    lateinit var emotionModel: EmojiViewModel
    private lateinit var emotionShareViewModel: EmotionListViewModel

    /**
     * Resolved from the app's string resources when the object is built; setCompleteText replaces
     * it.
     */
    private var completeText: String = SampleApplicationLike.getAppContext().getString(R.string.common_send)
    /**
     * Read only by showEmotionTab, which forwards it to the emotion tab fragment.
     */
    private var isEmotionEnabled: Boolean = true
    
    /**
     * Observers are registered at construction against the activity lifecycle, so they live until
     * the activity is destroyed, not until onContextReady or release.
     */
    init {
        // This runs after every property initializer above it. Moving the init block earlier would
        // let observeModels see keyboardModel before it is assigned.
        this.observeModels()
    }
    
    // Setter methods for properties
    fun setPhotoListListener(listener: (List<PickModel>) -> Unit) {
        this.photoListListener = listener
    }
    
    
    fun setTextEmojiListener(listener: (TextEmoji) -> Unit) {
        this.textEmojiListener = listener
    }
    
    fun setTextListener(listener: (PhotoText) -> Unit) {
        this.textListener = listener
    }
    
    fun setEmojiListener(listener: (EmojiInfo) -> Unit) {
        this.emojiListener = listener
    }
    
    fun setCompleteTextListener(listener: (String) -> Unit) {
        this.completeTextListener = listener
    }

    fun setCameraPathListener(listener: (String) -> Unit) {
        this.cameraPathListener = listener
    }

    /**
     * Has the same effect as clearPhotos.
     */
    fun clearSelection() {
        keyboardModel.photoSelection.clearSelection()
    }
    
    /**
     * Stores the limit for the showPhotoSelect bundle and also applies it to the live selection
     * right away.
     */
    fun setMaxSelectCount(count: Int) {
        this.maxSelectCount = count
        this.keyboardModel.photoSelection.setMaxCount(count)
    }

    /**
     * fragmentById!! throws if no fragment sits at the container. The custom navigator is added to
     * the provider before setGraph, so it is in place when the graph is set.
     */
    public override fun onContextReady(context: Context) {
        val navController = this.navController
        var navHostId: Int = R.id.viewFragmentContainer
        val fragmentById =
            fragmentManager.findFragmentById(
                navHostId)
        val navigator = KeepStateNavigator(context, fragmentById!!.childFragmentManager, navHostId)
        navController.navigatorProvider.addNavigator(navigator)
        // Guests get a separate graph. Logging in later does not swap it until onContextReady runs
        // again.
        var startId: Int = R.navigation.nav_common_keyboard_guest
        if (ChannelUtil.isCheeseFlavor()) {
            startId = R.navigation.nav_common_keyboard
        }
        // These arguments go to the start destination as they are now; later setter calls do not
        // reach that page.
        val bundle = Bundle()
        bundle.putString("tag", this.tag)
        bundle.putBoolean("isChat", this.isChat)
        bundle.putBoolean("hasAddPhoto", this.hasAddPhoto)
        bundle.putString("completeText",this.completeText)
        navController.setGraph(startId, bundle)
    }

    fun clearPhotos() {
        keyboardModel.photoSelection.clearSelection()
    }

    /**
     * Looked up again on every access. The cast throws if the container is empty or does not hold
     * a NavHostFragment.
     */
    val navController: NavController
        get() {
            val navHost = fragmentManager.findFragmentById(R.id.viewFragmentContainer) as NavHostFragment
            return navHost.navController
        }

    val hasSelectedPhotos: Boolean
        get() {
            // The navigator lookup throws if called before onContextReady registered it. It returns
            // false while the picker fragment has not been created yet.
            val stateNavigator = navController.navigatorProvider.getNavigator("keep_state_fragment") as KeepStateNavigator
            // Searches only the fragments the navigator currently tracks and takes the first
            // picker fragment found.
            val photoSelectFragment = stateNavigator.fragments.firstOrNull { it is PublishSelectPhotoFragment }
            if (photoSelectFragment == null) return false
            // For example, a pictureCount of 0 gives false and a pictureCount of 2 gives true.
            val selected = (photoSelectFragment as PublishSelectPhotoFragment).pictureCount
            return selected > 0
        }

    private fun observeModels() {
        // Kept only so that release can reset it.
        emotionShareViewModel = getViewModelWithFactory(activity, EmotionListViewModel::class.java)
        KeyboardRegistry.bindTextModel(tag, textModel)
        this.textModel.apply {
            // The activity is the lifecycle owner, so callbacks stop only when the activity is
            // destroyed.
            this.photoTextEvent.observe(this@CommonKeyboardProvider.activity, object : Observer<PhotoText> {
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
        KeyboardRegistry.bindKeyboardModel(tag, keyboardModel)
        // 初始化多选模式
        keyboardModel.photoSelection.setCheckVisible(true)
        // The picker starts with the keyboard's limit (3 unless the screen sets its own).
        keyboardModel.photoSelection.setMaxCount(maxSelectCount)
        // Another keyboard's pick result is ignored. For example, an event with sendTag "a"
        // reaching a keyboard tagged "b" returns early.
        keyboardModel.pickResultEvent.observe(
            activity, 
            Observer { event ->
                if (event.sendTag != tag) return@Observer
                // 调用回调
                photoListListener?.invoke(event.selectList)
            }
        )
        // The camera's output file; the picture is sent when the camera returns (request 101).
        keyboardModel.cameraPhotoLiveData.observe(activity, Observer { path ->
            path?.let { cameraPathListener?.invoke(it) }
        })
        // 为完成文字事件添加观察者
        keyboardModel.completeTextEvents.observe(
            activity,
            Observer {
                // Unlike the other relays, this one has no tag check; every value posted to this
                // instance's completeTextEvents is forwarded.
                completeTextListener?.invoke(it)
            }
        )
        emotionModel = getViewModel(activity, EmojiViewModel::class.java)
        // Emotion events carry a tag, and only events matching this keyboard's tag reach
        // emojiListener.
        emotionModel.emotionEvents.observe(
            activity,
            Observer { event ->
                if (event.tag != tag) return@Observer
                // 调用回调
                this.emojiListener?.invoke(event.emojiInfo)
            }
        )
        // 为TextEmoji 事件添加观察者
        emotionModel.selectedEmoji.observe(activity, Observer {
            // The log line runs before the tag check, so every keyboard observing this model logs
            // each click.
            LogUtil.d("click emoji: ${it.currentDes}")
            // Shared like emotionEvents, so another keyboard's emoji is dropped here.
            if (it?.tag != tag) return@Observer
            it?.let { emoji -> textEmojiListener?.invoke(emoji) }
        })
    }

    /**
     * The tab fragment is looked up after navigate. If the navigator does not track it yet,
     * updateSelectionState is skipped for this call.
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

    /**
     * This is the only bundle that carries maxSelectCount, so the picker page gets the current
     * limit each time it is shown.
     */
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
     * Does nothing unless ChannelUtil.isCheeseFlavor() is true.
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
     * Removes both registry bindings for tag, then resets the three models. The LiveData observers
     * stay registered.
     */
    fun release(){
        KeyboardRegistry.removeKeyboard(tag)
        KeyboardRegistry.removeTextModel(tag)
        keyboardModel.resetState()
        textModel.reset()
        emotionShareViewModel.reset()
    }

    /**
     * Replaces the picker's selection with these photos. setMaxSelectCount governs how many can be
     * selected.
     */
    fun setImages(images: List<Photo>) {
        keyboardModel.photoSelection.restoreSelection(images)
    }

    fun enableAddPhoto() {
        this.hasAddPhoto = true
    }

    fun enableChat() {
        this.isChat = true
    }
    
    /**
     * Takes effect for pages opened later through onContextReady or showPhotoSelect.
     */
    fun setCompleteText(completeText: String) {
        this.completeText = completeText
    }
    
    fun setEmotionEnabled(enabled: Boolean) {
        this.isEmotionEnabled = enabled
    }
    
    companion object {
    }
}
