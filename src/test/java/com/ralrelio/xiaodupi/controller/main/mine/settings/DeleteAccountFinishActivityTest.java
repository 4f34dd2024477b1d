/*
 * Starts DeleteAccountFinishActivity with a "text" extra containing markup and checks the shown
 * text and that confirming finishes the screen.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralrelio.xiaodupi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Last screen of deleting the account (route /chs/DeleteAccountFinish with its "text" extra). */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountFinishActivityTest {

    @Test
    public void showsTheRoutesTextAndConfirmCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeleteAccountFinishActivity.class)
                .putExtra("text", "Your account is <b>deleted</b>");
        DeleteAccountFinishActivity activity =
                Robolectric.buildActivity(DeleteAccountFinishActivity.class, intent).setup().get();

        TextView content = activity.findViewById(R.id.tv_content);
        // The <b> tags are gone from the shown string, so the extra is rendered as markup, not set
        // as raw text.
        assertEquals("Your account is deleted", content.getText().toString());

        activity.findViewById(R.id.btn_confirm).performClick();
        // Tapping confirm finishes the screen at once, with no dialog first.
        assertTrue(activity.isFinishing());
    }
}
