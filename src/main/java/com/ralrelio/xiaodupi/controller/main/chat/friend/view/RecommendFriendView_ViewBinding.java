/*
 * Binds the views of a RecommendFriendView to its fields and wires four click targets to its
 * handlers, then undoes both in unbind. The constructor looks up each required view by id in
 * source. A missing view, or one of the wrong type, makes the Utils lookup throw, and the
 * description string names the field. Each clickable view is also kept in a field of this binding
 * so that unbind can detach its listener. The horizontal and the vertical "more recommend" buttons
 * both call the same clickMoreRecommend handler, so the target needs only one method whichever
 * header is shown.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class RecommendFriendView_ViewBinding implements Unbinder {
    public RecommendFriendView target;
    /**
     * These views are kept only so unbind can clear their click listeners. The matching button
     * fields on the target are nulled separately.
     */
    public View viewHorizontalMoreRecommend;
    public View viewVerticalMoreRecommend;
    public View viewChangeAnother;
    public View viewAllFriend;

    public RecommendFriendView_ViewBinding(final RecommendFriendView target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
        target.verticalHeader = Utils.findRequiredViewAsType(source, R.id.vertical_header, "field 'verticalHeader'", LinearLayout.class);
        target.horizontalHeader = Utils.findRequiredViewAsType(source, R.id.horizontal_header, "field 'horizontalHeader'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        View view;
        // The description names both the field and the method, so a failed lookup reports
        // everything that depends on this id.
        view = Utils.findRequiredView(source, R.id.horizontal_more_recommend_btn, "field 'horizontalMoreRecommendBtn' and method 'clickMoreRecommend'");
        target.horizontalMoreRecommendBtn = Utils.castView(view, R.id.horizontal_more_recommend_btn, "field 'horizontalMoreRecommendBtn'", LinearLayout.class);
        viewHorizontalMoreRecommend = view;
        // DebouncingOnClickListener suppresses repeated clicks that come in quick succession, so a
        // fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When ClickInvoker.onClick returns true, the click counts as consumed and the
                // handler is skipped. The same guard comes before every handler in this binding.
                if (ClickInvoker.onClick(v)) return;
                target.clickMoreRecommend();
            }
        });

        view = Utils.findRequiredView(source, R.id.vertical_more_recommend_btn, "field 'verticalMoreRecommendBtn' and method 'clickMoreRecommend'");
        target.verticalMoreRecommendBtn = Utils.castView(view, R.id.vertical_more_recommend_btn, "field 'verticalMoreRecommendBtn'", ScaleButton.class);
        viewVerticalMoreRecommend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickMoreRecommend();
            }
        });

        view = Utils.findRequiredView(source, R.id.change_another_btn, "field 'changeAnotherBtn' and method 'clickChangeAnother'");
        target.changeAnotherBtn = Utils.castView(view, R.id.change_another_btn, "field 'changeAnotherBtn'", ScaleButton.class);
        viewChangeAnother = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickChangeAnother();
            }
        });

        target.itemSpace = Utils.findRequiredView(source, R.id.item_space, "field 'itemSpace'");
        target.recommendBottom = Utils.findRequiredView(source, R.id.recommend_bottom, "field 'recommendBottom'");

        // The all-friends button has no field on the target, so only its listener is set. The view
        // is kept here so unbind can remove that listener.
        view = Utils.findRequiredView(source, R.id.all_friend_btn, "method 'clickAllFriend'");
        viewAllFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) return;
                target.clickAllFriend();
            }
        });
    }

    @Override
    public void unbind() {
        RecommendFriendView target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.verticalHeader = null;
        target.horizontalHeader = null;
        target.recyclerView = null;
        target.horizontalMoreRecommendBtn = null;
        target.verticalMoreRecommendBtn = null;
        target.changeAnotherBtn = null;
        target.itemSpace = null;
        target.recommendBottom = null;

        // The anonymous listeners capture the final target, so removing them stops the views from
        // keeping the target reachable.
        viewHorizontalMoreRecommend.setOnClickListener(null);
        viewHorizontalMoreRecommend = null;
        viewVerticalMoreRecommend.setOnClickListener(null);
        viewVerticalMoreRecommend = null;
        viewChangeAnother.setOnClickListener(null);
        viewChangeAnother = null;
        viewAllFriend.setOnClickListener(null);
        viewAllFriend = null;
    }
}
