/*
 * Binds decoration-shop items in a RecyclerView. convert loads the icon and name, then derives the
 * price texts and the action button from a status that resolveItemStatus picks. Items with a
 * future end time run a countdown: when an item view attaches to the window, updateCountDownView
 * registers a forever-observer on the repository's time LiveData, stores it in observerMap under
 * the item id, and the detach callback removes it. Clicks go through onChildClick, which may show
 * VIP, disable or price dialogs before submitPurchase sends the request. On success,
 * applyDecorationChange updates local currency and user info, marks the item as in use across the
 * adapter's data, refreshes the visible rows and posts an update event.
 */
package unnamed

import de.greenrobot.event.EventBus
import kotlin.Unit
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.model.user.HomeDecorationItem
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.mine.settings.CustomDecorationActivity
import com.ralrelio.xiaodupi.model.AwardList
import com.ralrelio.xiaodupi.model.event.UpdateCustomDecorationEvent
import com.ralrelio.xiaodupi.view.CustomConstrainsLayout
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Function: 装扮中心通用ItemAdapter
 */
abstract class DecorationItemAdapter(childFragmentManager: FragmentManager) : BaseItemProvider<HomeDecorationItem>() {

    private val fragmentManager = childFragmentManager
    /**
     * Invoked from onChildClick for items that are neither unpurchasable nor crowd-funded, before
     * their status-specific handling runs.
     */
    private var itemClickListener:((HomeDecorationItem) -> Unit)? = null
    private var stringListener: ((String) -> Unit)? = null
    /**
     * Maps each item id to the observer registered with observeForever, so removeCountDownObserver
     * can unregister it later; a later registration for the same id replaces the entry.
     */
    private val observerMap = LinkedHashMap<String, Observer<Long>>()


    /**
     * Function: 更新价格View
     */
    private fun updatePriceView(
        v: BaseViewHolder,
        t: HomeDecorationItem
    ) {
        val priceView = v.getView<FrameLayout>(R.id.priceInfoView)

        // Countdown styling only: the left padding widens to 58 dp when the struck-through
        // original price is also shown, and is 34 dp otherwise. A nine-patch background is loaded
        // asynchronously and applied when ready, and the countdown text takes the configured color
        // if one is set.
        if (t.countDownInfo != null) {
            t.countDownInfo?.let { countDown ->
                val isShowPrice = !TextUtils.equals(t.price, t.currentPrice)
                priceView.setPadding(
                    DensityUtils.dp2px(if (isShowPrice) 58 else 34), 0,
                    DensityUtils.dp2px(10), DensityUtils.dp2px(3)
                )
                countDown.image?.let {
                    val scale = if(isShowPrice)0.86f else 0.825f
                    ImageLoaderKt.loadNinePatch(
                        it, context, scale, scale
                                + 0.01f,
                        0.49f, 0.50f
                    ) { background ->
                        priceView.background = background
                    }
                }
                // A non-empty color string that is not a valid color makes Color.parseColor throw.
                if (!TextUtils.isEmpty(countDown.color))
                    v.setTextColor(R.id.countTimeTV, Color.parseColor(countDown.color))
            }
        }


        // An item whose id is "0" shows no price at all: the icon is gone, the discount badge is
        // hidden and both price texts are cleared.
        if (TextUtils.equals(t.id, "0")) {
            v.setGone(R.id.priceTypeIV, true)
                .setVisible(R.id.discountTV, false)
                .setText(R.id.priceTV, "")
                .setText(R.id.currentPriceTV, "")
            return
        }

        val priceTV = v.getView<TextView>(R.id.priceTV)
        // A VIP item with zero price shows the VIP label text in place of a price; a VIP item with
        // a non-zero price falls through to the normal path.
        if (t.isVip == 1) {
            if (t.isZeroPrice()) {
                v.setGone(R.id.priceTypeIV, true)
                    .setVisible(R.id.discountTV, false)
                    .setText(R.id.currentPriceTV, "")

                priceTV.text = context.getString(R.string.vip_chengwei)
                return
            }
        }

        // Zero-price items skip this branch, so a bought free item still reaches the price display
        // below.
        if (!t.isZeroPrice() && t.isBought == 1) {//已购买的 不显示
            v.setGone(R.id.priceTypeIV, true)
                .setVisible(R.id.discountTV, false)
                .setText(R.id.priceTV, "")
                .setText(R.id.currentPriceTV, "")
            return
        }

        // The currency icon is visible only for "gold" or "diamond". Any other type gets the gold
        // icon background but stays hidden.
        v.setVisible(R.id.priceTypeIV, t.priceType == "gold" || t.priceType == "diamond")
            .setBackgroundResource(
                R.id.priceTypeIV,
                if (t.priceType == "diamond") R.drawable.diamondIcon
                else R.drawable.goldIcon
            )

        // When the two prices differ the item is discounted. For example, price "100" with
        // currentPrice "85" gives isShowPrice true and calcDiscount "8.5".
        val isShowPrice = !TextUtils.equals(t.price, t.currentPrice)
        val discount = calcDiscount(t.price, t.currentPrice)


        val discountTV = v.getView<TextView>(R.id.discountTV)
        // The badge goes INVISIBLE rather than GONE, so its space is kept; it shows only for a
        // discounted item that is currently buyable.
        if (isShowPrice && discount.isNotEmpty() && resolveItemStatus(t) == ItemStatus.TYPE_BUY) {
            discountTV.visibility = View.VISIBLE
        } else discountTV.visibility = View.INVISIBLE

        if (isShowPrice && discount.isNotEmpty() && resolveItemStatus(t) == ItemStatus.TYPE_BUY) {
            // Text size is 11 sp for a fractional discount such as "8.5" and 12 sp for a whole
            // one. Outside Chinese locales the discount becomes a percentage at 8 sp: "8.5" gives
            // (10 - 8.5) * 10 = 15, shown as "15%" followed by the discount string.
            discountTV.textSize = if (discount.contains(".")) 11f else 12f
            if (LocaleUtils.isChineseLocale()) {
                discountTV.text = discount +
                        discountTV.context.getString(R.string.discount)
            } else {
                // 折扣可能带小数（如8.5），按百分比显示时取整
                val discount = ((10 - discount.toFloat()) * 10).roundToInt()
                discountTV.text = discount.toString() + "%" +
                        discountTV.context.getString(R.string.discount)
                discountTV.textSize = 8f
            }
        }

        // When discounted, the whole original price is struck through at 80% alpha and the current
        // price is shown next to it. Otherwise priceTV holds the current price alone at full
        // alpha.
        if (isShowPrice) {
            val spanString = SpannableString(t.price)
            val strikethroughSpan = StrikethroughSpan()
            spanString.setSpan(strikethroughSpan, 0, t.price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            v.setText(R.id.priceTV, spanString)
                .getView<TextView>(R.id.priceTV).setAlpha(0.8f)
            v.setText(R.id.currentPriceTV, t.currentPrice)
        } else {
            v.setText(R.id.priceTV, t.currentPrice)
                .setText(R.id.currentPriceTV, "")
            priceTV.setAlpha(1f)
        }
    }

    /**
     * Function: 更新button状态
     */
    private fun updateButtonState(holder: BaseViewHolder, status: ItemStatus) {
        val btnView = holder.getView<ScaleButton>(R.id.actionBtn)
        val label = holder.getView<TextView>(R.id.priceTV)
        val old = holder.getView<TextView>(R.id.currentPriceTV)
        val cost = holder.getView<ImageView>(R.id.priceTypeIV)
        // All three price views are hidden first, and only TYPE_BUY shows them again, so every
        // other state shows just the button.
        label.visibility = View.GONE
        cost.visibility = View.GONE
        old.visibility = View.GONE
        when (status) {
            ItemStatus.TYPE_BUY -> {
                // The buy state clears the button text and relies on the visible price views next
                // to it.
                btnView.text = ""
                btnView.setScaleEnabled(true)
                btnView.setBackgroundResource(R.drawable.buyButtonBg)

                label.visibility = View.VISIBLE
                cost.visibility = View.VISIBLE
                old.visibility = View.VISIBLE
            }
            ItemStatus.TYPE_VIP_DECORATION_ZERO_PRICE,ItemStatus.TYPE_DECORATION_ZERO_PRICE -> {
                btnView.text =context.getString( R.string.dress_buy)
                btnView.setTextColor(Color.WHITE)
                btnView.setScaleEnabled(true)
                btnView.setBackgroundResource(R.drawable.changeButtonBg)
            }

            ItemStatus.TYPE_HAS_BOUGHT -> {
                btnView.text = context.getString(R.string.it_has_been_bought)
                btnView.setTextColor(Color.parseColor("#FFD252"))
                btnView.setScaleEnabled(false)
                btnView.setBackgroundResource(R.drawable.ownedButtonBg)
            }
            ItemStatus.TYPE_USING -> {
                btnView.text = context.getString(R.string.has_dress_on)
                btnView.setTextColor(Color.parseColor("#FFBC13"))
                btnView.setScaleEnabled(false)
                btnView.setBackgroundResource(R.drawable.ownedButtonBg)
            }

            ItemStatus.TYPE_CHANGE -> {
                btnView.text = context.getString(R.string.dress_buy)
                btnView.setTextColor(Color.WHITE)
                btnView.setScaleEnabled(true)
                btnView.setBackgroundResource(R.drawable.changeButtonBg)
            }
            ItemStatus.TYPE_CAN_NOT_BUY -> {
                btnView.text = context.getString(R.string.dress_can_not_buy)
                btnView.setTextColor(Color.WHITE)
                btnView.setScaleEnabled(false)
                btnView.setBackgroundResource(R.drawable.canNotBuyButtonBg)
            }

            ItemStatus.TYPE_CROWD_FUNDING -> {
                btnView.text = context.getString(R.string.crowd_funding_onsale)
                btnView.setTextColor(Color.WHITE)
                btnView.setScaleEnabled(true)
                btnView.setBackgroundResource(R.drawable.buyButtonBg)
            }
        }
    }


    fun setOnStringListener(listener: (String) -> Unit) {
        this.stringListener = listener
    }

    fun setOnItemClickListener(onClickItem: (res: HomeDecorationItem) -> Unit) {
        itemClickListener = onClickItem
    }

    /**
     * Statuses are checked in priority order: crowd-funding URL, in use, zero price (VIP or not),
     * bought, expired countdown, then buyable. For example, a bought item that also has a
     * crowd-funding URL still resolves to TYPE_CROWD_FUNDING.
     */
    private fun resolveItemStatus(item: HomeDecorationItem): ItemStatus {
        if (!TextUtils.isEmpty(item.crowdFundingUrl))
            return ItemStatus.TYPE_CROWD_FUNDING
        // Resolving an in-use item also records its id as the adapter's current item, so every
        // bind and every click of it has this side effect. The cast fails if the adapter is not a
        // CustomDecorationAdapter.
        if (item.using == true) {
            (getAdapter() as CustomDecorationAdapter).setCurrItemId(item.id)
            return ItemStatus.TYPE_USING
        } else if (item.isZeroPrice()) {
            if (item.isVip==1) return  ItemStatus.TYPE_VIP_DECORATION_ZERO_PRICE
            return ItemStatus.TYPE_DECORATION_ZERO_PRICE
        } else if (item.isBought == 1) {
            return ItemStatus.TYPE_CHANGE
        } else {
            // Only an unbought, non-free item whose end time has passed becomes unpurchasable; a
            // missing end time never counts as expired.
            if (!TextUtils.isEmpty(item.countDownInfo?.endDateTime)
                && TimeUtil.isExpired(item.countDownInfo?.endDateTime)
            ) {
                return ItemStatus.TYPE_CAN_NOT_BUY
            }
            return ItemStatus.TYPE_BUY
        }
    }

    /**
     * Function: 根据item状态更新button状态
     */
    private fun updateButtonForItem(holder: BaseViewHolder, item: HomeDecorationItem) {
        updateButtonState(holder, resolveItemStatus(item))
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        super.onViewHolderCreated(viewHolder, position)
        val itemView = viewHolder.itemView
        // Only item views that are CustomConstrainsLayout get the countdown hooks; rows with any
        // other layout never start or stop a countdown.
        if (itemView is CustomConstrainsLayout) {
            itemView.setOnWindowChangeListener(object : CustomConstrainsLayout.WindowChangeListener {
                private var attachedItem: HomeDecorationItem? = null

                // On attach, the item at the holder's current position is fetched and cached, and
                // its countdown view is rebuilt, which also registers a new observer.
                override fun onAttachedToWindow() {
                    getAdapter()?.let { itemAdapter ->
                        attachedItem = itemAdapter.getItem(viewHolder.adapterPosition) as HomeDecorationItem
                        updateCountDownView(
                            viewHolder,
                            attachedItem!!
                        )
                    }
                }

                override fun onDetachedFromWindow() {
                    // A negative adapter position means the holder no longer maps to an item, for
                    // example after the item was removed, so the item cached on attach is used to
                    // unregister instead.
                    if (viewHolder.adapterPosition < 0) {
                        attachedItem?.let { removeCountDownObserver(it) }
                        return
                    }
                    getAdapter()?.let { itemAdapter ->
                        removeCountDownObserver(itemAdapter.getItem(viewHolder.adapterPosition) as HomeDecorationItem)
                    }
                }
            })
        }




        val btnView = viewHolder.getView<ScaleButton>(R.id.actionBtn)
        btnView.setGrayOnDisabled(false)
    }


    override fun convert(helper: BaseViewHolder, item: HomeDecorationItem) {
        // Avatar borders show the decoration's own URL as the icon; every other type uses
        // previewImage.
        val aniUrl = when {
            item.type == "avatar_border" -> {
                item.decorationDetail.url
            }
            else -> {
                item.previewImage

            }
        }

        // IconLoadCallback hides the icon when loading fails or the loaded URL is empty.
        ImageLoader.with(context)
            .load(aniUrl)
            .listener(IconLoadCallback(helper))
            .into(helper.getView<ImageView>(R.id.iconIV))

        if (item.isVip == 1) {
            helper.setText(R.id.nameTV, "VIP·" + item.name)
                .setTextColor(R.id.nameTV, Color.parseColor("#FEBC4D"))
        } else {
            helper.setText(R.id.nameTV, item.name)
                .setTextColor(R.id.nameTV, Color.parseColor("#393B5F"))
        }

        // Order matters: updatePriceView sets price texts and visibilities first, then
        // updateButtonForItem hides or shows the price views again based on the status.
        updatePriceView(helper, item)
        helper.setVisible(R.id.newView, item.isNew == 1)
        updateButtonForItem(helper, item)
    }

    /**
     * Runs from the attach callback rather than from convert, so a countdown is set up only while
     * the row is attached to the window.
     */
    fun updateCountDownView(holder: BaseViewHolder, item: HomeDecorationItem) {
        val vipBG = holder.getView<ImageView>(R.id.vipView)
        val priceInfoView = holder.getView<FrameLayout>(R.id.priceInfoView)
        val countTimeTV = holder.getView<TextView>(R.id.countTimeTV)
        vipBG.visibility = View.GONE
        if (!TextUtils.isEmpty(item.countDownInfo?.endDateTime)) {
            priceInfoView.visibility = View.VISIBLE
            // An end time that has already passed shows a fixed text and registers no observer.
            if (TimeUtil.isExpired(item.countDownInfo?.endDateTime)) {
                countTimeTV.visibility = View.VISIBLE
                countTimeTV.text = context.getString(R.string.dress_unlimited)
            } else {//计算剩余倒计时

                // Remaining time in milliseconds; for example, an end time 90 minutes away gives
                // 5,400,000.
                val timeCountRemain =
                    DateFormatter.parseDateTime(item.countDownInfo?.endDateTime) - TimeUtil.getCurrentTimeMillis()
                val timeParse = CountDownHelper.TimeSpan().apply {
                    update(timeCountRemain)
                }
                // Big items show days, hours and minutes right away. Small items go through
                // refreshCountDown, which posts hours, minutes and seconds.
                if (item.isBigItem()) {
                    countTimeTV.text =
                        String.format(
                            countTimeTV.context.resources.getString(R.string.days_hours_minutes),
                            timeParse.days, timeParse.hours, timeParse.minutes
                        )
                } else {
                    refreshCountDown(holder, item, timeCountRemain)
                }
                countTimeTV.visibility = View.VISIBLE
                // remainTime must be stored before observing, because each observer callback
                // counts down from this field.
                item.remainTime = timeCountRemain
                observeCountDown(holder, item)
            }
        } else {
            // INVISIBLE keeps the views' layout space for items without a countdown.
            countTimeTV.visibility = View.INVISIBLE
            priceInfoView.visibility = View.INVISIBLE
        }
    }

    /**
     * Function: 设置CountDown
     */
    private fun observeCountDown(holder: BaseViewHolder, item: HomeDecorationItem) {
        // The emitted value is ignored, and each emission subtracts 1000 ms from the item's
        // remainTime, so the shown time stays accurate only at one emission per second. Example:
        // 2500 becomes 1500, then 500, then -500; the next emission finds -500 <= 0, shows the
        // ended text, hides the discount and switches the button to TYPE_CAN_NOT_BUY.
        observerMap[item.id] = object : Observer<Long> {
            override fun onChanged(t: Long?) {
                if (item.remainTime <= 0L) {
                    //更新视图
                    Logger.d(
                        "count_down",
                        "observeTimeCount=====>count down finish, id:${item.id}"
                    )
                    // Once the countdown has ended, every further emission repeats these updates
                    // until the observer is removed on detach.
                    holder.setText(R.id.countTimeTV, context.getString(R.string.have_ended))
                        .setVisible(R.id.discountTV, false)

                    updateButtonState(holder, ItemStatus.TYPE_CAN_NOT_BUY)
                } else {
                    item.remainTime -= 1000
                    refreshCountDown(holder, item, item.remainTime)
                }
            }
        }

        // observeForever is not tied to a lifecycle, so this observer stays registered until
        // removeCountDownObserver runs from the detach callback.
        CountDownRepository.getTimeLiveData().observeForever(observerMap[item.id]!!)
    }

    /**
     * Function: 刷新CountDown数据和视图
     */
    private fun refreshCountDown(holder: BaseViewHolder, item: HomeDecorationItem, remain: Long) {
        val timeParse =  CountDownHelper.TimeSpan().apply {
            update(remain)
        }

        val pattern =
            context.resources.getString(if (item.isBigItem()) R.string.days_hours_minutes else R.string.hours_minutes_seconds)
        val countTimeTV = holder.getView<TextView>(R.id.countTimeTV)
        // The text is set through the TextView's message queue and is formatted from the parsed
        // remaining time: days, hours and minutes, or hours (days folded in), minutes and seconds.
        countTimeTV.post(
            if (item.isBigItem()) CountDownTextUpdater(
                countTimeTV,
                pattern,
                timeParse
            ) else Runnable {
                countTimeTV.text = String.format(pattern, timeParse.formatHours(), timeParse.formatMinutes(), timeParse.formatSeconds())
            }
        )
    }

    /**
     * 直接兑换
     */
    private fun submitPurchase(item: HomeDecorationItem, isUsing: Boolean) {
        // Only purchases that equip the item right away run the balance check. The check uses
        // currentPrice, falls back to price when currentPrice is not an integer, and the method
        // returns early when the check fails.
        if (isUsing) {
            val price = item.currentPrice.toIntOrNull() ?: item.price.toInt()
            val priceType = item.priceType
            if (!BuyChecker.BuyCheckType.check(priceType, price, true, context)) return
        }

        // The request always carries type and id; price_type and price are added only when
        // non-empty.
        val params = HashMap<String, String?>()
        params["type"] = item.type
        params["id"] = item.id

        if (!TextUtils.isEmpty(item.priceType)) {
            params["price_type"] = item.priceType
        }
        if (!TextUtils.isEmpty(item.currentPrice)) {
            params["price"] = item.currentPrice
        }

        RequestManager(context).requestWithCallback(
            "chsHome/setUserDecorationItem", params, JSONObject::class.java, true, true, {
                val json = it as JSONObject
                // Local currency is deducted only when the response carries cost_price_info; for
                // example, price "30" with price_type "gold" calls addGold(-30), and an unparsable
                // price deducts 0. Awards parsed from the same response appear in a dialog, which
                // needs the context to be a CustomDecorationActivity.
                val costPriceInfo = json.optJSONObject("cost_price_info")
                if (costPriceInfo != null) {
                    val price = try {
                        costPriceInfo.optString("price").toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                    when (costPriceInfo.getString("price_type")) {
                        "gold" -> UserInfoManager.addGold(-price)
                        "diamond" -> UserInfoManager.addDiamond(-price)
                    }
                    val list = JsonUtils.getInstance().fromJson(json.toString(), AwardList::class.java)
                    if (list?.awardList != null && list.awardList.isNotEmpty()) {
                        val dialog = AwardDialog(context)
                        dialog.setAwards(list.awardList)
                        dialog.show(
                            (context as CustomDecorationActivity).supportFragmentManager,
                            "CommonAwardDialog"
                        )
                    }
                }
                // Purchases that do not equip the item get their toast here; purchases that equip
                // it get theirs from applyDecorationChange.
                if (!isUsing) {
                    ToastHelper.showToast(context.getString(R.string.decoration_toast1))
                }
                // Runs whether or not cost_price_info was present in the response.
                applyDecorationChange(item, isUsing)
            }, null
        )
    }

    /**
     * Function: Application data change when decoration success
     */
    private fun applyDecorationChange(
        item: HomeDecorationItem,
        isUsing: Boolean
    ) {
        // User-page fields are changed in place on the LiveData's current value; bubble and
        // background updates are skipped when that value is null.
        val userInfo = UserInfoManager.getUserPageLiveData().value
        when (item.type) {
            "bubble" -> if (userInfo != null) {
                // Choosing the default bubble clears it. Otherwise the detail is assigned, and
                // each bubble animation with a non-empty zip is fetched and extracted ahead of
                // use.
                if (item.default) {
                    userInfo.bubble = null
                } else {
                    item.decorationDetail?.let { userInfo.bubble = it }
                    item.decorationDetail?.let {res->
                        if (res.bubbleAnimations == null || res.bubbleAnimations?.isEmpty() == true) {
                            return@let
                        }

                        for (i in res.bubbleAnimations!!.indices) {
                            val bubbleAnimation = res.bubbleAnimations!![i]
                            if (bubbleAnimation.imageZip != null && bubbleAnimation.imageZip.length > 0) {
                                GiftAnimationCache.getInstance().fetchAndExtract(
                                    bubbleAnimation.imageZip,
                                    null
                                )
                            }
                        }
                    }
                }
            }
            "background" -> if (userInfo != null) {
                userInfo.backgroundInfo = item.decorationDetail
            }

            "avatar_border" -> {
                // The default avatar border is sent as an empty URL.
                val url = if (item.default) "" else item.decorationDetail.url
                UserInfoManager.setAvatarBorder(url)
            }
            "color_name" -> {
                UserInfoManager.setColorfulNickname(item.decorationDetail.colorList)
            }
        }

        // Only one item in the adapter's data ends up in use: every item is cleared, and the
        // chosen one is marked bought and using.
        val decorationAdapter = getAdapter() as CustomDecorationAdapter
        decorationAdapter.setCurrItemId(item.id)

        decorationAdapter.getData().let {
            it.forEach {
                it.using = false
                if (TextUtils.equals(it.id, item.id)) {
                    it.isBought = 1
                    it.using = true
                }
            }
        }

        // With no matching layout manager or no visible rows (positions stay -1), the whole list
        // is refreshed. Otherwise only the visible range is refreshed; for example, first 3 and
        // last 8 give notifyItemRangeChanged(3, 6).
        val layoutManager = decorationAdapter.getRecyclerView().layoutManager
        var firstCompletelyVisiblePosition = -1
        var lastCompletelyVisiblePosition = -1
        when (layoutManager) {
            is LinearLayoutManager -> {
                firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                lastCompletelyVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }
            is GridLayoutManager -> {
                firstCompletelyVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                lastCompletelyVisiblePosition = layoutManager.findLastVisibleItemPosition()
            }
        }

        if (firstCompletelyVisiblePosition == -1 || lastCompletelyVisiblePosition == -1) {
            decorationAdapter.notifyDataSetChanged()
        } else {
            decorationAdapter.notifyItemRangeChanged(
                firstCompletelyVisiblePosition, lastCompletelyVisiblePosition - firstCompletelyVisiblePosition + 1
            )
        }

        if (isUsing) {
            // Items of type "face" get their own toast text; every other type shares one.
            val toast = context.getString(if (TextUtils.equals(item.type, "face")) R.string.decoration_toast3 else R.string.decoration_toast2)
            ToastHelper.showToast(toast)
        }

        // Posts a new UpdateCustomDecorationEvent on the default EventBus.
        EventBus.getDefault().post(UpdateCustomDecorationEvent())
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, item: HomeDecorationItem, position: Int) {
        super.onChildClick(helper, view, item, position)
        // Items already in use ignore clicks entirely, and the item click listener is not called
        // for them.
        if (item.using) return

        // Unpurchasable and crowd-funding items return before the item click listener runs.
        var itemStatus = resolveItemStatus(item)
        if (itemStatus == ItemStatus.TYPE_CAN_NOT_BUY) {
            ToastHelper.showToast(context.getString(R.string.maxShowCount))
            return
        }

        if (itemStatus == ItemStatus.TYPE_CROWD_FUNDING) {
            UrlRouter.route(item.crowdFundingUrl, context)
            return
        }

        itemClickListener?.invoke(item)

        // User info is read once here for the VIP checks below.
        val userInfo = UserInfoManager.getUserInfo()

        when (itemStatus) {
            ItemStatus.TYPE_BUY -> {
                // VIP-only items require a VIP user, and null user info counts as non-VIP. The
                // dialog's configured button routes to the VIP page and then dismisses the dialog.
                if (item.isVip == 1) {
                    if (userInfo == null || !userInfo.isVip) {
                        CommonDialog.Builder(context)
                            .setStyle(0)
                            .setContentHandler(0) {
                                val binding = it as DialogCommonContentTextBinding
                                binding.tvText.setText(context.getString(R.string.openVipFirst))
                                binding.tvText.gravity = Gravity.CENTER_HORIZONTAL
                            }.setCancelable(false)
                            .setDimAmount(0.67f)
                            .configCancel {
                                it.setText(context.getString(R.string.cancel))
                                it.setOnClick {
                                    UrlRouter.route("TinyCheese://chs/Vip", context)
                                    it.dismiss()
                                }
                            }.build().show()
                        return
                    }
                }
                // A current price of exactly "0" is bought and equipped with no confirmation; any
                // other price needs a dialog first.
                if (TextUtils.equals(item.currentPrice, "0")) {
                    return submitPurchase(item, true)
                }
                // When disableInfo.canBuy is true, the dialog shows the item's disable message
                // through DisableMessageBinder, and its button routes to disableInfo.url, or an
                // empty string when that is absent. Otherwise a price confirmation dialog is
                // built.
                var canbuy = item.disableInfo?.canBuy
                val dialog = if (canbuy == true) {
                    CommonDialog.Builder(context)
                        .setStyle(0)
                        .setContentHandler(
                            0,
                            DisableMessageBinder(item)
                        ).setCancelable(false)
                        .setDimAmount(0.67f)
                        .configCancel {
                            it.setText(context.getString(R.string.cancel))
                            it.setOnClick {
                                UrlRouter.route(item.disableInfo?.url ?: "", context)
                                it.dismiss()
                            }
                        }
                } else {
                    // A priceType other than gold or diamond returns here, so no dialog appears.
                    val shopName = when (item.priceType) {
                        "gold" -> context.getString(R.string.gold)
                        "diamond" -> context.getString(R.string.Diamond)
                        else -> null
                    } ?: return
                    // 支持unit多形式
                    var singular_unit = shopName
                    // In English locales, a current price above 1 adds "s" to the unit: "5" gives
                    // the plural, while "1" or an unparsable price keeps it singular.
                    if ((item.currentPrice.toDoubleOrNull() ?: 0.0) > 1 && LocaleUtils.isEnglishLocale()) {
                        singular_unit += "s"
                    }
                    val price =
                        String.format(context.getString(R.string.buy_intro), item.currentPrice + " " + singular_unit)
                    // The confirm action is attached through setCancelListener; it buys and equips
                    // the item, then dismisses the dialog.
                    CommonDialog.Builder(context)
                    .setStyle(1)
                    .content(
                        2,
                        price,
                        ""
                    ).setCancelListener {
                        // buy directly
                        submitPurchase(item, true)
                        it.dismiss()
                    }
                }
                dialog.build().show()
            }
            ItemStatus.TYPE_DECORATION_ZERO_PRICE -> {
                // The free, VIP-free and change states act only on the action button; a tap on the
                // click area does nothing beyond the listener call above.
                if (view.id == R.id.actionBtn) {
                    submitPurchase(item, false)
                }
            }
            ItemStatus.TYPE_VIP_DECORATION_ZERO_PRICE//VIP0价格
            -> {
                if (view.id == R.id.actionBtn) {
                    // resolveItemStatus returns this state only for items with isVip 1, so this
                    // check comes down to the user's VIP status.
                    if (item.isVip==1){
                        if (userInfo == null || !userInfo.isVip) {
                            CommonDialog.Builder(context)
                                .setStyle(0)
                                .setContentHandler(0) {
                                    val binding = it as DialogCommonContentTextBinding
                                    binding.tvText.setText(context.getString(R.string.openVipFirst))
                                    binding.tvText.gravity = Gravity.CENTER_HORIZONTAL
                                }.setCancelable(false)
                                .setDimAmount(0.67f)
                                .configCancel {
                                    it.setText(context.getString(R.string.cancel))
                                    it.setOnClick {
                                        UrlRouter.route("TinyCheese://chs/Vip", context)
                                        it.dismiss()
                                    }
                                }.build().show()
                            return
                        }
                    }

                    // Submits with isUsing false: no balance check, and a toast on success.
                    submitPurchase(item, false)
                }
            }
            ItemStatus.TYPE_CHANGE -> {
                if (view.id == R.id.actionBtn) {
                    submitPurchase(item, false)
                }
            }
            else -> {}
        }


    }


    /**
     * Function: 移除count down view监听
     */
    private fun removeCountDownObserver(item: HomeDecorationItem) {
        // If no observer is stored for the id, nothing is unregistered.
        if (observerMap[item.id] != null) {
            CountDownRepository.getTimeLiveData().removeObserver(observerMap[item.id]!!)
        }
    }

    /**
     * 计算折扣
     */
    private fun calcDiscount(originPrice: String, currentPrice: String): String {
        // Returns "" when either price is not numeric, which keeps the discount badge hidden. The
        // discount is in tenths: 85 of 100 gives 8.5 and 80 of 100 gives 8.0. These are formatted
        // as "8.5" and "8", with at most one decimal, no grouping and Locale.US, so the separator
        // is always the dot that the caller's contains(".") and toFloat expect.
        val originPriceI = originPrice.toFloatOrNull() ?: return ""
        val currentPriceI = currentPrice.toFloatOrNull() ?: return ""
        val discount = currentPriceI / originPriceI * 10
        val instance = NumberFormat.getInstance(Locale.US)
        instance.maximumFractionDigits = 1
        instance.isGroupingUsed = false
        return instance.format(discount)
    }

    /**
     * resolveItemStatus picks one of these for each item, updateButtonState styles the button from
     * it, and onChildClick branches on it.
     */
    private enum class ItemStatus {
        TYPE_BUY, TYPE_HAS_BOUGHT, TYPE_USING, TYPE_CHANGE,
        TYPE_CAN_NOT_BUY, TYPE_VIP_DECORATION_ZERO_PRICE,
        TYPE_DECORATION_ZERO_PRICE,  TYPE_CROWD_FUNDING
    }

    init {
        // Registers both views for onChildClick; the clicked view's id decides which states react.
        addChildClickViewIds(R.id.actionBtn, R.id.clickView)
    }
}
