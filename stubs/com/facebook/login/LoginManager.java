// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. Facebook sign-in can't happen
// here: a login ends as cancelled, through the callback registered on the CallbackManager (the
// activity result of the login screen, which answers RESULT_CANCELED), and no token is set.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LoginManager {
    private static LoginManager instance;

    private final List<CallbackManager> managers = new ArrayList<>();

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new com.facebook.FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    if (callback != null) {
                        // No login screen can run, so its result is always "cancelled".
                        callback.onCancel();
                    }
                    return true;
                });
        if (!managers.contains(callbackManager)) {
            managers.add(callbackManager);
        }
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        // A CallbackManager of any other type is silently ignored here, where the SDK's
        // unregisterCallback throws a FacebookException.
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).unregisterCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
        }
        managers.remove(callbackManager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        finishCancelled();
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        finishCancelled();
    }

    private void finishCancelled() {
        final int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        final List<CallbackManager> targets = new ArrayList<>(managers);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CallbackManager manager : targets) {
                manager.onActivityResult(requestCode, Activity.RESULT_CANCELED, new Intent());
            }
        });
    }

    public void logOut() {
        // Only the access token is cleared here; the SDK's logOut also clears the current
        // authentication token and profile.
        AccessToken.setCurrentAccessToken(null);
    }
}
