package com.ralrelio.xiaodupi.controller;

import android.app.Application;

import com.google.gson.JsonObject;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.component.base.model.userPage.Wallet;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.StandInUser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.ApiServiceProvider;
import unnamed.ChsApi2;
import unnamed.DeviceUtils;
import unnamed.JsonUtils;
import unnamed.PreferenceHelper;
import unnamed.PreferenceUtils;
import unnamed.UserInfoManager;

/** A new account on the stand-in server, signed in on this device as a login leaves it (session, user page, wallet). */
public final class SignedInUser {

    private SignedInUser() {
    }

    public static StandInUser create() {
        return signIn(TestSampleApplicationLike.server().createUser());
    }

    /** Signs this device in as u. */
    public static StandInUser signIn(StandInUser u) {
        HttpStandInServer server = TestSampleApplicationLike.server();
        Application app = RuntimeEnvironment.getApplication();
        server.signIn(DeviceUtils.getDeviceId(app), u);
        PreferenceHelper.writeValue(app, "auth_Key", "key-" + u.uid);
        // What the main screen keeps from appInit before any pay dialog opens (its payment_list).
        PreferenceUtils.putValue(app, "paymentList", "[]");
        JsonObject page = new JsonObject();
        page.add("user_info", u.userInfo());
        page.add("wallet", u.wallet());
        UserInfoManager.instance.updateUserPageModel(JsonUtils.getGson().fromJson(page, UserPageModel.class));
        UserInfoManager.instance.setWallet(new Wallet(u.diamond, u.gold));
        // appInit's is_teenager, as the main screen applies it (an earlier user's teen mode doesn't carry over).
        UserInfoManager.instance.setTeenagerMode(false);
        return u;
    }

    /** A later read: the user page of uid as the app's own API fetches it (chs/userPersonalSuperPage). */
    public static UserPageModel page(long uid) {
        return ApiServiceProvider.INSTANCE.getService(ChsApi2.class).getUserPersonalSuperPage(String.valueOf(uid)).blockingFirst().getData();
    }

    /** Runs the main looper until the condition holds (the loopback answer has come), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long until = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The same wait, for callers written against this name. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        await(condition);
    }
}
