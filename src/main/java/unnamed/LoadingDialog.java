/*
 * Shows a progress dialog with an optional title and message. The static factories go through
 * build, which sets title and message only when they are non-empty, and most factories then show
 * the dialog at once. One create variant instead posts the show to a main-looper handler after a
 * delay. The dismissed flag, shared by show, dismiss and that delayed runnable, decides whether a
 * delayed show still happens. Window look is applied in onCreate from the flags given at
 * construction: a transparent background, no dim when inside is set, and full size when fullScreen
 * is set.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 加载中的对话框：转圈的进度条和可选的提示文字。
 * 工厂方法建好后马上显示。inside 为 true 时背景不变暗，加载显示在页面里。
 */
public class LoadingDialog extends ProgressDialog {

    /**
     * Bound to the main looper, so the delayed show is posted to the UI thread. dismiss clears its
     * queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean fullScreen;
    private final boolean inside;
    /**
     * Set by dismiss and cleared by show. The delayed runnable reads it to skip a show that was
     * dismissed first.
     */
    private boolean dismissed;

    public LoadingDialog(Context context, boolean fullScreen, boolean inside) {
        super(context);
        this.fullScreen = fullScreen;
        this.inside = inside;
        // Starts as a spinner; setLoading can switch it to a horizontal bar.
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.fullScreen = false;
        this.inside = false;
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * A loading dialog shows a spinner; otherwise it shows a progress bar.
     */
    public void setLoading(boolean loading) {
        setProgressStyle(loading ? ProgressDialog.STYLE_SPINNER : ProgressDialog.STYLE_HORIZONTAL);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // With a transparent window background, only the dialog's own content draws over the
            // page.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (inside) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (fullScreen) {
                // Among the factories, only createFullScreen passes fullScreen true, and the
                // window then fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void show() {
        dismissed = false;
        super.show();
    }

    @Override
    public void dismiss() {
        dismissed = true;
        // Drops any delayed show still queued, so a dismiss before the delay ends stops the dialog
        // from appearing.
        handler.removeCallbacksAndMessages(null);
        // super.dismiss runs only while the dialog is showing. Dismissing a delayed dialog that
        // has not appeared yet only sets the flag and clears the queue.
        if (isShowing()) {
            super.dismiss();
        }
    }

    private static LoadingDialog build(Context context, CharSequence title, CharSequence message,
                                       boolean indeterminate, boolean cancelable,
                                       boolean fullScreen, boolean inside) {
        LoadingDialog dialog = new LoadingDialog(context, fullScreen, inside);
        // A null or empty title or message is simply not set, leaving the dialog without that
        // text.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public static LoadingDialog show(Context context, CharSequence title, CharSequence message,
                                     boolean indeterminate, boolean cancelable) {
        LoadingDialog dialog = build(context, title, message, indeterminate, cancelable, false, false);
        dialog.show();
        return dialog;
    }

    public static LoadingDialog create(Context context, CharSequence title, CharSequence message,
                                       boolean indeterminate, boolean cancelable) {
        // Identical to show with the same arguments; fullScreen and inside stay false.
        return show(context, title, message, indeterminate, cancelable);
    }

    public static LoadingDialog create(Context context, CharSequence title, CharSequence message,
                                       boolean indeterminate, boolean cancelable, boolean inside) {
        LoadingDialog dialog = build(context, title, message, indeterminate, cancelable, false, inside);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the dialog only after delayMillis, so quick requests finish without it. A dismiss
     * before then keeps it from showing.
     */
    public static LoadingDialog create(Context context, CharSequence title, CharSequence message,
                                       boolean indeterminate, int delayMillis, boolean inside) {
        // This variant is always cancelable, unlike the others, which take a cancelable argument.
        // A delayMillis of 0 still defers the show to a later pass of the main looper.
        final LoadingDialog dialog = build(context, title, message, indeterminate, true, false, inside);
        dialog.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the show if dismiss ran during the wait.
                if (!dialog.dismissed) {
                    dialog.show();
                }
            }
        }, delayMillis);
        return dialog;
    }

    public static LoadingDialog createFullScreen(Context context, CharSequence title, CharSequence message,
                                                 boolean indeterminate, boolean cancelable, boolean inside) {
        LoadingDialog dialog = build(context, title, message, indeterminate, cancelable, true, inside);
        dialog.show();
        return dialog;
    }
}
