/*
 * Dialog for opening a red envelope. The constructor caches the current user's id and nickname,
 * and onCreate wires the open, close and outside-area taps. Tapping open passes the dialog and
 * chatItem to openListener, then spins the open icon until showResult is called. showResult stops
 * the spin and swaps the unopened views for the amount and order number. Callers must set chatItem
 * and openListener before the user taps; with no listener, tapping open does nothing.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ralrelio.xiaodupi.model.chat.FriendChatItem;

import unnamed.BaseBindingDialog;
import unnamed.ClickInvoker;
import unnamed.DialogOpenRedEnvelopeBinding;
import unnamed.UserInfoManager;
import kotlin.jvm.functions.Function1;

public class OpenRedEnvelopeDialog extends BaseBindingDialog<DialogOpenRedEnvelopeBinding> {

    /**
     * At most one spin runs at a time. It is replaced on each start and cancelled in showResult
     * and onStop.
     */
    public ObjectAnimator rotationAnimator;
    public String userId;
    public String userNickname;

    public interface OnOpenListener {
        void onOpen(OpenRedEnvelopeDialog dialog, FriendChatItem chatItem);
    }

    public FriendChatItem chatItem;
    public OnOpenListener openListener;

    public OpenRedEnvelopeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Read once at construction, so later changes to the user info are not reflected here.
        userId = UserInfoManager.instance.getUserInfo().getUid();
        userNickname = UserInfoManager.instance.getUserInfo().getNickName();
    }

    @Override
    public Function1<LayoutInflater, DialogOpenRedEnvelopeBinding> createBinding() {
        return DialogOpenRedEnvelopeBinding::inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListeners();
    }

    private void onOpenClick(View view) {
        openRedEnvelope();
    }

    private void onCloseClick(View view) {
        close();
    }

    public void close() {
        this.dismiss();
    }

    public final void initListeners() {
        getBinding().ivOpen.setOnClickListener(this::onOpenClick);
        getBinding().btnClose.setOnClickListener(this::onCloseClick);
        // A tap outside the card dismisses the dialog unless ClickInvoker.onClick returns true.
        getBinding().outsideArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickInvoker.onClick(view)) {
                    return;
                }

                dismiss();
            }
        });
    }

    /**
     * The listener receives this dialog so it can later call showResult or close.
     */
    public void openRedEnvelope() {
        if (openListener != null) {
            openListener.onOpen(this, chatItem);
            startFlipAnimation(getBinding().ivOpen);
        }
    }

    /**
     * The amount is shown as a plain decimal through string concatenation, e.g. 520 becomes "520".
     * The hidden views use INVISIBLE, so they keep their layout space.
     */
    public void showResult(int amount, String orderNumber) {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        getBinding().tvAmount.setText(amount + "");
        getBinding().tvResultInfo.setText(orderNumber);

        getBinding().tvAmount.setVisibility(View.VISIBLE);
        getBinding().tvResultInfo.setVisibility(View.VISIBLE);
        getBinding().openTipView.setVisibility(View.INVISIBLE);
        getBinding().ivOpen.setVisibility(View.INVISIBLE);
        getBinding().unopenedView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStop() {
        // Cancels the endless spin so it does not keep running once the dialog stops.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        super.onStop();
    }

    public final void startFlipAnimation(ImageView imageView) {
        // Cancelling first stops repeated taps from stacking animators on the same view.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        // One full turn around the vertical axis every 1000 ms at constant speed, restarting until
        // it is cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotationY", 0, 360);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setTarget(imageView);
        rotationAnimator.start();
    }
}
