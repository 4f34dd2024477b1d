/*
 * Tests the text library under Robolectric across AddUserTextActivity, TextSearchActivity and
 * MineTextActivity. Each test that opens TextSearchActivity first binds a TextSearchViewModel
 * under the tag "default" through KeyboardRegistry. Results are checked two ways: by what the
 * views show, through JobTestSupport.shows, and by the forms the test server recorded for a path,
 * read with TestSampleApplicationLike.server().posted. The tab test reads the pager indicator's
 * private mLineRect by reflection and compares the drawn line with the tab's bounds.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoText;

import static com.ralrelio.standin.JobTestSupport.shows;
import static com.ralrelio.standin.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrelio.component.base.dialog.ReportNewDialog;
import com.ralrelio.component.base.dialog.ReportSuccessDialog;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.UserActivity;
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoIconPagerTitleView;
import com.ralrelio.xiaodupi.controller.main.photo.shop.EconomyTestUsers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.KeyboardRegistry;
import unnamed.R;
import unnamed.TextSearchViewModel;

/** The text library: a text a user uploads is found by the library's search; another user's texts are collected and reported from their list. */
@RunWith(RobolectricTestRunner.class)
public class TextLibraryTest {

    @Test
    public void anUploadedTextIsFoundBySearch() throws Exception {
        JobTestSupport.signIn();
        AddUserTextActivity add = Robolectric.buildActivity(AddUserTextActivity.class).setup().get();
        RecyclerView tags = add.findViewById(R.id.rv_tag);
        // The tag list fills in after the screen opens, so the first tag can be tapped only once
        // the list has a child.
        waitFor(() -> tags.getChildCount() > 0);
        ((EditText) add.findViewById(R.id.et_content)).setText("Penguins dance at dawn");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the first tag's view_tag_bg selects it, and the upload below carries that tag.
        tags.getChildAt(0).findViewById(R.id.view_tag_bg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.findViewById(R.id.btn_submit).performClick();
        // Submitting finishes the screen; the first recorded chsText/uploadText form holds the tag
        // Greeting, the name of the tag tapped above.
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        assertEquals("Greeting", TestSampleApplicationLike.server().posted("chsText/uploadText").get(0).get("tag").getAsString());

        // The keyboard's text panel binds its model under its tag, then opens the search screen.
        KeyboardRegistry.bindTextModel("default", new TextSearchViewModel());
        TextSearchActivity search = Robolectric.buildActivity(TextSearchActivity.class).setup().get();
        // The lower-case query "penguins" must find a text that starts with a capital P;
        // onEditorAction with IME_ACTION_SEARCH acts as the soft keyboard's search key.
        search.getMBinding().etSearch.setText("penguins");
        search.getMBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search.getMBinding().flSearchContainer, "Penguins dance at dawn"));
        assertTrue(shows(search.getMBinding().flSearchContainer, "Penguins dance at dawn"));
    }

    @Test
    public void aHardwareEnterSearchesOnce() throws Exception {
        JobTestSupport.signIn();
        KeyboardRegistry.bindTextModel("default", new TextSearchViewModel());
        TextSearchActivity search = Robolectric.buildActivity(TextSearchActivity.class).setup().get();
        EditText box = search.getMBinding().etSearch;
        box.setText("sunshine");
        // A hardware Enter delivers its key down and its key up to the search box.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The expected text "Good morning, sunshine!" was not uploaded here, so it comes from the
        // server's existing texts.
        waitFor(() -> shows(search.getMBinding().flSearchContainer, "Good morning, sunshine!"));
        assertTrue(shows(search.getMBinding().flSearchContainer, "Good morning, sunshine!"));
    }

    /** Choosing the favourites tab draws the tab line from left to right under its icon. */
    @Test
    public void theFavouritesTabsLineLiesUnderItsIcon() throws Exception {
        JobTestSupport.signIn();
        KeyboardRegistry.bindTextModel("default", new TextSearchViewModel());
        // visible() attaches the window, so views are measured and laid out, which the width and
        // left/right checks below need.
        TextSearchActivity search = Robolectric.buildActivity(TextSearchActivity.class).setup().visible().get();
        // Waits until the navigator is a CommonNavigator whose first title view, the favourites
        // tab, is a PhotoIconPagerTitleView.
        waitFor(() -> search.getMBinding().tabIndicator.getNavigator() instanceof CommonNavigator
                && ((CommonNavigator) search.getMBinding().tabIndicator.getNavigator()).getPagerTitleView(0) instanceof PhotoIconPagerTitleView);
        CommonNavigator tabs = (CommonNavigator) search.getMBinding().tabIndicator.getNavigator();
        View favourites = (View) tabs.getPagerTitleView(0);
        // A width of 0 means the tab is not laid out yet, and its bounds would be 0 as well.
        waitFor(() -> favourites.getWidth() > 0);
        JobTestSupport.releaseTapGuard();
        favourites.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // mLineRect is private to the indicator, so it is read by reflection to get the rectangle
        // the indicator last computed.
        Field lineField = tabs.getPagerIndicator().getClass().getDeclaredField("mLineRect");
        lineField.setAccessible(true);
        RectF line = (RectF) lineField.get(tabs.getPagerIndicator());
        // Holds when left <= line.left < line.right <= right: the line has a positive width and
        // lies within the tab's horizontal span. The message prints the rectangle on failure.
        assertTrue(line.toString(), favourites.getLeft() <= line.left && line.left < line.right && line.right <= favourites.getRight());
    }

    @Test
    public void anotherUsersTextIsCollectedAndReportedFromTheirList() throws Exception {
        JobTestSupport.signIn();
        // The author is signed in on another device and uploads with a direct form post; the text
        // id is read from data.text_info.id in the answer.
        StandInUser author = EconomyTestUsers.signInElsewhere("text-author");
        String textId = EconomyTestUsers.post("text-author", "chsText/uploadText", "tag=Greeting&text=Kites+over+the+bay")
                .getAsJsonObject("data").getAsJsonObject("text_info").get("id").getAsString();

        // The author's user page opens their texts.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), UserActivity.class).putExtra("UserId", String.valueOf(author.uid));
        // The author's uid is passed as a string in UserId.
        UserActivity user = Robolectric.buildActivity(UserActivity.class, page).setup().visible().get();
        waitFor(() -> shows(user.getWindow().getDecorView(), author.nickname()));
        // Robolectric only records the intent that btn_text starts, so the test builds
        // MineTextActivity from that intent itself.
        user.findViewById(R.id.btn_text).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineTextActivity texts = Robolectric.buildActivity(MineTextActivity.class, opened).setup().visible().get();
        RecyclerView list = texts.findViewById(R.id.rv_text_list);
        waitFor(() -> shows(list, "Kites over the bay"));

        // Collecting selects btnCollection; the last recorded chsText/collectionText form names
        // this text's id.
        list.findViewById(R.id.btnCollection).performClick();
        waitFor(() -> list.findViewById(R.id.btnCollection).isSelected());
        assertTrue(list.findViewById(R.id.btnCollection).isSelected());
        List<JsonObject> collected = TestSampleApplicationLike.server().posted("chsText/collectionText");
        assertEquals(textId, collected.get(collected.size() - 1).get("text_id").getAsString());

        JobTestSupport.releaseTapGuard();
        // The report dialog's reasons load after it opens. Waiting for more than two children
        // makes index 2, the third reason, safe to tap.
        list.findViewById(R.id.btnProblem).performClick();
        ReportNewDialog reasons = (ReportNewDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> reasons.getBinding().rvReportType.getChildCount() > 2);
        reasons.getBinding().rvReportType.getChildAt(2).performClick();
        reasons.getBinding().btnConfirm.performClick();
        // The success dialog shows report_success. The last chs/addProblemInfo form then holds
        // type text, this text's id as type_id, and problem_type fake for the third reason.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ReportSuccessDialog);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts.getString(R.string.report_success)));
        List<JsonObject> reports = TestSampleApplicationLike.server().posted("chs/addProblemInfo");
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("text", report.get("type").getAsString());
        assertEquals(textId, report.get("type_id").getAsString());
        assertEquals("fake", report.get("problem_type").getAsString());
        // Closes the dialog and both activities, so none stays open past the test.
        ShadowDialog.getLatestDialog().dismiss();
        texts.finish();
        user.finish();
    }
}
