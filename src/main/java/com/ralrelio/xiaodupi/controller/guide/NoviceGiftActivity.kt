/*
 * Builds the whole screen in code. mBinding's root is a lazily created vertical LinearLayout, and
 * onCreate fills it with a title, one row per visible award and a button. The awards come from a
 * JSON string in preferences, which is parsed with Gson into RegisterAward and filtered by each
 * award's hide flag.
 */
package com.ralrelio.xiaodupi.controller.guide

import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.AwardModel
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.ImageLoader
import unnamed.JsonUtils
import unnamed.PreferenceUtils

/**
 * The novice gift screen shown once after registering: the awards of "register_award_info", and a
 * button that closes the screen with RESULT_OK so the host goes on to hand them out.
 */
class NoviceGiftActivity : BaseBindingActivity() {

    /**
     * The awards given on registering, as stored in "register_award_info".
     */
    class RegisterAward(
        @SerializedName(value = "award_list", alternate = ["result"])
        private val awardList: ArrayList<AwardModel>?
    ) {
        /**
         * Gson leaves the list null when neither key is in the JSON, which reads as no awards.
         */
        fun getAwardList(): List<AwardModel> = awardList ?: emptyList()
    }

    companion object {
        const val REQUEST_CODE = 1201

        /**
         * Exposes the constant to Java callers as a static method.
         */
        @JvmStatic
        fun getRequestCode(): Int = REQUEST_CODE
    }

    /**
     * No synchronization; the views are built on first use on the main thread.
     */
    private val rootView by lazy(LazyThreadSafetyMode.NONE) { LinearLayout(this) }

    /**
     * Each getRoot call returns the same lazy layout, so the view the base class uses and the one
     * onCreate fills are one instance.
     */
    override val mBinding: ViewBinding = ViewBinding { rootView }

    /**
     * Converts dp to pixels and truncates: 24dp at a density of 1.33125 is 31.95, which becomes 31
     * px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView.orientation = LinearLayout.VERTICAL
        rootView.gravity = Gravity.CENTER_HORIZONTAL
        rootView.setPadding(dp(24f), dp(48f), dp(24f), dp(24f))

        val title = TextView(this)
        title.setText(R.string.gift_received)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        title.gravity = Gravity.CENTER
        rootView.addView(title)

        for (award in loadAwards()) {
            val row = LinearLayout(this)
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(0, dp(8f), 0, dp(8f))
            val icon = ImageView(this)
            ImageLoader.with(this).load(award.awardImage).into(icon)
            row.addView(icon, LinearLayout.LayoutParams(dp(48f), dp(48f)))
            val name = TextView(this)
            // An award named Gold with num 10 reads "Gold x10".
            name.text = "${award.awardName} x${award.num}"
            name.setPadding(dp(12f), 0, 0, 0)
            row.addView(name)
            rootView.addView(row)
        }

        val receive = Button(this)
        receive.setText(android.R.string.ok)
        receive.setOnClickListener { view: View ->
            if (ClickInvoker.onClick(view)) {
                return@setOnClickListener
            }
            // The result is set before finish so the caller receives RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
        rootView.addView(receive)
    }

    /**
     * The visible awards; none when nothing is stored.
     */
    private fun loadAwards(): List<AwardModel> {
        val json = PreferenceUtils.getValue(this, "register_award_info", "")
        // Empty is the default for a missing key, so nothing stored means no award rows, only the
        // title and the button.
        if (json.isEmpty()) {
            return emptyList()
        }
        val type = object : TypeToken<RegisterAward>() {}.type
        // The list is filled from either "award_list" or "result", as the serialized name allows.
        val registerAward = JsonUtils.getGson().fromJson<RegisterAward>(json, type)
        // Hidden awards are dropped, and the rest keep their stored order.
        return registerAward.getAwardList().filter { !it.isHide }
    }
}
