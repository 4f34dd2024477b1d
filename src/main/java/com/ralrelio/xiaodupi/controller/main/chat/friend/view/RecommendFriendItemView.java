/*
 * Row for one recommended friend. It inflates its layout and exposes the bound child views for a
 * caller to fill, and it handles two taps. Tapping totalView opens the profile for userId. Tapping
 * the voice icon starts or stops the recommended user's voice content through the shared
 * AudioPlayer, and the player callback animates the icon and tracks voicePlaying. Callers must set
 * userId and recommendInfo; the view never fills them itself.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.DPButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.im.model.RecommendInfo;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ProfileNavigator;
import unnamed.AudioPlayer;

public class RecommendFriendItemView extends RelativeLayout {

    //组件
    @BindView(8001)
    public RelativeLayout totalView;
    @BindView(6553)
    public RelativeLayout itemSpace;
    @BindView(7999)
    public RelativeLayout topView;
    @BindView(8421)
    public RoundedAvatarView userHeadIV;
    @BindView(7262)
    public VipNameView tvUserName;
    @BindView(8368)
    public XDPTextView tvUserSignature;
    @BindView(6860)
    public ImageView ivVoiceSign;
    @BindView(5553)
    public DPButton addFriendBtn;
    @BindView(7929)
    public XDPTextView tvTagName;
    @BindView(7340)
    public XDPTextView photoTextTV;
    @BindView(7338)
    public ImageView photoImageIV;

    public Context context;
    /**
     * Set by the caller and passed to ProfileNavigator when totalView is tapped.
     */
    public String userId;
    public RecommendInfo recommendInfo;
    /**
     * Decides whether a tap stops or starts playback. It is set by the play callback and cleared
     * directly on stop.
     */
    public boolean voicePlaying = false;

    public RecommendFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.F6, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(8001)
    public void clickUserHead() {
        ProfileNavigator.openProfile(context, userId);
    }

    @OnClick(6860)
    public void clickVoiceSign() {
        // The stop path clears the flag itself rather than waiting for a callback.
        if (voicePlaying) {
            AudioPlayer.getInstance().stopPlayback();
            voicePlaying = false;
        } else {
            // If there is no recommendInfo or user info, a tap while idle does nothing.
            if (recommendInfo != null && recommendInfo.getUserInfo() != null) {
                AudioPlayer.getInstance().play(recommendInfo.getUserInfo().getVoiceContent(), this.getContext(),
                        new AudioPlayer.PlayCallback() {
                            @Override
                            public void onResult(boolean isPlaying) {
                                // The background is switched to the animation drawable first, so
                                // getBackground can be cast to AnimationDrawable; when playback
                                // stops, another drawable replaces it.
                                ivVoiceSign.setBackgroundResource(R.drawable.g);
                                AnimationDrawable animationDrawable = (AnimationDrawable)ivVoiceSign.getBackground();
                                if (isPlaying) {
                                    animationDrawable.start();
                                } else {
                                    animationDrawable.stop();
                                    ivVoiceSign.setBackgroundResource(R.drawable.C9);
                                }
                                // The flag follows the state the player reports, so the next tap
                                // chooses correctly between stop and play.
                                voicePlaying = isPlaying;
                            }
                        });
            }
        }
    }

}
