package com.ralrelio.xiaodupi.controller;

import android.view.animation.AnimationUtils;

import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.ImStandInServer;

import java.io.IOException;

import de.greenrobot.event.EventBus;

import unnamed.AppHolder;
import unnamed.ClothServerUtils;
import unnamed.UserGuideManager;

/**
 * The application Robolectric creates for the manifest's SampleApplicationLike (its Test-prefixed
 * twin): the same start, with the app's API and IM settings (ralrelio.baseUrl, ralrelio.imHost)
 * pointed first at the loopback stand-in servers, started once for the run.
 */
public class TestSampleApplicationLike extends SampleApplicationLike {

    private static HttpStandInServer server;
    private static ImStandInServer imServer;
    /** The application of the previous test: the event bus outlives it, so it leaves the bus. */
    private static TestSampleApplicationLike previous;

    public static synchronized HttpStandInServer server() {
        try {
            if (server == null) {
                server = HttpStandInServer.start(0);
                imServer = ImStandInServer.start(0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("ralrelio.baseUrl", server.getBaseUrl());
        System.setProperty("ralrelio.imHost", "127.0.0.1:" + imServer.getPort());
        return server;
    }

    public static synchronized ImStandInServer imServer() {
        server();
        return imServer;
    }

    @Override
    public void onCreate() {
        server();
        boolean laterProcess = previous != null;
        if (previous != null) {
            EventBus.getDefault().unregister(previous);
        }
        previous = this;
        // A new Application is a new process: the new-user guide's lines and listeners (held by a Kotlin object) start empty.
        UserGuideManager.INSTANCE.reset();
        // So do the wardrobe sync's flags: a change list an earlier test left unanswered holds back no later one.
        ClothServerUtils.updating = false;
        ClothServerUtils.pendingRefresh = false;
        ClothServerUtils.lastServerVersion = "0";
        // So does the animation clock: AnimationUtils keeps the last time it read on this thread, which an earlier
        // test's clock may have run past; a scroll begun in a frame (the emotion pager's) stood still until then.
        AnimationUtils.currentAnimationTimeMillis();
        super.onCreate();
        // The app's modules start once a JVM (AppLifecycleManager): a later Application registers the holder of the
        // shown screens itself, as its start does (the photo picker asks for its album through the top screen).
        if (laterProcess) {
            registerActivityLifecycleCallbacks(AppHolder.getInstance());
        }
        // Nothing configures the monitor's upload address (MonitorBuilder.configure has no caller): its crash and
        // event reports go to the HTTP stand-in too, instead of failing on a missing URL.
        unnamed.HttpClient.setBaseUrl(server.getBaseUrl());
    }
}
