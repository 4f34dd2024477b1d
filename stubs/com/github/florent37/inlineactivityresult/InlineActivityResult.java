// Stand-in for florent37's InlineActivityResult com.github.florent37.inlineactivityresult.InlineActivityResult:
// starts a request for a result from a headless fragment added to the activity and calls the
// success callbacks on RESULT_OK and the fail callbacks otherwise (or when it cannot start).
package com.github.florent37.inlineactivityresult;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.florent37.inlineactivityresult.callbacks.FailCallback;
import com.github.florent37.inlineactivityresult.callbacks.SuccessCallback;
import com.github.florent37.inlineactivityresult.request.Request;
import com.github.florent37.inlineactivityresult.request.RequestFabric;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InlineActivityResult {
    private static final String TAG = "ACTIVITY_RESULT_FRAGMENT_WEEEEE";

    private final WeakReference<FragmentActivity> activityReference;
    private final List<SuccessCallback> successCallbacks = new ArrayList<>();
    private final List<FailCallback> failCallbacks = new ArrayList<>();

    public InlineActivityResult(FragmentActivity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public InlineActivityResult(Fragment fragment) {
        this(fragment == null ? null : fragment.getActivity());
    }

    public InlineActivityResult onSuccess(SuccessCallback callback) {
        if (callback != null) {
            successCallbacks.add(callback);
        }
        return this;
    }

    public InlineActivityResult onFail(FailCallback callback) {
        if (callback != null) {
            failCallbacks.add(callback);
        }
        return this;
    }

    public InlineActivityResult startForResult(Intent intent) {
        return startForResult(RequestFabric.create(intent));
    }

    public InlineActivityResult startForResult(Request request) {
        FragmentActivity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            onFailed(new Result(this, new IllegalStateException("activity is gone")));
            return this;
        }
        ActivityResultFragment fragment = ActivityResultFragment.newInstance(request,
                new ActivityResultFragment.ActivityResultListener() {
                    @Override
                    public void onSuccess(int requestCode, int resultCode, Intent data) {
                        Result result = new Result(InlineActivityResult.this, requestCode, resultCode, data);
                        for (SuccessCallback callback : successCallbacks) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, int resultCode, Intent data) {
                        InlineActivityResult.this.onFailed(new Result(InlineActivityResult.this, requestCode, resultCode, data));
                    }
                });
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment old = manager.findFragmentByTag(TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return this;
    }

    private void onFailed(Result result) {
        for (FailCallback callback : failCallbacks) {
            callback.onFailed(result);
        }
    }
}
