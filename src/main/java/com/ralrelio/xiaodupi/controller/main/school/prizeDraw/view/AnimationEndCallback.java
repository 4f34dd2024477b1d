/*
 * Animator listener that ignores start, repeat and cancel events and runs a no-argument callback
 * when an animation ends; DrawBroadcastView attaches it to its show animation to start the message
 * loop.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultSupplier;
import kotlin.Unit;

public final class AnimationEndCallback implements Animator.AnimatorListener {
    public final ResultSupplier<Unit> callback;

    public AnimationEndCallback(ResultSupplier<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    /**
     * On Android, cancelling an animator also reports an end, so a cancelled animation still runs
     * the callback.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        ResultSupplier<Unit> callback = this.callback;
        // A null callback makes the end event a no-op.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
