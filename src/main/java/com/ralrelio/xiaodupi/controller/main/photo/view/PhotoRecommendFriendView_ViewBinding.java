/*
 * Wires a PhotoRecommendFriendView to its layout. Four display fields are looked up by id.
 * clContent is both a field and the click target, and gets a debounced listener that forwards to
 * clickFriend. A click passes ClickInvoker first and then the view's clickable flag, which
 * clickFriend checks.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class PhotoRecommendFriendView_ViewBinding implements Unbinder {
    public PhotoRecommendFriendView target;
    public View contentView;

    public PhotoRecommendFriendView_ViewBinding(final PhotoRecommendFriendView photoRecommendFriendView, View view) {
        this.target = photoRecommendFriendView;
        View findRequiredView = Utils.findRequiredView(view, R.id.z4, "field 'clContent' and method 'clickFriend'");
        // One lookup serves both uses: it is cast to ConstraintLayout for the field and kept as
        // contentView so unbind can remove the listener.
        photoRecommendFriendView.clContent = Utils.castView(findRequiredView, R.id.z4, "field 'clContent'", ConstraintLayout.class);
        this.contentView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // A true result from ClickInvoker.onClick swallows the click before clickFriend
                // runs.
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                photoRecommendFriendView.clickFriend();
            }
        });
        photoRecommendFriendView.avatarIv = Utils.findRequiredViewAsType(view, R.id.zc, "field 'avatarIv'", RoundedImageView.class);
        photoRecommendFriendView.nameView = Utils.findRequiredViewAsType(view, R.id.yh, "field 'nameView'", VipNameView.class);
        photoRecommendFriendView.constellationIv = Utils.findRequiredViewAsType(view, R.id.ed, "field 'constellationIv'", ImageView.class);
        photoRecommendFriendView.signatureTv = Utils.findRequiredViewAsType(view, R.id.ey, "field 'signatureTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoRecommendFriendView photoRecommendFriendView = this.target;
        // A second unbind throws, because target is cleared on the first call. The first call then
        // nulls all five fields and the listener, so the view no longer holds its children through
        // this binding.
        if (photoRecommendFriendView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        photoRecommendFriendView.clContent = null;
        photoRecommendFriendView.avatarIv = null;
        photoRecommendFriendView.nameView = null;
        photoRecommendFriendView.constellationIv = null;
        photoRecommendFriendView.signatureTv = null;
        this.contentView.setOnClickListener(null);
        this.contentView = null;
    }
}
