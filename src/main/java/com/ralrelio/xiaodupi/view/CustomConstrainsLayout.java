/*
 * Forwards the layout's window attach and detach to one optional listener.
 */
package com.ralrelio.xiaodupi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that tells a listener when it is attached to or detached from its window
 * (e.g. a list row starting and stopping its countdown).
 */
public class CustomConstrainsLayout extends ConstraintLayout {
    public interface WindowChangeListener {
        void onAttachedToWindow();

        void onDetachedFromWindow();
    }

    /**
     * Only one listener is kept: setting another replaces the previous one, and null stops the
     * forwarding.
     */
    public WindowChangeListener windowChangeListener;

    public CustomConstrainsLayout(Context context) {
        super(context);
    }

    public CustomConstrainsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstrainsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWindowChangeListener(WindowChangeListener listener) {
        this.windowChangeListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        // The layout's own attach handling runs first, so the listener sees it already attached.
        super.onAttachedToWindow();
        // Without a listener, attach is handled only by ConstraintLayout.
        if (windowChangeListener != null) {
            windowChangeListener.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The listener hears of the detach only after the layout's own detach handling has run.
        super.onDetachedFromWindow();
        if (windowChangeListener != null) {
            windowChangeListener.onDetachedFromWindow();
        }
    }
}
