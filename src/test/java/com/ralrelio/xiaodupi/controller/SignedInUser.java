package com.ralrelio.xiaodupi.controller;

import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.login.activity.AccountSteps;
import com.ralrelio.standin.JobTestSupport;
import com.ralrelio.standin.StandInUser;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import unnamed.ApiServiceProvider;
import unnamed.ChsApi2;
import unnamed.UserInfoManager;

/** A new account on the stand-in server, signed in on this device through the app's login screen and main screen. */
public final class SignedInUser {

    private SignedInUser() {
    }

    public static StandInUser create() {
        return signIn(TestSampleApplicationLike.server().createUser());
    }

    /**
     * Signs this device in as u on the e-mail code screen (an address given to the server's account
     * where it has none), then opens the main screen the login starts, which applies the start data
     * (appInit: user page, wallet, payment list, teen mode).
     */
    public static StandInUser signIn(StandInUser u) {
        try {
            JobTestSupport.releaseTapGuard();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (u.email.isEmpty()) {
            u.email = "user" + u.uid + "@example.com";
        }
        AccountSteps.signUpByEmail(u.email);
        AccountSteps.openTabs();
        await(() -> String.valueOf(u.uid).equals(UserInfoManager.instance.getUserId())
                && UserInfoManager.instance.getGold() == u.gold && UserInfoManager.instance.getDiamond() == u.diamond);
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
