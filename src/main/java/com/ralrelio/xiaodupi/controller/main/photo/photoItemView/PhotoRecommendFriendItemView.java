/*
 * A feed cell that shows a friend recommendation below the title and body text of
 * PhotoTextItemView. It appends its own layout to the inherited sub-layout list. After the text
 * binding, it passes the item's share info to a PhotoRecommendFriendView.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoRecommendFriendView;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import java.util.List;

import unnamed.PhotoListAdapter;

/**
 * 好友推荐Cell，已废弃
 */
@Deprecated
public class PhotoRecommendFriendItemView extends PhotoTextItemView implements View.OnLongClickListener {

    @BindView(R.id.YB)
    public PhotoRecommendFriendView recommendFriendView;

    public PhotoRecommendFriendItemView(Context context) {
        super(context);
    }

    public PhotoRecommendFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public List<Integer> getSubViewLayoutIdArray() {
        List<Integer> layoutViewArray = super.getSubViewLayoutIdArray();
        // Appended after the text cell's layouts, so those are kept.
        layoutViewArray.add(R.layout.l5);
        return layoutViewArray;
    }

    @Override
    public void bindData(PhotoItemX item, int position, PhotoListAdapter.ItemListener itemListener, PhotoListAdapter.FooterListener footerListener, String showType) {
        // The title and body are bound first. item.content must be non-null, because getShareInfo
        // is called on it without a check.
        super.bindData(item, position, itemListener, footerListener, showType);
        recommendFriendView.setData(item.content.getShareInfo());
    }
}
