/*
 * Layout that listens to its own touches. It grows to scale on press and plays a click sound, then
 * returns to normal size on release, cancel or outside touch. An optional interceptor can veto
 * either change, and two flags turn off the sound or all scaling. The listener never consumes the
 * event, so normal click handling still runs.
 */
package com.ralrelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.component.base.R;
import com.ralrelio.component.base.widget.button.ScaleButton;

import unnamed.SoundPlayer;

public final class ScaleConstraintLayout extends ConstraintLayout implements View.OnTouchListener {

    /**
     * 1.1 draws the view 10% larger around its pivot, which is the centre by default.
     */
    public float scale = 1.1f;

    public int musicId = R.raw.button_click;

    public ScaleButton.ScaleInterceptor scaleInterceptor;

    public boolean musicEnabled = true;

    public boolean scaleEnabled = true;

    public ScaleConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers itself as its own touch listener, so a later setOnTouchListener call replaces
        // this scaling behaviour.
        setOnTouchListener(this);
    }

    public ScaleConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!this.scaleEnabled) {
            return false;
        } else {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The interceptor is asked with the target scale. A true answer skips both the
                // scaling and the sound.
                if(scaleInterceptor==null || scaleInterceptor != null && !scaleInterceptor.shouldIntercept(scale)) {
                    setScaleX(this.scale);
                    setScaleY(this.scale);
                    if (this.musicEnabled) {
                        SoundPlayer.getInstance().play(this.getContext(), this.musicId);
                    }
                }
            } else if ((event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL || event.getActionMasked() == MotionEvent.ACTION_OUTSIDE) && (scaleInterceptor==null || scaleInterceptor != null&&!scaleInterceptor.shouldIntercept(1.0f))) {
                setScaleX(1.0f);
                setScaleY(1.0f);
            }
            // Returning false lets the event go on to the view's own touch and click handling.
            return false;
        }
    }

    public final void setMusic(int musicId) {
        this.musicId = musicId;
    }

    public final void setMusicEnable(boolean enable) {
        this.musicEnabled = enable;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setScaleEnabled(boolean enable) {
        this.scaleEnabled = enable;
    }

    public final void setOnScaleInterceptor(ScaleButton.ScaleInterceptor scaleInterceptor){
        this.scaleInterceptor = scaleInterceptor;
    }
}
