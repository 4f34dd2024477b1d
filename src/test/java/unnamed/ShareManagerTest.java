package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Sharing (job 23): a share the user makes is reported to the server, which keeps it for the user. */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    @Test
    public void savingTheSharePictureIsReported() throws Exception {
        SignedInUser.create();
        HttpStandInServer server = TestSampleApplicationLike.server();
        int before = server.posted("chsInfo/shareEvent").size();
        ShareManager shares = (ShareManager) ShareServiceHolder.getShareService();
        shares.shareModel = null; // no earlier share's model (the manager outlives a test)
        shares.shareDialog = null; // nor an earlier test's menu, whose window went with that test
        shares.onItemClicked(ShareAction.PHOTO);
        SignedInUser.waitFor(() -> server.posted("chsInfo/shareEvent").size() > before);

        List<JsonObject> events = server.posted("chsInfo/shareEvent");
        assertEquals(ShareAction.PHOTO.toString(), events.get(before).get("type").getAsString());
        assertEquals("unknown", events.get(before).get("source").getAsString());
    }

    @Test
    public void reportOnAShareWithoutAModelOnlyLogs() {
        ShareManager shares = (ShareManager) ShareServiceHolder.getShareService();
        shares.shareModel = null; // a poster share leaves no model to report
        shares.shareDialog = null;
        shares.onItemClicked(ShareAction.REPORT); // logs that nothing can be reported, and throws nothing
    }
}
