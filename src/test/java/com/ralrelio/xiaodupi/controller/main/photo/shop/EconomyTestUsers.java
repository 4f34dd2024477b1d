package com.ralrelio.xiaodupi.controller.main.photo.shop;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrelio.login.activity.AccountSteps;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AppLifecycleManager;
import unnamed.DeviceUtils;
import unnamed.UserInfoManager;

/** The economy tests' users: one signed in on the app's device, others sending their own requests from their own devices. */
public final class EconomyTestUsers {

    private EconomyTestUsers() {
    }

    /** A fresh module start, so the app reads its base URL. */
    public static void freshModules() {
        AppLifecycleManager.modules.clear();
        AppLifecycleManager.initialized = false;
        AppLifecycleManager.started = false;
    }

    private static int signUps;

    /**
     * A new account signed up on the app's device through its screens: the e-mail code screen, the
     * main screen it opens (which applies the start data the login saved and asks for a gender),
     * the gender screen (girl, as the seeded clothes are), then the main screen that opens. The
     * account holds the seed's new-user wallet with the register awards: 1500 gold, 10 diamonds
     * and the Star Hat.
     */
    public static StandInUser signInOnApp() throws Exception {
        JobTestSupport.releaseTapGuard();
        String email = "economy" + (++signUps) + "-" + System.nanoTime() + "@example.com";
        AccountSteps.signUpAsGirl(email);
        StandInUser u = TestSampleApplicationLike.server().userByEmail(email);
        // The main screen's start data (appInit): the wallet with the register awards in it.
        waitFor(() -> UserInfoManager.instance.getGold() == u.gold);
        return u;
    }

    /** A new account signed in on another device. */
    public static StandInUser signInElsewhere(String deviceId) {
        HttpStandInServer server = TestSampleApplicationLike.server();
        StandInUser u = server.createUser();
        server.signIn(deviceId, u);
        return u;
    }

    /** Posts the form from that device, as the app's requests go; answers the envelope. */
    public static JsonObject post(String deviceId, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestSampleApplicationLike.server().getBaseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("device_id=" + deviceId + "&" + form).getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
    }

    /** Posts from the app's own device. */
    public static JsonObject postFromApp(String path, String form) throws Exception {
        return post(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()), path, form);
    }

    /** Runs the main looper, frames included, until the condition holds (the loopback answers arrive), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < until);
    }
}
