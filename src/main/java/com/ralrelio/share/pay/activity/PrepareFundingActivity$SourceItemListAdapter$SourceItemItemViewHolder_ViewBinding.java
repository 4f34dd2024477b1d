/*
 * Binds the background ImageView and name TextView of a share-source item holder from its item
 * view, and clears both on unbind.
 */
package com.ralrelio.share.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.share.R;

public class PrepareFundingActivity$SourceItemListAdapter$SourceItemItemViewHolder_ViewBinding implements Unbinder {
    public PrepareFundingActivity.SourceItemListAdapter.SourceItemItemViewHolder target;

    @UiThread
    public PrepareFundingActivity$SourceItemListAdapter$SourceItemItemViewHolder_ViewBinding(PrepareFundingActivity.SourceItemListAdapter.SourceItemItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if item_share_source lacks the id or the view has another type.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        PrepareFundingActivity.SourceItemListAdapter.SourceItemItemViewHolder target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBg = null;
        target.tvName = null;
    }
}
