/*
 * The constructor looks up rootView by id and throws if it is missing or not a RelativeLayout;
 * unbind clears the target and rootView.
 */
package com.ralrelio.xiaodupi.controller.base;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

/**
 * ButterKnife binder of WebActivity: the root layout that the web view is added to.
 */
public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity target;

    public WebActivity_ViewBinding(WebActivity webActivity, View view) {
        this.target = webActivity;
        webActivity.rootView = Utils.findRequiredViewAsType(view, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WebActivity webActivity = this.target;
        // target is null only after unbind, so a second call throws here.
        if (webActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        webActivity.rootView = null;
    }
}
