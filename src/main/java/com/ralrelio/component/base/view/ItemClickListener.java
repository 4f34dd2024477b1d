package com.ralrelio.component.base.view;

import android.view.View;

import unnamed.ClickInvoker;
import unnamed.NullChecks;
import unnamed.OnListItemClickListener;
import unnamed.QuickListAdapter;
import unnamed.TextItemAdapter;
import unnamed.Transformer;

/**
 * Passes the tapped item's string to the config's item click, then closes the dialog.
 */
public final class ItemClickListener implements OnListItemClickListener {

    public final TextItemAdapter adapter;
    public final CommonDialog dialog;

    public ItemClickListener(TextItemAdapter adapter, CommonDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(QuickListAdapter<?, ?> adapter1, View view, int position) {
        // A true result from the guard drops the tap.
        if (ClickInvoker.tryBrvahItemClick(adapter1, view, position)) {
            return;
        }
        NullChecks.checkParameter(adapter1, "<anonymous parameter 0>");
        NullChecks.checkParameter(view, "<anonymous parameter 1>");
        Transformer itemClick = CommonDialog.getConfig(dialog).getItemClick();
        if (itemClick != null) {
            // position indexes the adapter's current data.
            itemClick.transform(this.adapter.getData().get(position));
        }
        // Dismisses even when no item click was configured.
        dialog.dismiss();
    }
}
