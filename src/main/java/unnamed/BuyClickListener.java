/*
 * Buy-button handler that closes the dialog first and then passes the keys to the dialog's buy
 * listener, if one is set.
 */
package unnamed;

import android.view.View;

import com.ralrelio.xiaodupi.model.prizeDraw.Keys;

public final class BuyClickListener implements View.OnClickListener {
   public final Keys keys;
   public final PrizeDrawDialog dialog;

   @Override
   public final void onClick(View it) {
      if (ClickInvoker.onClick(it)) return;

      this.dialog.dismiss();
      // The listener is fetched at click time, so a setBuyListener call made after binding still
      // takes effect.
      PrizeDrawDialog.OnBuyClickListener listener = this.dialog.getBuyListener();
      if (listener != null) {
         listener.onBuyClick(this.keys);
      }

   }

   public BuyClickListener(Keys keys, PrizeDrawDialog dialog) {
      this.keys = keys;
      this.dialog = dialog;
   }
}
