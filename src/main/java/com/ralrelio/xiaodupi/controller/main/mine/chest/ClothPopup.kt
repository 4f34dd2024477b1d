/*
 * Popup that shows one suit or cloth item with its icon, name, suit name and a two-column tag
 * grid. The init block sets the size to 238 by 257 dp, vertical centering, a 10dp x offset and a
 * transparent background. onViewCreated then calls bindData. bindData reads fields by casting on
 * wearType and parses the tags from a JSON string. Outside the cheese flavor it hides the text and
 * tags, leaving only the icon.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.SuitModel
import com.ralrelio.component.base.model.userPage.Wearable
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.wardrobe.WardrobeTagsInfo
import razerdp.basepopup.BasePopupWindow
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.TagAdapter
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.JsonUtils
import unnamed.PopupClothBinding
import com.google.gson.reflect.TypeToken

class ClothPopup(
    context: Context, private val data: Wearable,
    private val tagsInfo: WardrobeTagsInfo?,
) : BasePopupWindow(context) {
    private val mBinding = PopupClothBinding
        .inflate(LayoutInflater.from(context))
    private lateinit var mAdapter: TagAdapter

    init {
        setContentView(mBinding.root)
        setWidth(DensityUtils.dp2px(238))
        setHeight(DensityUtils.dp2px(257))
        setPopupGravity(Gravity.CENTER_VERTICAL)
        setOffsetX(DensityUtils.dp2px(10))
        // A color of 0 is fully transparent.
        setBackgroundColor(0)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindData()
    }

    fun bindData() {

        val tagList = arrayListOf<String>()
        var suitName = ""
        var name = ""
        var imageUrl: String
        if (data.wearType() == "suit") {
            data as SuitModel
            // For a suit the name line stays empty, and its name appears in the suit line.
            suitName = data.name
            imageUrl = data.icon
            // Null tags parse as "[]" and a null parse result becomes an empty list, so tagList
            // never receives null.
            tagList.addAll(
                JsonUtils.getInstance().fromJson(
                    data.tags ?: "[]", object :
                        TypeToken<List<String>>() {}.type
                )
                    ?: arrayListOf()
            )

        } else {
            data as ClothModel
            suitName = data.suitName ?: ""
            name = data.name
            imageUrl = data.icon
            tagList.addAll(
                JsonUtils.getInstance().fromJson(
                    data.tags
                        ?: "[]",
                    object :
                        TypeToken<List<String>>() {}.type
                )
                    ?: arrayListOf()
            )
        }
        if (suitName.isEmpty()) {
            mBinding.tvSuitName.visibility = View.GONE
        } else {
            mBinding.tvSuitName.visibility = View.VISIBLE
            // The suit line is a string resource, a "·" separator and the suit name.
            mBinding.tvSuitName.text = getContext()
                .getString(R.string.H2) + "·" + suitName
        }
        mBinding.tvName.text = name
        ImageLoader.with(getContext())
            .load(imageUrl)
            .placeholder(R.drawable.h1)
            .into(mBinding.ivIcon)
        // tagsInfo is passed through as given and may be null.
        mAdapter = TagAdapter(tagsInfo)
        mBinding.rvTag.layoutManager =
            GridLayoutManager(getContext(), 2)
        mBinding.rvTag.adapter = mAdapter
        mAdapter.setNewInstance(tagList)
        // These views are filled first and then hidden, overriding the suit-name visibility chosen
        // above.
        if (!ChannelUtil.isCheeseFlavor()) {
            mBinding.tvSuitName.visibility = View.GONE
            mBinding.tvName.visibility = View.GONE
            mBinding.rvTag.visibility = View.GONE
        }
    }

}
