/*
 * Base adapter that shows VipInfoItem entries in rows whose four views land in
 * DressItemItemViewHolder fields. The holder's constructor asks ButterKnife to fill those fields
 * from its generated binding class.
 */
package com.ralrelio.xiaodupi.controller.main.mine.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R2;
import com.ralrelio.xiaodupi.model.vip.VipInfoItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class DressItemListAdapter extends BaseQuickAdapter<VipInfoItem, DressItemListAdapter.DressItemItemViewHolder> {

    /**
     * Passes 0 as the layout id. Because the class is abstract, only subclasses are created, and
     * they must supply BaseQuickAdapter's item conversion.
     */
    protected DressItemListAdapter() {
        super(0);
    }

    /**
     * The holder is an inner, non-static class, so each instance needs an enclosing adapter
     * instance.
     */
    public class DressItemItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_name_1)
        public TextView tvName1;
        @BindView(R2.id.iv_image)
        public ImageView ivImage;
        @BindView(R2.id.tv_vip)
        public TextView tvVip;
        @BindView(R2.id.cl_root)
        public ConstraintLayout clRoot;

        public DressItemItemViewHolder(View itemView) {
            super(itemView);
            // Finds the matching _ViewBinding class and runs its constructor on this holder. The
            // annotated fields are set only after this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
