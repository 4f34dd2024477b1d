/*
 * Photo list item that adds an avatar-update section to the base item. Its layout id is appended
 * to the base list of sub-view layouts, and each bind first runs the base binding, then passes the
 * content's update user to the AvatarUpdateView found at R.id.eB.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.contentView.AvatarUpdateView;
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX;

import java.util.List;

import unnamed.PhotoListAdapter;

/**
 * 头像更新item
 */
@Deprecated
public class PhotoAvatarUpdateItemView extends PhotoBaseItemView implements View.OnLongClickListener {

    @BindView(R.id.eB)
    public AvatarUpdateView avatarUpdateView;


    public PhotoAvatarUpdateItemView(Context context) {
        super(context);
    }

    public PhotoAvatarUpdateItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public List<Integer> getSubViewLayoutIdArray() {
        List<Integer> subViewLayoutIdArray = super.getSubViewLayoutIdArray();
        // Relies on the base method returning a list it can append to; the appended layout must
        // contain R.id.eB, which the view binding looks up as required.
        subViewLayoutIdArray.add(R.layout.S4);
        return subViewLayoutIdArray;
    }

    @Override
    public void bindData(PhotoItemX photoItemX, int selfPosition, PhotoListAdapter.ItemListener onSubItemClickListener,
                         PhotoListAdapter.FooterListener subViewClickListener, String scheduleName) {
        super.bindData(photoItemX, selfPosition, onSubItemClickListener, subViewClickListener, scheduleName);
        // Runs after the base bind so the shared views are filled first; photoItemX.content must
        // be non-null here.
        avatarUpdateView.setData(photoItemX.content.getUpdateUser());
    }
}
