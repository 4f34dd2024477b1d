/*
 * Runs a one-line ticker of lucky-draw messages: a queue of LuckyDrawBarrageMessage is shown one
 * HTML-parsed message at a time in a TextSwitcher. setTextList fills the queue and, if the view is
 * hidden, shows the first message while fading and sliding the view in. When that show animation
 * ends, startLoop schedules a Timer that posts ShowNextMessageRunnable to the main thread every
 * 2000 ms. The runnable pops the next message, calls requestNextListener when eight remain so more
 * can arrive through addTextList, and fades out and stops the timer once the queue is empty.
 * release cancels the timer, the animations and pending posts.
 */
package com.ralrelio.xiaodupi.controller.main.school.prizeDraw.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrelio.xiaodupi.model.prizeDraw.LuckyDrawBarrageMessage;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DrawBroadcastBinding;
import unnamed.HtmlTextHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultSupplier;
import kotlin.Unit;

public final class DrawBroadcastView extends ConstraintLayout {
    public final DrawBroadcastBinding mBinding;
    /**
     * Bound to the main looper in the constructor; Timer ticks arrive on a background thread and
     * are posted here before any view is touched.
     */
    public final Handler mHandler;
    /**
     * Pending messages, consumed from the head by poll and refilled by setTextList and
     * addTextList.
     */
    public final LinkedList<LuckyDrawBarrageMessage> textList;
    /**
     * Created anew by each startLoop and cancelled when the queue runs dry or on release.
     */
    public Timer timer;
    /**
     * Show and hide sets are built on first use and reused for later fades.
     */
    public AnimatorSet showAnimatorSet;
    public AnimatorSet hideAnimatorSet;
    public ResultSupplier<Unit> requestNextListener;

    public static final class ShowNextMessageRunnable implements Runnable {
        public final DrawBroadcastView view;

        public ShowNextMessageRunnable(DrawBroadcastView drawBroadcastView) {
            this.view = drawBroadcastView;
        }

        @Override
        public final void run() {
            // An empty queue ends the cycle: the view fades out and further ticks stop, and a
            // later setTextList restarts from the hidden state.
            if (this.view.textList.isEmpty()) {
                this.view.startHideAnimation();
                Timer timer = this.view.timer;
                if (timer != null) {
                    timer.cancel();
                    return;
                }
                return;
            }
            TextSwitcher textSwitcher = this.view.mBinding.textSwitcher;
            HtmlTextHelper helper = HtmlTextHelper.INSTANCE;
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // poll removes the head, so each message is shown once; the TextSwitcher plays its in
            // and out animations for the change.
            textSwitcher.setText(helper.parseHtml(context, this.view.textList.poll().getMessage()));
            // Ask for more messages when only eight are left in the queue
            if (this.view.textList.size() == 8) {
                // The check is for exactly 8, so it fires once each time the queue drains through
                // that size. For example, with 10 queued the second tick leaves 8 and fires, and
                // messages added later raise the size so it can fire again.
                ResultSupplier<Unit> listener = this.view.requestNextListener;
                if (listener != null) {
                    listener.invoke();
                }
            }
        }
    }

    public static final DrawBroadcastBinding access$getMBinding$p(DrawBroadcastView view) {
        return view.mBinding;
    }

    public static final Handler access$getMHandler$p(DrawBroadcastView view) {
        return view.mHandler;
    }

    public static final LinkedList access$getTextList$p(DrawBroadcastView view) {
        return view.textList;
    }

    public static final Timer access$getTimer$p(DrawBroadcastView view) {
        return view.timer;
    }

    public static final ResultSupplier access$getRequestNextListener$p(DrawBroadcastView view) {
        return view.requestNextListener;
    }

    public static final void access$startHideAnimation(DrawBroadcastView view) {
        view.startHideAnimation();
    }

    public static final void access$startLoop(DrawBroadcastView view) {
        view.startLoop();
    }

    /**
     * An empty queue goes through setTextList so a hidden view is shown again; otherwise the
     * messages join the tail of the running queue.
     */
    public final void addTextList(List<LuckyDrawBarrageMessage> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (this.textList.isEmpty()) {
            setTextList(list);
        } else {
            this.textList.addAll(list);
        }
    }

    public final List<LuckyDrawBarrageMessage> getTextList() {
        return this.textList;
    }

    public final void setRequestNextListener(ResultSupplier<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.requestNextListener = listener;
    }

    /**
     * Replaces the whole queue, dropping any messages not yet shown.
     */
    public final void setTextList(List<LuckyDrawBarrageMessage> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.textList.clear();
        this.textList.addAll(list);
        boolean hidden = false;
        // Hidden means alpha exactly 0 (the initial state or a finished hide) or a hide fade still
        // running, which is cancelled. A visible view just gets its queue replaced.
        if (getAlpha() == 0.0f || (this.hideAnimatorSet != null && this.hideAnimatorSet.isRunning())) {
            hidden = true;
        }
        // An empty list leaves a hidden view hidden and starts nothing.
        if (hidden && this.textList.size() > 0) {
            if (this.hideAnimatorSet != null) {
                this.hideAnimatorSet.cancel();
            }
            TextSwitcher textSwitcher = this.mBinding.textSwitcher;
            HtmlTextHelper helper = HtmlTextHelper.INSTANCE;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // setCurrentText shows the first message without the switch animation, and poll
            // removes it, so the first timer tick shows the second message.
            textSwitcher.setCurrentText(helper.parseHtml(context, this.textList.poll().getMessage()));
            // The loop starts only when the fade-in ends, through StartLoopCallback.
            startShowAnimation(new StartLoopCallback(this));
        }
    }

    public static final class MessageViewFactory implements ViewSwitcher.ViewFactory {
        public final DrawBroadcastView view;

        public MessageViewFactory(DrawBroadcastView drawBroadcastView) {
            this.view = drawBroadcastView;
        }

        /**
         * Called by the TextSwitcher to create each child it switches between. Every message view
         * is one line, ellipsized at the end, at 10 sp, and uses LinkMovementMethod so links in
         * the parsed HTML respond to taps.
         */
        @Override
        public final View makeView() {
            TextView textView = new TextView(this.view.getContext());
            textView.setTextSize(10.0f);
            textView.setMaxLines(1);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // -1 is opaque white.
            textView.setTextColor(-1);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return textView;
        }
    }

    public DrawBroadcastView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public DrawBroadcastView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        DrawBroadcastBinding binding = DrawBroadcastBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewDrawBroadcastBinding\u2026rom(context), this, true)");
        this.mBinding = binding;
        // Main looper, so posted ticks run on the UI thread whichever thread the Timer uses.
        this.mHandler = new Handler(Looper.getMainLooper());
        this.textList = new LinkedList<>();
        initView();
    }

    public final void initView() {
        this.mBinding.textSwitcher.setFactory(new MessageViewFactory(this));
        this.mBinding.textSwitcher.setInAnimation(getContext(), R.anim.anim_barrage_in);
        this.mBinding.textSwitcher.setOutAnimation(getContext(), R.anim.anim_barrage_out);
        // Starts fully transparent; setTextList treats alpha 0 as hidden.
        setAlpha(0.0f);
    }

    /**
     * Fades alpha from 1 to 0 while moving up by 30 dp over one second. The view stays 30 dp up
     * until the next show starts it at 30 dp down and slides it to 0.
     */
    public final void startHideAnimation() {
        if (this.hideAnimatorSet == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.0f});
            Intrinsics.checkNotNullExpressionValue(ofFloat, "alphaAnimator");
            ofFloat.setDuration(1000);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, "translationY", new float[]{0.0f, -(float) DensityUtils.dpToPx(30)});
            Intrinsics.checkNotNullExpressionValue(ofFloat2, "translationYAnimator");
            ofFloat2.setDuration(1000);
            this.hideAnimatorSet = new AnimatorSet();
            AnimatorSet animatorSet = this.hideAnimatorSet;
            if (animatorSet != null) {
                AnimatorSet.Builder play = animatorSet.play(ofFloat);
                if (play != null) {
                    play.with(ofFloat2);
                }
            }
        }
        AnimatorSet animatorSet2 = this.hideAnimatorSet;
        if (animatorSet2 != null) {
            animatorSet2.start();
        }
    }

    /**
     * Stops everything this view started: timer, both fades, the switcher's current views and any
     * posted ticks.
     */
    public final void release() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        AnimatorSet animatorSet = this.showAnimatorSet;
        if (animatorSet != null) {
            // Listeners are removed before cancel because cancelling also reports an end, which
            // would run StartLoopCallback and start a new timer.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            // Cleared so the next show builds a new set and attaches its end callback again.
            this.showAnimatorSet = null;
        }
        AnimatorSet animatorSet2 = this.hideAnimatorSet;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        this.mBinding.textSwitcher.reset();
        // A null token removes every pending callback and message, including ticks already posted
        // but not yet run.
        this.mHandler.removeCallbacksAndMessages((Object) null);
        this.timer = null;
        this.requestNextListener = null;
    }

    /**
     * With an empty queue, only a fully visible view is faded out. Otherwise a new Timer ticks
     * once at once and then every 2000 ms.
     */
    public final void startLoop() {
        if (this.textList.isEmpty()) {
            if (getAlpha() == 1.0f) {
                startHideAnimation();
                return;
            }
            return;
        }
        this.timer = new Timer();
        Timer timer = this.timer;
        if (timer != null) {
            timer.schedule(new LoopTimerTask(this), 0, 2000);
        }
    }

    public static final class LoopTimerTask extends TimerTask {
        public final DrawBroadcastView view;

        public LoopTimerTask(DrawBroadcastView drawBroadcastView) {
            this.view = drawBroadcastView;
        }

        @Override
        public void run() {
            // The task runs on the Timer's own thread, so the view work is handed to the main
            // handler.
            this.view.mHandler.post(new ShowNextMessageRunnable(this.view));
        }
    }

    /**
     * Fades alpha from 0 to 1 while sliding up from 30 dp below its place to 0, over one second.
     */
    public final void startShowAnimation(ResultSupplier<Unit> onEnd) {
        if (this.showAnimatorSet == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0f, 1.0f});
            Intrinsics.checkNotNullExpressionValue(ofFloat, "alphaAnimator");
            ofFloat.setDuration(1000);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, "translationY", new float[]{(float) DensityUtils.dpToPx(30), 0.0f});
            Intrinsics.checkNotNullExpressionValue(ofFloat2, "translationYAnimator");
            ofFloat2.setDuration(1000);
            this.showAnimatorSet = new AnimatorSet();
            AnimatorSet animatorSet = this.showAnimatorSet;
            if (animatorSet != null) {
                AnimatorSet.Builder play = animatorSet.play(ofFloat);
                if (play != null) {
                    play.with(ofFloat2);
                }
            }
            AnimatorSet animatorSet2 = this.showAnimatorSet;
            if (animatorSet2 != null) {
                // The listener is attached only when the set is first built, so later calls keep
                // the first onEnd; in this file every caller passes StartLoopCallback for this
                // view.
                animatorSet2.addListener(new AnimationEndCallback(onEnd));
            }
        }
        AnimatorSet animatorSet3 = this.showAnimatorSet;
        if (animatorSet3 != null) {
            animatorSet3.start();
        }
    }

    public DrawBroadcastView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker marker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * End callback for the show animation that starts the message loop.
     */
    public static final class StartLoopCallback extends Lambda<Unit> implements ResultSupplier<Unit> {
        public final DrawBroadcastView view;

        public StartLoopCallback(DrawBroadcastView drawBroadcastView) {
            super(0);
            this.view = drawBroadcastView;
        }

        @Override
        public final Unit invoke() {
            this.view.startLoop();
            return Unit.INSTANCE;
        }
    }
}
