/*
 * Turns events from a KeyboardHelper into show and hide callbacks for subclasses. The helper is
 * created when the view is attached with an Activity context, initialised on a posted runnable,
 * and released on detach. Unless watching is disabled, onKeyboardChanged saves each new positive
 * height and calls onKeyboardShown, and calls onKeyboardHidden for a height of zero or less.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.KeyboardHeightListener;
import unnamed.KeyboardHelper;
import unnamed.KeyboardListener;
import unnamed.KeyboardUtils;

/**
 * 键盘高度变化监听的布局封装
 */

public abstract  class ListenKeyboardChangeLayout extends RelativeLayout implements KeyboardHeightListener, KeyboardListener{

    public KeyboardHelper keyboardWatcher;
    /**
     * When false, onKeyboardChanged ignores every event, so neither abstract callback runs.
     */
    public boolean sizeWatchEnabled = true;

    // 记录上次的键盘高度
    public int lastKeyboardHeight;
    public ListenKeyboardChangeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ListenKeyboardChangeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Seeded from the saved height, so a first show with that same height does not save it
        // again.
        lastKeyboardHeight = KeyboardUtils.getKeyboardHeight(context);
    }

    @Override
    public void onKeyboardHeightChanged(int height) {

    }

    /** 键盘隐藏 */
    public abstract void onKeyboardHidden();

    /** 键盘弹出 */
    public abstract void onKeyboardShown(int height);

    @Override
    public void onKeyboardChanged(int keyboardHeight, int keyboardOrientation) {
        if (!sizeWatchEnabled) {
            return;
        }

        if (keyboardHeight > 0) { // 键盘显示
            // Only a changed height is saved: going from 0 to 800 saves it and a repeated 800 does
            // not, but onKeyboardShown runs either way.
            if (lastKeyboardHeight != keyboardHeight) {
                lastKeyboardHeight = keyboardHeight;
                KeyboardUtils.saveKeyboardHeight(getContext(), keyboardHeight);
            }
            onKeyboardShown(keyboardHeight);

        } else { // 键盘隐藏
            onKeyboardHidden();
        }

    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getContext() instanceof Activity) {
            keyboardWatcher = new KeyboardHelper((Activity) getContext());
            keyboardWatcher.setKeyboardHeightListener(this);
            keyboardWatcher.setListener(this);
            // Posting delays init until after onAttachedToWindow has returned.
            post(new Runnable() {
                @Override
                public void run() {
                    keyboardWatcher.init();
                }
            });
        }
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // keyboardWatcher stays null when the context is not an Activity, leaving nothing to
        // release.
        if (keyboardWatcher != null) {
            keyboardWatcher.release();
        }
    }

    public void setSizeWatchEnabled(boolean enabled) {
        this.sizeWatchEnabled = enabled;
    }
}
