/*
 * Lays the login screen out at exactly 720x1280 pixels and checks which ScaleButton widgets a user
 * can see: each must have text, sit wholly inside the window and overlap no other.
 * shownButtonsLaidOut gathers the visible buttons through the recursive shownButtons, checks each
 * one in turn, and returns their resource entry names, sorted. Each test compares that set with
 * the buttons expected for one mode. The first mode is a fresh install. The second is a device
 * that has signed in and out, which relies on the AccountSteps sign-in and sign-out to put the
 * screen into its saved-accounts mode.
 */
package com.ralrelio.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.ralrelio.component.base.widget.button.ScaleButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AccountUtils;

/**
 * The login screen on a 720x1280 phone: it shows only the buttons of its mode (a new user's, or a
 * device with saved accounts), each with a word, inside the window and covering no other.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DefaultLoginScreenTest {

    private static void shownButtons(View view, List<ScaleButton> out) {
        // A hidden or gone view ends the walk, so buttons under an invisible parent are never
        // collected, even when their own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // A ScaleButton that is also a ViewGroup is both added and descended into.
        if (view instanceof ScaleButton) out.add((ScaleButton) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownButtons(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Lays the screen out at 720x1280, checks each shown button's word and place, and gives their ids. */
    private static TreeSet<String> shownButtonsLaidOut(DefaultLoginActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // At xhdpi (2x), the configured 360x640 dp is these 720x1280 pixels; EXACTLY forces the
        // decor view to that size whatever its layout params say.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        List<ScaleButton> buttons = new ArrayList<>();
        shownButtons(decor, buttons);
        Rect window = new Rect(0, 0, 720, 1280);
        List<Rect> seen = new ArrayList<>();
        // The TreeSet makes the comparison ignore traversal order; two buttons with the same entry
        // name collapse into one.
        TreeSet<String> names = new TreeSet<>();
        for (ScaleButton button : buttons) {
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // getLocationInWindow gives the top-left corner, so a 200x80 button at (40, 1100)
            // yields Rect(40, 1100, 240, 1180).
            Rect r = new Rect(at[0], at[1], at[0] + button.getWidth(), at[1] + button.getHeight());
            String name = activity.getResources().getResourceEntryName(button.getId());
            assertTrue(name + " has no word", button.getText().length() > 0);
            // A zero-width or zero-height rect fails here, as does one crossing the 720x1280
            // edges.
            assertTrue(name + " at " + r + " is outside the window", !r.isEmpty() && window.contains(r));
            // Each button is checked only against those before it, so every pair is compared once;
            // rects that merely share an edge do not intersect.
            for (Rect other : seen) assertFalse(name + " covers another button", Rect.intersects(r, other));
            seen.add(r);
            names.add(name);
        }
        return names;
    }

    @Test
    public void aNewUserSeesOnlyTheButtonsOfTheFirstLogin() {
        // A fresh install has no saved accounts (the list outlives an earlier test's sign-in in this JVM).
        AccountUtils.INSTANCE.getUserInfoList().clear();
        // visible() attaches the window, so isShown and the layout behave as they do on a device.
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class).setup().visible().get();

        assertEquals(new TreeSet<>(Arrays.asList("btn_email_login", "btn_facebook_login", "btn_google_login", "btn_protocol", "btn_agreement_check")),
                shownButtonsLaidOut(activity));
    }

    @Test
    public void aDeviceWithSavedAccountsShowsTheSavedAccountButtons() {
        // The password sign-in followed by sign-out leaves the device in the saved-accounts mode;
        // the screen is then built from the intent that sign-out started.
        AccountSteps.signInByPassword("ada@example.com", "secret");
        AccountSteps.signOut();
        Intent intent = AccountSteps.started(DefaultLoginActivity.class);
        DefaultLoginActivity activity = Robolectric.buildActivity(DefaultLoginActivity.class, intent).setup().visible().get();

        assertEquals(new TreeSet<>(Arrays.asList("btn_more", "btn_local_login", "btn_other_login", "btn_facebook", "btn_google", "btn_protocol", "btn_agreement_check")),
                shownButtonsLaidOut(activity));
    }
}
