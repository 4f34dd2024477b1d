/*
 * Adapter for a list of CustomSuitModel rows, each showing its alias. The row whose model is the
 * same instance as selectedSuit gets highlighted text and background. Each SuitViewHolder binds
 * its own views with ButterKnife, and convert passes the model to bindSuit. Changing the selection
 * does not redraw rows by itself, so the caller must notify the adapter.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.mine.CustomSuitModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class SuitListAdapter extends BaseQuickAdapter<CustomSuitModel, SuitListAdapter.SuitViewHolder> {

    /**
     * Compared with ==, so it must be the very instance held in the data list.
     */
    public CustomSuitModel selectedSuit;

    public SuitListAdapter() {
        super(R.layout.item_suit_list);
    }

    /**
     * Overrides default holder creation so that each row is wrapped in SuitViewHolder, whose
     * constructor binds its views.
     */
    @Override
    public SuitViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suit_list, parent, false);
        return new SuitViewHolder(itemView);
    }

    @Override
    public void convert(SuitViewHolder helper, CustomSuitModel item) {
        helper.bindSuit(item, helper.getAdapterPosition());
    }

    /**
     * Does not notify the adapter; applySuit calls notifyDataSetChanged after using this.
     */
    public void setSelectedSuit(CustomSuitModel selectedSuit) {
        this.selectedSuit = selectedSuit;
    }

    /**
     * Inner rather than static, so bindSuit can read the adapter's selectedSuit.
     */
    public class SuitViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_suit_name)
        public TextView tvSuitName;
        @BindView(R.id.cl_root)
        public ConstraintLayout clRoot;
        @BindView(R.id.bg_view)
        public View bgView;

        public CustomSuitModel suit;


        public SuitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindSuit(CustomSuitModel suit, int position) {
            this.suit = suit;
            tvSuitName.setText(suit.getAlias());
            // Identity check: an equal but different CustomSuitModel object is not highlighted.
            if (suit == selectedSuit) {
                tvSuitName.setTextColor(ContextCompat.getColor(tvSuitName.getContext(), R.color.suit_name_selected));
            } else {
                tvSuitName.setTextColor(ContextCompat.getColor(tvSuitName.getContext(), R.color.suit_name_normal));
            }

            if (suit == selectedSuit) {
                bgView.setBackgroundColor(Color.parseColor("#FFD770"));
            } else {
                // Colour 0 is fully transparent, which clears a highlight left on a recycled row.
                bgView.setBackgroundColor(0);
            }
        }
    }
}
