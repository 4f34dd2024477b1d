/*
 * Declares a BaseViewHolder subclass whose constructor passes null as the item view.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class SignatureViewHolder extends BaseViewHolder {
    protected SignatureViewHolder() {
        super(null);
    }
}
