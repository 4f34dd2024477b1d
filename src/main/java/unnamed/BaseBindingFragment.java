/*
 * Builds a fragment whose view comes from a ViewBinding supplied by the subclass, and keeps the
 * host activity once attached. Collection fragments mark saved state so that a restored copy
 * removes itself. onSaveInstanceState writes the is_collection flag and onCreate reads it on
 * restore. Both steps depend on isCollection, which returns false unless overridden.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class BaseBindingFragment extends LoadableFragment {

    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    public FragmentActivity activity;

    /**
     * Called on each onCreateView, which ignores its own inflater and container. The root of the
     * returned binding becomes the fragment's view.
     */
    public abstract ViewBinding createBinding();

    public boolean isCollection() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Drops the views a subclass keeps cached by id; subclasses that keep such a cache clear it
     * here, when their view is destroyed.
     */
    public void clearViewCache() {
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context must be a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A collection fragment restored from saved state removes itself.
        if (isCollection() && savedInstanceState != null && savedInstanceState.getBoolean("is_collection", false)) {
            FragmentManager q;
            // Prefers the manager that holds this fragment and falls back to the activity's
            // manager.
            if (getParentFragmentManager() != null) {
                q = getParentFragmentManager();
            } else {
                FragmentActivity requireActivity = requireActivity();
                if (requireActivity == null) {
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(requireActivity, "activity");
                q = requireActivity.getSupportFragmentManager();
            }
            q.beginTransaction().remove(this).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return createBinding().getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        if (isCollection()) {
            outState.putBoolean("is_collection", true);
        }
        // Written on every save, whether or not this is a collection fragment.
        outState.putBoolean("saveInstance", true);
    }
}
