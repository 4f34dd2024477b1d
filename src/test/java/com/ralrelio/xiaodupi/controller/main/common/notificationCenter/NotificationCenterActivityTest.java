package com.ralrelio.xiaodupi.controller.main.common.notificationCenter;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrelio.xiaodupi.controller.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The notification center (job 23): the system tab lists the server's system messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCenterActivityTest {

    /**
     * True if any TextView under view contains text and is shown. A match that is not shown does
     * not end the search, because the loop goes on to its siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void systemTabShowsTheSystemMessages() throws Exception {
        SignedInUser.create();
        NotificationCenterActivity screen = Robolectric.buildActivity(NotificationCenterActivity.class).setup().get();
        // Index 1 is the system tab.
        screen.tabs[1].performClick();
        View root = screen.getWindow().getDecorView();
        SignedInUser.waitFor(() -> {
            // Each poll measures the decor view and lays it out at 720 by 1280, so rows added
            // since the last poll are laid out before the tree is searched.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            return shows(root, "Welcome!");
        });
        assertTrue(shows(root, "Welcome!"));
    }
}
