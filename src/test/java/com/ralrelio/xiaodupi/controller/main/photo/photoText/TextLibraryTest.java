package com.ralrelio.xiaodupi.controller.main.photo.photoText;

import static com.ralrelio.standin.JobTestSupport.shows;
import static com.ralrelio.standin.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.KeyboardRegistry;
import unnamed.R;
import unnamed.TextSearchViewModel;

/** The text library: a text a user uploads is found by the library's search. */
@RunWith(RobolectricTestRunner.class)
public class TextLibraryTest {

    @Test
    public void anUploadedTextIsFoundBySearch() throws Exception {
        JobTestSupport.signIn();
        AddUserTextActivity add = Robolectric.buildActivity(AddUserTextActivity.class).setup().get();
        RecyclerView tags = add.findViewById(R.id.rv_tag);
        waitFor(() -> tags.getChildCount() > 0);
        ((EditText) add.findViewById(R.id.et_content)).setText("Penguins dance at dawn");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tags.getChildAt(0).findViewById(R.id.view_tag_bg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.findViewById(R.id.btn_submit).performClick();
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        assertEquals("Greeting", TestSampleApplicationLike.server().posted("chsText/uploadText").get(0).get("tag").getAsString());

        // The keyboard's text panel binds its model under its tag, then opens the search screen.
        KeyboardRegistry.bindTextModel("default", new TextSearchViewModel());
        TextSearchActivity search = Robolectric.buildActivity(TextSearchActivity.class).setup().get();
        search.getMBinding().etSearch.setText("penguins");
        search.getMBinding().etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shows(search.getMBinding().flSearchContainer, "Penguins dance at dawn"));
        assertTrue(shows(search.getMBinding().flSearchContainer, "Penguins dance at dawn"));
    }
}
