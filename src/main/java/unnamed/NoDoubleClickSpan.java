/*
 * Clickable text span that, on each click, schedules the shared ClickSpanGuard.clicking flag to go
 * back to false 500 ms later, which opens the guard again for the next click.
 */
package unnamed;

import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.View;

public abstract class NoDoubleClickSpan extends ClickableSpan {
	
    public boolean clickEnabled = false;
	
	public void handleClick(View widget) {

        // new Handler() binds to the calling thread's looper, so these methods must run on a
        // thread that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ClickSpanGuard.clicking = false;
            }

        }, 500);
    }
	
    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public void onClick(View widget) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ClickSpanGuard.clicking = false;
            }

        }, 500);
    }
}
