/*
 * Click handler set on each sub-tab text view. It reads the PhotoTabModel stored in the clicked
 * view's tag and asks the owning PhotoExploreSubTabView to select it.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view;

import android.view.View;
import android.widget.TextView;

import unnamed.ClickInvoker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PhotoViewModel;

public final class PhotoExploreSubTabView$TabClickListener implements View.OnClickListener {
    public final int index;
    public final TextView tabView;
    public final PhotoExploreSubTabView subTabView;

    public PhotoExploreSubTabView$TabClickListener(int i, TextView textView, PhotoExploreSubTabView photoExploreSubTabView) {
        this.index = i;
        this.tabView = textView;
        this.subTabView = photoExploreSubTabView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When ClickInvoker.onClick returns true, the click is ignored.
        if (!ClickInvoker.onClick(view)) {
            PhotoExploreSubTabView photoExploreSubTabView = this.subTabView;
            Intrinsics.checkNotNullExpressionValue(view, "it");
            Object tag = view.getTag();
            // A tag that is not a PhotoTabModel is turned into null. selectNav returns at once on
            // null, so such a click changes nothing.
            if (!(tag instanceof PhotoViewModel.PhotoTabModel)) {
                tag = null;
            }
            photoExploreSubTabView.selectNav((PhotoViewModel.PhotoTabModel) tag);
        }
    }
}
