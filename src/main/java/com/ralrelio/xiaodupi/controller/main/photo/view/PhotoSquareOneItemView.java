/*
 * Shows a photo header with an unread-message badge and a no-new-photo tip, and keeps a selected
 * index over a list of title views. Selection goes through selectItem, which is reached from
 * initView and from SwitchPhotoItem events and reports to itemSelectedListener. EventBus events
 * set the shared flags: canTouch gates the message-center shortcut, menuShowing blocks selection,
 * and the message count drives the badge. Views are bound in initView before the view registers on
 * the bus; detach and logout unregister it, and the next attach registers it again.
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
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.friend.view.NewMessageView;
import com.ralrelio.xiaodupi.model.event.PhotoTabTouchEvent;
import com.ralrelio.xiaodupi.model.event.PhotoUpdateBadgeEvent;
import com.ralrelio.xiaodupi.model.event.ShowNewMessenger;
import com.ralrelio.xiaodupi.model.event.ShowPhotoMenuEvent;
import com.ralrelio.xiaodupi.model.event.SwitchPhotoItem;

import java.util.ArrayList;

import unnamed.AudioPlayer;
import de.greenrobot.event.EventBus;

public class PhotoSquareOneItemView extends RelativeLayout {

    @BindView(R.id.rl_root)
    public RelativeLayout rootView;

    @BindView(R.id.nmv_message)
    public NewMessageView newMessageView; // 消息图标
    @BindView(R.id.ll_new_message)
    public LinearLayout newMessageLayout; // 消息图标布局
    @BindView(R.id.rl_no_new_photo)
    public RelativeLayout noNewPhotoView; // 没有新照片提醒

    /**
     * A title's position in this list is the index selectItem uses and the value initView passes
     * to setIndex.
     */
    public ArrayList<PhotoTitleItemView> titleViews = new ArrayList<>();

    /**
     * Set from ShowPhotoMenuEvent; while true, selectItem ignores every position.
     */
    public boolean menuShowing = false;
    /**
     * Set from PhotoTabTouchEvent; when false, openMessageCenter returns without navigating.
     */
    public boolean canTouch = true;
    /**
     * Starts at -1, so the first selectItem call with a valid position always passes the
     * changed-position guard.
     */
    public int selectedIndex = -1;
    public boolean badgeVisible = true;

    public OnItemSelectedListener itemSelectedListener;

    /**
     * Shrinks the tip's scaleY from 1 to 0 over 500 ms and sets it GONE when the animation ends.
     * removeCallbacks with this runnable cancels a pending run, so a tip that is already hidden is
     * not animated again.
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

    public interface OnItemSelectedListener {
        void onItemSelected(int position, boolean isNeedReload);
    }

    /**
     * Delegates with style 0 and default selection 0.
     */
    public PhotoSquareOneItemView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, 0, 0);
    }

    public PhotoSquareOneItemView(Context context, AttributeSet attrs, int defStyle, int defaultSelection) {
        super(context, attrs, defStyle);

        // Binding happens before registration, so no bus handler can reach a field that is still
        // null.
        initView(context, defaultSelection);

        EventBus.getDefault().register(this);
    }

    /**
     * 设置消息数量
     *
     * @param messageCount 新消息数量
     */
    private void setMessageCount(int messageCount) {
        // A count of 0 hides the whole badge layout; any other value, e.g. 3, shows the layout and
        // passes that number to the badge view.
        newMessageLayout.setVisibility(messageCount == 0 ? GONE : VISIBLE);
        newMessageView.setNum(messageCount);
    }

    /**
     * 点击提醒后切换到第二项并重新加载
     */
    @OnClick(R.id.rl_no_new_photo)
    public void clickLook() {
        // Cancels the pending hide before hiding the tip at once. It then posts SwitchPhotoItem(1)
        // with reload set, which this view's own handler turns into selectItem(1, true) while it
        // is registered.
        removeCallbacks(hideNoNewPhotoRunnable);
        noNewPhotoView.setVisibility(GONE);
        SwitchPhotoItem switchPhotoItem = new SwitchPhotoItem(1);
        switchPhotoItem.setIsReload(true);
        EventBus.getDefault().post(switchPhotoItem);
    }

    // 本视图不处理菜单显示变化
    public final void onMenuShowChanged(boolean isShowing) {
    }


    public final void selectItem(int position, boolean isNeedReload) {
        // Re-selecting the current position does nothing, and its reload flag is dropped: with
        // selectedIndex 1, selectItem(1, true) neither changes the checks nor calls the listener.
        if (selectedIndex != position && !menuShowing) {
            selectedIndex = position;
            for (PhotoTitleItemView view : titleViews) {

                // Only the view at position ends up checked. When the list has entries, position
                // must be a valid index, or get throws IndexOutOfBoundsException.
                view.setChecked(view.equals(titleViews.get(position)));
            }

            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(position, isNeedReload);
            }
        }
    }

    public final void initView(Context context, int defaultSelection) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_photo_square_one_item, this, true);
        // ButterKnife.bind fills the @BindView fields and the click handler through the matching
        // _ViewBinding class; those fields are null until it returns.
        ButterKnife.bind(this);

        for (int i = 0; i < titleViews.size(); i++) {
            titleViews.get(i).setIndex(i);
        }

        // Because selectedIndex starts at -1, a default such as 0 is stored here, and
        // itemSelectedListener is called with reload false only if it is already set.
        selectItem(defaultSelection, false);

        // 按下消息图标时打开消息中心
        newMessageLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the message center on touch down, not on release. Returning false leaves
                // the event unconsumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    openMessageCenter();
                }
                return false;
            }
        });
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

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor has already registered, and EventBus throws on a second register of the
        // same subscriber. Registration here therefore happens only after a detach or a logout
        // removed it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hides the tip and drops its pending animation so nothing runs on a detached view. The
        // isRegistered check avoids a second unregister after logout.
        noNewPhotoView.setVisibility(View.GONE);
        removeCallbacks(hideNoNewPhotoRunnable);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 登出时注销事件监听
     */
    public void onEvent(LogoutEvent event) {
        // Runs on the posting thread. The view gets no events until it is next attached to a
        // window.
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

        // The flag is stored before onMenuShowChanged runs, which does nothing in this view.
        // Selection stays blocked while the menu is open.
        menuShowing = isShowMenu;
        onMenuShowChanged(isShowMenu);
    }

    public void onEventMainThread(SwitchPhotoItem event) {
        // Playback stops even when selectItem then ignores an unchanged position.
        AudioPlayer.getInstance().stopPlayback();
        selectItem(event.position, event.isReload());
    }
}
