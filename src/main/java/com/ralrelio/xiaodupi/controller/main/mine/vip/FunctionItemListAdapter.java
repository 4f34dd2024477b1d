/*
 * Base adapter for VipInfoItem rows whose three texts, image and background view are held in
 * FunctionItemItemViewHolder. Filling those fields happens in the holder's constructor through
 * ButterKnife's generated binding.
 */
package com.ralrelio.xiaodupi.controller.main.mine.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R2;
import com.ralrelio.xiaodupi.model.vip.VipInfoItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class FunctionItemListAdapter extends BaseQuickAdapter<VipInfoItem, FunctionItemListAdapter.FunctionItemItemViewHolder> {

    /**
     * Passes 0 as the layout id. Because the class is abstract, subclasses provide
     * BaseQuickAdapter's item conversion.
     */
    protected FunctionItemListAdapter() {
        super(0);
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its enclosing adapter.
     */
    public class FunctionItemItemViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_name_1)
        public TextView tvName1;
        @BindView(R2.id.tv_name_2)
        public TextView tvName2;
        @BindView(R2.id.tv_name_3)
        public TextView tvName3;
        @BindView(R2.id.iv_image)
        public ImageView ivImage;
        @BindView(R2.id.view_bg)
        public View viewBg;

        public FunctionItemItemViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding constructor, which throws if any of the five ids is
            // missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
