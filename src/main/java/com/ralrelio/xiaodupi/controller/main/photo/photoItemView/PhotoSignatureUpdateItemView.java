/*
 * A feed cell that shows a signature change. It appends its own layout to the sub-layout list of
 * PhotoBaseItemView. After the base binding, it passes the item's update-user data to a
 * SignatureUpdateView.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.SignatureUpdateView;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import java.util.List;

import unnamed.PhotoListAdapter;

/**
 * 签名更改相关动态Cell，已废弃
 */
@Deprecated
public class PhotoSignatureUpdateItemView extends PhotoBaseItemView implements View.OnLongClickListener {

    @BindView(R.id.gC)
    public SignatureUpdateView signatureUpdateView;

    public PhotoSignatureUpdateItemView(Context context) {
        super(context);
    }

    public PhotoSignatureUpdateItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public List<Integer> getSubViewLayoutIdArray() {
        List<Integer> layoutViewArray = super.getSubViewLayoutIdArray();
        // Appended to the base list, so the base sub-layouts come first and are kept.
        layoutViewArray.add(R.layout.q5);
        return layoutViewArray;
    }

    @Override
    public void bindData(PhotoItemX item, int position, PhotoListAdapter.ItemListener itemListener, PhotoListAdapter.FooterListener footerListener, String showType) {
        // The base binding must run first. item.content is dereferenced without a null check.
        super.bindData(item, position, itemListener, footerListener, showType);
        signatureUpdateView.setData(item.content.getUpdateUser());
    }
}
