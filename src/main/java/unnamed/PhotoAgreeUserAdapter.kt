package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.widget.RoundedAvatarView
import com.ralrelio.xiaodupi.view.widget.VipNameView

/**
 * The users of PhotoAgreeListDialog, one row each with avatar and name. dialogType is the
 * dialog's: 0 for the like list, any other value for the tip list.
 */
class PhotoAgreeUserAdapter(val dialogType: Int) :
    BaseQuickAdapter<PhotoAgreeListDialog.TipAgreeItem, BaseViewHolder>(R.layout.item_photo_agree_user),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: PhotoAgreeListDialog.TipAgreeItem) {
        val userInfo = item.userInfo ?: return
        holder.getView<RoundedAvatarView>(R.id.agreeUserAvatar).setUserInfo(userInfo)
        holder.getView<VipNameView>(R.id.agreeUserName).setUserName(userInfo)
    }
}
