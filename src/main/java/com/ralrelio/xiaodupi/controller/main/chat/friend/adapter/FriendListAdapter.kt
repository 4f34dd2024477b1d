/*
 * A multi-type RecyclerView adapter for a friend list. onCreateDefViewHolder maps each view type
 * to a layout. convert stores the model and its position in the holder and then dispatches on
 * itemType to a bind method. Click listeners in the holder forward to the lateinit listener. In
 * edit mode, selection state lives on the model objects themselves: a holder click flips it and
 * updates the icon in place, and toggleSelectByUser flips it and redraws every row.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.widget.RoundedAvatarView
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.friend.CFriendListModel
import com.ralrelio.xiaodupi.view.widget.VipNameView

import unnamed.ClickInvoker
import unnamed.DensityUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import unnamed.ImageLoader
import unnamed.RedDotManager
import android.view.LayoutInflater

class FriendListAdapter : BaseMultiItemQuickAdapter<CFriendListModel, FriendListAdapter.FriendListItem>(null),
    LoadMoreModule {
    /**
     * This must be assigned before any holder click reaches it; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ItemActionListener

    /**
     * The flag is read when rows are bound and when rows are clicked. Rows already on screen do
     * not change until they are bound again, for example after notifyDataSetChanged.
     */
    var isEditMode: Boolean = false

    override fun convert(itemHolder: FriendListItem, itemModel: CFriendListModel) {
        itemHolder.apply {
            this.itemModel = itemModel
            // getItemPosition looks the model up in data. The holder keeps the result so click
            // callbacks can report it.
            itemPos = getItemPosition(itemModel)
            // Types 6 and 9 have layouts but no bind branch here, so those rows show only their
            // static layout content.
            when (itemModel.itemType) {
                0 -> bindUserItem(itemHolder, itemModel)
                1 -> bindIndexItem(itemHolder, itemModel)
                2 -> bindNewFriendItem(itemHolder, itemModel)
                3 -> bindCountItem(itemHolder, itemModel)
                4 -> bindFriendItem(itemHolder, itemModel)
                5 -> bindIndexTitleItem(itemHolder, itemModel)
                7 -> bindEmptyItem(itemHolder, itemModel)
            }
        }

    }

    private fun bindEmptyItem(holder: BaseViewHolder, itemModel: CFriendListModel) {
        holder.getView<TextView>(R.id.xtv_nick).text = context.getString(R.string.friend_list_empty)
    }

    private fun bindCountItem(holder: BaseViewHolder, itemModel: CFriendListModel) {
        // For example, a count of 12 gives "12 " followed by the unit string.
        holder.getView<TextView>(R.id.xtv_nick).text =
            "${itemModel.friendCount} ${context.getString(R.string.friend_count_unit)}"
    }

    private fun bindIndexItem(holder: BaseViewHolder, itemModel: CFriendListModel) {
        // The index "*" shows the star icon and is replaced by the localized star title. Any other
        // index string is shown as it is.
        holder.getView<ImageView>(R.id.iv_star).isVisible =
            TextUtils.equals(itemModel.indexString, "*")
        holder.getView<TextView>(R.id.xtv_nick).text = itemModel.indexString
        if (TextUtils.equals(itemModel.indexString, "*")) {
            holder.getView<TextView>(R.id.xtv_nick).text = context.getString(R.string.friend_list_star_index)
        }
    }

    private fun bindNewFriendItem(
        itemHolder: BaseViewHolder,
        itemModel: CFriendListModel
    ) {
        val newMsgCount = RedDotManager.getCount("new_friend")
        // A count of 0 or less hides the badge with isInvisible, which keeps its space in the row.
        if (newMsgCount > 0) {
            itemHolder.getView<TextView>(R.id.xtv_new_msg_count).text = newMsgCount.toString()
            itemHolder.getView<TextView>(R.id.xtv_new_msg_count).isVisible = true
        } else {
            itemHolder.getView<TextView>(R.id.xtv_new_msg_count).isInvisible = true
        }

        // The three avatar slots are filled in order from avatarList. Missing or empty URLs clear
        // the image, so a recycled holder does not keep a previous row's picture.
        val avatarIds = arrayListOf(R.id.civ_avatar_0, R.id.civ_avatar_1, R.id.civ_avatar_2)
        avatarIds.withIndex().forEach {
            val avatarUrl = itemModel.avatarList.getOrNull(it.index)
            val civAvatar = itemHolder.getView<ImageView>(it.value)
            if (avatarUrl.isNullOrEmpty())
                civAvatar.setImageBitmap(null)
            else
                ImageLoader.with(context).load(avatarUrl).into(civAvatar)
        }

        // The name is shifted right by 16dp per avatar plus 20dp. Two avatars give 2*16+20 = 52dp.
        // An empty list still counts as 1 through maxOf, giving 36dp.
        itemHolder.getView<TextView>(R.id.xtv_nick).translationX =
            (maxOf(1, itemModel.avatarList.size) * DensityUtils.dpToPx(16f) + DensityUtils.dpToPx(20f)).toFloat()
    }

    private fun bindIndexTitleItem(itemHolder: BaseViewHolder, itemModel: CFriendListModel) {
        itemHolder.apply {

            getView<ImageView>(R.id.iv_star).isVisible = false

            getView<TextView>(R.id.xtv_nick).text = itemModel.indexString
            // This row reuses the index layout with the star hidden. Constraining both sides of
            // the name to the parent centres it horizontally.
            val layoutParams = getView<TextView>(R.id.xtv_nick)
                .layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            getView<TextView>(R.id.xtv_nick).layoutParams = layoutParams
        }
    }

    private fun bindFriendItem(itemHolder: FriendListItem, itemModel: CFriendListModel) {
        itemHolder.apply {
            getView<RoundedAvatarView>(R.id.civ_avatar)
                .loadAvatars("", itemModel.avatar, false, "")
            getView<VipNameView>(R.id.vnv_nick)
                .setPlainName(false, itemModel.nickname)
            // actionMode true sends a click on the select area to onActionClick instead of
            // toggling selection.
            actionMode = true
        }
    }

    private fun bindUserItem(itemHolder: FriendListItem, itemModel: CFriendListModel) {
        itemHolder.apply {
            getView<RoundedAvatarView>(R.id.civ_avatar)
                .setUserInfo(itemModel.userInfo)
            getView<VipNameView>(R.id.vnv_nick)
                .bindUser(itemModel.userInfo, itemModel.isStar == 1)

            // The action button appears only for rows whose model has canEdit set.
            if (itemModel.canEdit) {
                getView<View>(R.id.sbtn_action).isVisible = true
            } else {
                getView<View>(R.id.sbtn_action).isVisible = false
            }
            // actionMode false lets a click on the select area toggle selection, which the
            // holder's click handler does.
            actionMode = false

            getView<ImageView>(R.id.iv_select).isVisible = isEditMode
            if (isEditMode) {
                // The icon is chosen in priority order: disabled wins over checked, and checked
                // wins over unchecked.
                getView<ImageView>(R.id.iv_select).setBackgroundResource(
                    when {
                        !itemModel.canSelected -> R.drawable.ic_friend_select_disabled
                        itemModel.isSelected -> R.drawable.ic_friend_select_checked
                        else -> R.drawable.ic_friend_select_unchecked
                    }
                )
            }
        }
    }

    fun isPositionSelected(index: Int): Boolean {
        // An index at or past the end of data returns false instead of calling getItem.
        if (index >= data.size) {
            return false
        }
        return getItem(index).isSelected
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): FriendListItem {
        // Types 0 and 4 share the user layout, and types 1 and 5 share the index layout. Any
        // unknown type falls back to the index layout.
        val layoutId = when (viewType) {
            0 -> R.layout.item_friend_user
            1 -> R.layout.item_friend_index
            2 -> R.layout.item_friend_new
            3 -> R.layout.item_friend_count
            4 -> R.layout.item_friend_user
            5 -> R.layout.item_friend_index
            6 -> R.layout.item_friend_avatar
            7 -> R.layout.item_friend_empty
            9 -> R.layout.item_friend_separation_line
            else -> R.layout.item_friend_index
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return FriendListItem(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    interface ItemActionListener {
        fun onItemSelectChanged(itemModel: CFriendListModel, itemPos: Int)
        fun onAvatarClick(itemModel: CFriendListModel, itemPos: Int)
        fun onActionClick(itemModel: CFriendListModel, itemPos: Int)
    }

    fun toggleSelectByUser(user: UserInfo) {
        // The item matched is the first one whose userInfo uid equals the given user's uid. If
        // none matches, nothing changes. A match flips its selection and redraws the whole list.
        val item = data.firstOrNull { it.userInfo != null && TextUtils.equals(it.userInfo?.uid, user.uid) }
        if (item != null) {
            item.isSelected = !item.isSelected
            notifyDataSetChanged()
        }
    }

    /**
     * The views are looked up once per holder. Safe calls are used on them because not every
     * layout contains these ids.
     */
    inner class FriendListItem(view: View) : BaseViewHolder(view) {
        val actionButton = itemView.findViewById<ScaleButton>(R.id.sbtn_avatar)
        lateinit var itemModel: CFriendListModel
        var itemPos = 0
        var actionMode: Boolean = false
        val selectView = itemView.findViewById<View>(R.id.view_select)
        val selectIcon = itemView.findViewById<ImageView>(R.id.iv_select)

        init {
            actionButton?.setOnClickListener {
                // When ClickInvoker.onClick returns true, the click is dropped.
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                listener.onAvatarClick(itemModel, itemPos)
            }

            selectView?.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener

                // A row in action mode only calls onActionClick. Otherwise, in edit mode, a
                // selectable model flips its selection and updates its icon directly without a
                // rebind, and a non-selectable model returns with no callback. Outside edit mode
                // the click is reported unchanged.
                if (actionMode) {
                    listener.onActionClick(itemModel, itemPos)
                } else {
                    if (isEditMode) {
                        val model = itemModel
                        if (model.canSelected) {
                            model.isSelected = !model.isSelected
                            if (model.isSelected) {
                                selectIcon.setBackgroundResource(R.drawable.ic_friend_select_checked)
                            } else {
                                selectIcon.setBackgroundResource(R.drawable.ic_friend_select_unchecked)
                            }
                        } else {
                            return@setOnClickListener
                        }
                    }
                    // This is reached after a toggle in edit mode, or on any click outside edit
                    // mode.
                    listener.onItemSelectChanged(itemModel, itemPos)
                }
            }
        }
    }

}
