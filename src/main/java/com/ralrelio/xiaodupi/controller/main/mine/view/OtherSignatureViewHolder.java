/*
 * A view holder type for the adapter library, constructed with a null item view.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class OtherSignatureViewHolder extends BaseViewHolder {
   /**
    * Protected on a final class, so only same-package code can construct it.
    */
   protected OtherSignatureViewHolder() {
      super((View)null);
   }
}
