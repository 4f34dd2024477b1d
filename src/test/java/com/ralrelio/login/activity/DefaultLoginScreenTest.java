package com.ralrelio.login.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ralrelio.component.base.widget.button.ScaleButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login screen on a 720x1280 phone: each button it shows has a word, lies inside the window and covers no other. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DefaultLoginScreenTest {

    private static void shownButtons(View view, List<ScaleButton> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ScaleButton) out.add((ScaleButton) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownButtons(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void buttonsShowInsideTheWindowWithoutCoveringEachOther() {
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().visible().get();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        List<ScaleButton> buttons = new ArrayList<>();
        shownButtons(decor, buttons);
        assertFalse(buttons.isEmpty());
        Rect window = new Rect(0, 0, 720, 1280);
        List<Rect> seen = new ArrayList<>();
        for (ScaleButton button : buttons) {
            int[] at = new int[2];
            button.getLocationInWindow(at);
            Rect r = new Rect(at[0], at[1], at[0] + button.getWidth(), at[1] + button.getHeight());
            String name = activity.getResources().getResourceEntryName(button.getId());
            assertTrue(name + " has no word", button.getText().length() > 0);
            assertTrue(name + " at " + r + " is outside the window", !r.isEmpty() && window.contains(r));
            for (Rect other : seen) assertFalse(name + " covers another button", Rect.intersects(r, other));
            seen.add(r);
        }
    }
}
