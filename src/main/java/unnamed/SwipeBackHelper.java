/*
 * Wraps an activity with a swipe-back layout: setup clears the window and decor backgrounds and
 * inflates the layout, and attach then installs it on the activity. Call setup before attach;
 * findViewById returns null until setup has run.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ralrelio.xiaodupi.R;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackHelper {

    public Activity activity;
    public SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public View findViewById(int id) {
        if (swipeBackLayout != null) {
            return swipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setup() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        // Inflated without a parent; attach later places it in the activity.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback, null);
    }

    public void attach() {
        swipeBackLayout.attachToActivity(activity);
    }
}
