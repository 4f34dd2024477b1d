// Stand-in for androidx.navigation.fragment.DialogFragmentNavigator (navigation-fragment): <dialog> destinations
// are DialogFragments shown through the FragmentManager and dismissed when popped.
package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

@Navigator.Name("dialog")
public final class DialogFragmentNavigator extends Navigator<DialogFragmentNavigator.Destination> {
    private static final String DIALOG_TAG = "androidx-nav-fragment:navigator:dialog:";
    private final Context mContext;
    private final FragmentManager mFragmentManager;
    /**
     * The library saves this count in onSaveState and restores it in onRestoreState; this stub
     * does not override them, so the count starts again at zero after recreation.
     */
    private int mDialogCount = 0;

    public DialogFragmentNavigator(Context context, FragmentManager manager) {
        mContext = context;
        mFragmentManager = manager;
    }

    @Override
    public boolean popBackStack() {
        if (mDialogCount == 0 || mFragmentManager.isStateSaved()) {
            return false;
        }
        Fragment existingFragment = mFragmentManager.findFragmentByTag(DIALOG_TAG + --mDialogCount);
        if (existingFragment instanceof DialogFragment) {
            ((DialogFragment) existingFragment).dismiss();
        }
        return true;
    }

    @Override
    public Destination createDestination() {
        return new Destination(this);
    }

    @Override
    public NavDestination navigate(Destination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
        if (mFragmentManager.isStateSaved()) {
            return null;
        }
        String className = destination.getClassName();
        if (className.charAt(0) == '.') {
            className = mContext.getPackageName() + className;
        }
        Fragment frag = mFragmentManager.getFragmentFactory().instantiate(mContext.getClassLoader(), className);
        if (!(frag instanceof DialogFragment)) {
            throw new IllegalArgumentException("Dialog destination " + destination.getClassName() + " is not an instance of DialogFragment");
        }
        DialogFragment dialogFragment = (DialogFragment) frag;
        dialogFragment.setArguments(args);
        // The library also observes each dialog's lifecycle so that dismissing it directly pops
        // the back stack; this stub adds no observer.
        dialogFragment.show(mFragmentManager, DIALOG_TAG + mDialogCount++);
        return destination;
    }

    public static class Destination extends NavDestination {
        private String mClassName;

        public Destination(Navigator<? extends Destination> fragmentNavigator) {
            super(fragmentNavigator);
        }

        @Override
        public void onInflate(Context context, AttributeSet attrs) {
            super.onInflate(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("name".equals(attrs.getAttributeName(i))) {
                    mClassName = attrs.getAttributeValue(i);
                }
            }
        }

        public final Destination setClassName(String className) {
            mClassName = className;
            return this;
        }

        public final String getClassName() {
            if (mClassName == null) {
                throw new IllegalStateException("DialogFragment class was not set");
            }
            return mClassName;
        }
    }
}
