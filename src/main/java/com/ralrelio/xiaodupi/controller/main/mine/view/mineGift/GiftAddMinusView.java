/*
 * Quantity stepper for how many gifts to send: a minus icon, a count label and a plus icon, with
 * the count kept between 1 and maxCountLimit. Each icon's selected state doubles as its enabled
 * flag, so the click handlers check isSelected() before changing the count and update both icons
 * afterwards. Button changes, and any newly set listener, are reported through
 * CountChangeListener.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;

import unnamed.ToastHelper;

public class GiftAddMinusView extends ConstraintLayout {
    @BindView(R.id.se)
    public ImageView ivMinus;
    @BindView(R.id.Iv)
    public TextView tvCount;
    @BindView(R.id.tc)
    public ImageView ivAdd;

    /**
     * Receives the count after each button change; null until setCallBack() is called.
     */
    public CountChangeListener callBack;
    public int count;
    public int maxCountLimit = 99;

    public GiftAddMinusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftAddMinusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout must be inflated and bound before the icons are touched. callBack is still null
     * during construction, so the notify call has no effect here.
     */
    public final void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.g8, this, true);
        ButterKnife.bind(this);
        count = 1;
        ivMinus.setSelected(false);
        ivAdd.setSelected(count < maxCountLimit);
        notifyCountChanged();
    }

    public final void notifyCountChanged() {
        if (callBack != null) {
            callBack.onCountChanged(count);
        }
    }

    /**
     * Returns the count to 1 without notifying the listener; the plus icon stays enabled only if
     * the limit is above 1.
     */
    public void reset() {
        this.count = 1;
        this.tvCount.setText(String.valueOf(1));
        this.ivMinus.setSelected(false);
        this.ivAdd.setSelected(count < maxCountLimit);

    }

    @OnClick(R.id.nB)
    public void clickAdd() {
        // A limit of 0 or less shows one message; reaching the limit shows another, formatted with
        // the limit.
        if (maxCountLimit <= 0) {
            ToastHelper.INSTANCE.show(getContext().getString(R.string.k5));
            return;

        } else if (maxCountLimit == count) {
            ToastHelper.INSTANCE.show(String.format(getContext().getString(R.string.j5), maxCountLimit));
            return;
        }
        if (!ivAdd.isSelected()) {
            return;
        }
        // With a limit of 3: from 1, one tap gives 2 and enables minus. A second tap gives 3 and
        // disables plus, and a third tap shows the limit message.
        this.tvCount.setText(String.valueOf(++count));
        if (count == maxCountLimit) {
            ivAdd.setSelected(false);
        }
        ivMinus.setSelected(true);
        notifyCountChanged();
    }

    @OnClick(R.id.qB)
    public void clickMinus() {
        if (!ivMinus.isSelected()) {
            return;
        }
        // Counting down to 1 disables minus, and any decrease re-enables plus.
        this.tvCount.setText(String.valueOf(--count));
        if (count == 1) {
            ivMinus.setSelected(false);
        }
        ivAdd.setSelected(true);
        notifyCountChanged();
    }

    public int getMaxCountLimit() {
        return maxCountLimit;
    }

    public void setCallBack(CountChangeListener callBack) {
        this.callBack = callBack;
        notifyCountChanged();
    }

    /**
     * Changes only the count and label; the icon states and the listener are left untouched.
     */
    public void setCount(int count) {
        this.count = count;
        tvCount.setText(String.valueOf(count));
    }

    /**
     * A new limit always restarts the count at 1.
     */
    public void setMaxCountLimit(int maxCountLimit) {
        this.maxCountLimit = maxCountLimit;
        reset();
    }


    public interface CountChangeListener {

        void onCountChanged(int count);
    }
}
