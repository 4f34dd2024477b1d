/*
 * Connects CreateDiscussionGroupActivity's view fields to views found by id under the given root
 * and routes clicks on the right button to rightBtnClick. unbind undoes both, clearing the fields
 * and the listener, and may be called once per instance.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.main.chat.group.view.AddGroupMemberNoticeView;
import com.ralrelio.xiaodupi.controller.main.chat.group.view.SearchBoxView;

import unnamed.ClickInvoker;

public class CreateDiscussionGroupActivity_ViewBinding implements Unbinder {
    public CreateDiscussionGroupActivity target;

    public View rightBtnView;

    /**
     * Each lookup is required: a missing view, or one of the wrong type, fails at once, and the
     * quoted field or method name is used in that failure's message.
     */
    public CreateDiscussionGroupActivity_ViewBinding(final CreateDiscussionGroupActivity activity, View view) {
        this.target = activity;

        activity.titleIV = Utils.findRequiredViewAsType(view, R.id.sr, "field 'titleIV'", ImageView.class);
        activity.friendListRV = Utils.findRequiredViewAsType(view, R.id.Jn, "field 'friendListRV'", RecyclerView.class);
        activity.selectMemberRV = Utils.findRequiredViewAsType(view, R.id.An, "field 'selectMemberRV'", RecyclerView.class);
        activity.addGroupMemberNoticeView = Utils.findRequiredViewAsType(view, R.id.cB, "field 'addGroupMemberNoticeView'", AddGroupMemberNoticeView.class);
        activity.noSearchDataTV = Utils.findRequiredViewAsType(view, R.id.fx, "field 'noSearchDataTV'", TextView.class);
        activity.addMemberNum = Utils.findRequiredViewAsType(view, R.id.iv, "field 'addMemberNum'", TextView.class);
        activity.searchBoxView = Utils.findRequiredViewAsType(view, R.id.aC, "field 'searchBoxView'", SearchBoxView.class);
        activity.rlHeader = Utils.findRequiredViewAsType(view, R.id.Cl, "field 'rlHeader'", RelativeLayout.class);
        activity.rlListHead = Utils.findRequiredViewAsType(view, R.id.Ol, "field 'rlListHead'", RelativeLayout.class);
        view = Utils.findRequiredView(view, R.id.Gk, "method 'rightBtnClick'");
        rightBtnView = view;
        // DebouncingOnClickListener drops rapid repeat taps, and the ClickInvoker check can still
        // swallow a click before rightBtnClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (ClickInvoker.onClick(v)) {
                    return;
                }
                activity.rightBtnClick();
            }
        });
    }

    /**
     * Clearing target first makes a second call throw instead of nulling fields that may belong to
     * a new binding; the click listener is removed so the button no longer holds the activity.
     */
    @Override
    public void unbind() {
        CreateDiscussionGroupActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleIV = null;
        target.friendListRV = null;
        target.selectMemberRV = null;
        target.addGroupMemberNoticeView = null;
        target.noSearchDataTV = null;
        target.addMemberNum = null;
        target.searchBoxView = null;
        target.rlHeader = null;
        target.rlListHead = null;

        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
