/*
 * Shared click handler that opens the /chs/MineText route through ARouter unless
 * ClickInvoker.onClick returns true.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object MineTextClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickInvoker.onClick(v)) {
            return
        }
        ARouter.getInstance().build("/chs/MineText").navigation()
    }
}
