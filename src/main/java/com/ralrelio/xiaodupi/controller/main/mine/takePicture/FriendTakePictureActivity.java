/*
 * Two-person picture screen built on TakePictureActivity. It reads a friend's UserInfo as JSON
 * from the launching intent and shows both users' avatars and names in the title. The friend's
 * picture view gets the same drag and rotate touch handling and item selection as the user's own.
 * centerView lays out both pictures, placing the friend's against the right edge, and the friend's
 * avatar is loaded from the branch that handles the user's own picture. friendUserInfo is set in
 * onCreate before the base class is created.
 */
package com.ralrelio.xiaodupi.controller.main.mine.takePicture;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.mine.view.TakePictureView;

import unnamed.DeviceUtils;
import unnamed.JsonUtils;

@Route(path = "/chs/FriendTakePictureActivity")
public class FriendTakePictureActivity extends TakePictureActivity {
    /**
     * Null until onCreate parses the intent extra. bindUserInfo dereferences it without a check.
     */
    public UserInfo friendUserInfo;

    @BindView(7535)
    public ConstraintLayout rlMineTitle;

    /**
     * Selects the friend picture under the key "friend", the same key the drag listener below
     * passes to onDragTouch.
     */
    @OnClick({6751})
    public void clickIvFriend() {
        selectItem(this.ivFriend, "friend");
    }

    /**
     * Makes the view visible and sets radius to half its diagonal, e.g. 300x400 gives diagonal 500
     * and radius 250. pictureWidth and pictureHeight receive the view's centre x and y in its
     * parent. Both pictures are centred vertically with margin (screenHeight - h) / 2. On phones,
     * a negative side margin of w/6 pulls each one partly past the screen edge. Tablets use 0.
     */
    @Override
    public void centerView(TakePictureView takePictureView, int w, int h) {
        takePictureView.setVisibility(View.VISIBLE);
        double sqrt = Math.sqrt((takePictureView.getWidth() * takePictureView.getWidth()) + (takePictureView.getHeight() * takePictureView.getHeight()));
        takePictureView.rotation = (int) (sqrt / 2.0d);
        takePictureView.pictureWidth = takePictureView.getLeft() + (takePictureView.getWidth() / 2);
        takePictureView.pictureHeight = takePictureView.getTop() + (takePictureView.getHeight() / 2);
        int sideMargin = (this.screenWidth - w) / 2;
        int topMargin = (this.screenHeight - h) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) takePictureView.getLayoutParams();
        // Only the user's own picture branch loads the friend's avatar into ivFriend. The friend
        // picture gets its avatar once centerView has run for ivMine.
        if (takePictureView == this.ivMine) {
            layoutParams.setMargins(!DeviceUtils.isTablet(this) ? (-w) / 6 : 0, topMargin, sideMargin, topMargin);
            takePictureView.setLayoutParams(layoutParams);
            setUserAvatar(this.ivFriend, this.friendUserInfo);
        } else if (takePictureView == this.ivFriend) {
            layoutParams.setMargins(0, topMargin, DeviceUtils.isTablet(this) ? 0 : (-w) / 6, topMargin);
            // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, so the friend picture anchors to the
            // right edge. On phones its negative right margin then pushes it past that edge, e.g.
            // w 600 gives -100.
            layoutParams.addRule(11);
            takePictureView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Parsed before super.onCreate, so the field is already set during the base class's
        // creation steps.
        this.friendUserInfo = JsonUtils.getInstance().fromJson(getIntent().getStringExtra("friendUserInfo"), UserInfo.class);
        super.onCreate(bundle);
    }

    @Override
    public void bindTouchListeners() {
        super.bindTouchListeners();
        // Android receives whatever onDragTouch returns. When it returns true the event is
        // consumed, and the view's own click handling, clickIvFriend set up by the binding, does
        // not see that event.
        this.ivFriend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                FriendTakePictureActivity friendTakePictureActivity = FriendTakePictureActivity.this;
                return friendTakePictureActivity.onDragTouch(view, motionEvent, friendTakePictureActivity.ivFriend, "friend");
            }
        });
        // The rotate handle inside the friend picture gets its own listener, which routes to
        // onRotateTouch with ivFriend as the picture to turn.
        this.ivFriend.ivRotate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                FriendTakePictureActivity friendTakePictureActivity = FriendTakePictureActivity.this;
                return friendTakePictureActivity.onRotateTouch(view, motionEvent, friendTakePictureActivity.ivFriend);
            }
        });
    }

    @Override
    public void bindUserInfo() {
        // INVISIBLE hides the user-only title but keeps its space in the layout, while rlTitle
        // shows both users.
        this.rlTitle.setVisibility(View.VISIBLE);
        this.rlMineTitle.setVisibility(View.INVISIBLE);
        this.avatarMine.loadAvatars(this.userInfo.avatarBorder, this.userInfo.getTeenagerAvatarImage(), this.userInfo.vipLevel, "");
        this.nickNameMine.setUserNameOnly(this.userInfo);
        this.avatarFriend.loadAvatars(this.friendUserInfo.avatarBorder, this.friendUserInfo.getTeenagerAvatarImage(), this.friendUserInfo.vipLevel, "");
        this.nickNameFriend.setUserNameOnly(this.friendUserInfo);
        // VIP friends get the colour from resources; others get the fixed hex colour.
        this.nickNameFriend.setTextColor(this.friendUserInfo.isVip() ? getResources().getColor(R.color.z) : Color.parseColor("#687394"));
    }
}
