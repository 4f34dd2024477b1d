/*
 * A ConstraintLayout that handles touches itself to raise its own click and long-click callbacks.
 * A down records the position, calls the click callback at once and schedules LongClickRunnable
 * for 150 ms later. Moving past the touch slop, lifting or cancelling removes that runnable before
 * it runs. The down position, the moved flag and the touch slop carry state between the events of
 * one gesture.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultSupplier;
import kotlin.Unit;

public final class LongClickConstraintLayout extends ConstraintLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Created once in the constructor, so the same instance is posted on down and removed later;
     * removeCallbacks only matches this exact object.
     */
    public final Runnable longClickRunnable;
    public ResultSupplier<Unit> customClickListener;
    public ResultSupplier<Unit> customLongClickListener;
    public int downX;
    public int downY;
    /**
     * Set once a move leaves the slop; later moves in the same gesture then return early without
     * checking the distance again.
     */
    public boolean moved;
    public int touchSlop;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class LongClickRunnable implements Runnable {
        public final LongClickConstraintLayout layout;

        public LongClickRunnable(LongClickConstraintLayout longClickConstraintLayout) {
            this.layout = longClickConstraintLayout;
        }

        @Override
        public final void run() {
            // The listener is read when the runnable runs, not when it was posted, so a listener
            // changed within the 150 ms is the one that gets called.
            ResultSupplier<Unit> customLongClickListener = this.layout.getCustomLongClickListener();
            if (customLongClickListener != null) {
                customLongClickListener.invoke();
            }
        }
    }

    /**
     * Never calls super, so child views and this view's onTouchEvent receive no events, and every
     * event is reported as handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                // A move within the touch slop keeps the pending long click alive.
                if (this.moved || Math.abs(this.downX - x) <= this.touchSlop && Math.abs(this.downY - y) <= this.touchSlop) {
                    return true;
                }
                // Example with a touch slop of 8: after a down at (100,100), a move to (105,103)
                // stays within the slop. A move to (112,100) is 12 px off, so the gesture is
                // marked moved and falls through to cancel the long click.
                this.moved = true;
            } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return true;
            }
            // Reached on up, on cancel or on the first move outside the slop; if the long click
            // has already fired, the removal does nothing.
            removeCallbacks(this.longClickRunnable);
            return true;
        }
        this.downX = x;
        this.downY = y;
        this.moved = false;
        // The long click fires if the finger stays down for 150 ms.
        postDelayed(this.longClickRunnable, 150);
        // The click callback runs on every down, before it is known whether the touch becomes a
        // long press or a move.
        ResultSupplier<Unit> resultSupplier = this.customClickListener;
        if (resultSupplier != null) {
            resultSupplier.invoke();
        }
        return true;
    }

    public final ResultSupplier<Unit> getCustomClickListener() {
        return this.customClickListener;
    }

    public final ResultSupplier<Unit> getCustomLongClickListener() {
        return this.customLongClickListener;
    }

    public final void setCustomClickListener(ResultSupplier<Unit> resultSupplier) {
        this.customClickListener = resultSupplier;
    }

    public final void setCustomLongClickListener(ResultSupplier<Unit> resultSupplier) {
        this.customLongClickListener = resultSupplier;
    }

    public LongClickConstraintLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this.longClickRunnable = new LongClickRunnable(this);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        Intrinsics.checkNotNullExpressionValue(viewConfiguration, "ViewConfiguration.get(context)");
        this.touchSlop = viewConfiguration.getScaledTouchSlop();
    }
}
