package com.ralrelio.xiaodupi.controller.main.photo.shop;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrelio.login.model.NewLoginModel;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AppLifecycleManager;
import unnamed.DeviceUtils;
import unnamed.LoginSaver;
import unnamed.PreferenceUtils;
import unnamed.UserInfoManager;
import unnamed.WardrobeKindCache;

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

    /**
     * A new account signed in on the app's device, kept by the app as its login saves it (profile,
     * wallet and wardrobe from init_data) and as its start takes the wardrobe's kinds.
     */
    public static StandInUser signInOnApp() throws Exception {
        JobTestSupport.releaseTapGuard();
        HttpStandInServer server = TestSampleApplicationLike.server();
        Application app = RuntimeEnvironment.getApplication();
        StandInUser u = server.createUser();
        server.signIn(DeviceUtils.getDeviceId(app), u);
        UserInfoManager.instance.clearUser();
        ShadowLooper.idleMainLooper();
        // The posted null is lost when an earlier test's post was dropped with its looper (the
        // LiveData then waits for that post forever), and the next page would keep its wallet.
        UserInfoManager.instance.getUserPageLiveData().setValue(null);
        JSONObject init = new JSONObject();
        init.put("user_info", new JSONObject(u.userInfo().toString()));
        init.put("wallet", new JSONObject(u.wallet().toString()));
        init.put("suit_number", 1);
        init.put("cloth_list", new JSONArray());
        JsonObject kinds = server.seed("economy").getAsJsonObject().getAsJsonObject("wardrobe_kinds");
        init.put("wardrobe_kinds", new JSONObject(kinds.toString()));
        LoginSaver.INSTANCE.saveLoginData(app, new NewLoginModel("key-" + u.uid, String.valueOf(u.uid), "", 0, 0, 1, 0, 0,
                null, init, "normal", null, new ArrayList<>()));
        // The saved start data is the main screen's to apply at its first start; it is not started
        // here, and a later test's main screen fetches its own.
        PreferenceUtils.removeValue("LoginInitData");
        Map<String, String> kindNames = new LinkedHashMap<>();
        kinds.entrySet().forEach(e -> kindNames.put(e.getKey(), e.getValue().getAsString()));
        WardrobeKindCache.instance.updateKinds(kindNames);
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
