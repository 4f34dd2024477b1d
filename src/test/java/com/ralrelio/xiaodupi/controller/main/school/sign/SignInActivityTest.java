/*
 * Tests the sign-in calendar against the test server. openCalendar opens SignInActivity and waits
 * until the history label reads "Sign in days N". tapToday clicks today's cell in the calendar
 * grid. Balances are compared as gold plus diamond, because a day's seeded award may be in either
 * currency. Two calendars are opened before signing, so the second can show the server refusing a
 * repeat sign-in. The remaining tests cover the sign-and-receive button and the cloth awards
 * listed in rvSignAward.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.SignInAdapter;

/** Signing in today on the calendar: the day is marked and its award given, once a day. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private static String signedDays(SignInActivity activity) {
        return activity.getBindingView().tvHistory.getText().toString();
    }

    /** The calendar as the server keeps it, once it shows the days signed. */
    private static SignInActivity openCalendar(int days) throws InterruptedException {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The exact match, such as "Sign in days 0" for a new user, waits for the server's count
        // rather than the layout's initial text.
        SignedInUser.waitFor(() -> signedDays(activity).equals("Sign in days " + days));
        return activity;
    }

    private static void tapToday(SignInActivity activity) {
        CalendarSignInView calendar = activity.getBindingView().calendarSignInView;
        ViewGroup grid = calendar.findViewById(R.id.gl_calendar);
        // getDayIndex turns today's day of month into the index of its cell among the grid's
        // children.
        grid.getChildAt(calendar.getDayIndex(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).performClick();
    }

    @Test
    public void todayIsSignedOnceAndGivesTheDaysAward() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        // Summing both currencies lets a single comparison cover an award of either kind.
        long wallet = user.gold + user.diamond;
        SignInActivity first = openCalendar(0);
        SignInActivity second = openCalendar(0);

        tapToday(first);
        SignedInUser.waitFor(() -> signedDays(first).equals("Sign in days 1"));
        JsonObject award = TestSampleApplicationLike.server().seed("school").getAsJsonObject().getAsJsonArray("check_date_awards")
                .get((Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1) % 7).getAsJsonObject();
        // An experience award adds to neither currency, so it counts as 0 here.
        long given = award.get("type").getAsString().equals("experience") ? 0 : award.get("num").getAsLong();
        assertEquals(wallet + given, user.gold + user.diamond);
        // A freshly opened calendar shows the count the server stored, not only what the first
        // screen displays.
        assertEquals("Sign in days 1", signedDays(openCalendar(1)));

        // This calendar still shows 0 days, so its tap reaches the server, which refuses it and
        // gives nothing more.
        tapToday(second);
        SignedInUser.waitFor(() -> "Already signed in today".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Already signed in today", ShadowToast.getTextOfLatestToast());
        assertEquals(wallet + given, user.gold + user.diamond);
    }

    @Test
    public void signAndReceiveTakesTheMonthClothDue() throws InterruptedException {
        SignedInUser.create();
        SignInActivity calendar = openCalendar(0);

        // This single button both signs today and receives the cloth that falls due, unlike
        // tapping the day alone.
        calendar.getBindingView().sbSign.performClick();
        SignedInUser.waitFor(() -> signedDays(calendar).equals("Sign in days 1"));

        // A newly opened calendar reads the award states from the server: the first cloth is
        // marked received and the second is not yet due.
        SignInAdapter cloths = (SignInAdapter) openCalendar(1).getBindingView().rvSignAward.getAdapter();
        assertTrue(cloths.getData().get(0).getReceived());
        assertFalse(cloths.getData().get(1).getReceived());
    }

    @Test
    public void theSignButtonShowsOnlyWhileADueClothIsUnreceived() throws InterruptedException {
        SignedInUser.create();
        SignInActivity calendar = openCalendar(0);
        SignInAdapter cloths = (SignInAdapter) calendar.getBindingView().rvSignAward.getAdapter();

        tapToday(calendar);
        SignedInUser.waitFor(() -> signedDays(calendar).equals("Sign in days 1"));
        // Signing by tapping the day leaves the due cloth unreceived, so the button stays visible.
        assertEquals(View.VISIBLE, calendar.getBindingView().sbSign.getVisibility());

        calendar.getBindingView().sbSign.performClick();
        SignedInUser.waitFor(() -> cloths.getData().get(0).getReceived());
        // Once the cloth is received, the button is hidden as INVISIBLE, so it still takes up its
        // space.
        assertEquals(View.INVISIBLE, calendar.getBindingView().sbSign.getVisibility());
    }
}
