/*
 * Footer view for paged lists that inflates a layout into itself, finds a text view, a progress
 * bar and a background layout by id, and shows text and a spinner to match a LoadingType. Every
 * setter uses those found views, so the constructor must have inflated and found them first. Both
 * loading-type setters use footerVisible to pick the base visibility. Only setLoadingType stores
 * the type that getLoadingType returns.
 */
package com.ralrelio.component.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrelio.component.base.R;

import unnamed.DensityUtils;

public class LoadMoreView extends LinearLayout {

    /**
     * inflate with attachToRoot true returns the root passed in, so this holds the LoadMoreView
     * itself and hiding it hides the whole footer.
     */
    public View contentView;

    public TextView loadTextView;

    public ProgressBar progressBar;

    /**
     * When false, both loading-type setters hide the footer for every type. When true, they show
     * it for every type except NONE.
     */
    public boolean footerVisible = true;

    public LoadingType loadingType;

    public RelativeLayout backgroundLayout;

    public enum LoadingType {
        NONE, LOADING, LOAD_MORE, NO_MORE, NO_DATA, NO_COMMENT, NO_VOTE
    }

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getViewId can be overridden to swap the layout, but the layout must still contain
        // tv_load_text, pb_loading and rl_background, or the lookups below give null and the
        // setters throw NullPointerException.
        int viewId = getViewId();

        contentView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(viewId, this, true);

        ButterKnife.bind(this);

        loadTextView = contentView.findViewById(R.id.tv_load_text);
        progressBar = contentView.findViewById(R.id.pb_loading);
        backgroundLayout = contentView.findViewById(R.id.rl_background);
    }

    public LoadingType getLoadingType() {
        return loadingType;
    }

    public int getViewId() {
        return R.layout.view_load_more;
    }

    public void setBackGround(int resId){
        backgroundLayout.setBackgroundResource(resId);
    }

    public void setLoadTextColor(String color){
        // Color.parseColor takes strings such as "#FF0000" and throws IllegalArgumentException on
        // an unknown one. Alpha is forced back to full either way.
        loadTextView.setTextColor(Color.parseColor(color));
        loadTextView.setAlpha(1f);
    }

    public void setLoadTextSize(int sp){
        loadTextView.setTextSize(sp);

        // The cast requires the progress bar's parent to be a LinearLayout. setLoadTextSize(14)
        // gives 14sp text and a spinner square of 14 dp converted to pixels.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) progressBar.getLayoutParams();
        layoutParams.width = DensityUtils.dpToPx(getContext(), (float) sp);
        layoutParams.height = DensityUtils.dpToPx(getContext(), (float) sp);
        progressBar.setLayoutParams(layoutParams);
    }

    public void setLoadingType(LoadingType loadingType) {
        if (footerVisible) {
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(GONE);
        }
        // The spinner is hidden first and turned back on only in the LOADING branch, so every
        // other type ends with it gone.
        progressBar.setVisibility(GONE);
        String content = "";
        if (loadingType == LoadingType.LOADING) {
            content = getContext().getString(R.string.loading);
            loadTextView.setText(content);
            progressBar.setVisibility(VISIBLE);
        } else if (loadingType == LoadingType.LOAD_MORE) {
            content = getContext().getString(R.string.load_more);
            loadTextView.setText(content);
        } else if (loadingType == LoadingType.NO_MORE) {
            content = getContext().getString(R.string.no_more);
            loadTextView.setText(content);
        } else if (loadingType == LoadingType.NO_DATA) {
            content = getContext().getString(R.string.no_data);
            loadTextView.setText(content);
        } else if (loadingType == LoadingType.NO_COMMENT) {
            content = getContext().getString(R.string.no_comment);
            loadTextView.setText(content);
        } else if (loadingType == LoadingType.NO_VOTE) {
            content = getContext().getString(R.string.no_vote);
            loadTextView.setText(content);
        }else if (loadingType == LoadingType.NONE){
            // NONE hides the footer even when footerVisible is true.
            contentView.setVisibility(GONE);
            loadTextView.setText(content);
        }
        // A null type matches no branch, so the text stays as it was, but null is still stored.
        this.loadingType = loadingType;
    }
    /**
     * Updates the view like setLoadingType but never stores the type, so getLoadingType keeps the
     * last value passed to setLoadingType.
     */
    public void setLoadingTypeWithOutValuation(LoadingType loadingType) {
        if (footerVisible) {
            contentView.setVisibility(VISIBLE);
        } else {
            contentView.setVisibility(GONE);
        }
        progressBar.setVisibility(GONE);
        String content = "";
        if (loadingType == LoadingType.LOADING) {
            content = getContext().getString(R.string.loading);
            loadTextView.setText(content);
            progressBar.setVisibility(VISIBLE);
        } else if (loadingType == LoadingType.LOAD_MORE) {
            content = getContext().getString(R.string.load_more);
        } else if (loadingType == LoadingType.NO_MORE) {
            content = getContext().getString(R.string.no_more);
        } else if (loadingType == LoadingType.NO_DATA) {
            content = getContext().getString(R.string.no_data);
        } else if (loadingType == LoadingType.NO_COMMENT) {
            content = getContext().getString(R.string.no_comment);
        } else if (loadingType == LoadingType.NO_VOTE) {
            content = getContext().getString(R.string.no_vote);
        }else if (loadingType == LoadingType.NONE){
            contentView.setVisibility(GONE);
            content = "";
        }else {
            // Only a null type gets here: visibility has already been applied, and the text is
            // left unchanged.
            return;
        }
        loadTextView.setText(content);
    }

    public void setRootViewWidth(int width){
        // The cast requires backgroundLayout's parent to be a RelativeLayout. width is in pixels
        // or a constant such as MATCH_PARENT.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backgroundLayout.getLayoutParams();
        layoutParams.width = width;
        backgroundLayout.setLayoutParams(layoutParams);
    }
}
