package com.ralrelio.xiaodupi.controller.main.photo.footprint.view;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class FootprintNoDataViewHolder extends BaseViewHolder {
    protected FootprintNoDataViewHolder(View itemView) {
        // Built around the given item view. The protected constructor limits creation to this package.
        super(itemView);

    }
}
