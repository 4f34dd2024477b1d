/*
 * Drives GameFerrisWheelActivity under Robolectric: each test signs a user in with
 * SignedInUser.create, opens the screen through openGames, then acts on the activity or its
 * barrage view directly. The score test sends a GameResult broadcast, then reads the stored rank
 * from a second, freshly opened screen. The gold test compares the user's balance after two
 * barrage sends. The two barrage tests feed LevelBarrageView JSON pages and tick it by hand with
 * moveBarrage. They call reset before asserting, so the view is reset even when the assertion
 * throws.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.view.widget.LevelBarrageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Timer;

/** The ferris-wheel game list: a finished game's score is kept and ranked; barrages after the first cost gold. */
@RunWith(RobolectricTestRunner.class)
public class GameFerrisWheelActivityTest {

    /**
     * Builds the activity through its whole lifecycle and blocks until gameRank is non-null, so
     * every caller starts from a screen whose rank has loaded.
     */
    private static GameFerrisWheelActivity openGames() throws InterruptedException {
        GameFerrisWheelActivity games = Robolectric.buildActivity(GameFerrisWheelActivity.class).setup().get();
        SignedInUser.waitFor(() -> games.gameRank != null);
        return games;
    }

    @Test
    public void aFinishedGamesScoreIsKeptAndRanked() throws InterruptedException {
        SignedInUser.create();
        GameFerrisWheelActivity games = openGames();

        // The broadcast carries a score of 120 for ferris_wheel. The wait takes score back at 0
        // with pendingGameName set as the sign that the result was handled.
        games.sendBroadcast(new Intent("GameResult").putExtra("LevelGameScore", 120).putExtra("LevelGameName", "ferris_wheel"));
        SignedInUser.waitFor(() -> games.score == 0 && games.pendingGameName != null);

        // A new instance loads its rank again, so maxscore 120 and rank "1" must come from what
        // was saved for the user, not from the first instance's fields.
        GameFerrisWheelActivity again = openGames();
        assertEquals(120, again.gameRank.maxscore);
        assertEquals("1", again.gameRank.rank);
    }

    @Test
    public void barragesAfterTheFirstCostGold() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        GameFerrisWheelActivity games = openGames();

        // The first send is free: barrageGold reads 10 afterwards while the user's gold is still
        // 1000.
        games.onSendText("hello");
        SignedInUser.waitFor(() -> games.barrageGold == 10);
        assertEquals(1000, user.gold);
        // The second send is charged the 10 that barrageGold reported: 1000 - 10 = 990.
        games.onSendText("again");
        SignedInUser.waitFor(() -> user.gold == 990);
        assertEquals(990, user.gold);
    }

    @Test
    public void anOwnBarrageWhileTheNextPageIsAwaitedKeepsTheOneTimer() throws Exception {
        SignedInUser.create();
        LevelBarrageView barrages = openGames().barrageDialog.barrageView;
        // Two items on a page marked unfinished (is_finish 0), so once both scroll off the view is
        // left waiting for another page.
        barrages.setBarrageData(new JSONObject("{\"result\":[{\"id\":\"1\",\"content\":\"hi\"},{\"id\":\"2\",\"content\":\"yo\"}],"
                + "\"pages\":{\"search_id\":\"2\",\"is_finish\":0}}"));
        while (!barrages.activeItems.isEmpty()) {
            barrages.moveBarrage(); // the ticks until both have scrolled off, the next page not yet come
        }
        // The timer is read before and after addSelfBarrage; assertSame requires that adding an
        // own barrage in this waiting state keeps the running timer rather than installing a new
        // one.
        Timer ticking = barrages.timer;
        barrages.addSelfBarrage("mine");
        Timer after = barrages.timer;
        barrages.reset();
        assertSame(ticking, after);
    }

    @Test
    public void aNewPageComeBeforeTheLastReachedTheScreenScrollsIn() throws Exception {
        SignedInUser.create();
        LevelBarrageView barrages = openGames().barrageDialog.barrageView;
        // Two single-item pages arrive back to back, the second before the first item has scrolled
        // across; both are marked finished.
        barrages.setBarrageData(new JSONObject("{\"result\":[{\"id\":\"1\",\"content\":\"hi\"}],\"pages\":{\"search_id\":\"1\",\"is_finish\":1}}"));
        barrages.setBarrageData(new JSONObject("{\"result\":[{\"id\":\"2\",\"content\":\"yo\"}],\"pages\":{\"search_id\":\"2\",\"is_finish\":1}}"));
        // At most 100 ticks, stopping as soon as "yo" shows, so a view that never shows it ends in
        // a failed assertion instead of an endless loop.
        for (int tick = 0; tick < 100 && !JobTestSupport.shows(barrages, "yo"); tick++) {
            barrages.moveBarrage();
        }
        boolean shown = JobTestSupport.shows(barrages, "yo");
        barrages.reset();
        assertTrue(shown);
    }
}
