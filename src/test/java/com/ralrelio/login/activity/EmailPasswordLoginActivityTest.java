package com.ralrelio.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.xiaodupi.controller.TestSampleApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferenceHelper;
import unnamed.StringUtils2;

/** Logging in by e-mail and password: the request the app sends and the session it keeps. */
@RunWith(RobolectricTestRunner.class)
public class EmailPasswordLoginActivityTest {

    private final HttpStandInServer server = TestSampleApplicationLike.server();

    private EmailPasswordLoginActivity typeIn(String email, String password) {
        EmailPasswordLoginActivity activity = Robolectric.buildActivity(EmailPasswordLoginActivity.class).setup().get();
        activity.getBinding().etPhoneNumber.setText(email);
        activity.getBinding().etPassword.setText(password);
        return activity;
    }

    @Test
    public void loginSendsTheHashedPasswordAndKeepsTheSession() throws InterruptedException {
        JsonObject user = new JsonObject();
        user.addProperty("uid", "42");
        JsonObject init = new JsonObject();
        init.add("user_info", user);
        JsonObject answer = new JsonObject();
        answer.addProperty("auth_key", "key-42");
        answer.addProperty("uid", "42");
        answer.addProperty("login_type", "normal");
        answer.add("init_data", init);
        server.put("chsLogin/emailLogin", answer);

        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "");
        EmailPasswordLoginActivity activity = typeIn("mia@example.com", "secret");
        activity.getBinding().btnProtocol.performClick();
        activity.getBinding().btnLogin.performClick();
        for (int i = 0; i < 100 && PreferenceHelper.readValue(activity, "auth_Key", "").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        JsonObject sent = server.posted("chsLogin/emailLogin").get(0);
        assertEquals("mia@example.com", sent.get("email").getAsString());
        assertEquals(StringUtils2.md5("secret"), sent.get("password").getAsString());
        assertEquals("key-42", PreferenceHelper.readValue(RuntimeEnvironment.getApplication(), "auth_Key", ""));
    }

    @Test
    public void nothingIsSentBeforeTheProtocolIsAccepted() throws InterruptedException {
        int before = server.posted("chsLogin/emailLogin").size();
        EmailPasswordLoginActivity activity = typeIn("leo@example.com", "secret");
        activity.getBinding().btnLogin.performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, server.posted("chsLogin/emailLogin").size());
        assertTrue(activity.getProtocolDialog().isShowing());
    }
}
