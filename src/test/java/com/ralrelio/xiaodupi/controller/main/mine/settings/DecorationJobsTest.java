/*
 * Buys and uses decorations through CustomDecorationActivity, whose fragments list holds the
 * backgrounds page at 0 and the avatar frames at 1. Each test signs in through EconomyTestUsers,
 * and state is read back by posting through the app with postFromApp. The countdown test replaces
 * the server's list response with server.put and removes it with clearPuts in finally, so later
 * tests see the normal list.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.postFromApp;
import static com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.UserInfoManager;

/** Custom decorations as users use them: one is bought and put on. */
@RunWith(RobolectricTestRunner.class)
public class DecorationJobsTest {

    @BeforeClass
    public static void freshModules() {
        // Runs once before this class's tests, not before each.
        EconomyTestUsers.freshModules();
    }

    @Test
    public void aBoughtBackgroundIsPutOn() throws Exception {
        StandInUser me = EconomyTestUsers.signInOnApp();
        CustomDecorationActivity screen = Robolectric.buildActivity(CustomDecorationActivity.class).setup().get();
        CustomDecorationListFragment backgrounds = (CustomDecorationListFragment) screen.fragments.get(0);
        // Row 1 is tapped, so at least two rows must exist as views.
        waitFor(() -> backgrounds.rvDecorationList != null && backgrounds.rvDecorationList.getChildCount() > 1);
        backgrounds.rvDecorationList.getChildAt(1).findViewById(R.id.actionBtn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dpb_cancel).performClick();
        // Both the server's gold and the app's must reach 1200, so the app has taken in the
        // purchase and not only the server.
        waitFor(() -> me.gold == 1200 && UserInfoManager.instance.getGold() == 1200);
        assertEquals(1200, me.gold);
        assertEquals(1200, UserInfoManager.instance.getGold());

        JsonObject list = postFromApp("chsHome/getDecorationList", "type=background&limit=10&search_id=0").getAsJsonObject("data");
        // The bought item, id 2, is the user's mine_item, and row 1 of the list is marked in use.
        assertEquals("2", list.getAsJsonObject("mine_item").get("decoration_id").getAsString());
        assertTrue(list.getAsJsonArray("result").get(1).getAsJsonObject().get("is_use").getAsBoolean());
    }

    @Test
    public void aLinkToTheAvatarFramesOpensTheAvatarFramePage() throws Exception {
        EconomyTestUsers.signInOnApp();
        Intent link = new Intent(RuntimeEnvironment.getApplication(), CustomDecorationActivity.class).putExtra("select_tab", "avatar_border");
        CustomDecorationActivity screen = Robolectric.buildActivity(CustomDecorationActivity.class, link).setup().get();
        // The "avatar_border" tab opens page 1, the frames.
        assertEquals(1, screen.viewPager.getCurrentItem());
        CustomDecorationListFragment frames = (CustomDecorationListFragment) screen.fragments.get(1);
        // The test passes once the frames adapter holds data; no assertion follows.
        waitFor(() -> frames.adapter != null && frames.adapter.getData().size() > 0);
    }

    @Test
    public void anAvatarFrameOnSaleForTwoHoursCountsDownInHoursMinutesAndSeconds() throws Exception {
        EconomyTestUsers.signInOnApp();
        // Two hours ahead, written without milliseconds in the default locale and time zone, so
        // the time left is just under two hours.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 2 * 3600_000L));
        // The frames as the server lists them, the first one on sale for two more hours.
        JsonObject frames = postFromApp("chsHome/getDecorationList", "type=avatar_border&limit=10&search_id=0").getAsJsonObject("data");
        // count_down_info is added to the first frame of a real response, which server.put then
        // serves for that path.
        frames.getAsJsonArray("result").get(0).getAsJsonObject().add("count_down_info", JsonParser.parseString("{\"end_datetime\":\"" + end + "\"}"));
        HttpStandInServer server = TestSampleApplicationLike.server();
        server.put("chsHome/getDecorationList", frames);
        try {
            Intent link = new Intent(RuntimeEnvironment.getApplication(), CustomDecorationActivity.class).putExtra("select_tab", "avatar_border");
            CustomDecorationActivity screen = Robolectric.buildActivity(CustomDecorationActivity.class, link).setup().get();
            CustomDecorationListFragment list = (CustomDecorationListFragment) screen.fragments.get(1);
            // A count like 01:59:59, from 7199 seconds left, matches; the pattern allows up to ten
            // minutes to pass before it shows.
            waitFor(() -> list.rvDecorationList != null && list.rvDecorationList.getChildCount() > 0
                    && ((TextView) list.rvDecorationList.getChildAt(0).findViewById(R.id.countTimeTV)).getText().toString().matches("01:5\\d:\\d\\d"));
            String left = ((TextView) list.rvDecorationList.getChildAt(0).findViewById(R.id.countTimeTV)).getText().toString();
            assertTrue(left, left.matches("01:5\\d:\\d\\d"));
        } finally {
            server.clearPuts();
        }
    }
}
