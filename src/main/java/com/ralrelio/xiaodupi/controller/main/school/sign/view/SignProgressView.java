/*
 * Progress bubble for one sign-in award, made of a wave fill, a time label and a background image
 * inflated from layout ba. Colours are first read from XML attributes and can later be replaced
 * per slot with setViewColor, which indexes three parallel palettes. Callers set award, position
 * and the listener. A click asks the listener either to show the required check count or to handle
 * the award, depending on whether progress has reached 100.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.model.sign.LevelSignAward;

import java.lang.ref.WeakReference;

/**
 * 签到进度的进度条
 */

public class SignProgressView extends RelativeLayout {
    @BindView(7962)
    public TextView timeTextView;
    @BindView(8686)
    public WaveLoadingViewApi17 waveLoadingView;
    @BindView(6681)
    public ImageView ivBackground;
    /**
     * Indexed by position 0 to 5 in setViewColor. Entry 5 of timeColors is never parsed, because
     * slot 5 blanks the label and uses drawable I6 instead.
     */
    public final static String timeColors[] = {"#768ed3", "#e57aa5", "#4ca9c0", "#38b29b", "#fba95b", "0"};
    public final static String waveColors[] = {"#dde2fd", "#f2b2cc", "#98ddf5", "#74e3de", "#fdeb9d", "#69e8b5"};
    public final static int backgroundResIds[] = {R.drawable.B6, R.drawable.C6, R.drawable.D6,
            R.drawable.z6, R.drawable.A6, R.drawable.F6};

    public int progress;
    /**
     * Held weakly, so the host must keep its own strong reference or callbacks stop arriving.
     */
    public WeakReference<AwardListener> listener;
    /**
     * Must be set before getAward or setProgressValue runs, since both read its fields without a
     * null check.
     */
    public LevelSignAward award;
    /**
     * Slot index passed back to the listener so it can tell which bubble fired.
     */
    public int position;

    public SignProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ba, this, true);
        ButterKnife.bind(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SignProgressView, defStyleAttr, 0);
        // A colour of 0 (also the result when the attribute is absent) means no time text: the
        // label is emptied and shows drawable I6.
        if (ta.getColor(R.styleable.SignProgressView_timeTextColor, 0) != 0) {
            timeTextView.setTextColor(ta.getColor(R.styleable.SignProgressView_timeTextColor, 0));
        } else {
            timeTextView.setText("");
            timeTextView.setBackgroundResource(R.drawable.I6);
        }
        // #fed2a3 is used when the XML gives no wave colour.
        waveLoadingView.setWaveColor(ta.getColor(R.styleable.SignProgressView_waveColor, Color.parseColor("#fed2a3")));
        ivBackground.setBackgroundResource(ta.getResourceId(R.styleable.SignProgressView_backgroundImage, R.drawable.B6));
        ta.recycle();
    }

    private void setLightEffect(boolean isLight) {
        if (isLight && award.isReceived != 1) {
            if (listener != null && listener.get() != null) {
                listener.get().onLightEffect(position);
            }
        }
    }

    /**
     * 进度初始化
     */
    private void setProgressValue(int progress) {
        this.progress = progress;
        // Progress is capped at 100, so an input of 130 stores 100.
        if (progress > 100) {
            this.progress = 100;
        }
        // A received award fills the water level to full even when progress is below 100. The
        // light callback fires only when progress has reached 100 and the award is not yet
        // received.
        if (award.isReceived == 1 || progress >= 100) {
            waveLoadingView.setWaterLevelRatio(1);
        }
        waveLoadingView.setProgressValue(this.progress);
        setLightEffect(progress < 100 ? false : true);
    }

    @Override
    public void setRotation(float rotation) {
        // Only the wave view rotates; the label and background stay upright.
        waveLoadingView.setRotation(rotation);
    }

    @OnClick(7586)
    public void getAward() {
        if (listener == null || listener.get() == null)
            return;
        // progress stays 0 until setProgressValue runs. Below 100, checkTimes is sent as text, so
        // 7 gives "7". At 100 the listener gets the award id and whether isReceived equals 1.
        if (progress < 100) {
            listener.get().onCheckTimesClick(String.valueOf(award.checkTimes), award);
        } else {
            listener.get().onAwardClick(award.id, award.isReceived == 1, this, position);
        }
    }

    public void setViewColor(int position) {
        // Positions outside 0 to 5 are ignored, and the current colours stay.
        if (position >= 0 && position < 6) {
            if (position == 5) {
                timeTextView.setText("");
                timeTextView.setBackgroundResource(R.drawable.I6);
            } else {
                timeTextView.setTextColor(Color.parseColor(timeColors[position]));
            }
            waveLoadingView.setWaveColor(Color.parseColor(waveColors[position]));
            ivBackground.setBackgroundResource(backgroundResIds[position]);
        }
    }

    public void setTimeText(String time) {
        timeTextView.setText(time);
    }

    /**
     * 设置领奖点击事件监听
     */
    public void setAwardListener(AwardListener listener) {
        // Each new listener replaces the old one. Readers must check get() for null, as getAward
        // and setLightEffect do.
        this.listener = new WeakReference<>(listener);
    }

    public interface AwardListener {
        void onLightEffect(int position);

        void onCheckTimesClick(String check, LevelSignAward award);

        void onAwardClick(final int awardId, final boolean isReceived,
                          SignProgressView signProgressView, final int position);
    }
}
