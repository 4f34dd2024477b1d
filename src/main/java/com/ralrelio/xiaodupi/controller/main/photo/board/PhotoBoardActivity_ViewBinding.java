/*
 * Binds PhotoBoardActivity's twelve view fields by id and attaches seven debounced click listeners
 * that call the activity's handlers. Both the avatar and the initiator name lead to clickUserHead.
 * The back button has a click binding but no field. Each clicked view is also kept in this object
 * so unbind can detach its listener after clearing the activity's fields.
 */
package com.ralrelio.xiaodupi.controller.main.photo.board;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.RoundedAvatarView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.widget.VipNameView;

import unnamed.ClickInvoker;

public class PhotoBoardActivity_ViewBinding implements Unbinder {
    public PhotoBoardActivity target;
    /**
     * There is one kept view per click listener, used only by unbind.
     */
    public View viewBtnMore;
    public View viewRavUserHead;
    public View viewVnvInitiator;
    public View viewBtnCommit;
    public View viewBtnCommitBoard1;
    public View viewBtnCommitBoard2;
    /**
     * The back button is held only here, because the activity has no field for it.
     */
    public View viewBtnBack;

    /**
     * The bindings run in order; a missing or wrongly typed view throws at that point and leaves
     * the later fields unset.
     */
    public PhotoBoardActivity_ViewBinding(final PhotoBoardActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description string names both the field and the method, and it goes into the error
        // message if the lookup fails.
        View view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'clickMore'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", ScaleButton.class);
        this.viewBtnMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A true result from ClickInvoker.onClick means the click is handled, so clickMore
                // is not called.
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickMore();
            }
        });
        target.rvBoard = Utils.findRequiredViewAsType(source, R.id.rv_board, "field 'rvBoard'", RecyclerView.class);
        target.viewBoard2 = Utils.findRequiredView(source, R.id.view_board2, "field 'viewBoard2'");
        // The avatar and the initiator name below both call clickUserHead, so either one opens the
        // same action.
        View view2 = Utils.findRequiredView(source, R.id.rav_user_head, "field 'ravUserHead' and method 'clickUserHead'");
        target.ravUserHead = Utils.castView(view2, R.id.rav_user_head, "field 'ravUserHead'", RoundedAvatarView.class);
        this.viewRavUserHead = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickUserHead();
            }
        });
        // This is a second listener for clickUserHead, with its own kept view so it can be
        // detached on its own.
        View view3 = Utils.findRequiredView(source, R.id.vnv_initiator, "field 'vnvInitiator' and method 'clickUserHead'");
        target.vnvInitiator = Utils.castView(view3, R.id.vnv_initiator, "field 'vnvInitiator'", VipNameView.class);
        this.viewVnvInitiator = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickUserHead();
            }
        });
        target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
        // Commit, board 1 and board 2 each have their own button and handler; none of them shares
        // a listener.
        View view4 = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'clickCommit'");
        target.btnCommit = Utils.castView(view4, R.id.btn_commit, "field 'btnCommit'", ScaleButton.class);
        this.viewBtnCommit = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickCommit();
            }
        });
        target.tvExpiredTip = Utils.findRequiredViewAsType(source, R.id.tv_expired_tip, "field 'tvExpiredTip'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.btn_commit_board1, "field 'btnCommitBoard1' and method 'clickCommitBoard1'");
        target.btnCommitBoard1 = Utils.castView(view5, R.id.btn_commit_board1, "field 'btnCommitBoard1'", ScaleButton.class);
        this.viewBtnCommitBoard1 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickCommitBoard1();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btn_commit_board2, "field 'btnCommitBoard2' and method 'clickCommitBoard2'");
        target.btnCommitBoard2 = Utils.castView(view6, R.id.btn_commit_board2, "field 'btnCommitBoard2'", ScaleButton.class);
        this.viewBtnCommitBoard2 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickCommitBoard2();
            }
        });
        // The view with id cl_content is stored in clRoot.
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clRoot'", ConstraintLayout.class);
        // This is a method-only binding: the view is looked up for its click and never assigned to
        // the activity.
        View view7 = Utils.findRequiredView(source, R.id.btn_back, "method 'clickBack'");
        this.viewBtnBack = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                target.clickBack();
            }
        });
    }

    /**
     * This may be called only once; after that target is null and a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        PhotoBoardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling all twelve fields drops the activity's references to the views.
        target.tvTitle = null;
        target.btnMore = null;
        target.rvBoard = null;
        target.viewBoard2 = null;
        target.ravUserHead = null;
        target.vnvInitiator = null;
        target.tvLoadMore = null;
        target.btnCommit = null;
        target.tvExpiredTip = null;
        target.btnCommitBoard1 = null;
        target.btnCommitBoard2 = null;
        target.clRoot = null;
        // The listeners are removed through the kept views, because the target fields are already
        // null and the back button never had one.
        this.viewBtnMore.setOnClickListener(null);
        this.viewBtnMore = null;
        this.viewRavUserHead.setOnClickListener(null);
        this.viewRavUserHead = null;
        this.viewVnvInitiator.setOnClickListener(null);
        this.viewVnvInitiator = null;
        this.viewBtnCommit.setOnClickListener(null);
        this.viewBtnCommit = null;
        this.viewBtnCommitBoard1.setOnClickListener(null);
        this.viewBtnCommitBoard1 = null;
        this.viewBtnCommitBoard2.setOnClickListener(null);
        this.viewBtnCommitBoard2 = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
    }
}
