/*
 * Shows a user's text signature in an inflated layout, falling back to a placeholder string when
 * it is empty, and opens MineSignActivity on tap when canEdit is set. Views are bound right after
 * inflation in the constructor, so setData can be called as soon as the view exists.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.controller.main.mine.chest.MineSignActivity;
import com.ralrelio.xiaodupi.model.photo.newPhoto.UpdateUser;

import unnamed.ClickFilter;

public class SignatureView extends RelativeLayout {
    public boolean canEdit;
    public boolean hasVoiceSign = false;
    public boolean isPlayingVoice = false;
    @BindView(7435)
    public XDPTextView signatureTv;
    public UserInfo userInfo;
    @BindView(6116)
    public ImageView voiceSignIv;

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflates into this view with attachToRoot true, so ButterKnife.bind(this) can then find
        // signatureTv and voiceSignIv among its children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_signature, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(6632)
    @Optional
    public void clickRlSign() {
        // Ignores taps that ClickFilter reports as too fast, and any tap while canEdit is false.
        if (!ClickFilter.isFastClick() && this.canEdit) {
            Intent i = new Intent(getContext(), MineSignActivity.class);
            getContext().startActivity(i);
        }
    }

    @OnClick(6116)
    public void clickVoiceSign() {
    }

    public void setData(UserInfo userInfo2) {
        // A null UserInfo is ignored and leaves the current text; otherwise canEdit is reset to
        // false.
        if (userInfo2 != null) {
            this.userInfo = userInfo2;
            this.canEdit = false;
            if (!TextUtils.isEmpty(this.userInfo.sign)) {
                this.signatureTv.setText(userInfo2.sign);
            } else {
                this.signatureTv.setText(getContext().getString(R.string.signature_empty));
            }
        }
    }

    public void setData(UpdateUser updateUser) {
        // Same empty-text fallback as the UserInfo overload, but userInfo and canEdit are left
        // unchanged.
        if (!TextUtils.isEmpty(updateUser.getContent())) {
            this.signatureTv.setText(updateUser.getContent());
        } else {
            this.signatureTv.setText(getContext().getString(R.string.signature_empty));
        }
    }
}
