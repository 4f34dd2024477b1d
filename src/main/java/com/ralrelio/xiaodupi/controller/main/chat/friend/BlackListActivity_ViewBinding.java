/*
 * Attaches a BlackListActivity to its views. The constructor looks up the refresh list, the empty
 * text, the title and the back button by id under the given root and stores them in the activity's
 * fields, throwing if any view is absent or of the wrong type. unbind clears all four fields and
 * the target. Calling it again finds target null and throws IllegalStateException, so each binding
 * can be released only once.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;

public class BlackListActivity_ViewBinding implements Unbinder {
    public BlackListActivity target;

    public BlackListActivity_ViewBinding(BlackListActivity blackListActivity, View view) {
        this.target = blackListActivity;
        blackListActivity.listviewRefresh = Utils.findRequiredViewAsType(view, R.id.pullRefreshList, "field 'listviewRefresh'", PullToRefreshListView.class);
        blackListActivity.emptyText = Utils.findRequiredViewAsType(view, R.id.E7, "field 'emptyText'", TextView.class);
        blackListActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.Nu, "field 'tvTitle'", TextView.class);
        blackListActivity.backBtn = Utils.findRequiredViewAsType(view, R.id.y0, "field 'backBtn'", ScaleButton.class);
    }

    @Override
    public void unbind() {
        BlackListActivity blackListActivity = this.target;
        if (blackListActivity != null) {
            this.target = null;
            blackListActivity.listviewRefresh = null;
            blackListActivity.emptyText = null;
            blackListActivity.tvTitle = null;
            blackListActivity.backBtn = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
