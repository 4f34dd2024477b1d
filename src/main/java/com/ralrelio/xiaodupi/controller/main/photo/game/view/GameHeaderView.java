/*
 * Builds a header row of game entry views from a layout, binds them with ButterKnife, and routes
 * taps to per-entry handlers. initView inflates, binds, calls the onInit hook, and then hides four
 * entries when ChannelUtil.isCheeseFlavor() is true. refreshBadge shows the dream badge from
 * BadgeManager's count, and clickLaw opens the court URL from UserInfoManager only when that flag
 * is false.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrelio.xiaodupi.R;

import unnamed.AccountUtils;
import unnamed.ChannelUtil;
import unnamed.BadgeManager;
import unnamed.UrlRouter;
import unnamed.UserInfoManager;

public class GameHeaderView extends RelativeLayout {
    @BindView(8565)
    public View viewDream;
    @BindView(6738)
    public ImageView ivDreamBadge;
    @BindView(8564)
    public View viewDiy;
    @BindView(8614)
    public View viewTest;
    @BindView(8607)
    public View viewShow;
    @BindView(8581)
    public View viewLaw;
    public GameHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated layout to this view places it inside it, and this must happen
        // before ButterKnife.bind so the bound ids can be found.
        inflater.inflate(R.layout.view_game_header, this, true);
        ButterKnife.bind(this);
        onInit();
        // INVISIBLE rather than GONE keeps the hidden entries' space, so the remaining entries
        // stay where they are.
        if (ChannelUtil.isCheeseFlavor()) {
            viewDiy.setVisibility(View.INVISIBLE);
            viewLaw.setVisibility(View.INVISIBLE);
            viewShow.setVisibility(View.INVISIBLE);
            viewTest.setVisibility(View.INVISIBLE);
        }
    }

    public void onInit() {
    }

    /** Shows the dream entry's badge while its badge count is above 0. */
    public void refreshBadge() {
        ivDreamBadge.setVisibility(BadgeManager.getInstance().getBadgeCount(getDreamBadgeType()) > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(6325)
    public void clickDupikill() {
    }

    @OnClick(6324)
    public void clickDream() {
    }

    @OnClick(6888)
    public void clickLaw() {
        // The tap is ignored while the flag is true, matching the hidden state set in initView.
        if (!ChannelUtil.isCheeseFlavor()) {
            UrlRouter.route(UserInfoManager.instance.getCourtUrl(), getContext());
        }
    }

    @OnClick(7935)
    public void clickTest() {
    }

    @OnClick(6308)
    public void clickDiy() {
    }

    @OnClick(7784)
    public void clickShow() {
    }


    private BadgeManager.BadgeType getDreamBadgeType() {
        return BadgeManager.BadgeType.AGREE_MSG_COUNT;
    }
}
