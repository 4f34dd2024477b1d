/*
 * Adds press feedback to DPButton by registering the button as its own touch listener. On press it
 * scales the view by scale and, if enabled, plays musicId through SoundPlayer. On up, cancel or
 * outside it scales back to 1.0. An optional ScaleInterceptor can veto each scale change. The
 * listener always returns false, so normal touch and click handling still runs.
 */
package com.ralrelio.component.base.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralrelio.component.base.R;

import unnamed.SoundPlayer;

/**
 * 实现scale效果及点击音效
 */

public class ScaleButton extends DPButton implements View.OnTouchListener {
    public interface ScaleInterceptor {
        /**
         * Receives the scale about to be applied, 1.0 when releasing. Returning true skips that
         * change, and on press it also skips the sound.
         */
        boolean shouldIntercept(float scale);
    }

    public ScaleInterceptor scaleInterceptor;
    /**
     * The default of 1.1 enlarges the button by 10% while pressed.
     */
    public float scale = 1.1f;
    public int musicId = R.raw.button_click;
    /*默认可以播放声音*/
    public boolean musicEnabled = true;
    /*默认可以缩放*/
    public boolean scaleEnabled = true;


    public ScaleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A View holds only one touch listener, so a later setOnTouchListener call on this button
        // replaces the scaling listener.
        initTouchListener();
        if (attrs != null) {
            TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.ScaleButton);
            float scale = attributeArray.getFloat(R.styleable.ScaleButton_scale, 0);
            boolean musicEnabled = attributeArray.getBoolean(R.styleable.ScaleButton_musicEnabled, true);
            // A scale of 0 is read as absent and keeps the 1.1 default, so XML cannot set the
            // scale to 0.
            if (scale != 0) {
                this.scale = scale;
            }
            this.musicEnabled = musicEnabled;
            // 资源回收
            attributeArray.recycle();
        }
    }

    public final void initTouchListener() {
        super.setOnTouchListener(this);
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMusicEnable(boolean musicEnabled) {
        this.musicEnabled = musicEnabled;
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setMusic(int musicId) {
        this.musicId = musicId;
    }

    public void setOnScaleInterceptor(ScaleInterceptor interceptor) {
        this.scaleInterceptor = interceptor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When scaling is disabled, the sound is skipped as well.
        if (!this.scaleEnabled) return false;
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (scaleInterceptor == null || !scaleInterceptor.shouldIntercept(this.scale)) {
                setScaleX(this.scale);
                setScaleY(this.scale);
                if (this.musicEnabled) {
                    SoundPlayer.getInstance().play(getContext(), this.musicId);
                }
            }
        } else if(event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL || event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            if (scaleInterceptor == null || !scaleInterceptor.shouldIntercept(1.0f)) {
                setScaleX(1.0f);
                setScaleY(1.0f);
            }
        }
        // Returning false leaves the event unconsumed, so pressed state and click listeners still
        // work.
        return false;
    }
}
