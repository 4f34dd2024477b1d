package com.ralrelio.xiaodupi.controller.main.photo.footprint.view;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class FootprintNoDataViewHolder extends BaseViewHolder {
    protected FootprintNoDataViewHolder() {
        // Built with a null item view. The protected constructor limits creation to this package.
        super(null);

    }
}
