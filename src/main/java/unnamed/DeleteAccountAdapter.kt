package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.setting.AccountItem

/**
 * The rows of DeleteAccountConfirmFragment: what will be lost with the account, one text pair a
 * row.
 */
class DeleteAccountAdapter : BaseQuickAdapter<AccountItem, BaseViewHolder>(R.layout.item_delete_account) {

    fun setAccountList(list: List<AccountItem>?) {
        setNewData(list?.toMutableList() ?: mutableListOf())
    }

    override fun convert(holder: BaseViewHolder, item: AccountItem) {
        holder.setText(R.id.tv_left, item.textLeft)
        holder.setText(R.id.tv_right, item.textRight)
    }
}
