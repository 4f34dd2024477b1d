/*
 * Shows one emoji's detail page. onCreate first injects the routed emotion id, then wires the back
 * and emoji buttons, then requests the emoji's detail from the store API. A successful response is
 * stored in emojiInfo and bound to the image, name, GIF icon, sales text and emoji button. The
 * emoji button's click handler passes emojiInfo to EmojiPurchaser, so before the detail arrives it
 * passes null.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.EmojiDetailModel
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import unnamed.ActivityEmojiDetailBinding
import unnamed.ApiServiceProvider
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.EmojiPurchaser
import unnamed.EmojiStoreApi
import unnamed.ImageLoader
import unnamed.RxRequestKt
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/chs/EmojiDetailNew")
class EmojiDetailNewActivity : BaseBindingActivity() {

    /**
     * Set from the "emotion_id" intent extra during injection in onCreate, and sent unchanged,
     * null included, as the detail request's parameter.
     */
    @JvmField
    @Autowired(name = "emotion_id")
    var emotionId: String? = ""
    /**
     * Null until the detail request succeeds; the emoji button handler reads it.
     */
    private var emojiInfo: EmojiInfo? = null
    /**
     * Inflated on first access without synchronization; mBinding hands this same instance to the
     * base class.
     */
    private val binding: ActivityEmojiDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEmojiDetailBinding.inflate(layoutInflater)
    }

    override val mBinding: ActivityEmojiDetailBinding
        get() = binding

    override fun isImmersive() = true

    private fun bindEmoji(info: EmojiInfo) {
        // set image
        ImageLoader.with(this)
            .load(info.url)
            .into(binding.ivEmoji)
        // set title
        binding.tvEmojiName.text = info.name
        // set gif
        val gif = binding.viewGifIcon
        if (info.isGif) {
            gif.visibility = View.VISIBLE
        } else {
            // INVISIBLE hides the icon but keeps its space in the layout, so neighbouring views do
            // not shift between GIF and static emojis.
            gif.visibility = View.INVISIBLE
        }
        // set sale text
        val tipText = getString(R.string.emoji_sold_prefix) + info.soldNum
        val prefixLength = getString(R.string.emoji_sold_prefix).length
        val text = SpannableString(tipText)
        // Only the number after the prefix is enlarged. For example, with a 3-character prefix and
        // soldNum 120, tipText has length 6 and the span covers characters 3 to 6 at 1.33 times
        // size.
        text.setSpan(RelativeSizeSpan(1.33f), prefixLength, tipText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.tvSales.text = text
        // show emoji button
        binding.emojiButton.setData(info)
        // This is the only place in this class that makes the emoji button visible, so it appears
        // only after a successful fetch.
        binding.emojiButton.visibility = View.VISIBLE
    }

    private fun setupViews() {
        // top margin below the status bar
        val topPaddingView = binding.spaceTop
        val layoutParams = topPaddingView.layoutParams as ConstraintLayout.LayoutParams
        // The status bar height is used as the margin because the page is immersive and would
        // otherwise draw under the status bar.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this)
        topPaddingView.layoutParams = layoutParams

        binding.ivBack.setOnClickListener {
            // When ClickInvoker.onClick returns true the click is dropped.
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            finishPage()
        }

        binding.emojiButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Both callbacks do the same thing: they redraw the button from its current data.
            EmojiPurchaser.instance.handleEmojiStatus(this, emojiInfo, {
                binding.emojiButton.refreshStatus()
            }, {
                binding.emojiButton.refreshStatus()
            })
        }
    }

    /**
     * fetch emoji detail
     */
    private fun fetchEmojiDetail() {
        val params = mutableMapOf<String, Any?>()
        params["emotion_id"] = emotionId
        // Only onSuccess is overridden, so failures get BaseResponseObserver's default handling
        // and the page stays unbound.
        RxRequestKt.request(
            ApiServiceProvider.getService(EmojiStoreApi::class.java)
                .getEmotionDetail(params),
            object : BaseResponseObserver<EmojiDetailModel>() {
                override fun onSuccess(data: EmojiDetailModel) {
                    // Stored before binding so that a later button click uses the fetched info.
                    emojiInfo = data.emotionInfo
                    bindEmoji(data.emotionInfo)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before fetchEmojiDetail, which reads emotionId.
        ARouter.getInstance().inject(this)
        setupViews()
        fetchEmojiDetail()
    }

    companion object

}
