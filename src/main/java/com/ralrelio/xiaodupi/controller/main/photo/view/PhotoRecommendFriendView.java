/*
 * Friend card showing avatar, name, signature and a constellation icon derived from the birthday.
 * ButterKnife binds the annotated fields right after the constructor inflates the layout. The two
 * setData overloads fill the card from a PhotoShareInfo or a plain UserInfo and record the uid
 * that clickFriend opens, unless clickable is false.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.PhotoShareInfo;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.DateFormatter;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.ProfileNavigator;
import androidx.core.content.ContextCompat;

public class PhotoRecommendFriendView extends RelativeLayout {
    @BindView(6679)
    public RoundedImageView avatarIv;
    @BindView(6136)
    public ConstraintLayout clContent;
    @BindView(6718)
    public ImageView constellationIv;
    /**
     * Set to true in the constructor; while false, taps on clContent do nothing.
     */
    public boolean clickable;
    /**
     * Stays null until one of the setData overloads runs.
     */
    public String friendUid;
    @BindView(7219)
    public VipNameView nameView;
    @BindView(8369)
    public TextView signatureTv;

    public PhotoRecommendFriendView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PhotoRecommendFriendView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.clickable = true;
        LayoutInflater.from(getContext()).inflate(R.layout.r9, this, true);
        // bind must follow inflate, since the annotated views are looked up among the children
        // just added.
        ButterKnife.bind(this);
    }

    @OnClick({6136})
    public void clickFriend() {
        if (!this.clickable) {
            return;
        }
        ProfileNavigator.openProfile(getContext(), this.friendUid);
    }

    public ConstraintLayout getContentLayout() {
        return this.clContent;
    }

    public void setData(PhotoShareInfo photoShareInfo) {
        UserInfo friend = photoShareInfo.getFriend();
        this.friendUid = friend.getUid();
        // The same pixel value is used for width and height, so the avatar is requested as a
        // square.
        int dpToPx = DensityUtils.dpToPx(getContext(), getResources().getDimension(R.dimen.L));
        ImageLoader.with(getContext()).load(friend.avatar).placeholder(R.drawable.h1).override(dpToPx, dpToPx).into(this.avatarIv);
        this.nameView.setUserName(friend);
        if (!TextUtils.isEmpty(friend.getSign())) {
            this.signatureTv.setText(friend.getSign());
            this.signatureTv.setVisibility(View.VISIBLE);
        } else {
            this.signatureTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(friend.getBirthday())) {
            this.constellationIv.setVisibility(View.GONE);
            return;
        }
        // birthday is "year-month-day"
        String[] split = friend.getBirthday().trim().split("-");
        // Fields 1 and 2 are read as month and day: 1995-03-21 gives month 3 and day 21. A value
        // with fewer than three parts, or non-numeric parts, throws.
        int constellationIndex = DateFormatter.getConstellationIndex(Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        // A result of -1 hides the icon. Any other value is passed straight to
        // ContextCompat.getDrawable as a drawable resource id.
        if (constellationIndex != -1) {
            this.constellationIv.setImageDrawable(ContextCompat.getDrawable(getContext(), constellationIndex));
            this.constellationIv.setVisibility(View.VISIBLE);
            return;
        }
        this.constellationIv.setVisibility(View.GONE);
    }

    public void setData(UserInfo userInfo) {
        this.friendUid = userInfo.uid;
        // Loads getTeenagerAvatarImage() instead of avatar, and without the size override used in
        // the other overload.
        ImageLoader.with(getContext()).load(userInfo.getTeenagerAvatarImage()).placeholder(R.drawable.h1).into(this.avatarIv);
        this.nameView.setUserName(userInfo);
        if (!TextUtils.isEmpty(userInfo.sign)) {
            this.signatureTv.setText(userInfo.sign);
            this.signatureTv.setVisibility(View.VISIBLE);
        } else {
            this.signatureTv.setVisibility(View.GONE);
        }
        // Unlike the PhotoShareInfo overload, an empty birthday here still shows an icon, looked
        // up by a fixed constellation name. The icon is hidden only if that lookup returns -1.
        if (TextUtils.isEmpty(userInfo.getBirthday())) {
            this.constellationIv.setVisibility(View.VISIBLE);
            int constellationIndex = DateFormatter.getConstellationIndex("摩羯座");
            if (constellationIndex != -1) {
                this.constellationIv.setImageDrawable(ContextCompat.getDrawable(getContext(), constellationIndex));
                this.constellationIv.setVisibility(View.VISIBLE);
                return;
            }
            this.constellationIv.setVisibility(View.GONE);
            return;
        }
        String[] split = userInfo.getBirthday().trim().split("-");
        int constellationIndex2 = DateFormatter.getConstellationIndex(Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        if (constellationIndex2 != -1) {
            this.constellationIv.setImageDrawable(ContextCompat.getDrawable(getContext(), constellationIndex2));
            this.constellationIv.setVisibility(View.VISIBLE);
            return;
        }
        this.constellationIv.setVisibility(View.GONE);
    }
}
