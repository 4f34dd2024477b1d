// Stand-in for JakeWharton's ButterKnife library (butterknife.internal.DebouncingOnClickListener):
// the click listener the generated *_ViewBinding classes set; a click is passed on to doClick only
// when no other click was handled since the main looper last ran, so a double tap acts once.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    private static Handler main;

    @Override
    public final void onClick(View v) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        // A re-enable that is no longer queued was dropped with the looper's queue (a reset).
        if (!enabled && !main.hasCallbacks(ENABLE_AGAIN)) {
            enabled = true;
        }
        if (enabled) {
            enabled = false;
            // Posted on the main looper itself, not through the view, so it runs even if the view
            // is detached.
            main.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
