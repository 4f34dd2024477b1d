/*
 * Binds the views of a PhotoRedEnvelopeView: the constructor finds each view in source and stores
 * it in a field of the target, and unbind clears those fields again. Optional lookups (llContent,
 * ivExpire, ivArrow, tvNoddata) leave the field null when the id is absent from the layout.
 * Required lookups fail when the view is missing. unbind can run only once, because it nulls
 * target and a second call then throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope;

import com.ralrelio.xiaodupi.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;

import unnamed.ClickInvoker;

public final class PhotoRedEnvelopeView_ViewBinding implements Unbinder {
   public PhotoRedEnvelopeView target;
   /**
    * Keeps the receive button's raw view so unbind can detach its click listener after the
    * target's fields are cleared.
    */
   public View receiveBtnView;

   public PhotoRedEnvelopeView_ViewBinding(final PhotoRedEnvelopeView target, View source) {
      this.target = target;
      target.llContent = Utils.findOptionalViewAsType(source, R.id.llc, "field 'llContent'", LinearLayout.class);
      // This lookup is required because the click binding needs the view, which is why its
      // description names the method clickReceiveBtn rather than a field.
      View view = Utils.findRequiredView(source, R.id.btn_receive, "method 'clickReceiveBtn'");
      // The same view is also stored in receiveBtn, and castView fails if it is not a ScaleButton.
      target.receiveBtn = Utils.castView(view, R.id.btn_receive, "field 'receiveBtn'", ScaleButton.class);
      this.receiveBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            // On top of the debouncing base class, a click is also dropped whenever
            // ClickInvoker.onClick says so.
            if(ClickInvoker.onClick(clicked)) {
               return;
            }

            target.clickReceiveBtn();
         }
      });
      target.ivExpire = Utils.findOptionalViewAsType(source, R.id.iv_expire, "field 'ivExpire'", ImageView.class);
      target.ivArrow = Utils.findOptionalViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
      target.tvNoddata = Utils.findOptionalViewAsType(source, R.id.tv_noddata, "field 'tvNoddata'", TextView.class);
      // ivRedPacket is stored as a plain View with no type cast, so any view type under this id is
      // accepted.
      target.ivRedPacket = Utils.findRequiredView(source, R.id.iv_redPacket, "field 'ivRedPacket'");
      target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", ConstraintLayout.class);
   }

   @Override
   public void unbind() {
      PhotoRedEnvelopeView bound = this.target;
      if(bound != null) {
         this.target = null;
         bound.llContent = null;
         bound.receiveBtn = null;
         bound.ivExpire = null;
         bound.ivArrow = null;
         bound.tvNoddata = null;
         bound.ivRedPacket = null;
         bound.rlRoot = null;
         // Detaching the listener stops later clicks from calling clickReceiveBtn on a target
         // whose fields are now null.
         this.receiveBtnView.setOnClickListener(null);
         this.receiveBtnView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
