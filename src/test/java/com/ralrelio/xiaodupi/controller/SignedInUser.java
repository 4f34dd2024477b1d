package com.ralrelio.xiaodupi.controller;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.component.base.model.userPage.Wallet;
import com.ralrelio.standin.HttpStandInServer;
import com.ralrelio.standin.StandInUser;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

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
        server.signIn(DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()), u);
        PreferenceHelper.writeValue(RuntimeEnvironment.getApplication(), "auth_Key", "key-" + u.uid);
        JsonObject page = new JsonObject();
        page.add("user_info", u.userInfo());
        page.add("wallet", u.wallet());
        UserInfoManager.instance.updateUserPageModel(JsonUtils.getInstance().fromJson(page.toString(), UserPageModel.class));
        UserInfoManager.instance.setWallet(new Wallet(u.diamond, u.gold));
        // What the main screen keeps from appInit before any pay dialog opens (its payment_list).
        PreferenceUtils.putValue(RuntimeEnvironment.getApplication(), "paymentList", "[]");
        return u;
    }

    /** A later read: the user page of uid as the app's own API fetches it (chs/userPersonalSuperPage). */
    public static UserPageModel page(long uid) {
        return ApiServiceProvider.INSTANCE.getService(ChsApi2.class).getUserPersonalSuperPage(String.valueOf(uid)).blockingFirst().getData();
    }

    /** Runs the main looper until the loopback answers make condition true (or 5 s pass). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
