package com.ralrelio.xiaodupi.controller.main.school.contest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrelio.xiaodupi.model.cosPlay.NewRateAward;

/**
 * The rating award of a dress contest: the rate reached and the rating strength left, shown as
 * current/max (e.g. "7/10").
 */
public class ContestRateAwardView extends LinearLayout {
    public TextView rateText;
    public TextView hpText;

    public ContestRateAwardView(Context context) {
        this(context, null);
    }

    public ContestRateAwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        rateText = new TextView(context);
        hpText = new TextView(context);
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(rateText, params);
        // The strength keeps a gap from the rate, so "7" and "10/10" read apart.
        LayoutParams hpParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        hpParams.setMarginStart((int) (12 * getResources().getDisplayMetrics().density));
        addView(hpText, hpParams);
    }

    /**
     * Counts the award's fullHpTime down once a second while the strength recovers, so the shown
     * strength (and the award the screen checks) follows it.
     */
    private final Runnable recoverTick = new Runnable() {
        @Override
        public void run() {
            if (award == null || award.getFullHpTime() <= 0) {
                return;
            }
            award.setFullHpTime(award.getFullHpTime() - 1);
            hpText.setText(award.getCurrentHp() + "/" + award.getMaxHp());
            postDelayed(this, 1000);
        }
    };
    private NewRateAward award;

    public void setData(NewRateAward award) {
        this.award = award;
        rateText.setText(String.valueOf(award.getRate()));
        hpText.setText(award.getCurrentHp() + "/" + award.getMaxHp());
        removeCallbacks(recoverTick);
        if (award.getFullHpTime() > 0) {
            postDelayed(recoverTick, 1000);
        }
    }

    /**
     * Stops the countdown; called when the screen closes.
     */
    public void release() {
        removeCallbacks(recoverTick);
        award = null;
    }
}
