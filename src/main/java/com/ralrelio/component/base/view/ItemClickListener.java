/*
 * Handles a tap on a row of the dialog's list by taking that row's item from the captured
 * TextItemAdapter, passing it to the config's optional item-click Transformer, then dismissing the
 * dialog.
 */
package com.ralrelio.component.base.view;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import unnamed.ClickInvoker;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.TextItemAdapter;
import unnamed.Transformer;

public final class ItemClickListener implements OnItemClickListener {

    public final TextItemAdapter adapter;
    public final CommonDialog dialog;

    public ItemClickListener(TextItemAdapter adapter, CommonDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        // When this returns true the click is dropped, with no callback and no dismiss.
        if (ClickInvoker.tryBrvahItemClick(adapter1, view, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(adapter1, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Transformer itemClick = CommonDialog.getConfig(dialog).getItemClick();
        if (itemClick != null) {
            // Reads from the captured adapter rather than adapter1, so position must index its
            // data list.
            itemClick.transform(this.adapter.getData().get(position));
        }
        // Runs whether or not a callback is configured.
        dialog.dismiss();
    }
}
