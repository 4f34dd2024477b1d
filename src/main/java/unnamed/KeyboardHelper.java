package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches a window for the soft keyboard: after init, every layout pass compares the window's
 * visible frame with its full height and tells the listener when the covered part changes.
 */
public class KeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Window window;
    private KeyboardListener listener;
    private KeyboardHeightListener heightListener;
    private int lastVisibleHeight = -1;
    private View decorView;
    private int lastKeyboardHeight = -1;

    public KeyboardHelper(Activity activity) {
        this(activity, activity.getWindow());
    }

    public KeyboardHelper(Context context, Window window) {
        this.window = window;
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /** Also told the window's visible height while the keyboard is down, whenever it changes. */
    public void setKeyboardHeightListener(KeyboardHeightListener heightListener) {
        this.heightListener = heightListener;
    }

    /** Starts (or restarts) watching; the next layout pass reports the current height. */
    public void init() {
        release();
        if (window == null) {
            return;
        }
        decorView = window.getDecorView();
        lastKeyboardHeight = -1;
        lastVisibleHeight = -1;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void release() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            decorView = null;
        }
    }

    @Override
    public void onGlobalLayout() {
        if (decorView == null) {
            return;
        }
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int keyboardHeight = decorView.getRootView().getHeight() - frame.bottom;
        // With the keyboard down, the visible height is the height the screen's views can use.
        if (keyboardHeight <= 0 && frame.height() != lastVisibleHeight) {
            lastVisibleHeight = frame.height();
            if (heightListener != null) {
                heightListener.onKeyboardHeightChanged(frame.height());
            }
        }
        if (keyboardHeight != lastKeyboardHeight) {
            lastKeyboardHeight = keyboardHeight;
            if (listener != null) {
                listener.onKeyboardChanged(keyboardHeight, frame.height());
            }
        }
    }
}
