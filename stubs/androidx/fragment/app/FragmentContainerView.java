// Stand-in for androidx.fragment.app.FragmentContainerView (fragment): a FrameLayout that holds fragments;
// a fragment named by android:name (or class) in the layout is added to the activity's FragmentManager when inflated.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Adds the fragment named in the layout when inflated, finding the FragmentActivity by unwrapping
 * the context. In the library, this public constructor throws instead when android:name is set,
 * and only FragmentManager's own inflation adds the fragment.
 */
public final class FragmentContainerView extends FrameLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public FragmentContainerView(Context context) {
        super(context);
    }

    public FragmentContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FragmentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null) {
            return;
        }
        String name = attrs.getAttributeValue(ANDROID_NS, "name");
        if (name == null) {
            name = attrs.getAttributeValue(null, "class");
        }
        String tag = attrs.getAttributeValue(ANDROID_NS, "tag");
        int id = getId();
        FragmentActivity activity = findActivity(context);
        if (name == null || activity == null) {
            return;
        }
        if (id == NO_ID) {
            throw new IllegalStateException("FragmentContainerView must have an android:id to add Fragment " + name);
        }
        Fragment parentFragment = Fragment.currentlyInflating();
        FragmentManager fm = parentFragment != null && parentFragment.getHost() != null
                ? parentFragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        mFragmentManager = fm;
        fm.registerContainer(id, this);
        Fragment existing = fm.findFragmentById(id);
        if (existing == null) {
            Fragment fragment = Fragment.instantiate(context, name, null);
            fragment.onInflate(context, attrs, null);
            fm.beginTransaction()
                    .setReorderingAllowed(true)
                    .add(id, fragment, tag)
                    .commitNowAllowingStateLoss();
        }
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private FragmentManager mFragmentManager;

    @SuppressWarnings("unchecked")
    public <F extends Fragment> F getFragment() {
        if (mFragmentManager == null) {
            FragmentActivity activity = findActivity(getContext());
            if (activity == null) {
                return null;
            }
            mFragmentManager = activity.getSupportFragmentManager();
        }
        return (F) mFragmentManager.findFragmentById(getId());
    }
}
