/*
 * Text view that enlarges itself while pressed and plays a click sound on press, using itself as
 * its touch listener. On ACTION_DOWN it scales to scaleFactor and plays musicId through
 * SoundPlayer, and UP, CANCEL and OUTSIDE restore scale 1.0. An optional
 * ScaleButton.ScaleInterceptor is first asked about the target scale and can veto each change.
 * Setters toggle the sound and the scaling and choose the sound resource.
 */
package com.ralrelio.component.base.widget.textView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.widget.button.ScaleButton;

import unnamed.SoundPlayer;

/**
 * 文本控件，带音效和点击缩放效果
 */
public class ScaleTextView extends AppCompatTextView implements View.OnTouchListener {
    /**
     * 1.1 draws the view 10% larger on both axes around its pivot while pressed.
     */
    public float scaleFactor = 1.1f;
    public ScaleButton.ScaleInterceptor scaleInterceptor;
    public int musicId = R.raw.click_sound;
    public boolean musicEnabled = true;
    public boolean scaleEnabled = true; //是否开启缩放效果，默认为开启

    public ScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With scaling off, touches pass straight through and no sound plays either.
        if (!scaleEnabled) return false;

        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A vetoed press skips the sound as well, since both come after this check.
            if (scaleInterceptor != null && scaleInterceptor.shouldIntercept(scaleFactor)) //检查是否要拦截此次缩放
                return false;
            this.setScaleX(scaleFactor);
            this.setScaleY(scaleFactor);
            if (musicEnabled) {
                SoundPlayer.getInstance().play(getContext(), musicId);
            }

        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (scaleInterceptor != null && scaleInterceptor.shouldIntercept(1.0f))
                return false;
            this.setScaleX(1.0f);
            this.setScaleY(1.0f);
        } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (scaleInterceptor != null && scaleInterceptor.shouldIntercept(1.0f))
                return false;
            this.setScaleX(1.0f);
            this.setScaleY(1.0f);
        } else if (event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            if (scaleInterceptor != null && scaleInterceptor.shouldIntercept(1.0f))
                return false;
            this.setScaleX(1.0f);
            this.setScaleY(1.0f);
        }
        // False in every branch leaves the event to the view's own touch handling, so click
        // listeners still fire.
        return false;
    }


    public void setScale(float scale) {
        scaleFactor = scale;
    }

    public void setMusicEnable(boolean enable) {
        musicEnabled = enable;
    }

    public void setMusic(int music) {
        this.musicId = music;
    }

    public void setOnScaleInterceptor(ScaleButton.ScaleInterceptor interceptor) {
        this.scaleInterceptor = interceptor;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }
}
