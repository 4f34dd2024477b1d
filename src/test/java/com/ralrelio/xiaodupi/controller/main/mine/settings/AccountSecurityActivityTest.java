/*
 * Builds AccountSecurityActivity, lays out its list so the rows exist as views, and checks the
 * single row's text and that the back icon finishes the screen.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.xiaodupi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account security (route /chs/AccountSecurity from the settings): its list and its back button. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityActivityTest {

    @Test
    public void showsTheAccountRowsAndBackCloses() {
        AccountSecurityActivity activity = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Measuring with zero (unspecified) specs and laying out at 1080x1920 makes the
        // RecyclerView create its row views; without it getChildAt(0) is null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row view is itself the TextView.
        assertEquals(activity.getString(R.string.delete), ((TextView) list.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
