/*
 * Static helpers for the soft keyboard: showing and hiding it, moving focus, storing its height,
 * and watching whether it is visible. The visibility watcher is a global layout listener on the
 * activity's decor view. On each layout pass it compares the bottom of the visible window frame
 * with the bottom of the outermost view under the decor. It reports the gap as the keyboard frame
 * to an OnKeyboardVisibilityListener. The stored height is only written by saveKeyboardHeight;
 * nothing here calls it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

public class KeyboardUtils {
    /**
     * Preference key shared by getKeyboardHeight and saveKeyboardHeight; renaming it drops any
     * height saved under the old key.
     */
    private static final String KEYBOARD_HEIGHT = "keyboard_height";

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        // The root view's window token covers the whole window, so the keyboard is hidden without
        // knowing which view holds focus.
        View view = activity.getWindow().getDecorView().getRootView();

        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED on screen.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        catch (Exception e) {
            // Failures are printed and swallowed, so callers never see an exception.
            e.printStackTrace();
        }
    }

    public static boolean isKeyboardActive() {
        try {
            InputMethodManager imm = (InputMethodManager) SampleApplicationLike.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                // Uses the application context, so it needs no activity; it reports whether any
                // view is active in the input method.
                return imm.isActive();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the listener so the caller can remove it later; nothing here removes it. Returns
     * null when either argument is null.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener addKeyboardListener(Activity activity, final OnKeyboardVisibilityListener listener) {
        if (activity == null || listener == null) {
            return null;
        }

        final View decorView = activity.getWindow().getDecorView();

        ViewTreeObserver.OnGlobalLayoutListener l = new ViewTreeObserver.OnGlobalLayoutListener() {
            // These rectangles are reused on every layout pass instead of being allocated each
            // time.
            public Rect visibleFrame = new Rect();

            public Rect keyboardFrame = new Rect();

            public Rect rootFrame = new Rect();

            // Starts at 0 and false, so a first pass with no gap and no keyboard raises no
            // callback.
            public int lastKeyboardHeight;

            public boolean keyboardVisible;

            @Override
            public void onGlobalLayout() {
                View contentView = decorView.findViewById(android.R.id.content);
                if (contentView == null) {
                    return;
                }

                // The root frame is measured on the first pass that finds the content view, then
                // kept for later passes.
                if (rootFrame.isEmpty()) {
                    ViewParent parent = contentView.getParent();
                    // Climbs from the content view's parent to the view directly under the decor,
                    // stopping early if a parent is not a View.
                    while (parent.getParent() != decorView && parent.getParent() instanceof View) {
                        parent = parent.getParent();
                    }

                    rootFrame.set(
                            ((View) parent).getLeft(),
                            ((View) parent).getTop(),
                            ((View) parent).getRight(),
                            ((View) parent).getBottom()
                    );
                }

                decorView.getWindowVisibleDisplayFrame(visibleFrame);

                // Spans from the bottom of the visible area to the root's bottom. For example, a
                // root bottom of 2000 and a visible bottom of 1200 give a height of 800.
                keyboardFrame.set(
                        visibleFrame.left,
                        visibleFrame.bottom,
                        visibleFrame.right,
                        rootFrame.bottom
                );

                // The threshold is a quarter of the root height. With a root of 2000, 2000 >> 2 =
                // 500, so a gap of 800 counts as a keyboard if the input method is active. Smaller
                // gaps count as hidden.
                boolean keyboardCondition = keyboardFrame.height() > rootFrame.height() >> 2 && isKeyboardActive();

                // 键盘显隐状态未变化情况，不处理
                if (keyboardCondition == keyboardVisible && keyboardFrame.height() == lastKeyboardHeight) {
                    return;
                }

                // State is stored before the callback. A change in height alone also triggers a
                // callback, even when visibility stays the same.
                keyboardVisible = keyboardCondition;
                lastKeyboardHeight = keyboardFrame.height();
                listener.onVisibilityChanged(keyboardFrame, keyboardCondition);
            }
        };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(l);

        return l;
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }

        if (!view.hasFocus()) {
            // Focus is requested first, then the focused descendant, if any, becomes the view that
            // receives input.
            requestFocus(view);

            View childView = view.findFocus();

            if (childView != null) {
                view = childView;
            }
        }

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showKeyboardDelayed(final View view, long delayMillis) {
        if (view == null) {
            return;
        }

        // Runs later on the view's message queue, so the keyboard is shown on the main thread
        // after the delay.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(view);
            }
        }, delayMillis);
    }

    /**
     * Hides the keyboard that the view's window shows.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 also hides a keyboard shown with SHOW_FORCED, unlike the activity version.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard of the activity that the context belongs to.
     */
    public static void hideKeyboard(Context context) {
        // Unwraps ContextWrapper layers until an Activity is reached. It stops if a base context
        // is the wrapper itself; with no Activity found, or a null context, it does nothing.
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            Context base = ((android.content.ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    /**
     * Gives the view the focus, so the keyboard types into it.
     */
    public static void requestFocus(View view) {
        if (view != null) {
            // Both flags are set first, so views that are not focusable by default, or not in
            // touch mode, can still take focus.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
    }

    /**
     * The keyboard height last seen, in px, or 0 before the keyboard was shown once.
     */
    public static int getKeyboardHeight(Context context) {
        // Returns 0 when no height has been saved yet.
        return PreferenceHelper.readValue(context, KEYBOARD_HEIGHT, 0);
    }

    public static void saveKeyboardHeight(Context context, int height) {
        PreferenceHelper.writeValue(context, KEYBOARD_HEIGHT, height);
    }

    /**
     * The size of an emoji typed into the view: the full height of one line of its text, in px.
     */
    public static int getEmojiSize(TextView view) {
        Paint.FontMetrics fontMetrics = view.getPaint().getFontMetrics();
        // Bottom minus top covers the font's full extent. For example, top -30.2 and bottom 7.9
        // give 38.1, rounded up to 39.
        return (int) Math.ceil(fontMetrics.bottom - fontMetrics.top);
    }

    public interface OnKeyboardVisibilityListener {
        /**
         * keyboardFrame is the watcher's reused Rect, so copy it if it must be kept.
         */
        void onVisibilityChanged(Rect keyboardFrame, boolean isKeyboardShowing);
    }
}
