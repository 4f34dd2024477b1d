package com.ralrelio.xiaodupi.view.widget.recyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrelio.xiaodupi.R;

/**
 * The load-more footer of the app's lists: one tip line whose text follows the load state. The
 * "no more data" end row can be switched off (e.g. while a list shows its empty view), and the
 * footer can keep extra room at the bottom.
 */
public class DPLoadMoreView extends BaseLoadMoreView {
    public boolean loadEndEnabled = true;
    public int paddingBottom = 0;

    public DPLoadMoreView() {
    }

    public void setLoadEndEnabled(boolean enabled) {
        this.loadEndEnabled = enabled;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_load_more_footer_view, parent, false);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        return view;
    }

    @Override
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        super.convert(holder, position, loadMoreStatus);
        holder.itemView.setVisibility(View.VISIBLE);
        TextView tips = (TextView) holder.getView(R.id.tvTips);
        switch (loadMoreStatus) {
            case Complete:
                tips.setText(R.string.load_complete);
                break;
            case Loading:
                tips.setText(R.string.be_loading);
                break;
            case Fail:
                tips.setText(R.string.load_fail);
                break;
            case End:
                tips.setText(R.string.be_no_data);
                if (!loadEndEnabled) {
                    holder.itemView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every state shows the same row; only the tip text differs.
     */
    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.itemView;
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.itemView;
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.itemView;
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.itemView;
    }
}
