/*
 * A LinearLayout row for one friend-request entry. setData fills the avatar, name and padding, the
 * request-status button, the signature text, the voice-signature icon, and up to six common-event
 * tiles split across two columns. Tapping the voice icon toggles playback through the shared
 * AudioPlayer instance, and the callback switches the icon between an animated and a static
 * background. The friend field is shared: setData stores it and the click handler reads its user
 * info. voicePlaying follows the playback state reported by the callback, except that a stop tap
 * clears it directly.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.photo.Friend;
import com.ralrelio.xiaodupi.view.widget.SwipeMenuLayout;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.DensityUtils;
import unnamed.AudioPlayer;

public class NewFriendItemView extends LinearLayout {

    @BindView(R.id.s)
    public RelativeLayout allView;
    @BindView(R.id.Gm)
    public RoundedAvatarView roundedAvatarView;
    @BindView(R.id.or)
    public VipNameView titleText;
    @BindView(R.id.o0)
    public ScaleButton btn;

    @BindView(R.id.Jq)
    public SwipeMenuLayout swipeLayout;
    @BindView(R.id.z2)
    public ImageButton btnDelete;
    @BindView(R.id.AD)
    public LinearLayout wrapLayout;
    @BindView(R.id.B6)
    public LinearLayout contentLayout;

    @BindView(R.id.t6)
    public LinearLayout commonLayout;

    @BindView(R.id.Of)
    public LinearLayout leftCommonLayout;
    @BindView(R.id.Ik)
    public LinearLayout rightCommonLayout;

    @BindView(R.id.nf)
    public ImageView ivVoiceSign;
    @BindView(R.id.dy)
    public XDPTextView signTV;

    /**
     * Kept for constructing the FriendCommonEventItemView tiles in setData.
     */
    public Context context;
    /**
     * With attachToRoot true, inflate returns the root passed in, so this is the item view itself.
     */
    public View rootView;

    public Friend friend;

    /**
     * Chooses the branch of the next tap: stop when true, start playback when false.
     */
    public boolean voicePlaying = false;

    public NewFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // ButterKnife.bind needs the inflated children under this view, so inflation must come
        // first.
        rootView = inflater.inflate(R.layout.U5, this, true);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.nf)
    public void clickVoiceSign() {
        // A stop tap clears the flag at once rather than waiting for the callback, so the next tap
        // starts playback again.
        if (voicePlaying) {
            AudioPlayer.getInstance().stopPlayback();
            voicePlaying = false;
        } else if (friend != null && friend.getUserInfo() != null){
            //语音签名
            AudioPlayer.getInstance().play(friend.getUserInfo().getVoiceContent(), getContext(), new AudioPlayer.PlayCallback() {
                @Override
                public void onResult(boolean playing) {
                    // Background g is cast to AnimationDrawable, so that resource must be an
                    // animation drawable. While playing, the animation runs; when playing ends, it
                    // stops and is replaced by the static C9 background.
                    ivVoiceSign.setBackgroundResource(R.drawable.g);
                    AnimationDrawable animationDrawable = (AnimationDrawable) ivVoiceSign.getBackground();
                    if (playing) {
                        animationDrawable.start();
                    } else {
                        animationDrawable.stop();
                        ivVoiceSign.setBackgroundResource(R.drawable.C9);
                    }
                    // Keeps the flag in step with what the player reports, so a natural end of
                    // playback lets the next tap play again.
                    voicePlaying = playing;
                }
            });
        }
    }

    /**
     * data, its userInfo and its eventList must all be non-null, because each is dereferenced
     * without checks.
     */
    public void setData(Friend data) {
        this.friend = data;
        roundedAvatarView.setUserInfo(friend.userInfo);

        titleText.setUserName(friend.userInfo);
        // Converts 2 dp of top and bottom padding to pixels for the current screen density.
        titleText.setNamePadding(0, DensityUtils.dp2px(getContext(),2.0f),0,DensityUtils.dp2px(getContext(),2.0f));

        // Only "apply" leaves the button enabled. "receive" and "reject" disable it, each with its
        // own background. Any other status leaves the enabled state and background from the
        // previous bind, which matters when a recycled row is rebound.
        btn.setGrayOnDisabled(false);
        switch (friend.status){
            case "apply":
                btn.setEnabled(true);
                btn.setBackgroundResource(R.drawable.g6);
                break;
            case "receive":
                btn.setEnabled(false);
                btn.setBackgroundResource(R.drawable.h6);
                break;
            case "reject":
                btn.setEnabled(false);
                btn.setBackgroundResource(R.drawable.i6);
                break;
            default:
                break;
        }
        // TextUtils.isEmpty covers both null and "", and either falls back to the E2 string.
        if (!TextUtils.isEmpty(friend.getUserInfo().sign)) {
            signTV.setText(friend.getUserInfo().sign);
        } else {
            signTV.setText(getContext().getString(R.string.E2));
        }
        // The icon is shown only when voice content exists. GONE also removes its space.
        if (!TextUtils.isEmpty(friend.getUserInfo().voiceContent)) {
            ivVoiceSign.setVisibility(VISIBLE);
        } else {
            ivVoiceSign.setVisibility(GONE);
        }
        if (friend.eventList.size() > 0) {
            commonLayout.setVisibility(VISIBLE);
            // Both columns are cleared before refilling, so rebinding a reused row does not stack
            // old tiles.
            this.rightCommonLayout.removeAllViews();
            this.leftCommonLayout.removeAllViews();
            for (int i = 0; i < friend.eventList.size(); i++) {
                // Only the first six events become tiles; the loop keeps running over the rest
                // without adding anything.
                if (i < 6) {
                    // Odd indexes go right and even indexes go left. With five events, the left
                    // column gets 0, 2 and 4, and the right column gets 1 and 3.
                    if ((i + 1) % 2 == 0) {
                        this.rightCommonLayout.addView(new FriendCommonEventItemView(context, friend.eventList.get(i)));
                    } else {
                        this.leftCommonLayout.addView(new FriendCommonEventItemView(context, friend.eventList.get(i)));
                    }
                }
            }
        } else {
            commonLayout.setVisibility(GONE);
        }

        // Requests a new layout and redraw after the text, visibility and column contents change.
        rootView.requestLayout();
        rootView.invalidate();
    }
}
