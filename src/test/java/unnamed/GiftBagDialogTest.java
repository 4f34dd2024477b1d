/*
 * Shows the benefit dialog in a Robolectric FragmentActivity for a user made by
 * SignedInUser.create, claims with the action button, then checks the user's gold and that a
 * dialog opened again offers no claim.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The benefit list (GiftBagDialog): the days due are claimed all at once, each once. */
@RunWith(RobolectricTestRunner.class)
public class GiftBagDialogTest {

    private static GiftBagDialog openBenefits() throws InterruptedException {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GiftBagDialog dialog = new GiftBagDialog();
        dialog.show(page.getSupportFragmentManager(), "GiftBag");
        // The list fills after show returns, so the dialog is used only once its view exists and
        // the adapter has at least one row.
        SignedInUser.waitFor(() -> dialog.getView() != null && dialog.getBinding().recyclerView.getAdapter().getItemCount() > 0);
        return dialog;
    }

    @Test
    public void theDaysDueAreClaimedOnce() throws InterruptedException {
        StandInUser user = SignedInUser.create();
        GiftBagDialog benefits = openBenefits();
        assertEquals(View.VISIBLE, benefits.getBinding().actionButton.getVisibility());

        benefits.getBinding().actionButton.performClick();
        SignedInUser.waitFor(() -> benefits.getBinding().actionButton.getVisibility() != View.VISIBLE);
        assertEquals(1100, user.gold);
        // A freshly opened dialog hides the button (INVISIBLE, not GONE), which shows the claim
        // was kept and not just the first dialog's state.
        assertEquals(View.INVISIBLE, openBenefits().getBinding().actionButton.getVisibility());
    }
}
