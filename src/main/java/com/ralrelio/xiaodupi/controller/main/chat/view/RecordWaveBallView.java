/*
 * Drives the ball overlay shown while recording voice. It switches between a notice icon and a
 * countdown number, shows a cancel hint, and runs looping glow and wave animations.
 * startWaveAnimation starts the rotating and scaling glows at once, then posts the wave setup
 * until the ball has a measured size. The waveStarted flag keeps it from starting twice until
 * resetAnimations, which showCancelHint calls, stops everything and clears the flag.
 */
package com.ralrelio.xiaodupi.controller.main.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.RoundedRelativeLayoutNew;

public class RecordWaveBallView extends RelativeLayout {
    @BindView(R.id.iv_record_ball)
    public ImageView recordBallIV;
    @BindView(R.id.iv_rotate_light)
    public ImageView rotateLightIv;
    @BindView(R.id.iv_scale_light)
    public ImageView scaleLightIv;

    @BindView(R.id.rounded_rl)
    public RoundedRelativeLayoutNew roundedRl;

    @BindView(R.id.iv_wave_one)
    public ImageView waveOneIv;
    @BindView(R.id.iv_wave_two)
    public ImageView waveTwoIv;

    @BindView(R.id.iv_cancel_arrow)
    public ImageView cancelArrowIv;
    @BindView(R.id.iv_record_notice)
    public ImageView recordNoticeIv;

    @BindView(R.id.ll_count_down)
    public LinearLayout countDownLL;
    @BindView(R.id.tv_count_down)
    public TextView countDownTv;

    /**
     * True from the first startWaveAnimation until resetAnimations. While it is set, further start
     * calls return without touching any view.
     */
    public boolean waveStarted = false;

    public Context context;

    public RecordWaveBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before initView because initView reads this field to get the inflater.
        this.context = context;
        initView();
    }

    public RecordWaveBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The notice icon and the countdown share one spot. This shows the icon and hides the
     * countdown, the reverse of showCountDown.
     */
    public void showRecordNotice() {
        recordNoticeIv.setVisibility(VISIBLE);
        countDownLL.setVisibility(GONE);
    }

    public final void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must be attached to this view before ButterKnife.bind, which looks up the
        // bound ids among the inflated children.
        layoutInflater.inflate(R.layout.view_record_wave_ball, this, true);

        ButterKnife.bind(this);
    }

    /**
     * Switches to the cancel look: arrow visible, cancel background, all animations stopped and
     * the notice shown. startWaveAnimation later undoes the arrow and the background.
     */
    public void showCancelHint() {
        cancelArrowIv.setVisibility(VISIBLE);
        recordNoticeIv.setBackgroundResource(R.drawable.bg_record_notice_cancel);

        resetAnimations();
        showRecordNotice();
    }

    /**
     * Shows count exactly as given, with no range check: 3 shows "3" and -1 shows "-1".
     */
    public void showCountDown(int count) {
        recordNoticeIv.setVisibility(GONE);
        countDownLL.setVisibility(VISIBLE);

        countDownTv.setText(String.valueOf(count));
    }

    public void startWaveAnimation() {
        if (waveStarted)
            return;

        cancelArrowIv.setVisibility(GONE);
        recordNoticeIv.setBackgroundResource(R.drawable.bg_record_notice_recording);

        waveStarted = true;
        //旋转光晕
        startRotateAnimation(false, 2000);

        //放大光晕
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2f, 1, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Doubles the glow around its centre over 3 s. Because the repeat mode stays at the
        // default restart, it jumps back to normal size on each repeat.
        scaleAnimation.setDuration(3000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleLightIv.setAnimation(scaleAnimation);
        scaleAnimation.start();

        // sizes are only known once the ball has been laid out
        recordBallIV.post(new Runnable() {
            @Override
            public void run() {
                roundedRl.setVisibility(VISIBLE);

                int roundRlSize = (int) (recordBallIV.getWidth() * 0.7211009f);
                int newHeight = (int) (recordBallIV.getHeight() * 0.7211009f);
                int waveOneWidth = waveOneIv.getWidth();
                int waveTwoWidth = waveTwoIv.getWidth();

                int waveMoveOneTo = roundRlSize - waveOneWidth;
                int waveMoveTwoTo = roundRlSize - waveTwoWidth;

                // These casts assume each view's parent is a RelativeLayout. Any other parent
                // makes them throw ClassCastException.
                RelativeLayout.LayoutParams rlLayoutParams = (LayoutParams) roundedRl.getLayoutParams();
                rlLayoutParams.width = roundRlSize;
                rlLayoutParams.height = newHeight;
                roundedRl.setLayoutParams(rlLayoutParams);

                RelativeLayout.LayoutParams waveOneLayoutParams = (LayoutParams) waveOneIv.getLayoutParams();
                waveOneLayoutParams.leftMargin = waveMoveOneTo;
                waveOneIv.setLayoutParams(waveOneLayoutParams);

                RelativeLayout.LayoutParams waveTwoLayoutParams = (LayoutParams) waveTwoIv.getLayoutParams();
                waveTwoLayoutParams.rightMargin = waveMoveTwoTo;
                waveTwoIv.setLayoutParams(waveTwoLayoutParams);

                // Colour 0 is fully transparent, so this clears whatever background the container
                // had.
                roundedRl.setBackgroundColor(0);

                TranslateAnimation translateAnimationOne = new TranslateAnimation(0, waveOneWidth - roundRlSize, 0, 0);
                translateAnimationOne.setDuration(2000);
                translateAnimationOne.setInterpolator(new LinearInterpolator());
                translateAnimationOne.setRepeatCount(Animation.INFINITE);
                // REVERSE with infinite repeats makes each 2 s pass go out and back instead of
                // jumping to the start.
                translateAnimationOne.setRepeatMode(Animation.REVERSE);
                waveOneIv.setAnimation(translateAnimationOne);
                translateAnimationOne.start();

                TranslateAnimation translateAnimationTwo = new TranslateAnimation(0, waveMoveTwoTo, 0, 0);
                translateAnimationTwo.setDuration(2000);
                translateAnimationTwo.setInterpolator(new LinearInterpolator());
                translateAnimationTwo.setRepeatCount(Animation.INFINITE);
                translateAnimationTwo.setRepeatMode(Animation.REVERSE);
                waveTwoIv.setAnimation(translateAnimationTwo);
                translateAnimationTwo.start();
            }
        });
    }

    /**
     * true spins clockwise from 0 to 360 degrees and false counter-clockwise to -360, around the
     * view's centre, forever and at a steady rate. startWaveAnimation passes false with a 2 s
     * turn.
     */
    public final void startRotateAnimation(boolean direction, long duration) {
        RotateAnimation rotateAnimation;
        if (direction) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateAnimation = new RotateAnimation(0, -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(duration);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateLightIv.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }

    public void resetAnimations() {
        // INVISIBLE rather than GONE keeps the container's layout space. The arrow, the notice
        // background and the wave margins are left as they are.
        roundedRl.setVisibility(INVISIBLE);

        rotateLightIv.clearAnimation();
        scaleLightIv.clearAnimation();
        waveOneIv.clearAnimation();
        waveTwoIv.clearAnimation();
        waveStarted = false;
    }
}
