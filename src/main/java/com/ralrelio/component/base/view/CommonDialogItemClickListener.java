/*
 * Handles a tap on an item in the dialog's list content. It passes the tapped string to the
 * config's item click handler, if there is one, and then dismisses the dialog. It holds the
 * adapter to read the string and the dialog to reach its config.
 */
package com.ralrelio.component.base.view;

import android.view.View;

import unnamed.ClickInvoker;
import unnamed.ItemListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CommonDialogItemClickListener implements OnItemClickListener {
    public final ItemListAdapter adapter;
    public final CommonDialog dialog;

    public CommonDialogItemClickListener(ItemListAdapter adapter, CommonDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
        // A click that ClickInvoker reports as handled returns early, without calling the handler
        // or dismissing.
        if (ClickInvoker.tryBrvahItemClick(baseAdapter, view, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(baseAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Function1 itemHandler = CommonDialog.access$getConfig$p(dialog).getItemClick();
        if (itemHandler != null) {
            // The handler receives the string at position in adapter.getData(). The dialog is dismissed
            // even when there is no handler.
            itemHandler.invoke(adapter.getData().get(position));
        }
        dialog.dismiss();
    }
}
