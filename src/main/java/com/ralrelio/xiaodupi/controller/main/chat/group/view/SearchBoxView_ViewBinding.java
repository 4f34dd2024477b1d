/*
 * Binds etSearch and tvHint of a SearchBoxView from the given source view, and throws if et_search
 * or tv_hint is missing or has the wrong type. unbind sets both fields to null and clears target,
 * so calling it twice throws IllegalStateException.
 */
package com.ralrelio.xiaodupi.controller.main.chat.group.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.component.base.widget.textView.XDPTextView;
import com.ralrelio.xiaodupi.R;

public class SearchBoxView_ViewBinding implements Unbinder {
    public SearchBoxView target;

    public SearchBoxView_ViewBinding(SearchBoxView target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", XDPTextView.class);
    }

    @Override
    public void unbind() {
        SearchBoxView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvHint = null;
    }
}
