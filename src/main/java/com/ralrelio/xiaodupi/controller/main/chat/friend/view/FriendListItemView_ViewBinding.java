/*
 * Looks up the eleven children of a FriendListItemView under source and assigns them to its public
 * fields, then nulls the same eleven on unbind. The ids here must stay equal to the @BindView ids
 * on the fields. A missing view, or a view of another type, makes the lookup throw during
 * ButterKnife.bind in initView.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

public class FriendListItemView_ViewBinding implements Unbinder {
    public FriendListItemView target;

    public FriendListItemView_ViewBinding(FriendListItemView target, View source) {
        this.target = target;

        // separateLine is declared as View, so it needs no cast and uses the untyped lookup.
        target.separateLine = Utils.findRequiredView(source, R.id.To, "field 'separateLine'");
        target.titleText = Utils.findRequiredViewAsType(source, R.id.or, "field 'titleText'", VipNameView.class);
        target.subTitleFirst = Utils.findRequiredViewAsType(source, R.id.Cq, "field 'subTitleFirst'", TextView.class);
        target.subTitleSecond = Utils.findRequiredViewAsType(source, R.id.Dq, "field 'subTitleSecond'", TextView.class);
        target.roundedAvatarView = Utils.findRequiredViewAsType(source, R.id.Gm, "field 'roundedAvatarView'", RoundedAvatarView.class);
        target.ivStar = Utils.findRequiredViewAsType(source, R.id.df, "field 'ivStar'", ImageView.class);
        target.arrowIV = Utils.findRequiredViewAsType(source, R.id.Ld, "field 'arrowIV'", ImageView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.Gx, "field 'tvRelation'", TextView.class);
        target.llIntimate = Utils.findRequiredViewAsType(source, R.id.pg, "field 'llIntimate'", LinearLayout.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.Mc, "field 'ivCheck'", ImageView.class);
        // ivShiftOut is cast to ScaleButton, so the view at that id in the layout must be one.
        target.ivShiftOut = Utils.findRequiredViewAsType(source, R.id.Ze, "field 'ivShiftOut'", ScaleButton.class);
    }

    @Override
    public void unbind() {
        FriendListItemView target = this.target;
        // A second call finds target already cleared and throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.separateLine = null;
        target.titleText = null;
        target.subTitleFirst = null;
        target.subTitleSecond = null;
        target.roundedAvatarView = null;
        target.ivStar = null;
        target.arrowIV = null;
        target.tvRelation = null;
        target.llIntimate = null;
        target.ivCheck = null;
        target.ivShiftOut = null;
    }
}
