// Stand-in for androidx.navigation.fragment.NavHostFragment (navigation-fragment): a fragment whose view is the
// container of a NavController's fragment destinations; the graph comes from app:navGraph or setGraph.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHost;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;

public class NavHostFragment extends Fragment implements NavHost {
    private static final String KEY_GRAPH_ID = "android-support-nav:fragment:graphId";
    private static final String KEY_START_DESTINATION_ARGS = "android-support-nav:fragment:startDestinationArgs";
    private static final String KEY_DEFAULT_NAV_HOST = "android-support-nav:fragment:defaultHost";
    private int mFallbackContainerId;

    private NavController mNavController;
    private int mGraphId;
    private boolean mDefaultNavHost;
    private View mViewParent;
    private OnBackPressedCallback mBackCallback;

    public static NavHostFragment create(int graphResId) {
        return create(graphResId, null);
    }

    public static NavHostFragment create(int graphResId, Bundle startDestinationArgs) {
        Bundle b = null;
        if (graphResId != 0) {
            b = new Bundle();
            b.putInt(KEY_GRAPH_ID, graphResId);
        }
        if (startDestinationArgs != null) {
            if (b == null) {
                b = new Bundle();
            }
            b.putBundle(KEY_START_DESTINATION_ARGS, startDestinationArgs);
        }
        NavHostFragment result = new NavHostFragment();
        if (b != null) {
            result.setArguments(b);
        }
        return result;
    }

    public static NavController findNavController(Fragment fragment) {
        Fragment findFragment = fragment;
        while (findFragment != null) {
            if (findFragment instanceof NavHostFragment) {
                return ((NavHostFragment) findFragment).getNavController();
            }
            Fragment primaryNavFragment = findFragment.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primaryNavFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavFragment).getNavController();
            }
            findFragment = findFragment.getParentFragment();
        }
        View view = fragment.getView();
        if (view != null) {
            return Navigation.findNavController(view);
        }
        if (fragment instanceof DialogFragment) {
            android.app.Dialog dialog = ((DialogFragment) fragment).getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                return Navigation.findNavController(dialog.getWindow().getDecorView());
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }

    @Override
    public final NavController getNavController() {
        if (mNavController == null) {
            if (getContext() == null) {
                throw new IllegalStateException("NavController is not available before onCreate()");
            }
            createNavController(requireContext());
        }
        return mNavController;
    }

    private void createNavController(Context context) {
        mNavController = new NavController(context);
        onCreateNavController(mNavController);
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("navGraph".equals(name)) {
                mGraphId = attrs.getAttributeResourceValue(i, 0);
            } else if ("defaultNavHost".equals(name)) {
                mDefaultNavHost = attrs.getAttributeBooleanValue(i, false);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mDefaultNavHost) {
            getParentFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavController navController = getNavController();
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_DEFAULT_NAV_HOST, false)) {
            mDefaultNavHost = true;
        }
        if (mGraphId == 0) {
            Bundle args = getArguments();
            if (args != null) {
                mGraphId = args.getInt(KEY_GRAPH_ID);
            }
        }
        if (mGraphId != 0) {
            Bundle args = getArguments();
            Bundle startDestinationArgs = args != null ? args.getBundle(KEY_START_DESTINATION_ARGS) : null;
            navController.setGraph(mGraphId, startDestinationArgs);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // In the library the NavController registers its own back callback, enabled while this
            // host is the primary navigation fragment; this stub enables a callback of its own
            // from the defaultNavHost flag and a count of back stack entries that are not graphs.
            mBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    mNavController.popBackStack();
                }
            };
            activity.getOnBackPressedDispatcher().addCallback(this, mBackCallback);
            navController.addOnDestinationChangedListener((controller, destination, arguments) -> updateBackCallback());
            updateBackCallback();
        }
    }

    private void updateBackCallback() {
        if (mBackCallback == null) {
            return;
        }
        int count = 0;
        for (androidx.navigation.NavBackStackEntry entry : mNavController.getBackQueue()) {
            if (!(entry.getDestination() instanceof androidx.navigation.NavGraph)) {
                count++;
            }
        }
        mBackCallback.setEnabled(mDefaultNavHost && count > 1);
    }

    protected void onCreateNavController(NavController navController) {
        navController.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(requireContext(), getChildFragmentManager()));
        navController.getNavigatorProvider().addNavigator(createFragmentNavigator());
    }

    @Deprecated
    protected Navigator<? extends NavDestination> createFragmentNavigator() {
        return new FragmentNavigator(requireContext(), getChildFragmentManager(), getContainerId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout containerView = new FrameLayout(inflater.getContext());
        containerView.setId(getContainerId());
        return containerView;
    }

    /**
     * A host fragment without an id of its own gets one fixed resource id from the library; this
     * stub instead generates a view id once per instance.
     */
    private int getContainerId() {
        int id = getId();
        if (id != 0 && id != View.NO_ID) {
            return id;
        }
        if (mFallbackContainerId == 0) {
            mFallbackContainerId = View.generateViewId();
        }
        return mFallbackContainerId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Navigation.setViewNavController(view, getNavController());
        if (view.getParent() != null) {
            mViewParent = (View) view.getParent();
            if (mViewParent.getId() == getId()) {
                Navigation.setViewNavController(mViewParent, getNavController());
            }
        }
    }

    /**
     * The library also saves the NavController's state and the graph id here and restores them in
     * onCreate; this stub keeps only the default-host flag, so after re-creation navigation starts
     * over at the graph's start destination.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mDefaultNavHost) {
            outState.putBoolean(KEY_DEFAULT_NAV_HOST, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewParent != null) {
            Navigation.setViewNavController(mViewParent, null);
            mViewParent = null;
        }
    }
}
