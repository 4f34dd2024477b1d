package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrelio.xiaodupi.model.prizeDraw.Keys

/**
 * Shows one draw key: its picture, name and the draw it opens. A key that can be bought offers
 * the buy button, which hands the key to the listener.
 */
class DrawTicketDialog : AppBaseDialogFragment() {

    interface Listener {
        fun onBuyKeys(keys: Keys)
    }

    private var keys: Keys? = null
    private var listener: Listener? = null

    fun setKeys(keys: Keys) {
        this.keys = keys
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_keys_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val item = keys ?: return
        ImageLoader.with(view).load(item.image).into(view.findViewById<ImageView>(R.id.iv_key_image))
        view.findViewById<TextView>(R.id.tv_key_title).text = item.name
        view.findViewById<TextView>(R.id.tv_key_draw).text = item.luckyDrawName
        val buy = view.findViewById<View>(R.id.btn_buy_keys)
        buy.visibility = if (item.canBuy) View.VISIBLE else View.GONE
        buy.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            dismiss()
            listener?.onBuyKeys(item)
        }
    }
}
