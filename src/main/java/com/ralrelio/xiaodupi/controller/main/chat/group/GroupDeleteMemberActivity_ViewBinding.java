/*
 * Fills GroupDeleteMemberActivity's view fields from the inflated layout by id, failing on any
 * missing or wrongly typed view. Taps on the delete button go to rightBtnClick through a
 * debouncing listener that also checks ClickInvoker. unbind reverses this by clearing the fields
 * and the listener, and may be called only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class GroupDeleteMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public GroupDeleteMemberActivity target;
    /**
     * Kept so unbind can detach the click listener.
     */
    public View deleteView;

    public GroupDeleteMemberActivity_ViewBinding(final GroupDeleteMemberActivity groupDeleteMemberActivity, View view) {
        this.target = groupDeleteMemberActivity;
        groupDeleteMemberActivity.searchET = Utils.findRequiredViewAsType(view, R.id.h8, "field 'searchET'", EditText.class);
        groupDeleteMemberActivity.searchMarkLL = Utils.findRequiredViewAsType(view, R.id.tg, "field 'searchMarkLL'", LinearLayout.class);
        groupDeleteMemberActivity.friendListRV = Utils.findRequiredViewAsType(view, R.id.Jn, "field 'friendListRV'", RecyclerView.class);
        groupDeleteMemberActivity.noSearchDataTV = Utils.findRequiredViewAsType(view, R.id.fx, "field 'noSearchDataTV'", TextView.class);
        // One lookup serves both the field and the click listener, and the description string
        // names both in any error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.Q0, "field 'btnDelete' and method 'rightBtnClick'");
        groupDeleteMemberActivity.btnDelete = Utils.castView(findRequiredView, R.id.Q0, "field 'btnDelete'", ScaleButton.class);
        this.deleteView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // rightBtnClick runs only when ClickInvoker.onClick returns false.
                if (!ClickInvoker.onClick(view)) {
                    groupDeleteMemberActivity.rightBtnClick();
                }
            }
        });
    }

    @Override
    public void unbind() {
        GroupDeleteMemberActivity groupDeleteMemberActivity = this.target;
        // A second call finds target null and throws IllegalStateException.
        if (groupDeleteMemberActivity != null) {
            this.target = null;
            groupDeleteMemberActivity.searchET = null;
            groupDeleteMemberActivity.searchMarkLL = null;
            groupDeleteMemberActivity.friendListRV = null;
            groupDeleteMemberActivity.noSearchDataTV = null;
            groupDeleteMemberActivity.btnDelete = null;
            // Removing the listener drops the button's reference to the activity, which the
            // anonymous listener holds.
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
