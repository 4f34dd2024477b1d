/*
 * Shows, once, the properties of an old account that were saved as JSON in preferences. onCreate
 * styles the status bar, wires the back button and attaches the adapter with its spacing
 * decoration. It then loads the JSON into OldAccountInfo and flattens it into SeniorPropertyModel
 * rows: one title row, then one row per key of each content map. Two known labels get an inline
 * icon span. After display the preference is deleted, so the data is read only once. Both exit
 * paths set RESULT_OK and play the back animation.
 */
package com.ralrelio.xiaodupi.controller.guide

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.R as BaseR
import com.ralrelio.xiaodupi.R
import unnamed.BaseBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.CenteredImageSpan
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.JsonUtils
import unnamed.PreferenceUtils
import unnamed.SeniorPropertyBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.UserGuideManager
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

class SeniorPropertyActivity : BaseBindingActivity() {

    fun isTitleBarEnabled(): Boolean = false
    override fun isImmersive(): Boolean = true

    /**
     * LazyThreadSafetyMode.NONE skips synchronization. The binding is inflated on first
     * main-thread access, and mBinding returns this same instance.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        SeniorPropertyBinding.inflate(layoutInflater)
    }
    override val mBinding get() = getBinding()

    fun getBinding(): SeniorPropertyBinding = viewBinding

    /**
     * System back also calls UserGuideManager.enable(), which the on-screen back button does not.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        UserGuideManager.enable()
        finish()
        overridePendingTransition(
            R.anim.back_enter, R.anim.back_exit
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.btnBack.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is ignored.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            setResult(Activity.RESULT_OK)
            finish()
            overridePendingTransition(
                R.anim.back_enter, R.anim.back_exit
            )
        }
        ImmersionBar.with(this)
            .statusBarColor(BaseR.color.status_bar_background)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
        // The adapter is attached before the data is loaded into it.
        setupRecyclerView()
        loadOldAccountInfo()
    }

    /**
     * A title row fills only title. A property row fills name and value. name is a CharSequence so
     * icon spans reach the TextView intact.
     */
    data class SeniorPropertyModel(
        @SerializedName("title") var title: String?,
        @SerializedName("name") var name: CharSequence?,
        @SerializedName("value") var value: String?
    )

    private val adapter = ContentAdapter()

    inner class ContentAdapter : BaseQuickAdapter<SeniorPropertyModel, BaseViewHolder>(R.layout.item_senior_property) {

        /**
         * All three views are set on every bind, so the empty strings clear text left in recycled
         * views.
         */
        override fun convert(holder: BaseViewHolder, item: SeniorPropertyModel) {
            holder.getView<TextView>(R.id.tv_name).text = item.name
            holder.getView<TextView>(R.id.tv_value).text = item.value
            holder.getView<TextView>(R.id.tv_title).text = item.title
        }
    }

    private fun setupRecyclerView() {
        viewBinding.rlContent.adapter = adapter
        viewBinding.rlContent.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        viewBinding.rlContent.addItemDecoration(ItemSpacingDecoration())
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The first item gets 13dp on top and 10dp below; every later item gets 2dp below.
            // Only bottomSpace is in dp until dpToPx converts it.
            val bottomSpace = if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DensityUtils.dpToPx(13)
                10
            } else {
                2
            }
            outRect.bottom = DensityUtils.dpToPx(bottomSpace)
        }
    }

    private fun loadOldAccountInfo() {
        // The stored value is JSON for OldAccountInfo; "" is the default when the key is absent.
        val oldAccountInfo = PreferenceUtils.getValue(this, "old_account_info", "")
        val oldAccountInfoTypeToken = object : TypeToken<OldAccountInfo>() {

        }
        // If parsing does not yield an OldAccountInfo, the method returns early: nothing is shown
        // and the preference is kept.
        val oldAccountInfoObj =
            JsonUtils.getInstance().fromJson(oldAccountInfo, oldAccountInfoTypeToken.type) as? OldAccountInfo ?: return
        val oldAccountData = mutableListOf<SeniorPropertyModel>()
        // The first row carries only the account title.
        oldAccountData.add(SeniorPropertyModel(oldAccountInfoObj.getTitle(), "", ""))
        // Each map may hold several keys. Every key becomes its own row, in the map's iteration
        // order.
        val content = oldAccountInfoObj.getContent() as ArrayList<Map<String, String>>
        for (item in content) {
            val ketSet = item.keys
            for (key in ketSet) {
                val spannableString = SpannableStringBuilder(key)
                when (key) {
                    "收到手信（礼物）" -> {
                        // The icon covers the bracketed part of the text
                        val span = CenteredImageSpan(
                            this,
                            R.drawable.icon_gift_letter
                        )
                        // The key has 8 characters, so the span runs from index 4 to 8. It
                        // replaces exactly the four bracketed characters with the icon.
                        spannableString.setSpan(
                            span,
                            3 + 1,
                            spannableString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                    "芝士条" -> {
                        // Placeholder character that the icon is drawn over
                        spannableString.append("x")
                        // The span starts at key.length and ends at the new length. For a
                        // 3-character key that is 3 to 4, so it covers only the appended
                        // character.
                        val span = CenteredImageSpan(
                            this,
                            R.drawable.icon_cheese_stick
                        )
                        spannableString.setSpan(
                            span,
                            key.length,
                            spannableString.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // Property rows leave title empty; the value is taken with toString on the map
                // entry.
                oldAccountData.add(SeniorPropertyModel("", spannableString, item.get(key).toString()))
            }
        }

        // setNewInstance replaces the adapter's whole list with these rows.
        adapter.setNewInstance(oldAccountData)
        adapter.notifyDataSetChanged()

        // Deleted only after a successful parse, so the old data is shown at most once.
        PreferenceUtils.removeValue(this, "old_account_info")
    }

    /**
     * Gson fills these private fields reflectively from the title and content keys.
     */
    class OldAccountInfo {
        @SerializedName("title")
        private var title: String? = null

        @SerializedName("content")
        private var content: MutableList<MutableMap<String, String>>? = null

        fun getTitle(): String? {
            return title
        }

        fun getContent(): MutableList<MutableMap<String, String>>? {
            return content
        }

        override fun toString(): String {
            return "OldAccountInfo(title=$title, content=$content)"
        }

        /**
         * Two instances are equal when both title and content are equal, nulls included.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OldAccountInfo) return false

            if (title != other.title) return false
            if (content != other.content) return false

            return true
        }

        /**
         * Combines the two hashes as 31 * titleHash + contentHash, counting a null field as 0. For
         * example, a null title with null content gives 0.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (content?.hashCode() ?: 0)
            return result
        }
    }
}
