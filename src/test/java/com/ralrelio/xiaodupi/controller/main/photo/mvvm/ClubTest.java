/*
 * Tests the photo square's club flows under Robolectric. find walks a view tree depth first and
 * collects each PhotoTabViewNew in child order, so index 2 picks the third tab, the club tab. The
 * first test hosts PhotoVMFragment in a bare FragmentActivity, joins a club and checks in. The
 * second reaches the club panel through e-mail sign-up and the app's tab screen. The third opens
 * ClubMemberListActivity directly with a club_id extra. One-second idles of the main looper let
 * posted UI work run between taps.
 */
package com.ralrelio.xiaodupi.controller.main.photo.mvvm;

import static com.ralrelio.standin.JobTestSupport.shows;
import static com.ralrelio.standin.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.login.activity.AccountSteps;

import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.main.mine.UserActivity;
import com.ralrelio.xiaodupi.controller.main.photo.club.ClubMemberListActivity;
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoTabViewNew;
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R;

/** The photo square's club tab: a new user joins a club, checks in there, and may post to it. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {

    /**
     * A matched PhotoTabViewNew is not searched further, so tab views nested inside one are not
     * collected; the order follows getChildAt, which is what gives an index its meaning.
     */
    private static void find(View v, List<View> tabs) {
        if (v instanceof PhotoTabViewNew) {
            tabs.add(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), tabs);
            }
        }
    }

    @Test
    public void aNewUserJoinsAClubAndChecksIn() throws Exception {
        StandInUser me = JobTestSupport.signIn();
        // Read before any club action, so the check-in reward is measured as a difference.
        long gold = me.gold;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the lookups that
        // follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhotoVMFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<View> tabs = new ArrayList<>();
        find(host.findViewById(R.id.tab_indicator), tabs);
        // The third PhotoTabViewNew in the indicator is the club tab; before joining, btn_join
        // shows for the club titled Tea Party.
        tabs.get(2).performClick();
        waitFor(() -> shows(host.findViewById(R.id.tv_title), "Tea Party"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.btn_join).getVisibility());

        host.findViewById(R.id.btn_join).performClick();
        // The join is taken as done once btn_quit becomes visible.
        waitFor(() -> host.findViewById(R.id.btn_quit).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.cl_check).performClick();
        // Checking in hides iv_check and adds 20 gold to the balance read at the start.
        waitFor(() -> host.findViewById(R.id.iv_check).getVisibility() == View.GONE);
        assertEquals(View.GONE, host.findViewById(R.id.iv_check).getVisibility());
        assertEquals(gold + 20, me.gold);

        // Members get the post button, which opens the photo picker for a club post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.findViewById(R.id.btn_club_post).performClick();
        assertEquals(PhotoPickerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The club tab's panel (rvClub, the list the club guide points at) lists the server's clubs; a tapped one opens its detail. */
    @Test
    public void theClubPanelListsTheClubs() throws Exception {
        // Signs a new account up by e-mail and opens the app's tabbed main screen, rather than
        // hosting the fragment alone.
        AccountSteps.signUpByEmail("club-panel@example.com");
        FragmentActivity tabs = AccountSteps.openTabs();
        waitFor(() -> tabs.findViewById(R.id.tab_indicator) != null);
        JobTestSupport.releaseTapGuard();
        List<View> tabViews = new ArrayList<>();
        find(tabs.findViewById(R.id.tab_indicator), tabViews);
        tabViews.get(2).performClick();
        RecyclerView clubs = tabs.findViewById(R.id.rvClub);
        // The first club is opened by itself; then all the server's clubs are listed.
        waitFor(() -> shows(tabs.findViewById(R.id.tv_title), "Tea Party") && clubs.getAdapter().getItemCount() == 3);
        assertTrue(shows(clubs, "Tea Party") && shows(clubs, "Runway") && shows(clubs, "Sketchbook"));

        JobTestSupport.releaseTapGuard();
        // The second child row opens Runway, whose detail then fills tv_title and tv_desc.
        clubs.getChildAt(1).performClick();
        waitFor(() -> shows(tabs.findViewById(R.id.tv_title), "Runway"));
        assertTrue(shows(tabs.findViewById(R.id.tv_desc), "Show your best look every week."));
    }

    @Test
    public void aMemberRowOpensThatMembersPage() throws Exception {
        JobTestSupport.signIn();
        // The club_id extra of 1 chooses which club's members are listed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClubMemberListActivity.class).putExtra("club_id", 1);
        ClubMemberListActivity members = Robolectric.buildActivity(ClubMemberListActivity.class, intent).setup().get();
        // Waits for both loaded members and the btn_add view before tapping.
        waitFor(() -> !members.getMembers().isEmpty() && members.findViewById(R.id.btn_add) != null);
        JobTestSupport.releaseTapGuard();
        members.findViewById(R.id.btn_add).performClick();
        // idle runs the work the click posted, so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserActivity.class.getName(), opened.getComponent().getClassName());
        // The opened UserActivity gets the first member's uid as its UserId extra.
        assertEquals(members.getMembers().get(0).getUserInfo().uid, opened.getStringExtra("UserId"));
    }
}
