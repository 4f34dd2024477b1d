/*
 * Connects SearchInnerFriendActivity's view fields to views found by id under a source view, and
 * sends clear-icon clicks to cancleSearch. The constructor looks up each view as required, failing
 * if it is absent or of the wrong type. unbind nulls the same fields and detaches the click
 * listener.
 */
package com.ralrelio.xiaodupi.controller.main.chat.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

import unnamed.ClickInvoker;

public class SearchInnerFriendActivity_ViewBinding implements Unbinder {
    public SearchInnerFriendActivity target;

    /**
     * Kept so unbind can remove the click listener after the activity's ivClear field has been
     * nulled.
     */
    public View ivClearView;

    public SearchInnerFriendActivity_ViewBinding(final SearchInnerFriendActivity target, View source) {
        this.target = target;

        target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editTextSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'cancleSearch'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        // The debouncing listener ignores further clicks until its reset runs, so a rapid double
        // tap clears the search once; ClickInvoker.onClick returning true also skips the call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickInvoker.onClick(v)) {
                    return;
                }
                target.cancleSearch();
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'title'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        target.tvNoSearchData = Utils.findRequiredViewAsType(source, R.id.tv_no_search_data, "field 'tvNoSearchData'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchInnerFriendActivity target = this.target;
        // Each binding can be unbound only once; a second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextSearch = null;
        target.ivClear = null;
        target.tvHint = null;
        target.title = null;
        target.listView = null;
        target.tvNoSearchData = null;

        ivClearView.setOnClickListener(null);
        ivClearView = null;
    }
}
