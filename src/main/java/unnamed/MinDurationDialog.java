/*
 * Loading dialog that, once shown, stays on screen for at least 300 ms before a dismiss takes
 * effect. show records when it appeared and clears the handler's queued work. dismiss either
 * cancels a pending delayed show, dismisses at once when the activity is gone or enough time has
 * passed, or reposts itself for the remaining time. onActivityDestroy clears every queued callback
 * and makes later show calls do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

public class MinDurationDialog extends BaseDialog implements LoadingView {
    public Handler handler = new Handler();
    public long showTime;
    public boolean destroyed = false;
    public boolean pendingShow = false;
    /**
     * Shows the dialog only if a show is still pending when the runnable runs.
     */
    public Runnable delayedShow = () -> this.showIfPending();

    public MinDurationDialog(Context context) {
        super(context, R.style.loadingDialog);
    }

    private void showIfPending() {
        if (this.pendingShow) {
            this.show();
        }
    }

    @Override
    public void dismiss() {
        if (this.pendingShow) {
            // A show that has not happened yet is cancelled; the dialog itself is not dismissed
            // here.
            this.handler.removeCallbacks(this.delayedShow);
        } else {
            // With the activity gone no minimum time is kept; the dialog is dismissed only if it
            // is showing.
            if (this.isDestroyedOrFinishing()) {
                if (this.isShowing()) {
                    super.dismiss();
                }
                return;
            }

            try {
                long elapsed = System.currentTimeMillis();
                elapsed -= this.showTime;
                // Keep the dialog visible for at least 300 ms
                if (elapsed < 300L && elapsed >= 0L) {
                    // Shown at time t and dismissed at t + 120 ms, the dismiss is reposted to run
                    // 180 ms later; a negative elapsed time, from a clock moved back, dismisses at
                    // once.
                    this.handler.postDelayed(this::dismiss, 300L - elapsed);
                } else {
                    super.dismiss();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

    }

    public final boolean isDestroyedOrFinishing() {
        if (this.destroyed) {
            return true;
        } else {
            Activity activity = ActivityHelper.findActivity(this.getContext());
            return activity.isFinishing() ? true : false;
        }
    }

    @Override
    public void onActivityDestroy() {
        this.handler.removeCallbacksAndMessages((Object)null);
        this.destroyed = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getWindow() != null) {
            Drawable background = new ColorDrawable(0);
            this.getWindow().setBackgroundDrawable(background);
            // -1 is MATCH_PARENT, so the transparent window fills the screen in both directions.
            this.getWindow().setLayout(-1, -1);
        }

        SystemBarStyler.forDialog(ActivityHelper.findActivity(this.getContext()), this).apply();
        StatusBarStyleHelper.instance.setLightStatusBarIcons(this.getWindow(), true);
        this.setContentView(LayoutRes.loadingDialog);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }

    @Override
    public void show() {
        this.pendingShow = false;
        if (!this.isDestroyedOrFinishing()) {
            if (!this.isShowing()) {
                try {
                    super.show();
                    this.showTime = System.currentTimeMillis();
                    // Clears any delayed dismiss queued before this show, so the new showing is
                    // not closed early.
                    this.handler.removeCallbacksAndMessages((Object)null);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
