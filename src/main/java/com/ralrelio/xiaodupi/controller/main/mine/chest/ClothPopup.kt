package com.ralrelio.xiaodupi.controller.main.mine.chest

import android.content.Context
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
import unnamed.ClothTagAdapter
import unnamed.DensityUtils2
import unnamed.ImageLoader
import unnamed.JsonParser
import unnamed.PopupClothBinding
import unnamed.a61

class ClothPopup(
    context: Context, private val data: Wearable,
    private val tagsInfo: WardrobeTagsInfo?,
) : BasePopupWindow(context) {
    private val mBinding = PopupClothBinding
        .inflate(LayoutInflater.from(context))
    private lateinit var mAdapter: ClothTagAdapter

    init {
        N(mBinding.root)
        U(DensityUtils2.dp2px(238))
        O(DensityUtils2.dp2px(257))
        S(16)
        P(DensityUtils2.dp2px(10))
        M(0)
    }

    override fun I(contentView: View) {
        super.I(contentView)
        bindData()
    }

    fun bindData() {

        val tagList = arrayListOf<String>()
        var suitName = ""
        var name = ""
        var imageUrl: String
        // A suit fills only suitName; a cloth fills name and a suitName that may be empty. Missing
        // tags parse as "[]", and a null parse result also gives an empty list.
        if (data.wearType() == "suit") {
            data as SuitModel
            suitName = data.name
            imageUrl = data.icon
            tagList.addAll(
                JsonParser.getInstance().fromJson(
                    data.tags ?: "[]", object :
                        a61<List<String>>() {}.type
                )
                    ?: arrayListOf()
            )

        } else {
            data as ClothModel
            suitName = data.suitName ?: ""
            name = data.name
            imageUrl = data.icon
            tagList.addAll(
                JsonParser.getInstance().fromJson(
                    data.tags
                        ?: "[]",
                    object :
                        a61<List<String>>() {}.type
                )
                    ?: arrayListOf()
            )
        }
        // An empty suit name hides that line. Otherwise the text is the string resource, "·", then
        // the suit name.
        if (suitName.isEmpty()) {
            mBinding.tvSuitName.visibility = View.GONE
        } else {
            mBinding.tvSuitName.visibility = View.VISIBLE
            mBinding.tvSuitName.text = g()
                .getString(R.string.H2) + "·" + suitName
        }
        mBinding.tvName.text = name
        ImageLoader.with(g())
            .load(imageUrl)
            .placeholder(R.drawable.h1)
            .into(mBinding.ivIcon)
        // Each bindData call builds a new tag adapter.
        mAdapter = ClothTagAdapter(tagsInfo)
        mBinding.rvTag.layoutManager =
            GridLayoutManager(g(), 2)
        mBinding.rvTag.adapter = mAdapter
        mAdapter.E0(tagList)
        // Logged-out users see only the icon. This runs last so it overrides the visibility set
        // above.
        if (!AccountUtils.isLogin()) {
            mBinding.tvSuitName.visibility = View.GONE
            mBinding.tvName.visibility = View.GONE
            mBinding.rvTag.visibility = View.GONE
        }
    }

}
