/*
 * Changes the nickname through the screens the settings open. SignedInUser.create gives a
 * signed-in user and its server record; openNicknameEditor follows the settings' edit button to
 * the editor, and typeAndConfirm types a name, confirms and waits for either outcome. Results are
 * checked in the server record, in UserInfoManager and on the user page, and refusals by the
 * latest toast text.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserInfoManager;

/** Nickname (jobs/account.md 12): the settings' edit button, a typed name, the change card, refusals, the nickname screen. */
@RunWith(RobolectricTestRunner.class)
public class NicknameJobsTest {

    /** The screen the settings' edit-nickname button opens, as it opens it. */
    private static Activity openNicknameEditor() throws Exception {
        SettingsActivityNew settings = Robolectric.buildActivity(SettingsActivityNew.class).setup().get();
        settings.findViewById(R.id.iv_edit_nickname).performClick();
        // getNextStartedActivity takes the Intent the tap started off the queue; the editor is
        // built from it so it gets the same extras.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangeNicknameDiyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChangeNicknameDiyActivity.class, next).setup().get();
    }

    private static void typeAndConfirm(Activity editor, String name) throws Exception {
        ((TextView) editor.findViewById(R.id.et_nickname)).setText(name);
        editor.findViewById(R.id.btn_confirm).performClick();
        // The wait ends on finishing, when the name is accepted, or on a toast, when it is
        // refused.
        SignedInUser.waitFor(() -> editor.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void typedNicknameSpendsTheCardAndShowsInTheUserPage() throws Exception {
        StandInUser me = SignedInUser.create();
        Activity editor = openNicknameEditor();
        typeAndConfirm(editor, "  Rosa  ");

        assertTrue(editor.isFinishing());
        // The spaces around the typed name are dropped before it is saved.
        assertEquals("Rosa", me.nickname());
        assertEquals("Rosa", UserInfoManager.instance.getNickName());
        assertEquals("Rosa", SignedInUser.page(me.uid).getUserInfo().nickName);

        // The one card is spent: the next typed name is refused, with the server's message.
        Activity again = openNicknameEditor();
        typeAndConfirm(again, "Rosalind");
        assertEquals("No nickname change card left", ShadowToast.getTextOfLatestToast());
        assertEquals("Rosa", me.nickname());
    }

    @Test
    public void takenNicknameIsRefused() throws Exception {
        StandInUser me = SignedInUser.create();
        String before = me.nickname();
        Activity editor = openNicknameEditor();
        // A name already held by another user is refused by toast; the editor stays open and the
        // name is unchanged.
        typeAndConfirm(editor, "mia");

        assertEquals("This nickname is taken", ShadowToast.getTextOfLatestToast());
        assertEquals(before, me.nickname());
        assertTrue(!editor.isFinishing());
    }

    @Test
    public void nicknameScreenShowsTheCardCountAndRandomAndHistoryNamesSet() throws Exception {
        StandInUser me = SignedInUser.create();
        String first = me.nickname();
        ChangeNicknameActivity screen = Robolectric.buildActivity(ChangeNicknameActivity.class).setup().get();
        TextView count = screen.findViewById(R.id.tv_change_nickname_count);
        // The count text is R.string.b2 followed by the number of cards, 1 for a new user.
        SignedInUser.waitFor(() -> count.getText().toString().endsWith("1"));
        assertEquals(screen.getString(R.string.b2) + "1", count.getText().toString());

        // A random name is taken from the server's list (free), then the first name back from the history.
        ChangeNicknameRandomActivity random = Robolectric.buildActivity(ChangeNicknameRandomActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = random.findViewById(R.id.rv_nickname);
        SignedInUser.waitFor(() -> list.getAdapter().getItemCount() > 1);
        random.findViewById(R.id.btn_confirm).performClick();
        ((com.ralrelio.component.base.view.CommonDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // The first name starts with "user", as the later wait relies on, so the change shows as
        // that prefix going away.
        SignedInUser.waitFor(() -> !me.nickname().startsWith("user"));
        assertEquals("Sunny Fox", me.nickname());

        // The history lists both names, newest first; the earlier one is taken back.
        ChangeNicknameHistoryActivity history = Robolectric.buildActivity(ChangeNicknameHistoryActivity.class).setup().get();
        // Two entries: the first name and the random one.
        SignedInUser.waitFor(() -> history.adapter.getData().size() == 2);
        androidx.recyclerview.widget.RecyclerView rows = history.adapter.getRecyclerView();
        rows.measure(0, 0);
        // Laying out turns the rows into view holders, which findViewHolderForAdapterPosition
        // needs; rows not laid out give null.
        rows.layout(0, 0, 720, 1280);
        // Row 0, the newest name, is the one in use; row 1 holds the first name, and its tvUse
        // takes it back.
        assertTrue(history.adapter.getItem(0).getUsing());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvUse).performClick();
        SignedInUser.waitFor(() -> me.nickname().startsWith("user"));
        assertEquals(first, me.nickname());
        assertEquals(first, SignedInUser.page(me.uid).getUserInfo().nickName);
    }
}
