/*
 * A load-more footer that changes only how each LoadingType is shown, using the fields inherited
 * from LoadMoreView. The text comes from string resources, the progress bar appears only while
 * loading, and the whole content is hidden for NONE.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.component.base.widget.LoadMoreView;
import com.ralrelio.xiaodupi.R;

public class ClothesLoadMoreView extends LoadMoreView {

    public ClothesLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLoadingType(LoadingType loadingType) {
        // Content is reset to visible and the progress bar to hidden first, so each branch sets
        // only what differs.
        contentView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        if (loadingType == LoadingType.LOADING) {
            loadTextView.setText(getContext().getString(R.string.load_more_loading));
            progressBar.setVisibility(VISIBLE);
        } else if (loadingType == LoadingType.LOAD_MORE) {
            loadTextView.setText(getContext().getString(R.string.load_more_hint));
        } else if (loadingType == LoadingType.NO_MORE) {
            // For NO_MORE the footer stays visible but has no text.
            loadTextView.setText("");
        } else if (loadingType == LoadingType.NO_DATA) {
            loadTextView.setText(getContext().getString(R.string.load_more_no_data));
        } else if (loadingType == LoadingType.NONE) {
            // NONE is the only case that hides the content view.
            contentView.setVisibility(GONE);
            loadTextView.setText("");
        }
        // The new type is stored after the views are updated.
        this.loadingType = loadingType;
    }
}
