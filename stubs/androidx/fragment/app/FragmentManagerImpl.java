// Stand-in for androidx.fragment.app.FragmentManagerImpl (fragment): the concrete FragmentManager.
package androidx.fragment.app;

class FragmentManagerImpl extends FragmentManager {
    FragmentManagerImpl(Fragment parent) {
        super(parent);
    }
}
