package com.ralrelio.component.base.view;

import android.view.View;

import unnamed.ClickUtils;
import unnamed.ItemListAdapter;
import unnamed.db0;
import unnamed.eg3;
import unnamed.gf3;
import unnamed.ob0;

public final class CommonDialogItemClickListener implements ob0 {
    public final ItemListAdapter adapter;
    public final CommonDialog dialog;

    public CommonDialogItemClickListener(ItemListAdapter adapter, CommonDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void Y0(db0<?, ?> baseAdapter, View view, int position) {
        // When ClickUtils.onItemClick returns true, the tap is dropped and the dialog stays open.
        if (ClickUtils.onItemClick(baseAdapter, view, position)) {
            return;
        }
        eg3.e(baseAdapter, "<anonymous parameter 0>");
        eg3.e(view, "<anonymous parameter 1>");
        gf3 itemHandler = CommonDialog.access$getConfig$p(dialog).getItemHandler();
        if (itemHandler != null) {
            // The handler receives the string at position in adapter.H(). The dialog is dismissed
            // even when there is no handler.
            itemHandler.invoke(adapter.H().get(position));
        }
        dialog.dismiss();
    }
}
