/*
 * Shows up to five gift slots for a user page and reports taps on the whole view to an optional
 * listener. setData fills slots in order from the model's gift list and makes each filled slot
 * visible. The play, stop and reset methods forward the same call to all five MineGiftItemView
 * slots. isMine records whether the page's uid equals the id held by UserInfoManager.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralrelio.component.base.model.userPage.UserPageModel;

import unnamed.UserInfoManager;
import unnamed.ViewMineGiftBinding;

public class MineGiftView extends RelativeLayout {

    public boolean isMine = false;

    /**
     * Field initialisers run after the superclass constructor returns, so getContext() is already
     * set when this inflates.
     */
    public ViewMineGiftBinding binding = ViewMineGiftBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public OnGiftClickListener listener;

    public MineGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface OnGiftClickListener{
        void onGiftClick();
    }

    public MineGiftView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Taps anywhere on this view reach onViewClicked, which does nothing until a listener is
        // set.
        setOnClickListener(this::onViewClicked);
    }

    private void onViewClicked(View view) {
        OnGiftClickListener listener = this.listener;
        if(listener != null){
            listener.onGiftClick();
        }
    }

    public void playAllAnimations(){
        binding.firstGift.playAnimation();
        binding.secondGift.playAnimation();
        binding.thirdGift.playAnimation();
        binding.fourthGift.playAnimation();
        binding.fifthGift.playAnimation();
    }

    public void stopAllAnimations(){
        binding.firstGift.stopAnimation();
        binding.secondGift.stopAnimation();
        binding.thirdGift.stopAnimation();
        binding.fourthGift.stopAnimation();
        binding.fifthGift.stopAnimation();
    }

    public void resetAllAnimations(){
        binding.firstGift.resetAnimation();
        binding.secondGift.resetAnimation();
        binding.thirdGift.resetAnimation();
        binding.fourthGift.resetAnimation();
        binding.fifthGift.resetAnimation();
    }

    public void setData(UserPageModel model){
        if(model == null)return;

        // getUserInfo() and its uid must be non-null here. This runs before the gift list check,
        // so isMine updates even when the list is null.
        isMine = model.getUserInfo().uid.equals(UserInfoManager.instance.getUserId());

        if(model.getGiftList() == null)return;

        // Items past the fifth are ignored, and unfilled slots keep their previous data and
        // visibility; a list of two fills only the first and second slots.
        if(model.getGiftList().size() > 0){
            binding.firstGift.setData(model.getGiftList().get(0));
            binding.firstGift.setVisibility(VISIBLE);
        }

        if(model.getGiftList().size() > 1){
            binding.secondGift.setData(model.getGiftList().get(1));
            binding.secondGift.setVisibility(VISIBLE);
        }

        if(model.getGiftList().size() > 2) {
            binding.thirdGift.setData(model.getGiftList().get(2));
            binding.thirdGift.setVisibility(VISIBLE);
        }

        if(model.getGiftList().size() > 3){
            binding.fourthGift.setData(model.getGiftList().get(3));
            binding.fourthGift.setVisibility(VISIBLE);
        }

        if(model.getGiftList().size() > 4){
            binding.fifthGift.setData(model.getGiftList().get(4));
            binding.fifthGift.setVisibility(VISIBLE);
        }
    }

    public void setMineGiftViewListener(OnGiftClickListener listener){
        this.listener = listener;
    }
}
