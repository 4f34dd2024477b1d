package com.ralrelio.standin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrelio.xiaodupi.controller.SignedInUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import unnamed.ClickFilter;
import unnamed.ClickInterceptor;

/** For the jobs' tests: a new user signed in on this device, and waiting for the loopback answers. */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    /** A new account, signed in on this device through the app's login and main screen (SignedInUser.create). */
    public static StandInUser signIn() throws ReflectiveOperationException {
        return SignedInUser.create();
    }

    /** What the photo picker hands back: one small JPEG written to the screen's cache. */
    public static Intent pickedPhoto(Context screen, String name) throws IOException {
        File picture = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        return new Intent().putStringArrayListExtra("PHOTO_PATH_LIST", paths);
    }

    /** Each test's clock starts anew, while the app's tap guards (ClickFilter's last tap, ClickInterceptor's per view) would keep the last test's tap times. */
    public static void releaseTapGuard() throws ReflectiveOperationException {
        Field lastTap = ClickFilter.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0);
        ClickInterceptor.lastClickTimes.clear();
    }

    /** Runs the main looper, with its clock, until done holds (at most 5 s of real time). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Whether a shown TextView under root holds text. */
    public static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
