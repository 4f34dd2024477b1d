/*
 * LinearLayoutManager whose vertical scrolling can be switched off at runtime. canScrollVertically
 * returns a flag that setVerticalScrollEnabled sets.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class PublishLinearLayoutManager extends LinearLayoutManager {

    /**
     * Starts true, so the manager scrolls like a normal one until someone disables it.
     */
    public boolean verticalScrollEnabled = true;

    public PublishLinearLayoutManager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean canScrollVertically() {
        // This replaces the orientation check in LinearLayoutManager; when it is false,
        // RecyclerView does not scroll vertically.
        return verticalScrollEnabled;
    }

    public final void setVerticalScrollEnabled(boolean enabled) {
        this.verticalScrollEnabled = enabled;
    }

}
