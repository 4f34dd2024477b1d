/*
 * Binds a GameRankItemView to its layout. Seven views go straight into fields, and the root layout
 * is both the rootView field and the tap target that calls onClickAvatar. unbind clears all eight
 * fields and the root's listener, and throws on a second call.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class GameRankItemView_ViewBinding implements Unbinder {
    public GameRankItemView target;

    public View rootClickView;

    public GameRankItemView_ViewBinding(final GameRankItemView target, View source) {
        this.target = target;

        target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg,
                "field 'topBg'", ImageView.class);
        target.rankIcon = Utils.findRequiredViewAsType(source, R.id.rank_icon,
                "field 'rankIcon'", ImageView.class);
        target.rankNumText = Utils.findRequiredViewAsType(source, R.id.rank_number,
                "field 'rankNumText'", TextView.class);
        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img,
                "field 'avatarImg'", RoundedAvatarView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text,
                "field 'nameText'", VipNameView.class);
        target.scoreText = Utils.findRequiredViewAsType(source, R.id.score_text,
                "field 'scoreText'", TextView.class);
        View view;
        // castView checks that the root view is a RelativeLayout, so the field and the click
        // source are the same view.
        target.rootView = Utils.castView(
                view = Utils.findRequiredView(source, R.id.rl_root,
                        "field 'rootView' and method 'onClickAvatar'"),
                R.id.rl_root, "field 'rootView'", RelativeLayout.class);
        // Kept here, apart from target.rootView, so that unbind can still remove the listener
        // after the target fields are cleared.
        rootClickView = view;
        // Because the listener is debounced, a quick double tap on the row opens the profile once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // When ClickInvoker.onClick returns true, the profile is not opened.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.onClickAvatar();
            }
        });
        target.spaceView = Utils.findRequiredViewAsType(source, R.id.space_view,
                "field 'spaceView'", Space.class);
    }

    @Override
    public void unbind() {
        GameRankItemView target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBg = null;
        target.rankIcon = null;
        target.rankNumText = null;
        target.avatarImg = null;
        target.nameText = null;
        target.scoreText = null;
        target.rootView = null;
        target.spaceView = null;

        rootClickView.setOnClickListener(null);
        rootClickView = null;
    }
}
