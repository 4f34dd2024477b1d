/*
 * Extends TakePictureActivity's binding for the friend screen. The base constructor first binds
 * every shared view. This constructor then binds the friend screen's own title field and adds a
 * click listener on the friend picture, which the base binding bound as ivFriend with no listener.
 * unbind clears these two extras and then calls the base unbind.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class FriendTakePictureActivity_ViewBinding extends TakePictureActivity_ViewBinding {
    public FriendTakePictureActivity friendTarget;
    public View ivFriendView;

    public FriendTakePictureActivity_ViewBinding(final FriendTakePictureActivity friendTakePictureActivity, View view) {
        super(friendTakePictureActivity, view);
        this.friendTarget = friendTakePictureActivity;
        // The static type here is FriendTakePictureActivity, so this assigns the subclass's own
        // rlMineTitle. That field hides the base field the base binding already set from the same
        // id, and both end up holding the same view.
        friendTakePictureActivity.rlMineTitle = Utils.findRequiredViewAsType(view, R.id.Rl, "field 'rlMineTitle'", ConstraintLayout.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.Jd, "method 'clickIvFriend'");
        this.ivFriendView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                if (ClickInvoker.onClick(view2)) {
                    return;
                }
                friendTakePictureActivity.clickIvFriend();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call fails here on friendTarget before super.unbind is reached. The base fields
        // are cleared only after this class's own fields.
        FriendTakePictureActivity friendTakePictureActivity = this.friendTarget;
        if (friendTakePictureActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.friendTarget = null;
        friendTakePictureActivity.rlMineTitle = null;
        this.ivFriendView.setOnClickListener(null);
        this.ivFriendView = null;
        super.unbind();
    }
}
