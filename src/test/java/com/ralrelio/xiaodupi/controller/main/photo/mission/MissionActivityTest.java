/*
 * Tests MissionActivity's daily missions under Robolectric. openMissions builds a new activity and
 * waits until the tv_cash_num counter reads the expected text, which is how each step knows the
 * server's answer has been drawn. Two screens are opened before the claim, so the second still
 * shows the unclaimed row. The test can then claim a second time and check that the repeat is
 * refused while the counter stays at 1/2.
 */
package com.ralrelio.xiaodupi.controller.main.photo.mission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.view.Award.LevelUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.LevelUpAwardDialog;

/** Daily missions: a done mission's award is claimed from its row once, raises the mission gift counter and, with enough experience, the level. */
@RunWith(RobolectricTestRunner.class)
public class MissionActivityTest {

    private static String giftCounter(MissionActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_cash_num)).getText().toString();
    }

    private static MissionActivity openMissions(String counter) throws InterruptedException {
        MissionActivity activity = Robolectric.buildActivity(MissionActivity.class).setup().get();
        SignedInUser.waitFor(() -> giftCounter(activity).equals(counter));
        return activity;
    }

    /** The row of the first mission ("Log in today", done), below the header. */
    private static View firstRow(MissionActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_mission_list);
        // Position 1 skips the header at position 0; findViewHolderForAdapterPosition returns null
        // for a row that isn't laid out, so callers use this only after the list has been bound.
        return list.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void aDoneMissionIsClaimedOnceAndLevelsUp() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        MissionActivity first = openMissions("0/2");
        MissionActivity second = openMissions("0/2");
        assertEquals(View.VISIBLE, firstRow(first).findViewById(R.id.D1).getVisibility());

        firstRow(first).findViewById(R.id.D1).performClick();
        SignedInUser.waitFor(() -> giftCounter(first).equals("1/2"));
        assertEquals("1/2", giftCounter(first));
        // A screen built after the claim reads the saved state, not the first screen's fields.
        assertEquals(View.VISIBLE, firstRow(openMissions("1/2")).findViewById(R.id.cb).getVisibility());
        // The claim raised the user to level 2 and gold to 1050; confirming the MissionAwardDialog
        // found by tag then starts LevelUpActivity.
        assertEquals(2, user.info.get("level").getAsInt());
        assertEquals(1050, user.gold);
        ((LevelUpAwardDialog) first.getSupportFragmentManager().findFragmentByTag("MissionAwardDialog")).getBinding().btnConfirm.performClick();
        assertEquals(LevelUpActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // second was built before the claim and still offers it; the server answers with the
        // "Already claimed" toast, and a reopened list still counts 1/2, not 2/2.
        firstRow(second).findViewById(R.id.D1).performClick();
        SignedInUser.waitFor(() -> "Already claimed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Already claimed", ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", giftCounter(openMissions("1/2")));
    }
}
