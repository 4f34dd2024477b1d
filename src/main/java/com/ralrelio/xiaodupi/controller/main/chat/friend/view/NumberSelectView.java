/*
 * Quantity picker bound with ButterKnife. The decrease and increase buttons move count within 1 to
 * 999, and setSum writes the value into the text view and enables or disables each button at the
 * bounds. getSum reports the current value.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class NumberSelectView extends RelativeLayout {

    @BindView(8374)
    public XDPTextView tvSum;
    @BindView(6005)
    public ScaleButton btnDecrease;
    @BindView(6018)
    public ScaleButton btnIncrease;

    /**
     * Starts at 1; onClick keeps it between 1 and 999 inclusive.
     */
    public int count = 1;

    public NumberSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.Q9, this, true);
        ButterKnife.bind(this);

        // Shows the starting value and disables decrease, since count begins at the lower bound.
        setSum(count);
    }

    /**
     * Only refreshes the display and does not store sum, so callers pass count; e.g. 999 disables
     * increase and 1 disables decrease.
     */
    private void setSum(int sum) {
        tvSum.setText(String.valueOf(sum));
        btnDecrease.setEnabled(sum > 1);
        btnIncrease.setEnabled(sum < 999);
    }

    public int getSum() {
        return count;
    }

    @OnClick({6005, 6018})
    public void onClick(View v) {
        // When ClickInvoker.onClick returns true, the click is dropped and count is left
        // unchanged.
        if (ClickInvoker.onClick(v)) {
            return;
        }
        // The bounds are checked again here, so a click at a limit leaves count as it is.
        if (v.getId() == R.id.y2) {
            if (count > 1) {
                count--;
            }
        } else if (v.getId() == R.id.L2) {
            if (count < 999) {
                count++;
            }
        }
        setSum(count);
    }
}
