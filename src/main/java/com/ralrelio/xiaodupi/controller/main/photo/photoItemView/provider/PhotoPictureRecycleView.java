/*
 * A RecyclerView whose onInterceptTouchEvent always returns false, so it never takes a gesture
 * away from its children; the constructors only forward to RecyclerView.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoItemView.provider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPictureRecycleView extends RecyclerView {
    // Never intercepts, so touches always reach the child views.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    public PhotoPictureRecycleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public PhotoPictureRecycleView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PhotoPictureRecycleView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // This follows the Kotlin default-argument rule: bit 2 of mask replaces the attribute set
        // with null and bit 4 replaces the style with 0. The two-argument constructor passes mask
        // 4, so it keeps attributeSet and uses style 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }
}
