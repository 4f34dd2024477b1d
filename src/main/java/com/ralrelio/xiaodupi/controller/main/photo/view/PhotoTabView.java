/*
 * Draws the photo page's tab bar: four title views, an unread-message badge, and a no-new-photo
 * tip that switches to the second tab with reload. Title taps pass a canTouch check and end in
 * selectTab, which checks one title, stores selectedIndex and calls tabClickListener when it is
 * set. Menu and selection state also arrive as EventBus events, some posted by this view itself,
 * so a click can re-enter selectTab through the SwitchPhotoItem handler. Views are bound in
 * initView before the view registers on the bus and reads the badge count. Detach and logout
 * unregister it, and the next attach registers it again.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrelio.component.base.model.event.LogoutEvent;
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.NewMessageView;
import com.ralrelio.xiaodupi.model.event.PhotoTabTouchEvent;
import com.ralrelio.xiaodupi.model.event.PhotoUpdateBadgeEvent;
import com.ralrelio.xiaodupi.model.event.ShowNewMessenger;
import com.ralrelio.xiaodupi.model.event.ShowPhotoMenuEvent;
import com.ralrelio.xiaodupi.model.event.SwitchPhotoItem;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.DeviceUtils;
import unnamed.BadgeManager;
import unnamed.AudioPlayer;
import de.greenrobot.event.EventBus;

/**
 * 照片页面需要的TabView
 */
public class PhotoTabView extends RelativeLayout {

    @BindView(R.id.rl_root)
    public RelativeLayout rootView; // 整个父页面布局
    @BindView(R.id.pti_friend)
    public PhotoTitleItemView friendTitleView; // 朋友照片
    @BindView(R.id.pti_look)
    public PhotoTitleItemView lookTitleView;
    @BindView(R.id.pti_mengxin)
    public PhotoTitleItemView mengXinTitleView;
    @BindView(R.id.pti_shishi)
    public PhotoTitleItemView shiShiTitleView;

    @BindView(R.id.nmv_message)
    public NewMessageView newMessageView; // 消息图标
    @BindView(R.id.ll_new_message)
    public LinearLayout newMessageLayout; // 消息图标布局
    @BindView(R.id.rl_no_new_photo)
    public RelativeLayout noNewPhotoView; // 没有新照片提醒

    /**
     * Filled in initView in the order friendTitleView, lookTitleView, mengXinTitleView,
     * shiShiTitleView. A title's list position is the tab index, 0 to 3, that selectTab and the
     * click handlers use.
     */
    public ArrayList<PhotoTitleItemView> titleViews = new ArrayList<>();

    /**
     * Mirrors the last ShowPhotoMenuEvent; while true, selectTab changes nothing.
     */
    public boolean menuShowing = false;
    /**
     * Mirrors PhotoTabTouchEvent; when false, the four title clicks and openMessageCenter return
     * early.
     */
    public boolean canTouch = true;
    /**
     * Index of the checked tab. It becomes -1 when the menu closes, so the following selectTab(1)
     * is not skipped as unchanged.
     */
    public int selectedIndex = 0;
    public boolean badgeVisible = true;

    public PhotoTabView.OnTabItemClickListener tabClickListener;
    public PhotoTabView.OnMenuShowListener menuListener;

    /**
     * Collapses the tip's scaleY from 1 to 0 over 500 ms and sets it GONE at the end. Callers
     * cancel pending runs with removeCallbacks before hiding the tip directly.
     */
    public Runnable hideNoNewPhotoRunnable = new Runnable() {
        @Override
        public void run() {
            ObjectAnimator animator = ObjectAnimator.ofFloat(noNewPhotoView, "scaleY", 1, 0);
            animator.setDuration(500);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    noNewPhotoView.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    };

    public interface OnTabItemClickListener {
        void onTabItemClick(int position);
    }

    public interface OnMenuShowListener {
        void onMenuShow(boolean isShowing);
    }

    /**
     * Delegates with style 0 and tab 0 selected.
     */
    public PhotoTabView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, 0, 0);
    }

    public PhotoTabView(Context context, AttributeSet attrs, int defStyle, int defaultSelection) {
        super(context, attrs, defStyle);

        initView(context, defaultSelection);

        EventBus.getDefault().register(this);

        // Reads the current message-center count once so the badge is correct before any
        // ShowNewMessenger arrives. This must follow initView, which binds the badge views.
        int count = BadgeManager.getInstance().getBadgeCount(BadgeManager.BadgeType.MESSAGE_CENTER);
        this.setMessageCount(count);
    }

    /**
     * 设置消息数量
     * @param messageCount 新消息数量
     */
    private void setMessageCount(int messageCount) {
        // Zero hides the badge layout; any other count, e.g. 5, shows the layout with that number.
        newMessageLayout.setVisibility(messageCount == 0 ? GONE : VISIBLE);
        newMessageView.setNum(messageCount);
    }

    /**
     * 设置监听
     * @param onTabItemClickListener 监听器
     */
    public void setOnTabItemClickListener(PhotoTabView.OnTabItemClickListener onTabItemClickListener) {
        this.tabClickListener = onTabItemClickListener;
    }

    @OnClick(R.id.pti_friend)
    public void clickFriend() {
        if (!canTouch) {
            return;
        }

        // The menu is closed first because selectTab ignores every position while menuShowing is
        // true. The posted ShowPhotoMenuEvent(false) clears that flag through this view's own
        // handler, and it is posted only when menuListener is set.
        if (menuListener != null) {
            menuListener.onMenuShow(false);
            EventBus.getDefault().post(new ShowPhotoMenuEvent(false));
        }

        badgeVisible = false;
        // This view's own handler stores the same false value back into badgeVisible.
        EventBus.getDefault().post(new PhotoUpdateBadgeEvent(0, badgeVisible));
        selectTab(0);
    }

    @OnClick(R.id.pti_look)
    public void clickLook() {
        if (!canTouch) {
            return;
        }

        removeCallbacks(hideNoNewPhotoRunnable);
        noNewPhotoView.setVisibility(GONE);

        // Tapping the look tab while it is already selected opens the menu, when menuListener is
        // set: ShowPhotoMenuEvent(true) sets menuShowing, and the following selectTab(1) does
        // nothing. From any other tab, the tap only selects tab 1.
        if (menuListener != null && selectedIndex == 1) {
            EventBus.getDefault().post(new ShowPhotoMenuEvent(true));
            menuListener.onMenuShow(true);
        }
        selectTab(1);
    }

    @OnClick(R.id.pti_mengxin)
    public void clickMengxin() {
        if (!canTouch) {
            return;
        }
        selectTab(2);
    }

    @OnClick(R.id.pti_shishi)
    public void clickShishi() {
        if (!canTouch) {
            return;
        }
        selectTab(3);
    }

    /**
     * 点击提醒后切换到第二项并重新加载
     */
    @OnClick(R.id.rl_no_new_photo)
    public void clickNoNewPhotoView() {
        // Unlike the title clicks, this skips the canTouch check. The SwitchPhotoItem it posts
        // reaches this view's handler as selectTab(1); that handler does not use the reload flag.
        removeCallbacks(hideNoNewPhotoRunnable);
        noNewPhotoView.setVisibility(GONE);
        if (menuListener != null && selectedIndex == 1) {
            EventBus.getDefault().post(new ShowPhotoMenuEvent(true));
            menuListener.onMenuShow(true);
        }
        SwitchPhotoItem switchPhotoItem = new SwitchPhotoItem(1);
        switchPhotoItem.setIsReload(true);
        EventBus.getDefault().post(switchPhotoItem);
        // The analytics service is looked up by route path on every tap and cast to
        // IModuleShareAnalyticService before the expand_click event is tracked.
        IModuleShareAnalyticService shareAnalyticService = (IModuleShareAnalyticService) ARouter.getInstance().build("/moduleShare/AnalyticService").navigation();
        shareAnalyticService.trackEvent("expand_click");
    }

    /**
     * Swaps the look tab's background to match the menu state. On close, selectedIndex becomes -1
     * and SwitchPhotoItem(1) is posted. Its handler calls selectTab(1), which passes the guard
     * because -1 is not 1, re-checks tab 1 and calls tabClickListener again.
     */
    public final void onMenuShowChanged(boolean isShowMenu) {
        if (isShowMenu) {
            lookTitleView.titleImg.setBackgroundResource(R.drawable.bg_photo_look_menu_shown);
        } else {
            lookTitleView.titleImg.setBackgroundResource(R.drawable.bg_photo_look_menu_hidden);
            selectedIndex = -1;
            EventBus.getDefault().post(new SwitchPhotoItem(1));
        }
    }

    public final void selectTab(int position) {
        // Repeating the current index is a no-op, and an open menu blocks every change. position
        // must be 0 to 3, the range of titleViews, or get throws IndexOutOfBoundsException.
        if (selectedIndex != position && !menuShowing) {
            selectedIndex = position;
            for (PhotoTitleItemView view : titleViews) {
                view.setChecked(view.equals(titleViews.get(position)));
            }

            if (tabClickListener != null) {
                tabClickListener.onTabItemClick(position);
            }
        }
    }

    public final void initView(Context context, int defaultSelection) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_photo_tab, this, true);
        ButterKnife.bind(this);

        // The add order fixes each title's index, which must match the selectTab position in its
        // click handler.
        titleViews.add(friendTitleView);
        titleViews.add(lookTitleView);
        titleViews.add(mengXinTitleView);
        titleViews.add(shiShiTitleView);

        // The default tab is checked directly and stored without selectTab, so tabClickListener is
        // not told about it. A value outside 0 to 3 leaves every title unchecked.
        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setIndex(i);
            titleViews.get(i).setChecked(i == defaultSelection);
        }
        selectedIndex = defaultSelection;

        // 按下消息图标时打开消息中心
        newMessageLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Fires on touch down; returning false leaves the event unconsumed.
                    openMessageCenter();
                }
                return false;
            }
        });

        // 小屏幕时缩小朋友和看看两个标题
        if (DeviceUtils.getScreenWidthDp(context) < 500) {
            LinearLayout.LayoutParams friendViewParams = (LinearLayout.LayoutParams) friendTitleView.getLayoutParams();
            friendViewParams.setMargins(0, 0, 0, 0);
            friendViewParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            friendViewParams.height = DensityUtils.dpToPx(60);
            friendTitleView.setLayoutParams(friendViewParams);
            // Scale is a drawing transform, so the layout still reserves the unscaled wrap-content
            // width and the 60 dp height; only the drawn title shrinks.
            friendTitleView.setScaleX(0.8f);
            friendTitleView.setScaleY(0.8f);

            LinearLayout.LayoutParams lookViewParams = (LinearLayout.LayoutParams) lookTitleView.getLayoutParams();
            lookViewParams.setMargins(0, 0, 0, 0);
            lookViewParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lookViewParams.height = DensityUtils.dpToPx(60);
            lookTitleView.setLayoutParams(lookViewParams);
            lookTitleView.setScaleX(0.8f);
            lookTitleView.setScaleY(0.8f);
        }

        adjustRootWidth();
    }

    /**
     * 打开消息中心
     */
    public void openMessageCenter() {
        if (!canTouch) {
            return;
        }

        ARouter.getInstance().build("/chs/MessageCenter").navigation(getContext());
    }

    /**
     * 调整根布局宽度
     */
    public void adjustRootWidth() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        // Computes 94.2% of the screen width, truncated: a 1200 px screen gives (int) 1130.4 =
        // 1130 px.
        int targetWidth = (int) (DeviceUtils.getScreenWidth() * 0.942f);

        // Applies only on tablets, and only when the width differs, so repeated calls do not
        // request a new layout. Phones keep the width set in the layout.
        if (params.width != targetWidth && DeviceUtils.isTablet(getContext())) {
            params.width = targetWidth;
            rootView.setLayoutParams(params);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered, and EventBus throws on a second register. This
        // branch only runs after a detach or a logout removed the view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the tip and drops its pending animation so nothing runs after detach. isRegistered
        // avoids a second unregister after logout.
        noNewPhotoView.setVisibility(View.GONE);
        removeCallbacks(hideNoNewPhotoRunnable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 登出时注销事件监听
     * @param event 登出事件
     */
    public void onEvent(LogoutEvent event) {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 是否可点击toggle
     */
    public void onEventMainThread(PhotoTabTouchEvent event) {
        canTouch = event.isCanTouch;
    }

    //未读消息更新事件
    public void onEventMainThread(PhotoUpdateBadgeEvent event) {
        badgeVisible = event.isShow;
    }

    public void onEventMainThread(ShowNewMessenger event) {//显示未读消息
        setMessageCount(event.count);
    }

    public void onEventMainThread(ShowPhotoMenuEvent event) {
        boolean isShowMenu = event.isShowMenu;

        // Stored before onMenuShowChanged, so on close the SwitchPhotoItem it posts reaches
        // selectTab with menuShowing already false.
        menuShowing = isShowMenu;
        onMenuShowChanged(isShowMenu);
    }

    public void onEventMainThread(SwitchPhotoItem event) {
        // Audio stops on every switch request, including ones selectTab ignores.
        AudioPlayer.getInstance().stopPlayback();
        selectTab(event.position);
    }
}
