package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.xiaodupi.view.dialog.GoldDeficiencyDialog;

/**
 * Checks, before a purchase request is sent, that the wallet holds enough of the price's currency.
 */
public final class BuyChecker {

    public static final class BuyCheckType {

        /**
         * True when the user's "gold" or "diamond" balance covers price; other currency types are not
         * held in the wallet and are left to the server. When the balance is short and showTip is set,
         * the gold shortage tip is shown, or, for diamonds, the charge page is opened.
         */
        public static boolean check(String currencyType, int price, boolean showTip, Context context) {
            long balance;
            if ("gold".equals(currencyType)) {
                balance = UserInfoManager.instance.getGold();
            } else if ("diamond".equals(currencyType)) {
                balance = UserInfoManager.instance.getDiamond();
            } else {
                return true;
            }
            if (balance >= price) {
                return true;
            }
            if (showTip && context != null) {
                if ("gold".equals(currencyType)) {
                    new GoldDeficiencyDialog(context).show();
                } else {
                    ARouter.getInstance().build("/chs/Charge").navigation(context);
                }
            }
            return false;
        }
    }
}
