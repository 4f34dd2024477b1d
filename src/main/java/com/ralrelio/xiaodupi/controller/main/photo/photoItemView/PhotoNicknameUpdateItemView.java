/*
 * A feed cell that shows a nickname change. It appends its own layout to the sub-layout list from
 * PhotoBaseItemView. After the base binding, it hands the item's update-user data to a
 * NicknameUpdateView.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.NicknameUpdateView;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import java.util.List;

import unnamed.PhotoListAdapter;

/**
 * id更改相关动态Cell，已废弃
 */
@Deprecated
public class PhotoNicknameUpdateItemView extends PhotoBaseItemView implements View.OnLongClickListener {

    @BindView(R.id.RB)
    public NicknameUpdateView nicknameUpdateView;

    public PhotoNicknameUpdateItemView(Context context) {
        super(context);
    }

    public PhotoNicknameUpdateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public List<Integer> getSubViewLayoutIdArray() {
        List<Integer> layoutViewArray = super.getSubViewLayoutIdArray();
        // This appends to the list returned by the base class instead of replacing it, so the base
        // sub-layouts are kept.
        layoutViewArray.add(R.layout.g5);
        return layoutViewArray;
    }

    @Override
    public void bindData(PhotoItemX item, int position, PhotoListAdapter.ItemListener itemListener, PhotoListAdapter.FooterListener footerListener, String showType) {
        // The base binding runs first. item.content must be non-null here, because it is
        // dereferenced without a check.
        super.bindData(item, position, itemListener, footerListener, showType);
        nicknameUpdateView.setData(item.content.getUpdateUser());
    }
}
