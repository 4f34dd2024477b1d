package com.ralrelio.xiaodupi.controller.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.xiaodupi.controller.SignedInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;
import com.ralrelio.xiaodupi.controller.main.mine.settings.FeedbackActivity;
import com.ralrelio.xiaodupi.controller.main.mine.settings.LevelComplainWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;

import unnamed.GameHttpClient;

/** Web pages (job 22): the server serves the pages the app opens, and keeps a picture a page asks for. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    @Test
    public void helpPageIsServedAndItsComplainButtonOpensFeedback() throws Exception {
        // Each test signs in a new account first, so the screens it opens run for a signed-in
        // user.
        SignedInUser.create();
        // The settings' help row opens the guide at the address the server serves.
        String url = GameHttpClient.pathPrefix + "web/officialGuide?show_title=true&moreBtn=hidden";
        // The page is fetched straight from its URL and decoded as UTF-8, so the check is on the
        // served HTML, not on anything a WebView renders.
        String html = new String(new URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(html, html.contains("<h1>Help</h1>"));

        // The address goes in both the webUrl and url extras, and WebFlag is complain. The
        // screen's complain view is then clicked, and the next started activity must be
        // FeedbackActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelComplainWebActivity.class)
                .putExtra("webUrl", url).putExtra("url", url).putExtra("WebFlag", "complain");
        LevelComplainWebActivity page = Robolectric.buildActivity(LevelComplainWebActivity.class, intent).setup().get();
        page.complain.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagesOpenQqButtonOnAPhoneWithoutQqLeavesThePageOpen() {
        SignedInUser.create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelWebActivity.class)
                .putExtra("webUrl", GameHttpClient.pathPrefix + "web/about");
        // The page is opened on the about address under the same prefix. The bridge object is the
        // one the screen registered on its WebView under the name "external".
        LevelWebActivity page = Robolectric.buildActivity(LevelWebActivity.class, intent).setup().get();
        // What the page's "open QQ" link calls; the phone has no QQ installed.
        ((WebActivity.JsBridge) shadowOf(page.webView).getJavascriptInterface("external")).skipToQQ();
        // skipToQQ runs with no QQ app installed on the emulated phone, and the screen must not be
        // finishing afterwards.
        assertFalse(page.isFinishing());
    }

    @Test
    public void pictureAPageAsksForIsKeptAndItsAddressHandedToThePage() throws Exception {
        SignedInUser.create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelWebActivity.class)
                .putExtra("webUrl", GameHttpClient.pathPrefix + "web/about");
        LevelWebActivity page = Robolectric.buildActivity(LevelWebActivity.class, intent).setup().get();
        // The callback name is set by hand, and the JavaScript handed back to the page must call a
        // function of this name.
        page.photoCallback = "onPicture";  // what the page's uploadPicture call leaves
        // Request code 100 with RESULT_OK and an intent carrying one freshly written JPEG path
        // feed the screen the same answer the photo picker would.
        page.onActivityResult(100, Activity.RESULT_OK, JobTestSupport.pickedPhoto(page, "pick.jpg"));
        // The upload goes to the loopback server on another thread, so the main looper is run
        // until the page has been handed any JavaScript at all.
        SignedInUser.waitFor(() -> shadowOf(page.webView).getLastEvaluatedJavascript() != null);

        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("onPicture(") && js.endsWith(")"));
        // The text between "onPicture(" and the closing parenthesis is wrapped in brackets and
        // parsed as a JSON array. A quoted, escaped string argument therefore comes out of
        // getString(0) as the plain address.
        String url = new org.json.JSONArray("[" + js.substring("onPicture(".length(), js.length() - 1) + "]").getString(0);
        assertTrue(url, url.startsWith(TestSampleApplicationLike.server().getBaseUrl() + "files/"));
        // Fetching the kept picture back from that address must give a non-empty body.
        assertTrue(new URL(url).openStream().readAllBytes().length > 0);
    }

    @Test
    public void aPageOfTheAppsServerOpensAScreenByNameButAPageOfAnotherSiteDoesNot() {
        SignedInUser.create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelWebActivity.class)
                .putExtra("webUrl", GameHttpClient.pathPrefix + "web/about");
        LevelWebActivity page = Robolectric.buildActivity(LevelWebActivity.class, intent).setup().get();
        // The same bridge object is used for both calls below, so only the address the WebView was
        // last sent to differs between them.
        WebActivity.JsBridge bridge = (WebActivity.JsBridge) shadowOf(page.webView).getJavascriptInterface("external");
        // The user follows a link to another page of the app's server, which opens a screen.
        page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, GameHttpClient.pathPrefix + "web/officialGuide");
        bridge.pushViewController(FeedbackActivity.class.getName());
        // After a link within the app's server, the bridge call starts FeedbackActivity by its
        // class name.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Then a link to another site, whose page makes the same call.
        page.webView.getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://example.org/news.html");
        bridge.pushViewController(FeedbackActivity.class.getName());
        // getNextStartedActivity consumed the earlier intent above, so null here means the call
        // made after the other site's link started nothing.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
