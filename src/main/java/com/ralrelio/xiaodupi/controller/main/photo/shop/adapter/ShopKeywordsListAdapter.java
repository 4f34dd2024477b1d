/*
 * Shows a list of keyword strings, one text view per item, and passes a tapped keyword's displayed
 * text back to the listener. The activity replaces the list through setKeywords and must call
 * notifyDataSetChanged itself. Each new holder sets the adapter as its text view's click handler,
 * so one onClick serves every item.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickInvoker;

/**
 * 商店搜索关键词adapter
 */


public class ShopKeywordsListAdapter extends RecyclerView.Adapter<ShopKeywordsListAdapter.KeywordsListHolder> implements View.OnClickListener {
    /**
     * Starts empty so getItemCount returns 0 before any keywords are set.
     */
    public List<String> keywords = new ArrayList<>();
    public KeywordClickListener listener;


    public ShopKeywordsListAdapter(KeywordClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return keywords.size();
    }

    @Override
    public void onBindViewHolder(KeywordsListHolder holder, int position) {
        holder.tvShopKeywords.setText(keywords.get(position));
    }

    @Override
    public KeywordsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_keyword, parent, false);
        return new KeywordsListHolder(itemView);
    }


    public void setKeywords(List<String> keywords) {
        // Only the list reference is replaced; the adapter does not refresh itself.
        this.keywords = keywords;
    }

    @Override
    public void onClick(View view) {
        // When ClickInvoker.onClick returns true, the click is dropped before reaching the
        // listener.
        if (ClickInvoker.onClick(view)) {
            return;
        }
        if (view.getId() == R.id.tv_shop_keywords && listener != null) {
            // The keyword comes from the text shown in the tapped view, not from a list position.
            listener.onKeywordClick(((TextView) view).getText().toString());
        }
    }

    public class KeywordsListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shop_keywords)
        public TextView tvShopKeywords;

        public KeywordsListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every holder shares the adapter as its click handler; onClick tells the target apart
            // by view id.
            tvShopKeywords.setOnClickListener(ShopKeywordsListAdapter.this);
        }
    }

    //关键词搜索的回调
    public interface KeywordClickListener {
        void onKeywordClick(String keyword);
    }
}
