/*
 * Binds a GameItemView to its layout. It fills eight view fields and makes the game image both a
 * field and the tap target that calls gameImgClick. unbind clears those fields and the image's
 * listener, and throws if called twice.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class GameItemView_ViewBinding implements Unbinder {
    public GameItemView target;

    public View gameImgView;

    public GameItemView_ViewBinding(final GameItemView target, View source) {
        this.target = target;

        View view;
        // The image is found once and cast to ImageView, so the same view serves as the gameImg
        // field and as the click source; castView fails if the view at that id is not an
        // ImageView.
        target.gameImg = Utils.castView(
                view = Utils.findRequiredView(source, R.id.img_item_game,
                        "field 'gameImg' and method 'gameImgClick'"),
                R.id.img_item_game, "field 'gameImg'", ImageView.class);
        // The view is also kept here so that unbind can remove its listener after the field on the
        // target is cleared.
        gameImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // A true result from ClickInvoker.onClick swallows the tap, so the tile is neither
                // selected nor reported.
                if (ClickInvoker.onClick(view)) {
                    return;
                }
                target.gameImgClick();
            }
        });
        target.newGameImg = Utils.findRequiredViewAsType(source, R.id.img_level_new_game,
                "field 'newGameImg'", ImageView.class);
        target.lockBg = Utils.findRequiredViewAsType(source, R.id.rect_device,
                "field 'lockBg'", RoundedImageView.class);
        target.lockImg = Utils.findRequiredViewAsType(source, R.id.img_level_locked,
                "field 'lockImg'", ImageView.class);
        target.lockedInfo = Utils.findRequiredViewAsType(source, R.id.img_device_locked,
                "field 'lockedInfo'", XDPTextView.class);
        target.gameTag = Utils.findRequiredViewAsType(source, R.id.level_tag,
                "field 'gameTag'", XDPTextView.class);
        target.gameIconLayout = Utils.findRequiredViewAsType(source, R.id.rl_game_icon,
                "field 'gameIconLayout'", RelativeLayout.class);
        target.levelAwardGame = Utils.findRequiredViewAsType(source, R.id.level_award_game,
                "field 'levelAwardGame'", ImageView.class);
    }

    @Override
    public void unbind() {
        GameItemView target = this.target;
        // target doubles as the already-unbound marker, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameImg = null;
        target.newGameImg = null;
        target.lockBg = null;
        target.lockImg = null;
        target.lockedInfo = null;
        target.gameTag = null;
        target.gameIconLayout = null;
        target.levelAwardGame = null;

        gameImgView.setOnClickListener(null);
        gameImgView = null;
    }
}
