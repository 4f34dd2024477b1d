/*
 * Avatar widget made of an inner avatar image drawn inside a larger border image, plus a
 * red-packet badge with a gold label. headBgSize gives the border size, and updateSizes turns it
 * into headSize through widthRatio. Those sizes go into both views' layout params and into the
 * sizes asked for when images load. updateSizes runs in the constructor, and setHeadBgWidth and
 * setWidthRatio run it again, so the layout follows any change to either input.
 */
package com.ralrelio.component.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.view.RoundedRelativeLayout;
import com.ralrelio.component.base.widget.roundImageView.RoundedImageView;

import unnamed.ImageLoader;

public class RoundedAvatarView extends ConstraintLayout {
    @BindView(2504)
    public RoundedImageView ivUserHead;

    @BindView(2505)
    public ImageView ivUserHeadBg;

    @BindView(2583)
    public RoundedRelativeLayout rlRedPacket;

    @BindView(2503)
    public ImageView ivRedPacket;

    @BindView(2678)
    public TextView tvGold;

    /**
     * Share of the border size used for the avatar: a headBgSize of 110 gives headSize (int)(110 ×
     * 0.72727275) = 80.
     */
    public float widthRatio = 0.72727275f;

    public int headBgSize;
    public int headSize;

    public RoundedAvatarView(Context context) {
        this(context, null);
    }

    public RoundedAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public RoundedAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_rounded_avatar, this, true);
        ButterKnife.bind(this,view);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedAvatarView);
        // getDimension returns pixels, cut to int here. With no headBgWidth attribute, both sizes
        // become 0.
        headBgSize = (int) typedArray.getDimension(R.styleable.RoundedAvatarView_headBgWidth, 0f);
        enabledFlag = typedArray.getBoolean(R.styleable.RoundedAvatarView_enabledFlag, false);
        typedArray.recycle();
        // Must follow ButterKnife.bind, because updateSizes writes layout params on the bound
        // image views.
        updateSizes();
    }

    public void resetImages() {
        ivUserHeadBg.setImageDrawable(null);
        // Clears the border image and puts back the default avatar, for example before a recycled
        // view shows another user.
        ivUserHead.setImageResource(R.drawable.default_avatar);
    }

    public void setUserInfo(UserInfo info) {
        // A null info is ignored, so the images already shown stay.
        if (info != null) {
            loadAvatars(info.getAvatarBorder(), info.getAvatarUrl(), info.isVip(), "");
        }
    }

    public void loadAvatars(String url, String userHead, boolean vip, String borderName) {
        // The first URL is the border, loaded into ivUserHeadBg. The second is the avatar, loaded
        // into ivUserHead. Both are asked for at headSize, and only the avatar gets the default
        // placeholder.
        ImageLoader.with(getContext()).load(url)
                .override(headSize, headSize)
                .into(ivUserHeadBg);
        ImageLoader.with(getContext()).load(userHead).placeholder(R.drawable.default_avatar)
                .override(headSize, headSize)
                .into(ivUserHead);
    }

    public void loadHeadImage(String userHead) {
        // Unlike loadAvatars, this asks for the avatar at headBgSize, not headSize.
        ImageLoader.with(getContext()).load(userHead).placeholder(R.drawable.default_avatar)
                .override(headBgSize, headBgSize)
                .into(ivUserHead);
    }

    // 更新头像
    public final void updateSizes() {
        // 更新头像尺寸
        headSize = (int) (headBgSize * widthRatio);

        // 更新头像布局参数
        ConstraintLayout.LayoutParams headLayoutParams = (ConstraintLayout.LayoutParams) ivUserHead.getLayoutParams();
        headLayoutParams.width = headSize;
        headLayoutParams.height = headSize;
        ivUserHead.setLayoutParams(headLayoutParams);

        // 更新头像边框布局参数
        ConstraintLayout.LayoutParams headBgLayoutParams = (ConstraintLayout.LayoutParams) ivUserHeadBg.getLayoutParams();
        // The border keeps the full headBgSize, while the avatar above gets the smaller headSize.
        headBgLayoutParams.width = headBgSize;
        headBgLayoutParams.height = headBgSize;
        ivUserHeadBg.setLayoutParams(headBgLayoutParams);
    }

    public void showRedPacket(String gold, boolean topUser) {
        rlRedPacket.setVisibility(VISIBLE);
        if (topUser) {
            // No branch resets this colour, so a later call with topUser false keeps it.
            ivRedPacket.setBackgroundColor(Color.parseColor("#FFE473"));
        }
        tvGold.setText(gold);
    }

    public boolean enabledFlag;

    public void setHeadBgWidth(int headBgWidth) {
        // The width is in pixels, like the headBgWidth attribute.
        this.headBgSize = headBgWidth;
        updateSizes();
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        updateSizes();
    }
}
