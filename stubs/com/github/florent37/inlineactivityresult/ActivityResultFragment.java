// Stand-in for florent37's InlineActivityResult
// com.github.florent37.inlineactivityresult.ActivityResultFragment: a headless fragment that runs
// the request once it is resumed, hands the result back and removes itself.
package com.github.florent37.inlineactivityresult;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.florent37.inlineactivityresult.request.Request;

public class ActivityResultFragment extends Fragment {
    static final int REQUEST_CODE = 24;

    interface ActivityResultListener {
        void onSuccess(int requestCode, int resultCode, Intent data);

        void onFailed(int requestCode, int resultCode, Intent data);
    }

    private Request request;
    private ActivityResultListener listener;
    private boolean started;

    public ActivityResultFragment() {
    }

    static ActivityResultFragment newInstance(Request request, ActivityResultListener listener) {
        ActivityResultFragment fragment = new ActivityResultFragment();
        fragment.request = request;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (request == null) {
            removeFragment();
        } else if (!started) {
            started = true;
            request.execute(this, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && listener != null) {
            if (resultCode == Activity.RESULT_OK) {
                listener.onSuccess(requestCode, resultCode, data);
            } else {
                listener.onFailed(requestCode, resultCode, data);
            }
        }
        request = null;
        listener = null;
        removeFragment();
    }

    private void removeFragment() {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
