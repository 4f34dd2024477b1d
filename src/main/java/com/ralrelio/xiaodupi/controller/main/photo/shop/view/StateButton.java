/*
 * Shows an order's status as a coloured text label beside an arrow image, and offers static
 * helpers that map an order status or a progress percent to display strings and colours.
 * Construction inflates the layout and binds the two child views; setData then picks the arrow
 * drawable from the status and applies the text from getStatusText with the colour from
 * getStatusColor. Strings come from the application context via SampleApplicationLike, so the
 * static helpers work without a view instance. A status outside the handled set yields an empty
 * label, the default colour and no arrow change.
 */
package com.ralrelio.xiaodupi.controller.main.photo.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.shop.Order;

import unnamed.UserInfoManager;

public class StateButton extends RelativeLayout {
    @BindView(7938)
    public TextView stateText;
    @BindView(7878)
    public ImageView stateArrow;

    /**
     * Last order passed to setData; null until setData is first called.
     */
    public Order order;

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Splits percent into six bands: exactly 0, 1–19, 20–39, 40–59, 60–79 and 80 or more. For
     * example 45 fails the <20 and <40 tests and returns R.string.Ga; negative values land in the
     * <20 band.
     */
    public static String getProgressText(int percent) {
        if (percent == 0) {
            return SampleApplicationLike.getAppContext().getString(R.string.Cd);
        } else if (percent < 20) {
            return SampleApplicationLike.getAppContext().getString(R.string.E6);
        } else if (percent < 40) {
            return SampleApplicationLike.getAppContext().getString(R.string.G3);
        } else if (percent < 60) {
            return SampleApplicationLike.getAppContext().getString(R.string.Ga);
        } else if (percent < 80) {
            return SampleApplicationLike.getAppContext().getString(R.string.t6);
        } else {
            return SampleApplicationLike.getAppContext().getString(R.string.Ed);
        }
    }

    /**
     * Uses coarser bands than getProgressText: 0 and anything below 20 share R.string.K, then
     * 20–59, 60–79 and 80 or more. For example 30 passes the <60 test and returns R.string.P6.
     */
    public static String getProgressHint(int percent) {
        if (percent == 0) {
            return SampleApplicationLike.getAppContext().getString(R.string.K);
        } else if (percent < 20) {
            return SampleApplicationLike.getAppContext().getString(R.string.K);
        } else if (percent < 60) {
            return SampleApplicationLike.getAppContext().getString(R.string.P6);
        } else if (percent < 80) {
            return SampleApplicationLike.getAppContext().getString(R.string.r7);
        } else {
            return SampleApplicationLike.getAppContext().getString(R.string.Ed);
        }
    }

    /**
     * Returns a hex colour string meant for Color.parseColor: reported and resolved share one
     * colour, finished and canceled another, and every other status, unknown ones included, gets
     * the default. A null status throws NullPointerException from the string switch.
     */
    public static String getStatusColor(String status) {
        switch (status) {
            case "resolved":
            case "reported":
                return "#fb8081";
            case "finished":
            case "canceled":
                return "#bbbbbb";
            default:
                return "#6ccd9c";
        }
    }

    public static String getStatusText(Order order, Context context) {
        // Only the reported case depends on this check, choosing between two texts by whether the
        // order's uid is the current user.
        boolean isSelf = UserInfoManager.instance.isSameUser(order.uid);
        switch (order.status) {
            case "finished":
                return SampleApplicationLike.getAppContext().getString(R.string.n4);
            case "canceled":
                return SampleApplicationLike.getAppContext().getString(R.string.m4);
            case "reported":
                return isSelf ? SampleApplicationLike.getAppContext().getString(R.string.l4) :
                        SampleApplicationLike.getAppContext().getString(R.string.k4);
            case "resolved":
                return SampleApplicationLike.getAppContext().getString(R.string.z6);
            case "paid":
                return SampleApplicationLike.getAppContext().getString(R.string.b4);
            case "sent":
                return SampleApplicationLike.getAppContext().getString(R.string.i4);
            case "received":
                return SampleApplicationLike.getAppContext().getString(R.string.F3);
            case "buy_commented":
                return SampleApplicationLike.getAppContext().getString(R.string.W6);
            case "sell_commented":
                return SampleApplicationLike.getAppContext().getString(R.string.j4);
        }

        // Statuses without a case produce an empty label rather than failing.
        return "";
    }

    /**
     * Unlike getStatusText, paid has no case here, so it falls through to the empty string along
     * with unknown statuses.
     */
    public static String getStatusHint(Order order) {
        switch (order.status) {
            case "finished":
            case "canceled":
                return SampleApplicationLike.getAppContext().getString(R.string.fd);
            case "reported":
                return SampleApplicationLike.getAppContext().getString(R.string.y6);
            case "resolved":
                return SampleApplicationLike.getAppContext().getString(R.string.Fc);
            case "received":
                return SampleApplicationLike.getAppContext().getString(R.string.Fb);
            case "sent":
                return SampleApplicationLike.getAppContext().getString(R.string.R4);
            case "sell_commented":
            case "buy_commented":
                return SampleApplicationLike.getAppContext().getString(R.string.h9);
        }
        return "";
    }

    public final void initViews() {
        // Inflation must come before binding so that the bound view ids already exist among this
        // layout's children.
        LayoutInflater.from(getContext()).inflate(R.layout.ea, this);
        ButterKnife.bind(this);
    }

    public void setData(Order order) {
        this.order = order;
        // Statuses not listed leave the arrow background untouched, so a reused button keeps
        // whatever arrow the previous order set.
        switch (order.status) {
            case "finished":
            case "canceled":
                stateArrow.setBackgroundResource(R.drawable.g8);
                break;
            case "reported":
            case "resolved":
                stateArrow.setBackgroundResource(R.drawable.i8);
                break;
            case "sent":
            case "received":
            case "paid":
            case "buy_commented":
            case "sell_commented":
                stateArrow.setBackgroundResource(R.drawable.h8);
                break;
        }

        String statusText = getStatusText(order, getContext());
        String statusColor = getStatusColor(order.status);
        // An unknown status still gets a parseable colour, because getStatusColor's default branch
        // always returns a hex string.
        stateText.setTextColor(Color.parseColor(statusColor));
        stateText.setText(statusText);
    }
}
