/*
 * Runs the box-opening draw screen. onCreate parses the pool from its JSON extra, wires the
 * buttons and calls startDraw, which asks the server for awards and plays the start animation.
 * When that animation ends, showCurrentAward and openBox take turns, one award each. openBox plays
 * only after both the box animation and the award image report ready through the boxLoaded and
 * imageLoaded flags, then it advances currentIndex. After the last award the action buttons
 * return, and a draw of more than one award switches to the grid from showAllAwards, which the
 * skip button can also open early. The interactive flag blocks back navigation while a draw runs.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.AwardModel
import com.ralrelio.xiaodupi.model.prizeDraw.ChargeInfo
import com.ralrelio.xiaodupi.model.prizeDraw.DrawAward
import com.ralrelio.xiaodupi.model.prizeDraw.DrawPoolModel
import com.ralrelio.zztcp.ZLog

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.ActivityDrawAwardBinding
import unnamed.ApiServiceProvider
import unnamed.ClothManager
import unnamed.BaseBindingActivity
import unnamed.BuyDrawTicketDialog
import unnamed.ShareHelper
import unnamed.ChsApi
import unnamed.ClickInvoker
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import unnamed.DensityUtils
import unnamed.DisplayMode
import com.airbnb.lottie.LottieComposition
import unnamed.ImageLoadListener
import unnamed.ImageLoader
import unnamed.ImageUtils2
import unnamed.JsonUtils
import unnamed.RxRequestKt
import unnamed.ShareAction
import unnamed.ShareListener
import unnamed.ShareServiceHolder
import unnamed.SoundPlayer
import unnamed.UserInfoManager

/**
 * 奖池抽奖界面
 *
 */

@Route(path = "/chs/LotteryDrawAwardActivity")
class DrawAwardActivity : BaseBindingActivity(), LottieOnCompositionLoadedListener, BuyDrawTicketDialog.BuyListener {
    /**
     * Draw kind. The code compares it with "1" (priceOnce) and "10" (priceTenTimes, skip button,
     * orange again-button). In showChargeDialog any value other than "1" is charged at the
     * ten-times price.
     */
    @JvmField
    @Autowired(name = "type")
    var drawType: String? = ""
    /**
     * Pool as JSON. It is parsed once in onCreate into drawPool, and the back paths write drawPool
     * back as JSON into the result, so the caller receives the changed currency count.
     */
    @JvmField
    @Autowired(name = "draw_pool")
    var drawPoolJson: String? = ""
    /**
     * Awards being revealed. Each successful draw response replaces this list, and the
     * again-button clears it before drawing.
     */
    @JvmField
    @Autowired(name = "award_list")
    var awardList: ArrayList<AwardModel> = arrayListOf()

    private var drawPool: DrawPoolModel? = null
    /**
     * Index of the next award to reveal. openBox increments it, so after the last box it equals
     * awardList.size and showCurrentAward takes its finishing branch.
     */
    private var currentIndex = 0
    /**
     * False while a draw is in progress. Back press and canHandleBackPress refuse until the
     * request fails, returns no awards, the reveal finishes, or skip is pressed.
     */
    private var interactive = true
    /**
     * Set by showAllAwards. It makes late image callbacks, composition callbacks and delayed
     * showCurrentAward calls return early so they leave the grid alone. It is reset when the start
     * animation of a new draw ends.
     */
    private var displayingAll = false
    /**
     * Each readiness flag turns true when its asset is ready, and openBox clears both after
     * playing. Example: the image loads first, so openBox returns without playing; then the
     * composition callback sets boxLoaded, both flags are true, and the box plays.
     */
    private var boxLoaded = false
    private var imageLoaded = false
    /**
     * Box level of the animation currently loaded. When the next award has the same level the
     * animation is not reset, so no composition callback arrives and boxLoaded is set directly
     * instead.
     */
    private var lastBoxLevel = ""
    override val mBinding get() = binding

    val binding: ActivityDrawAwardBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDrawAwardBinding.inflate(layoutInflater)
    }

    /**
     * Fires when laBox finishes loading an animation set in showCurrentAward. It marks the box
     * ready and tries to open the current box, which plays only if the image is ready too.
     */
    override fun onCompositionLoaded(event: LottieComposition?) {
        if (displayingAll) {
            return
        }
        boxLoaded = true
        openBox(currentIndex)
    }

    /**
     * Puts the pool JSON into a RESULT_OK result when a pool was parsed. It always returns true,
     * so canHandleBackPress depends only on interactive.
     */
    fun onBeforeClose(): Boolean {
        drawPool?.let {
            val intent = Intent()
            intent.putExtra("draw_pool", JsonUtils.getInstance().toJson(drawPool))
            setResult(Activity.RESULT_OK, intent)
        }
        return true
    }

    fun getDrawPool(): DrawPoolModel? {
        return drawPool
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun canHandleBackPress(): Boolean {
        // A back press that is let through closes the screen, so the pool is handed back first.
        return interactive && onBeforeClose()
    }

    /**
     * Requires drawPool to be non-null. It shows the currency icon and the current count.
     */
    fun refreshCurrency() {
        ImageLoader.with(this).load(drawPool!!.currencyInfo.icon).into(binding.ivCurrency)
        binding.tvTicket.text = drawPool!!.currencyInfo.num.toString()
    }

    /**
     * Shows the user strip and hides the back, action and currency views while clShotContent is
     * captured into a bitmap, then restores them. The shared picture therefore shows the user and
     * not the controls. The strip ends INVISIBLE, so it keeps its space.
     */
    private fun showShareDialog() {
        binding.clShotUser.visibility = View.VISIBLE
        binding.btnBack.visibility = View.GONE
        binding.clAction.visibility = View.GONE
        binding.clCurrency.visibility = View.GONE
        val bitmap = ImageUtils2.viewToBitmap(binding.clShotContent)
        binding.btnBack.visibility = View.VISIBLE
        binding.clShotUser.visibility = View.INVISIBLE
        binding.clAction.visibility = View.VISIBLE
        binding.clCurrency.visibility = View.VISIBLE
        // Set on the first CHAT or PHOTO confirmation, which saves the bitmap as a JPEG at quality
        // 80 under a luckyShare folder named by the current time. Later confirmations in the same
        // dialog reuse this path.
        var file: File? = null
        ShareServiceHolder.getShareService().handleShareResult(object : ShareListener {
            override fun onShareConfirmed(shareType: ShareAction) {
                if (shareType == ShareAction.CHAT || shareType == ShareAction.PHOTO) {
                    if (file == null) {
                        val context = SampleApplicationLike.getAppContext()
                        val dirStr = "data/data/" + context.packageName + "/luckyShare/"
                        val dir = File(dirStr)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val fileName = "$dirStr" + "award_" + System.currentTimeMillis() + ".jpg"
                        file = File(fileName)
                        try {
                            val bos = BufferedOutputStream(FileOutputStream(file))
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                            bos.flush()
                            bos.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                    file?.let {
                        if (shareType == ShareAction.CHAT) {
                            ShareHelper.shareImage(this@DrawAwardActivity, it.absolutePath)
                        } else if (shareType == ShareAction.PHOTO) {
                            // In the cheese flavor after first launch, the photo publish screen
                            // opens with reporting disabled; otherwise the article publish screen
                            // opens. Both receive the saved image path.
                            val router = if (ChannelUtil.isCheeseFlavor() && UserInfoManager.instance.isFirstLaunchDone()) {
                                ARouter.getInstance().build("/chs/PhotoPublishActivity")
                                        .withString("shareImage", it.absolutePath)
                                        .withBoolean("canReport", false)
                            } else {
                                ARouter.getInstance().build("/chs/ArticlePublishActivity")
                                        .withString("shareImage", it.absolutePath)
                            }
                            router.navigation(this@DrawAwardActivity)
                        }
                    }
                }
            }

            override fun onShareSelected(shareType: ShareAction) {
                bitmap.recycle()
            }
        })
        // Six share targets are offered. Only CHAT and PHOTO get handling in the listener above.
        val shareTypeList = ArrayList<ShareAction>()
        shareTypeList.add(ShareAction.QQ)
        shareTypeList.add(ShareAction.QQ_ZONE)
        shareTypeList.add(ShareAction.WECHAT)
        shareTypeList.add(ShareAction.WECHAT_GROUP)
        shareTypeList.add(ShareAction.CHAT)
        shareTypeList.add(ShareAction.PHOTO)
        ShareServiceHolder.getShareService().shareWithCallback(this, getString(R.string.share_award_title), getString(R.string.share_award_content), "", R.drawable.ic_share_award, "", null, bitmap, shareTypeList, false,
                "photo_share_click", true, "", DisplayMode.DIALOG)
    }

    /**
     * Either finishes the reveal or prepares the award at currentIndex. Once the index passes the
     * last award, it shows the share, again, currency and back controls, re-enables interaction,
     * and for more than one award switches to the grid. Otherwise it fills in the name, level
     * images, box animation and product image, then reaches openBox directly or through a load
     * callback.
     */
    private fun showCurrentAward() {
        if (displayingAll) {
            return
        }
        if (currentIndex > awardList.size - 1) {
            binding.btnShare.visibility = View.VISIBLE
            binding.btnOnceMore.visibility = View.VISIBLE
            binding.clCurrency.visibility = View.VISIBLE
            if (awardList.size > 1) showAllAwards()
            interactive = true
            binding.btnBack.visibility = View.VISIBLE
            return
        }
        val award = awardList[currentIndex]
        binding.tvName.text = award.awardName
        // Outside the cheese flavor, cloth awards hide the name and the info panel.
        if (!ChannelUtil.isCheeseFlavor() && award.awardType == "cloth") {
            binding.tvName.visibility = View.GONE
            binding.ivInfo.visibility = View.INVISIBLE
        } else {
            binding.tvName.visibility = View.VISIBLE
            binding.ivInfo.visibility = View.VISIBLE
        }
        val boxLevel = award.getAwardBoxLevelString()
        if (boxLevel != lastBoxLevel) {
            lastBoxLevel = boxLevel
            // The asset path comes from the level: a level string L gives
            // lottie/award_box/award_box_L/data.json, with its images folder beside it.
            val jsonFile = "lottie/award_box/award_box_$boxLevel/data.json"
            val imageFolder = "lottie/award_box/award_box_$boxLevel/images"
            binding.laBox.setAnimation(jsonFile)
            binding.laBox.imageAssetsFolder = imageFolder
        } else {
            boxLoaded = true
        }
        // The box and the product image stay hidden until openBox makes them visible.
        binding.laBox.visibility = View.INVISIBLE
        val params = binding.tvName.layoutParams as ConstraintLayout.LayoutParams
        // The name sits 20dp above the bottom, or 40dp for awards of level "normal".
        params.bottomMargin = DensityUtils.dp2px(20)
        if (award.getAwardLevelString() == "normal") {
            params.bottomMargin = DensityUtils.dp2px(40)
        }
        binding.tvName.layoutParams = params
        binding.ivInfo.setBackgroundResource(award.getAwardLevelBgImage())
        val levelImage = award.getAwardLevelImage()
        binding.ivLevel.setImageResource(levelImage)

        binding.ivProduction.visibility = View.INVISIBLE
        // An empty image URL marks the image ready at once and tries to open the box.
        if (award.awardImage.isEmpty()) {
            imageLoaded = true
            openBox(currentIndex)
            return
        }
        // The product image is a 250dp square, or 180dp for homepage_gift awards.
        var size = DensityUtils.dp2px(250)
        if (award.awardType == "homepage_gift") {
            size = DensityUtils.dp2px(180)
        }
        val layoutParams = binding.ivProduction.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = size
        layoutParams.height = size
        binding.ivProduction.layoutParams = layoutParams
        // Success and failure both mark the image ready and call openBox, and failure shows a
        // default picture. Both return early once the grid is showing.
        ImageLoader.with(this).load(award.awardImage).listener(object : ImageLoadListener {
            override fun onLoadSuccess(drawable: Drawable, imageUrl: String) {
                if (displayingAll) {
                    return
                }
                binding.ivProduction.setImageDrawable(drawable)
                imageLoaded = true
                this@DrawAwardActivity.openBox(currentIndex)
            }

            override fun onLoadFailed() {
                if (displayingAll) {
                    return
                }
                imageLoaded = true
                binding.ivProduction.setImageResource(R.drawable.award_image_default)
                this@DrawAwardActivity.openBox(currentIndex)
            }
        }).start()
    }

    override fun requestChargeInfo(type: String, callback: ((ChargeInfo?) -> Unit)) {
    }

    /**
     * Adds the bought tickets to the local count and label, so the next affordability check and
     * the returned pool include them.
     */
    override fun onTicketBought(type: String, number: Int) {
        drawPool!!.currencyInfo.num += number
        binding.tvTicket.text = drawPool!!.currencyInfo.num.toString()
    }

    /**
     * Does nothing until both flags are true. It then plays the box, clears both flags so the next
     * award must load both assets again, plays the star only on the last award, fades the image in
     * with a sound, and advances the index. A single-award draw calls showCurrentAward at once,
     * which finishes. Longer draws wait 2000ms before the next award.
     */
    private fun openBox(index: Int) {
        if (boxLoaded && imageLoaded) {
            binding.laBox.visibility = View.VISIBLE
            binding.laBox.playAnimation()
            boxLoaded = false
            imageLoaded = false
            if (index == awardList.size - 1) {
                binding.laStar.playAnimation()
            }
            binding.ivProduction.visibility = View.VISIBLE
            val star = AnimationUtils.loadAnimation(this, R.anim.anim_award_show)
            binding.ivProduction.startAnimation(star)
            SoundPlayer.getInstance().play(this, R.raw.sound_open_box)
            currentIndex++
            if (awardList.size == 1) {
                showCurrentAward()
            } else {
                Handler().postDelayed({
                    showCurrentAward()
                }, 2000)
            }
            // After the last box, the action row appears after the box duration minus 2000ms, with
            // a floor of 500ms. Example: a duration of 3000 gives 1000ms, and a duration of 2000
            // gives 500ms.
            if (currentIndex > awardList.lastIndex) {
                val duration = binding.laBox.duration
                Handler().postDelayed({
                    binding.clAction.visibility = View.VISIBLE
                }, maxOf(duration - 2000, 500))
            }
        }
    }

    private fun showChargeDialog() {
        val dialog = BuyDrawTicketDialog()
        // The charge is the shortfall, or 1 when the balance already covers the price. Example:
        // price 10 and balance 3 give a charge of 7; balance 12 gives 1.
        val price = if (drawType == "1") {
            drawPool!!.drawInfo.priceOnce
        } else {
            drawPool!!.drawInfo.priceTenTimes
        }
        var charge = 1
        if (price > drawPool!!.currencyInfo!!.num) {
            charge = price - drawPool!!.currencyInfo!!.num
        }
        dialog.setChargeInfo(drawPool!!.getChargeInfo(drawPool!!.drawInfo.poolType, charge))
        dialog.setListener(this)
        dialog.show(supportFragmentManager, "TicketChargeDialog")
    }

    private fun showAllAwards() {
        // The flag is set first so that pending image, composition and delayed callbacks stop. The
        // action row appears 3000ms later.
        displayingAll = true
        binding.btnSkip.visibility = View.GONE
        binding.laBox.visibility = View.INVISIBLE
        binding.laStar.visibility = View.INVISIBLE
        binding.clSingleAward.visibility = View.INVISIBLE
        binding.displayAward.visibility = View.VISIBLE
        binding.displayAward.setAwards(awardList)
        binding.clCurrency.visibility = View.VISIBLE
        Handler().postDelayed({
            binding.clAction.visibility = View.VISIBLE
        }, 3000)
    }

    /**
     * Hides every reveal view and blocks back before requesting. It requires drawPool and its
     * drawInfo to be non-null.
     */
    fun startDraw() {
        binding.ivInfo.visibility = View.INVISIBLE
        binding.ivLevel.visibility = View.INVISIBLE
        binding.tvName.visibility = View.INVISIBLE
        binding.ivProduction.visibility = View.INVISIBLE
        binding.laBox.visibility = View.INVISIBLE
        binding.laStar.visibility = View.INVISIBLE
        binding.displayAward.visibility = View.INVISIBLE
        binding.clAction.visibility = View.INVISIBLE
        binding.clCurrency.visibility = View.GONE
        binding.btnBack.visibility = View.GONE
        interactive = false

        val request = ApiServiceProvider.getService(ChsApi::class.java).startLuckyDraw(drawPool!!.drawInfo!!.poolType, drawType, drawPool!!.drawInfo!!.currency, drawPool!!.drawInfo!!.id)
        // Shows loading, runs the request on IO, delivers the result on the main thread, and ties
        // the observer to the lifecycle.
        RxRequestKt.showLoading(RxRequestKt.ioToMain(request), this, true, true)
                .subscribe(object : BaseResponseObserver<DrawAward>(lifecycle) {
                    override fun onSuccess(data: DrawAward) {
                        if (data.awardList.isNotEmpty()) {
                            // Counts other than 1 or 10 are only logged, and the reveal goes on.
                            if (data.awardList.size != 1 && data.awardList.size != 10) {
                                ZLog.logE("DrawAward", "award count error:${data.awardList.size}")
                            }
                            ClothManager.onAwardsReceived(data.awardList)
                            for (award in data.awardList) {
                                award.handleAward()
                            }
                            awardList = data.awardList
                            // Old listeners are removed first; otherwise each earlier draw's
                            // handler would also run on animation end and restart the reveal
                            // again.
                            binding.laStart.removeAllAnimatorListeners()
                            binding.laStart.addAnimatorListener(object : AnimatorListenerAdapter() {
                                // Resets the reveal state and views, then starts with the first
                                // award. The skip button appears only for ten-draws.
                                override fun onAnimationEnd(animation: Animator) {
                                    binding.laStart.visibility = View.INVISIBLE
                                    binding.clCurrency.visibility = View.GONE
                                    if (drawType == "10") {
                                        binding.btnSkip.visibility = View.VISIBLE
                                    } else {
                                        binding.btnSkip.visibility = View.GONE
                                    }
                                    displayingAll = false
                                    currentIndex = 0
                                    binding.clSingleAward.visibility = View.VISIBLE
                                    binding.displayAward.visibility = View.INVISIBLE
                                    binding.laBox.visibility = View.VISIBLE
                                    binding.laStar.visibility = View.VISIBLE
                                    binding.ivProduction.visibility = View.VISIBLE
                                    binding.clAction.visibility = View.INVISIBLE
                                    binding.ivInfo.visibility = View.VISIBLE
                                    binding.ivLevel.visibility = View.VISIBLE
                                    binding.tvName.visibility = View.VISIBLE
                                    this@DrawAwardActivity.showCurrentAward()
                                }
                            })
                            binding.laStart.visibility = View.VISIBLE
                            binding.laStart.playAnimation()
                            SoundPlayer.getInstance().play(this@DrawAwardActivity, R.raw.sound_draw_start)
                        } else {
                            ZLog.logE("DrawAward", "no award")
                            binding.btnBack.visibility = View.VISIBLE
                            interactive = true
                        }
                        // The cost is subtracted in both branches, including when no awards came
                        // back.
                        drawPool!!.currencyInfo.num -= data.cost
                        binding.tvTicket.text = drawPool!!.currencyInfo.num.toString()
                    }

                    // Restores back navigation and interaction. The currency row stays hidden and
                    // the count is unchanged.
                    override fun onRequestError(e: Throwable) {
                        super.onRequestError(e)
                        binding.btnBack.visibility = View.VISIBLE
                        interactive = true
                    }
                })
    }

    /**
     * Ignored while a draw runs. Otherwise it stores the pool result, if any, before closing.
     */
    override fun onBackPressed() {
        if (!interactive) {
            return
        }
        drawPool?.let {
            val intent = Intent()
            intent.putExtra("draw_pool", JsonUtils.getInstance().toJson(drawPool))
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the extras fields are read below.
        ARouter.getInstance().inject(this)
        setStatusBarVisible(false)

        binding.ivBackground.setImageResource(R.drawable.bg_draw_award_normal)
        binding.laStart.setScaleType(ImageView.ScaleType.CENTER_CROP)

        binding.ivAvatar.setUserInfo(UserInfoManager.instance.getUserInfo())
        binding.userNameView.setUserName(UserInfoManager.instance.getUserInfo())

        binding.btnBack.visibility = View.GONE
        // Always sets RESULT_OK, with the pool JSON only when one was parsed.
        binding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            val intent = Intent()
            drawPool?.let {
                intent.putExtra("draw_pool", JsonUtils.getInstance().toJson(drawPool))
            }
            setResult(Activity.RESULT_OK, intent)
            finishPage()
        }
        fitStatusBarViews(listOf(binding.btnBack, binding.btnSkip, binding.clCurrency))

        // A pool type other than "normal" gets the special background.
        drawPoolJson?.let {
            drawPool = JsonUtils.getInstance().fromJson(it, DrawPoolModel::class.java)
            if (drawPool!!.drawInfo!!.poolType != "normal") {
                binding.ivBackground.setImageResource(R.drawable.bg_draw_award_special)
            }
            if (drawPool != null) {
                refreshCurrency()
            }
        }

        binding.laBox.addLottieOnCompositionLoadedListener(this)
        binding.clCurrency.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            showChargeDialog()
        }
        binding.btnOnceMore.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // With enough balance for the current draw type, it clears the list and draws again.
            // Otherwise it shows a dialog that names the currency.
            if (drawType == "1" && drawPool!!.currencyInfo.num >= drawPool!!.drawInfo.priceOnce || drawType == "10" && drawPool!!.currencyInfo.num >= drawPool!!.drawInfo.priceTenTimes) {
                awardList.clear()
                startDraw()
                return@setOnClickListener
            }
            CommonDialog.Builder(this)
                    .setStyle(1)
                    .content(2,
                            String.format(getString(R.string.draw_ticket_no_enough_dialog), drawPool!!.currencyInfo.name),
                            "")
                    .configCancel {
                        it.setText(getString(R.string.dialog_charge_button))
                    }
                    .setCancelListener {
                        it.dismiss()
                        showChargeDialog()
                    }
                    .configConfirm {
                        it.setText(getString(R.string.dialog_close_button))
                    }
                    .setConfirmListener {
                        it.dismiss()
                    }.build().show()
        }
        if (drawType == "10") {
            binding.btnOnceMore.textView.setTextColor(Color.parseColor("#EF8700"))
            binding.btnOnceMore.setBackground(resources.getDrawable(R.drawable.bg_btn_draw_ten_times))
        }
        // Skip jumps to the grid and re-enables back right away, even while boxes are still being
        // revealed.
        binding.btnSkip.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            interactive = true
            binding.btnBack.visibility = View.VISIBLE
            showAllAwards()
        }
        binding.btnShare.setOnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@setOnClickListener
            }
            showShareDialog()
        }
        // The first draw starts as soon as the screen is created, using the injected type and
        // pool.
        startDraw()
    }
}
