/*
 * A MaxHeightRecyclerView whose interception can be switched off and vetoed per event. With
 * handleTouchEvent false it never intercepts and never consults RecyclerView. Otherwise it
 * intercepts only when both RecyclerView's own check and the optional touchInterceptor agree.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ralrelio.component.base.view.MaxHeightRecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Transformer;

public final class PhotoTextListRecyclerView extends MaxHeightRecyclerView {
    public boolean handleTouchEvent;
    public Transformer<? super MotionEvent, Boolean> touchInterceptor;

    public final boolean getHandleTouchEvent() {
        return this.handleTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean intercept = false;
        if (!this.handleTouchEvent) {
            return false;
        }
        // Called before the interceptor, so RecyclerView still tracks the gesture even when the
        // interceptor then says no.
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        Transformer<? super MotionEvent, Boolean> transformer = this.touchInterceptor;
        Boolean result;
        // A missing interceptor or a null result counts as true, which leaves the decision to
        // RecyclerView; the interceptor can block interception but never force it.
        boolean booleanValue = (transformer == null || (result = transformer.transform(motionEvent)) == null) ? true : result.booleanValue();
        if (onInterceptTouchEvent && booleanValue) {
            intercept = true;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    public final void setHandleTouchEvent(boolean handleTouchEvent) {
        this.handleTouchEvent = handleTouchEvent;
    }

    public PhotoTextListRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public PhotoTextListRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Interception is enabled by default.
        this.handleTouchEvent = true;
    }

    public PhotoTextListRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Same mask rule as the Kotlin defaults: bit 2 drops the attribute set and bit 4 sets the
        // style to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
