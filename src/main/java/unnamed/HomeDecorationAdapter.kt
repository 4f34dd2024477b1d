/*
 * Renders one decoration row, view type 4, showing the current user's nickname drawn in the
 * decoration's colors. The in-use row gets a distinct background and a visible marker. A tap on
 * the registered child view calls the optional external listener. It then either shows a purchase
 * prompt for a blocked decoration, or sends a request that equips or removes the decoration. On
 * success it subtracts gold, updates the stored colorful nickname and moves the using flag within
 * the host CustomDecorationAdapter. It then refreshes the affected rows and posts
 * UpdateCustomDecorationEvent.
 */
package unnamed

import de.greenrobot.event.EventBus
import kotlin.Unit
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.model.IModel
import com.ralrelio.component.base.model.user.HomeDecorationItem
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.component.base.widget.textView.ColorfulTextView
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.event.UpdateCustomDecorationEvent
import org.json.JSONObject

class HomeDecorationAdapter : BaseItemProvider<HomeDecorationItem>() {
    /**
     * When this is null, taps still run the decoration handling but notify no one else.
     */
    private var onItemClickListener: ((HomeDecorationItem) -> Unit)? = null

    init {
        addChildClickViewIds(R.id.oB)
    }

    fun setOnItemClickListener(onClickItem: ((HomeDecorationItem) -> Unit)) {
        this.onItemClickListener = onClickItem
    }

    override val layoutId: Int get() = R.layout.l3

    override fun convert(helper: BaseViewHolder, item: HomeDecorationItem) {
        val view = helper.getView<ColorfulTextView>(R.id.Hv)
        view.text = UserInfoManager.instance.getUserInfo()?.nickName
        // Without decorationDetail the view's colors are left as they were.
        if (item.decorationDetail != null) {
            view.setColorStrings(item.decorationDetail.colorList)
        }
        if (item.using){
            helper.setBackgroundResource(R.id.y5, R.drawable.s2)
                .setVisible(R.id.Ve, true)

        } else {
            helper.setBackgroundResource(R.id.y5, R.drawable.x1)
                .setVisible(R.id.Ve, false)

        }
        // The color animation is restarted on every bind.
        view.startAnimator()
    }

    override val itemViewType: Int get() = 4

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: HomeDecorationItem,
        position: Int
    ) {
        // The external listener runs before the decoration handling, so it is called even when the
        // purchase prompt is shown instead of a request.
        super.onChildClick(helper, view, data, position)
        onItemClickListener?.invoke(data)
        onDecorationClicked(data, position)

    }

    private fun onDecorationClicked(
        item: HomeDecorationItem,
        position: Int
    ) {
        // A buyable block shows a dialog that cannot be cancelled. Its button, labelled from
        // R.string.z1, opens disableInfo.url and dismisses the dialog, and no request is sent. If
        // disableInfo exists but canBuy is false, the code falls through to the request.
        if (item.disableInfo != null && item.disableInfo!!.canBuy) {
            CommonDialog.Builder(context)
                .setStyle(0)
                .setContentHandler(0) { binding ->
                    val tView = binding as DialogCommonContentTextBinding
                    tView.tvText.text = item.disableInfo?.message ?: ""
                    tView.tvText.gravity = Gravity.CENTER_HORIZONTAL
                }
                .setCancelable(false)
                .setDimAmount(0.67f)
                .configCancel { t ->
                    t.setText(context.getString(R.string.z1))
                    t.setOnClick { dialog ->
                        val url = item.disableInfo?.url ?: ""
                        UrlRouter.openUrl(context, url)
                        dialog.dismiss()
                    }
                }
                .build()
                .show()
            return
        }
        val map = HashMap<String, String>()
        // To equip, the request carries type, id and the price fields, with null price fields sent
        // as empty strings.
        if (!item.using) {
            map["type"] = item.type
            map["id"] = item.id
            map["price_type"] = item.priceType ?: ""
            map["price"] = item.currentPrice ?: ""
        } else {
            // Already in use: an id of "0" takes the decoration off
            map["type"] = item.type
            map["id"] = "0"
        }
        RequestManager(context).requestWithCallback(
            "chsHome/setUserDecorationItem",
            map,
            JSONObject::class.java,
            true, true,
            SuccessCallback {
                it as JSONObject
                // The returned gold is subtracted from the balance; gold 50 lowers it by 50.
                val gold = IModel.optInt(it, "gold")
                val mgr = UserInfoManager.instance
                mgr.addGold(-gold)
                // This cast requires the provider to be attached to a CustomDecorationAdapter.
                val adapter = getAdapter() as CustomDecorationAdapter
                if (!item.using) {
                    mgr.setColorfulNickname(item.decorationDetail.colorList)
                    // The row previously in use is found before the new one is flagged, so only
                    // one row stays marked as using. Its index is shifted by the header count to
                    // get the adapter position: index 2 with one header refreshes position 3.
                    val index = adapter.getData().indexOfFirst {
                        it.using
                    }
                    adapter.setCurrentUsingId(item.id)
                    if (index != -1) {
                        adapter.getItem(index).using = false
                        adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount())
                    }
                    // Equipping also records the decoration as bought.
                    item.isBought = 1
                    item.using = true
                } else {
                    // Removing the decoration clears the nickname colors by storing an empty list.
                    item.using = false
                    mgr.setColorfulNickname(ArrayList())
                }
                // Here position is a data index, so the header count is added before the refresh.
                adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount())
                EventBus.getDefault().post(UpdateCustomDecorationEvent())
                // The toast text is picked from the new using state: R.string.v1 after equipping
                // and R.string.Y7 after removing.
                ToastHelper.show(
                    if (item.using) {
                        context.getString(R.string.v1)
                    } else {
                        context.getString(R.string.Y7)
                    }
                )
            },
            null
        )
    }

}
