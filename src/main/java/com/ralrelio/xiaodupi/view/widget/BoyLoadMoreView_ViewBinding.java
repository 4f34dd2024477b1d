/*
 * Finds the required progress bar by id in the source view and stores it on the target. unbind
 * nulls it once and throws on any later call.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrelio.xiaodupi.R;

public class BoyLoadMoreView_ViewBinding implements Unbinder {
    public BoyLoadMoreView target;

    public BoyLoadMoreView_ViewBinding(BoyLoadMoreView target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not a ProgressBar.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BoyLoadMoreView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
