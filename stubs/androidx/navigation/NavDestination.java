// Stand-in for androidx.navigation.NavDestination (navigation-common): one node of a navigation graph with its id,
// label, actions and default arguments.
package androidx.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.SparseArray;

public class NavDestination {
    private final String mNavigatorName;
    private NavGraph mParent;
    private int mId;
    private String mIdName;
    private CharSequence mLabel;
    private final SparseArray<NavAction> mActions = new SparseArray<>();
    private Bundle mDefaultArguments;

    public NavDestination(Navigator<? extends NavDestination> navigator) {
        this(NavigatorProvider.getNameForNavigator(navigator.getClass()));
    }

    public NavDestination(String navigatorName) {
        mNavigatorName = navigatorName;
    }

    public void onInflate(Context context, AttributeSet attrs) {
        // Attributes are matched here by their bare name, such as id or label; the library reads
        // them through its Navigator styleable with a TypedArray instead.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("id".equals(name)) {
                setId(attrs.getAttributeResourceValue(i, 0));
                mIdName = getDisplayName(context, mId);
            } else if ("label".equals(name)) {
                int ref = attrs.getAttributeResourceValue(i, 0);
                setLabel(ref != 0 ? context.getText(ref) : attrs.getAttributeValue(i));
            }
        }
    }

    static String getDisplayName(Context context, int id) {
        if (id <= 0x00FFFFFF) {
            return Integer.toString(id);
        }
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(id);
        }
    }

    final void setParent(NavGraph parent) {
        mParent = parent;
    }

    public final NavGraph getParent() {
        return mParent;
    }

    public final int getId() {
        return mId;
    }

    public final void setId(int id) {
        mId = id;
        mIdName = null;
    }

    public String getDisplayName() {
        return mIdName != null ? mIdName : Integer.toString(mId);
    }

    public final void setLabel(CharSequence label) {
        mLabel = label;
    }

    public final CharSequence getLabel() {
        return mLabel;
    }

    public final String getNavigatorName() {
        return mNavigatorName;
    }

    public final NavAction getAction(int id) {
        NavAction destination = mActions.get(id);
        if (destination != null) {
            return destination;
        }
        return mParent != null ? mParent.getAction(id) : null;
    }

    public final void putAction(int actionId, int destId) {
        putAction(actionId, new NavAction(destId));
    }

    public final void putAction(int actionId, NavAction action) {
        if (actionId == 0) {
            throw new IllegalArgumentException("Cannot have an action with actionId 0");
        }
        mActions.put(actionId, action);
    }

    public final void removeAction(int actionId) {
        mActions.remove(actionId);
    }

    public final void addDefaultArgument(String name, Object value) {
        if (mDefaultArguments == null) {
            mDefaultArguments = new Bundle();
        }
        NavInflater.putValue(mDefaultArguments, name, value);
    }

    public final Bundle getDefaultArguments() {
        return mDefaultArguments;
    }

    Bundle addInDefaultArgs(Bundle args) {
        if (args == null && (mDefaultArguments == null || mDefaultArguments.isEmpty())) {
            return null;
        }
        Bundle defaultArgs = new Bundle();
        if (mDefaultArguments != null) {
            defaultArgs.putAll(mDefaultArguments);
        }
        if (args != null) {
            defaultArgs.putAll(args);
        }
        return defaultArgs;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append("(");
        sb.append(mIdName != null ? mIdName : "0x" + Integer.toHexString(mId));
        sb.append(")");
        if (mLabel != null) {
            sb.append(" label=").append(mLabel);
        }
        return sb.toString();
    }
}
