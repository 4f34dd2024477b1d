package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.setting.RandNickname

/**
 * The random nickname list of ChangeNicknameRandomActivity: one nickname a row with its buffs and
 * personality, and one row at a time selected; a click on a row selects it.
 */
class RandomNicknameAdapter : BaseQuickAdapter<RandNickname, BaseViewHolder>(R.layout.item_random_nickname) {
    private var selected: RandNickname? = null

    init {
        addChildClickViewIds(R.id.ll_nickname)
    }

    fun setSelected(nickname: RandNickname) {
        selected = nickname
        notifyDataSetChanged()
    }

    fun selectedNickname(): RandNickname? = selected

    override fun convert(holder: BaseViewHolder, item: RandNickname) {
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_nickname_tags, (item.buffList + item.personalityList).joinToString(" "))
        holder.itemView.isSelected = item == selected
    }
}
