/*
 * Binds suit and cloth items into cells with load-more support, reading fields by casting on
 * wearType. Each cell shows the image, name, a dressed background and check, and new, old-wardrobe
 * and rarity badges. Each holder stores the id of the item it currently shows. It creates one
 * dress callback and one new-flag callback and hands them to the item. A later state change then
 * updates the cell only while the holder still shows that id.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.SuitModel
import com.ralrelio.component.base.model.userPage.Wearable
import com.ralrelio.xiaodupi.R
import unnamed.ImageLoader
import unnamed.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 衣服列表适配器
 */
class ClothListAdapter(dataList: MutableList<Wearable>) :
    BaseQuickAdapter<Wearable, ClothListAdapter.ClothViewHolder>(
        R.layout.f5,
        dataList
    ), LoadMoreModule {

    /**
     * When false, convert hides the name view; set it before items bind.
     */
    private var showName = true

    override fun convert(holder: ClothViewHolder, item: Wearable) {
        // Only "suit" selects the SuitModel cast; any other type is cast to ClothModel and throws
        // ClassCastException if it is not one.
        val isSuit = item.wearType() == "suit"
        val icon: String
        val id: String
        val name: String
        val isOldWardrobe: Boolean
        val rarity: Int
        if (isSuit) {
            item as SuitModel
            icon = item.icon
            id = item.suitId
            name = item.name
            rarity = item.rarity
            // Suits never show the old-wardrobe badge.
            isOldWardrobe = false
        } else {
            item as ClothModel
            icon = item.icon
            id = item.clothId
            name = item.name
            // Only the value 1 counts as old wardrobe.
            isOldWardrobe = item.isOldWardrobe == 1
            rarity = item.rarity
        }

        // The aspect ratio comes from the icon string before loading, so the cell takes its size
        // before the image arrives.
        holder.getView<ImageView>(R.id.a6).apply {
            this.layoutParams =
                (this.layoutParams as ConstraintLayout.LayoutParams)
                    .apply {
                        dimensionRatio = ImageUtils.getDimensionRatio(icon)
                    }
        }
        // The id is stored before the callbacks are registered so they can compare incoming ids
        // with whatever item this holder now shows.
        holder.setClothId(id)
        ImageLoader.with(getContext()).load(icon).placeholder(R.drawable.h1)
            .into(holder.getView<ImageView>(R.id.a6))

        if (!showName) {
            holder.setVisible(R.id.Av, false)
        }
        holder.setText(R.id.Av, name)
        holder.setBackgroundResource(
            R.id.Z5, if (item.isDressed()) {
                R.drawable.f6
            } else {
                R.drawable.y4
            }
        )
        holder.setVisible(R.id.te, item.isNew())
        // The holder hands the same callback instance to every item it binds; the item calls it
        // later with an id and a flag.
        item.onIsNewChange(holder.getNewCallback())
        holder.setVisible(R.id.De, isOldWardrobe)
        item.onDressStateChange(holder.getDressCallback())
        holder.setVisible(R.id.Nc, item.isDressed())
        holder.setVisible(R.id.Fe, rarity > 0)
        // Only 40, 30 and 20 get a badge drawable. Any other value, for example 10, hides the
        // badge with setGone even though the line above made it visible.
        when (rarity) {
            40 -> {
                holder.setBackgroundResource(
                    R.id.Fe,
                    R.drawable.u3
                )
            }
            30 -> {
                holder.setBackgroundResource(
                    R.id.Fe,
                    R.drawable.t3
                )
            }
            20 -> {
                holder.setBackgroundResource(
                    R.id.Fe,
                    R.drawable.s3
                )
            }
            else -> {
                holder.setGone(R.id.Fe, true)
            }
        }
    }

    fun setShowName(showName: Boolean) {
        this.showName = showName
    }

    inner class ClothViewHolder(view: View) :
        BaseViewHolder(view) {
        private var newCallback: ((String, Boolean) -> Unit)? = null
        private var dressCallback: ((String, Boolean) -> Unit)? = null
        private var clothId: String = ""

        /**
         * Built once per holder and reused. The id check drops updates for an item this holder no
         * longer shows after recycling.
         */
        fun getDressCallback(): (String, Boolean) -> Unit {
            if (null == dressCallback) {
                dressCallback = { clothId, isDressed ->
                    if (clothId == getClothId()) {
                        setBackgroundResource(
                            R.id.Z5,
                            if (isDressed)
                                R.drawable.f6
                            else
                                R.drawable.y4
                        )
                        setVisible(R.id.Nc, isDressed)
                    }
                }
            }
            return dressCallback!!
        }

        /**
         * Built once per holder, like the dress callback, and only toggles the new badge when the
         * id matches.
         */
        fun getNewCallback(): (String, Boolean) -> Unit {
            if (null == newCallback) {
                newCallback =
                    { clothId, isNew ->
                        if (clothId == getClothId()) {
                            setVisible(R.id.te, isNew)
                        }
                    }
            }
            return newCallback!!
        }

        fun getClothId(): String {
            return clothId
        }

        fun setClothId(id: String) {
            clothId = id
        }
    }
}
