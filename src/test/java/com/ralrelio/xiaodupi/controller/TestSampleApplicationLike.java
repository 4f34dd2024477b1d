package com.ralrelio.xiaodupi.controller;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.view.animation.AnimationUtils;

import androidx.core.content.FileProvider;

import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.ImStandInServer;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import kotlin.io.FilesKt;

import de.greenrobot.event.EventBus;

import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowInstrumentation;

import unnamed.AccountUtils;
import unnamed.ApiHolder;
import unnamed.AppHolder;
import unnamed.ClothServerUtils;
import unnamed.GiftAnimationCache;
import unnamed.ImClient;
import unnamed.UserGuideManager;
import unnamed.UserInfoBatcher;

/**
 * The application Robolectric creates for the manifest's SampleApplicationLike (its Test-prefixed
 * twin): the same start, with the app's API and IM settings (ralrelio.baseUrl, ralrelio.imHost)
 * pointed first at the loopback stand-in servers, started once for the run. Each Application starts and ends as a
 * new install's process: what the app, its stand-ins and the host keep beyond it is made anew or ended here.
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
        // A new Application is a new process of a new install: its key-value store (MMKV, whose stand-in keeps its stores
        // in the preferences of the Application it was first used with, the first test's) is this one's, empty like them.
        MMKV.initialize(this);
        // Its main thread's animation clock starts on the test's new clock (Robolectric starts SystemClock anew for each
        // test, while AnimationUtils keeps the last time it reported on the thread, which outlives the test): else the
        // frames of an animation or smooth scroll would read an earlier test's later time until this test's clock passed
        // it, and stand still (the emotion panel's pager left SETTLING one pixel into its scroll). A read sets it.
        AnimationUtils.currentAnimationTimeMillis();
        // The new-user guide's lines and listeners (held by a Kotlin object) start empty.
        UserGuideManager.INSTANCE.reset();
        // So do the wardrobe sync's flags: a change list an earlier test left unanswered holds back no later one.
        ClothServerUtils.updating = false;
        ClothServerUtils.pendingRefresh = false;
        ClothServerUtils.lastServerVersion = "0";
        // And the user-info batcher's: a batch an earlier test left unanswered holds back no later one, nor adds its uids.
        UserInfoBatcher.fetching = false;
        UserInfoBatcher.pendingUids.clear();
        // And the accounts saved on the device (AccountUtils reads them from the new preferences only once a JVM): the
        // login screen offers none that an earlier test signed in with (each save also sets the current one).
        AccountUtils.INSTANCE.getUserInfoList().clear();
        // And the answers that ApiHolder (a Kotlin object) keeps for its process's life: a gallery or text list that an
        // earlier test's user fetched is not shown to a later one.
        try {
            Field answers = ApiHolder.class.getDeclaredField("cache");
            answers.setAccessible(true);
            ((Map<?, ?>) answers.get(ApiHolder.INSTANCE)).clear();
            // And the folders that the FileProvider (its roots kept per authority for the process) found: a later test's
            // files folders are its own, and a shared picture under them gets a uri.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /**
     * The test's end is its process's end. The screens it left open end, and with them what they started (a finished
     * splash's countdown timer would tick on into a later test's main looper, counting down the countdown that a later
     * splash shares), each paused and stopped first as the system ends a screen: what a screen ends in onStop (the
     * feedback screen's poll timer) would else go on into later tests, its answers reaching their main looper. The IM
     * session closes (ImClient, a Kotlin object, would keep it and its old context for a later sign-in with the same
     * uid), and the stand-ins forget what the test sent and made. Each test's app is a new
     * install, as Robolectric makes its files folder anew: the files the app writes under relative data/data paths (in
     * the working directory, for later tests and runs) go, with the gift cache's index of them.
     */
    @Override
    public void onTerminate() {
        for (Activity screen : new ArrayList<>(activities)) {
            if (screen.isResumed()) {
                ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
            }
            reflector(ActivityReflector.class, screen).performStop(true, "onTerminate");
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen);
        }
        ImClient.INSTANCE.disconnect(true);
        server.reset();
        imServer.reset();
        FilesKt.deleteRecursively(new File("data/data/" + getPackageName()));
        GiftAnimationCache.instance = null;
        super.onTerminate();
    }
}
