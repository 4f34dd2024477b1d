package com.ralrelio.xiaodupi.controller.main.school.contest;

import static com.ralrelio.standin.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.chest.MineChestActivity;
import com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ClothDownloader;
import unnamed.ClothServerUtils;
import unnamed.R;

/** The dress contest, opened from the photo square's contest button (default_type "all"). */
@RunWith(RobolectricTestRunner.class)
public class DressContestTest {

    private static DressContestActivity open() throws ReflectiveOperationException {
        // The app remembers downloaded clothes by URL for the process; each test has a new files folder.
        Field downloads = ClothDownloader.class.getDeclaredField("downloadTasks");
        downloads.setAccessible(true);
        ((Map<?, ?>) downloads.get(null)).clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DressContestActivity.class).putExtra("default_type", "all");
        DressContestActivity contest = Robolectric.buildActivity(DressContestActivity.class, intent).setup().get();
        // The first entry shows; taps a moment later are not taken for repeats.
        waitFor(() -> JobTestSupport.shows(contest.findViewById(R.id.user_name_view), "Mia"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return contest;
    }

    @Test
    public void aNewUserRatesAnEntryOnce() throws Exception {
        JobTestSupport.signIn();
        DressContestActivity contest = open();
        contest.findViewById(R.id.score4).performClick();
        // Rated, the screen moves on to the next entry.
        waitFor(() -> JobTestSupport.shows(contest.findViewById(R.id.user_name_view), "Leo"));
        assertTrue(JobTestSupport.shows(contest.findViewById(R.id.user_name_view), "Leo"));

        // The entry's own page rates it again: the server refuses, and the app shows why.
        List<JsonObject> rated = TestSampleApplicationLike.server().posted("chsContest/rateContestDetail");
        JsonObject sent = rated.get(rated.size() - 1);
        Intent intent = new Intent(contest, DressContestRateActivity.class)
                .putExtra("channel_id", sent.get("channel_id").getAsString()).putExtra("contest_id", sent.get("contest_id").getAsString());
        DressContestRateActivity page = Robolectric.buildActivity(DressContestRateActivity.class, intent).setup().get();
        TextView entryScore = page.findViewById(R.id.tv_user_score);
        waitFor(() -> entryScore.getText().length() > 0);
        assertEquals("99.0", entryScore.getText().toString());
        // The entrant is drawn in the outfit she entered with (Mia's seeded dress and hat).
        waitFor(() -> page.getSkeletonHelper().wornClothes.size() == 2);
        assertEquals("[dress, hat]", page.getSkeletonHelper().wornClothes.keySet().toString());
        View score = page.findViewById(R.id.score1);
        score.performClick();
        waitFor(() -> "You have rated this entry".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("You have rated this entry", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTipWithTooLittleGoldIsRefused() throws Exception {
        StandInUser me = JobTestSupport.signIn();
        me.gold = 5;
        DressContestActivity contest = open();
        contest.findViewById(R.id.btn_tip).performClick();
        waitFor(() -> "Not enough gold".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not enough gold", ShadowToast.getTextOfLatestToast());
        assertEquals(5, me.gold);
    }

    @Test
    public void aNewUserEntersInAClothOfTheWardrobe() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        // The Star Hat is the user's from the register award.
        ActivityController<MineChestActivity> syncing = Robolectric.buildActivity(MineChestActivity.class).setup();
        waitFor(ClothServerUtils.INSTANCE::isFinished);
        // Closed, as the wardrobe tests close theirs: a late row picture would lay a kept chest out in the next test's start.
        syncing.pause().stop().destroy();
        PKChestActivity chest = joinInTheWardrobesCloth();
        waitFor(chest::isFinishing);
        // The entry wears what was chosen from the wardrobe, and the entry fee is paid.
        JsonObject mine = EconomyTestUsers.postFromApp("chsContest/getContestDetailList", "list_type=mine&channel_id=1").getAsJsonObject("data");
        assertEquals("c1004", mine.getAsJsonArray("result").get(0).getAsJsonObject().getAsJsonArray("cloth_list").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(1400, me.gold);
    }

    @Test
    public void anEntryWithTooLittleGoldIsRefusedAndTheWaitEnds() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        ActivityController<MineChestActivity> syncing = Robolectric.buildActivity(MineChestActivity.class).setup();
        waitFor(ClothServerUtils.INSTANCE::isFinished);
        syncing.pause().stop().destroy();
        me.gold = 50;
        PKChestActivity chest = joinInTheWardrobesCloth();
        // The server refuses the entry fee: the app says why, and the wait it showed ends, leaving the chest open.
        waitFor(() -> "Not enough gold".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not enough gold", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(chest.isFinishing());
        assertEquals(50, me.gold);
    }

    /** From the Mine tab's Join, picks the one wardrobe cloth in the chest, saves and confirms the entry fee. */
    private PKChestActivity joinInTheWardrobesCloth() throws Exception {
        DressContestActivity contest = open();
        contest.findViewById(R.id.btn_mine).performClick();
        waitFor(() -> contest.findViewById(R.id.btn_join).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contest.findViewById(R.id.btn_join).performClick();
        Intent join = shadowOf(contest).getNextStartedActivityForResult().intent;
        PKChestActivity chest = Robolectric.buildActivity(PKChestActivity.class, join).setup().get();
        waitFor(() -> chest.getClothAdapter().getData().size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chest.getBinding().rvCloth.getChildAt(0).performClick();
        waitFor(() -> chest.getSelectedClothIds().contains("c1004"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chest.getBinding().saveBtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
        return chest;
    }
}
