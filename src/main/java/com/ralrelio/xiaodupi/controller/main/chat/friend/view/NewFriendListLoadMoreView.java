/*
 * A list footer built on LoadMoreView that sets its text and progress bar from the loading type.
 * The "no more" and "none" messages include a friend limit stored by setFirendLimit. A spacer view
 * found in the inflated content can be resized to adjust the space inside the footer.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.legacy.widget.Space;

import com.ralrelio.component.base.widget.LoadMoreView;
import com.ralrelio.xiaodupi.R;

public class NewFriendListLoadMoreView extends LoadMoreView {

    public Space blackView;

    public RelativeLayout.LayoutParams blackViewParams;

    public int friendLimit;

    public NewFriendListLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Relies on contentView already being set up from getViewId by the time this constructor
        // body runs.
        blackView = (Space)contentView.findViewById(R.id.g0);
        blackViewParams = (RelativeLayout.LayoutParams)blackView.getLayoutParams();
    }

    @Override
    public int getViewId() {
        return R.layout.c8;
    }

    /**
     * The height is in pixels. The same params object is modified and reassigned so the change
     * takes effect.
     */
    public void setBalckViewHeight(int height) {
        blackViewParams.height = height;
        blackView.setLayoutParams(blackViewParams);
    }

    public void setFirendLimit(int limit) {
        friendLimit = limit;
    }

    @Override
    public void setLoadingType(LoadingType loadingType) {
        // The progress bar is hidden at the start of each call and shown again only for LOADING.
        contentView.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);

        if (loadingType == LoadingType.LOADING) {
            loadTextView.setText(getContext().getString(R.string.w1));
            progressBar.setVisibility(VISIBLE);
        } else if (loadingType == LoadingType.LOAD_MORE) {
            loadTextView.setText(getContext().getString(R.string.g2));
        } else if (loadingType == LoadingType.NO_MORE) {
            // A limit of 0 or less gives the plain d2 text. A limit of 50 gives e5 followed by
            // "50", a line break, then e2.
            if (friendLimit <= 0) {
                loadTextView.setText(getContext().getString(R.string.d2));
            } else {
                loadTextView.setText(getContext().getString(R.string.e5) + friendLimit + "\n" +getContext().getString(R.string.e2));
            }
        } else if (loadingType == LoadingType.NO_DATA) {
            loadTextView.setText(getContext().getString(R.string.m2));
        } else if (loadingType == LoadingType.NONE) {
            // Unlike NO_MORE, the limit is appended even when it is 0.
            loadTextView.setText(getContext().getString(R.string.e5) + friendLimit);
        }
        // Stores the type after updating the views.
        this.loadingType = loadingType;
    }

}
