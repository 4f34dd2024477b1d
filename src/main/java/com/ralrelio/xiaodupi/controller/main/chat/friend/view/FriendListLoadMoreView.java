/*
 * Footer for the friend list that picks its text by loading state and, in the end states, adds the
 * friend limit set through setFirendLimit.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.component.base.widget.LoadMoreView;
import com.ralrelio.xiaodupi.R;

public class FriendListLoadMoreView extends LoadMoreView {


    /**
     * Stays 0 until setFirendLimit is called.
     */
    public int friendLimit;

    public FriendListLoadMoreView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setLoadingType(LoadingType loadingType) {

        // Resets to visible content and a hidden spinner first, so only LOADING turns the spinner
        // back on.
        contentView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);

        if (loadingType == LoadingType.LOADING) {
            loadTextView.setText(getContext().getString(R.string.w1));
            progressBar.setVisibility(VISIBLE);
        } else if (loadingType == LoadingType.LOAD_MORE) {
            loadTextView.setText(getContext().getString(R.string.g2));
        } else if (loadingType == LoadingType.NO_MORE) {
            String textNoMore;
            // A limit of 0 or less gives just the e2 text; a limit of 200 gives e5, then 200, a
            // line break and e2.
            if (friendLimit <= 0) {
                textNoMore = getContext().getString(R.string.e2);
            } else {
                textNoMore = getContext().getString(R.string.e5) + this.friendLimit + "\n" + getContext().getString(R.string.e2);
            }
            loadTextView.setText(textNoMore);
        } else if (loadingType == LoadingType.NO_DATA) {
            loadTextView.setText(getContext().getString(R.string.m2));
        } else if (loadingType == LoadingType.NONE) {
            // Appends the limit even when it is 0.
            loadTextView.setText(getContext().getString(R.string.e5) + this.friendLimit);
        }

        this.loadingType = loadingType;
    }

    public void setFirendLimit(int friendLimit) {
        this.friendLimit = friendLimit;
    }
}
