/*
 * A header that lays out up to six gift slots plus two clickable gift layouts. initView inflates
 * the layout into this view, binds the widgets, and collects the slots in headViews. A tap on
 * either gift layout reaches showBox, which forwards to the listener when one is set.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.component.base.model.user.Gift;
import com.ralrelio.xiaodupi.R;

import java.util.ArrayList;

public class MineGiftHeadView extends RelativeLayout {

    public interface OnShowBoxListener {
        void onShowBox();
    }

    @BindView(7296)
    public MineHeadItemView oneGiftView;
    @BindView(8403)
    public MineHeadItemView twoGiftView;
    @BindView(7958)
    public MineHeadItemView threeGiftView;
    @BindView(6418)
    public MineHeadItemView fourGiftView;
    @BindView(6400)
    public MineHeadItemView fiveGiftView;
    @BindView(7798)
    public MineHeadItemView sixGiftView;

    @BindView(7295)
    public RelativeLayout oneGiftLayout;
    @BindView(8402)
    public RelativeLayout twoGiftLayout;

    /**
     * Starts empty and is not filled in this class.
     */
    public ArrayList<Gift> giftList = new ArrayList<>();
    /**
     * Filled in fixed order from slot one to slot six, so index i holds slot i + 1. For example,
     * index 0 is oneGiftView.
     */
    public ArrayList<MineHeadItemView> headViews = new ArrayList<>();

    public OnShowBoxListener listener;

    public MineGiftHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.mine_gift_head_view, this, true);
        ButterKnife.bind(this, view);

        // Runs after bind, so the fields are already set. Adding them before bind would fill the
        // list with nulls.
        headViews.add(oneGiftView);
        headViews.add(twoGiftView);
        headViews.add(threeGiftView);
        headViews.add(fourGiftView);
        headViews.add(fiveGiftView);
        headViews.add(sixGiftView);
    }

    /**
     * Both gift layouts lead here, so a tap on either one opens the same box.
     */
    @OnClick({7295, 8402})
    public void showBox() {
        // A missing listener makes a tap do nothing.
        if (listener != null) {
            listener.onShowBox();
        }
    }
}
