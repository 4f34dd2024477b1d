package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.widget.RoundedAvatarView
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.club.ClubMember
import com.ralrelio.xiaodupi.view.widget.VipNameView

/**
 * The member list of a club (ClubMemberListActivity): one member per row, the avatar, the name
 * and the button that opens the member's page.
 */
class ClubMemberAdapter : BaseQuickAdapter<ClubMember, BaseViewHolder>(R.layout.item_club_member), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.btn_add)
    }

    override fun convert(holder: BaseViewHolder, item: ClubMember) {
        holder.getView<RoundedAvatarView>(R.id.ivAvatar).setUserInfo(item.userInfo)
        holder.getView<VipNameView>(R.id.tvName).setUserName(item.userInfo)
    }
}
