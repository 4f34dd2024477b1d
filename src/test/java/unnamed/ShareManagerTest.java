package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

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

    /** Shares to the app of the package through the action, and reads the picture the share hands over. */
    private static byte[] sharedPicture(ShareAction action, String pkg) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo app = new PackageInfo();
        app.packageName = pkg;
        shadowOf(activity.getPackageManager()).installPackage(app);
        ShareManager shares = (ShareManager) ShareServiceHolder.getShareService();
        shares.shareToChannel(activity, "title", "content", null, 0, "https://site.example/", null,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), action, null, null);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class))) {
            return in.readAllBytes();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved picture is read back as the gallery would
    public void aDiscordShareHandsOverThePictureItSaved() throws Exception {
        assertTrue(sharedPicture(ShareAction.DISCORD, "com.discord").length > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anInstagramShareHandsOverThePictureItSaved() throws Exception {
        assertTrue(sharedPicture(ShareAction.INSTAGRAM, "com.instagram.android").length > 0);
    }
}
