package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R

/**
 * The shop tile (EmotionJumpShopModel) at the head of the user's own emoji list: a tap opens the
 * emoji shop, where the user gets more emojis.
 */
class EmojiHeaderProvider(val emotionViewModel: EmojiViewModel) : BaseItemProvider<PickModel>() {
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_emotion_jump_shop

    override fun convert(helper: BaseViewHolder, item: PickModel) {
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: PickModel, position: Int) {
        if (ClickInvoker.onClick(view)) return
        ARouter.getInstance().build("/chs/EmojiShopNew").navigation(view.context)
    }
}
