/*
 * Fills the nine bound fields of a FriendItemView by looking up each id under source, and nulls
 * all nine on unbind. Each id must match the @BindView id on its field. Each lookup throws if the
 * view is missing or cannot be cast to the field's type, so a layout that lacks one of them fails
 * at bind time rather than later.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.SwipeMenuLayout;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class FriendItemView_ViewBinding implements Unbinder {
    public FriendItemView target;

    public FriendItemView_ViewBinding(FriendItemView target, View source) {
        this.target = target;

        target.roundedAvatarView = Utils.findRequiredViewAsType(source, R.id.Gm, "field 'roundedAvatarView'", RoundedAvatarView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.or, "field 'titleText'", VipNameView.class);
        target.subTitleSecond = Utils.findRequiredViewAsType(source, R.id.Dq, "field 'subTitleSecond'", TextView.class);
        // separateLine is a plain View field, so it is fetched without a type check.
        target.separateLine = Utils.findRequiredView(source, R.id.To, "field 'separateLine'");
        target.btn = Utils.findRequiredViewAsType(source, R.id.o0, "field 'btn'", ScaleButton.class);
        target.chartArrow = Utils.findRequiredViewAsType(source, R.id.J3, "field 'chartArrow'", ImageView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.Jq, "field 'swipeLayout'", SwipeMenuLayout.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.z2, "field 'btnDelete'", ImageButton.class);
        target.wrapLayout = Utils.findRequiredViewAsType(source, R.id.AD, "field 'wrapLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FriendItemView target = this.target;
        // Reading target into a local first lets the field be cleared before the view's fields are
        // nulled. A repeat call then finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.roundedAvatarView = null;
        target.titleText = null;
        target.subTitleSecond = null;
        target.separateLine = null;
        target.btn = null;
        target.chartArrow = null;
        target.swipeLayout = null;
        target.btnDelete = null;
        target.wrapLayout = null;
    }
}
