/*
 * Opens UrlActivity with a link and checks, through this test object registered on the default
 * EventBus, that exactly one UnKnowUrl event arrives during creation and that the activity is
 * finishing.
 */
package com.ralrelio.xiaodupi.utils.url;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.ralrelio.xiaodupi.model.event.UnKnowUrl;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app's link screen: a link whose action this version has no handler for is reported and closed. */
@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {

    /**
     * Filled on whatever thread posts the event; read only after create returns.
     */
    private final List<UnKnowUrl> unknown = new ArrayList<>();

    /**
     * The greenrobot EventBus version imported here finds subscriber methods by the public name
     * onEvent and its parameter type.
     */
    public void onEvent(UnKnowUrl e) {
        unknown.add(e);
    }

    @After
    public void unregister() {
        // Unregistering keeps the default bus from holding this test instance into later tests.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void linkWithoutHandlerPostsUnknownUrlAndCloses() {
        EventBus.getDefault().register(this);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("XiaoDuPi://chs/Vip?from=push"),
                RuntimeEnvironment.getApplication(), UrlActivity.class);

        // Only create runs, so both the event and the call to finish must happen inside onCreate.
        UrlActivity activity = Robolectric.buildActivity(UrlActivity.class, intent).create().get();

        assertEquals(1, unknown.size());
        assertTrue(activity.isFinishing());
    }
}
