// Stand-in for androidx.fragment.app.FragmentActivity (fragment): a ComponentActivity with a FragmentManager
// whose fragments follow the activity's lifecycle; routes results and back presses to its fragments.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;

/**
 * Drives its fragments' states straight from its own lifecycle callbacks, and sends activity and
 * permission results back to the fragment that asked by packing a request index into the upper 16
 * bits of the request code.
 */
public class FragmentActivity extends ComponentActivity {
    final FragmentManager mFragments = new FragmentManagerImpl(null);
    boolean mCreated;
    boolean mResumed;
    boolean mStopped = true;
    private int mNextRequestIndex;
    private final SparseArray<Fragment> mPendingFragmentRequests = new SparseArray<>();

    public FragmentActivity() {
        super();
        mFragments.attachHost(this);
    }

    public FragmentActivity(int contentLayoutId) {
        this();
        mContentLayoutId = contentLayoutId;
    }

    private int mContentLayoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mContentLayoutId != 0) {
            setContentView(mContentLayoutId);
        }
        mFragments.setHostState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStopped = false;
        mFragments.noteStateNotSaved();
        if (!mCreated) {
            mCreated = true;
            mFragments.setHostState(Fragment.ACTIVITY_CREATED);
        }
        mFragments.execPendingActions();
        mFragments.setHostState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mFragments.noteStateNotSaved();
        mFragments.execPendingActions();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        onResumeFragments();
    }

    protected void onResumeFragments() {
        mFragments.setHostState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        mFragments.setHostState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mStopped = true;
        mFragments.mStopped = true;
        mFragments.setHostState(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.mDestroyed = true;
        mFragments.setHostState(Fragment.INITIALIZING);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.dispatchStateSaved();
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    public void onAttachFragment(Fragment fragment) {
    }

    @Override
    public void onBackPressed() {
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
            return;
        }
        if (!mFragments.isStateSaved() && mFragments.popBackStackImmediate()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Fragment f : mFragments.getFragments()) {
            f.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (Fragment f : mFragments.getFragments()) {
            f.onLowMemory();
        }
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }

    public void supportFinishAfterTransition() {
        finishAfterTransition();
    }

    /**
     * The index wraps at 0xfffe and overwrites any fragment still waiting at that slot, whereas
     * the library skips indices that are still pending.
     */
    private int allocateRequestIndex(Fragment fragment) {
        int index = mNextRequestIndex;
        mNextRequestIndex = (mNextRequestIndex + 1) % 0xfffe;
        mPendingFragmentRequests.put(index, fragment);
        return index;
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        startActivityFromFragment(fragment, intent, requestCode, null);
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        startActivityForResult(intent, ((index + 1) << 16) + (requestCode & 0xffff), options);
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        requestPermissions(permissions, ((index + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mFragments.noteStateNotSaved();
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            Fragment fragment = mPendingFragmentRequests.get(index);
            mPendingFragmentRequests.remove(index);
            if (fragment != null) {
                fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int index = (requestCode >> 16) & 0xffff;
        if (index != 0) {
            index--;
            Fragment fragment = mPendingFragmentRequests.get(index);
            mPendingFragmentRequests.remove(index);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
