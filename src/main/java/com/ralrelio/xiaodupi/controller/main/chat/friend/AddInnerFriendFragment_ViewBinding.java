/*
 * Links an AddInnerFriendFragment to its layout. The constructor looks up the card view and the
 * invite text view by id under the given root and assigns them to the fragment's fields, throwing
 * if either is missing or of another type. unbind nulls both fields and the target.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.CardRecommendFriendView;

public class AddInnerFriendFragment_ViewBinding implements Unbinder {
    public AddInnerFriendFragment target;

    public AddInnerFriendFragment_ViewBinding(AddInnerFriendFragment addInnerFriendFragment, View view) {
        this.target = addInnerFriendFragment;
        addInnerFriendFragment.recommendFriendView = Utils.findRequiredViewAsType(view, R.id.gk, "field 'recommendFriendView'", CardRecommendFriendView.class);
        addInnerFriendFragment.inviteCodeTV = Utils.findRequiredViewAsType(view, R.id.Uw, "field 'inviteCodeTV'", TextView.class);
    }

    @Override
    public void unbind() {
        AddInnerFriendFragment addInnerFriendFragment = this.target;
        if (addInnerFriendFragment != null) {
            this.target = null;
            addInnerFriendFragment.recommendFriendView = null;
            addInnerFriendFragment.inviteCodeTV = null;
            return;
        }
        // A second unbind finds the target already null and throws.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
