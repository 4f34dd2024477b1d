/*
 * Looks up recommendFriendView after the text cell's binding has run, and clears it on unbind
 * before the parent binding clears its fields.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView;

import android.view.View;

import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoRecommendFriendView;

public class PhotoRecommendFriendItemView_ViewBinding extends PhotoTextItemView_ViewBinding {
    public PhotoRecommendFriendItemView target;

    public PhotoRecommendFriendItemView_ViewBinding(PhotoRecommendFriendItemView target, View source) {
        super(target, source);
        this.target = target;

        // Throws if no view with this id exists, or if it has another type.
        target.recommendFriendView = Utils.findRequiredViewAsType(source, R.id.YB, "field 'recommendFriendView'", PhotoRecommendFriendView.class);
    }

    @Override
    public void unbind() {
        PhotoRecommendFriendItemView target = this.target;
        // Unbinding twice throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommendFriendView = null;
        super.unbind();
    }
}
