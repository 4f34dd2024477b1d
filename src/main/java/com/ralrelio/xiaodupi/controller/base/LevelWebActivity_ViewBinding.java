/*
 * The constructor runs the parent binder first, then looks up every required view by id, casts it
 * into a field of LevelWebActivity and wires five click listeners. Each listener lets
 * ClickInvoker.onClick take the click first and calls the activity's handler only when that
 * returns false. The views that get listeners are also held in this binder, so unbind can detach
 * them after clearing the activity's fields and before handing over to the parent's unbind.
 */
package com.ralrelio.xiaodupi.controller.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.NetworkErrorView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.keyboard.EmoticonsSimpleKeyBoard;

import unnamed.ClickInvoker;

/**
 * ButterKnife binder of LevelWebActivity: its header, floating buttons, barrage bar and keyboard,
 * and the clicks of the error view, back, more and the two barrage buttons. The parent binder
 * binds WebActivity's root first.
 */
public class LevelWebActivity_ViewBinding extends WebActivity_ViewBinding {
    /**
     * Hides the parent binder's target field: each class sets and checks its own, and null here
     * means unbind has already run.
     */
    public LevelWebActivity target;
    /**
     * Kept so unbind can remove the listeners; off_barrage and send_barrage get no activity field,
     * so for them these are the only references.
     */
    public View errorViewView;
    public View backBtnView;
    public View moreBtnView;
    public View offBarrageView;
    public View sendBarrageView;

    public LevelWebActivity_ViewBinding(final LevelWebActivity levelWebActivity, View view) {
        // The parent binds rootView and sets its own target before any lookup here.
        super(levelWebActivity, view);
        this.target = levelWebActivity;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that message; castView then throws if the view is not a
        // NetworkErrorView.
        View findRequiredView = Utils.findRequiredView(view, R.id.errorView, "field 'errorView' and method 'errorImgClick'");
        levelWebActivity.errorView = Utils.castView(findRequiredView, R.id.errorView, "field 'errorView'", NetworkErrorView.class);
        this.errorViewView = findRequiredView;
        // Butterknife's debouncing listener drops any click that arrives before the main thread
        // has run the re-enable step posted by the previous click, across all such listeners.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A true result means the click was consumed, so the activity's handler is
                // skipped.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                levelWebActivity.errorImgClick();
            }
        });
        // Views that only fill a field are found and cast in one step, and findRequiredViewAsType
        // throws when the id is missing or the type does not match.
        levelWebActivity.header = Utils.findRequiredViewAsType(view, R.id.level_header, "field 'header'", ConstraintLayout.class);
        levelWebActivity.flowBack = Utils.findRequiredViewAsType(view, R.id.flow_back, "field 'flowBack'", ScaleButton.class);
        levelWebActivity.flowBackLandscape = Utils.findRequiredViewAsType(view, R.id.flow_back_landscape, "field 'flowBackLandscape'", ScaleButton.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.back_btn, "field 'backBtn' and method 'backClicked'");
        levelWebActivity.backBtn = Utils.castView(findRequiredView2, R.id.back_btn, "field 'backBtn'", ImageButton.class);
        this.backBtnView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                levelWebActivity.backClicked();
            }
        });
        levelWebActivity.titleView = Utils.findRequiredViewAsType(view, R.id.title_view, "field 'titleView'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.more_btn, "field 'moreBtn' and method 'moreClicked'");
        levelWebActivity.moreBtn = Utils.castView(findRequiredView3, R.id.more_btn, "field 'moreBtn'", ImageButton.class);
        this.moreBtnView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                levelWebActivity.moreClicked();
            }
        });
        levelWebActivity.kvBar = Utils.findRequiredViewAsType(view, R.id.kv_bar, "field 'kvBar'", EmoticonsSimpleKeyBoard.class);
        levelWebActivity.llBarrage = Utils.findRequiredViewAsType(view, R.id.ll_barrage, "field 'llBarrage'", LinearLayout.class);
        levelWebActivity.rlKeyboardTop = Utils.findRequiredViewAsType(view, R.id.rl_keyboard_top, "field 'rlKeyboardTop'", RelativeLayout.class);
        levelWebActivity.htmlLayout = Utils.findRequiredViewAsType(view, R.id.html_layout, "field 'htmlLayout'", RelativeLayout.class);
        levelWebActivity.flowMoreBtn = Utils.findRequiredViewAsType(view, R.id.flow_more_btn, "field 'flowMoreBtn'", ImageButton.class);
        // Looked up only for its click, yet a missing view still throws.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.off_barrage, "method 'clickOffBarrage'");
        this.offBarrageView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                levelWebActivity.clickOffBarrage();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.send_barrage, "method 'clickSendBarrage'");
        this.sendBarrageView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                levelWebActivity.clickSendBarrage();
            }
        });
    }

    @Override
    public void unbind() {
        LevelWebActivity levelWebActivity = this.target;
        // A second unbind throws rather than clearing again.
        if (levelWebActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        levelWebActivity.errorView = null;
        levelWebActivity.header = null;
        levelWebActivity.flowBack = null;
        levelWebActivity.flowBackLandscape = null;
        levelWebActivity.backBtn = null;
        levelWebActivity.titleView = null;
        levelWebActivity.moreBtn = null;
        levelWebActivity.kvBar = null;
        levelWebActivity.llBarrage = null;
        levelWebActivity.rlKeyboardTop = null;
        levelWebActivity.htmlLayout = null;
        levelWebActivity.flowMoreBtn = null;
        // The listeners capture the activity, so removing them keeps the views from holding it
        // after unbind.
        this.errorViewView.setOnClickListener(null);
        this.errorViewView = null;
        this.backBtnView.setOnClickListener(null);
        this.backBtnView = null;
        this.moreBtnView.setOnClickListener(null);
        this.moreBtnView = null;
        this.offBarrageView.setOnClickListener(null);
        this.offBarrageView = null;
        this.sendBarrageView.setOnClickListener(null);
        this.sendBarrageView = null;
        // Runs last, so the parent clears rootView and its own target after this class's fields
        // are cleared.
        super.unbind();
    }
}
