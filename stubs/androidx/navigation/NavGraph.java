// Stand-in for androidx.navigation.NavGraph (navigation-common): a destination holding other destinations and the
// id of its start destination.
package androidx.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class NavGraph extends NavDestination implements Iterable<NavDestination> {
    final SparseArray<NavDestination> mNodes = new SparseArray<>();
    private int mStartDestId;

    public NavGraph(Navigator<? extends NavGraph> navGraphNavigator) {
        super(navGraphNavigator);
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs) {
        super.onInflate(context, attrs);
        // As in the parent, startDestination is found here by bare attribute name rather than
        // through the library's styled attributes.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("startDestination".equals(attrs.getAttributeName(i))) {
                setStartDestination(attrs.getAttributeResourceValue(i, 0));
            }
        }
    }

    public final void addDestination(NavDestination node) {
        int id = node.getId();
        if (id == 0) {
            throw new IllegalArgumentException("Destinations must have an id. Call setId() or include an android:id in your navigation XML.");
        }
        if (id == getId()) {
            throw new IllegalArgumentException("Destination " + node + " cannot have the same id as graph " + this);
        }
        NavDestination existing = mNodes.get(id);
        if (existing == node) {
            return;
        }
        if (node.getParent() != null) {
            throw new IllegalStateException("Destination already has a parent set. Call NavGraph.remove() to remove the previous parent.");
        }
        if (existing != null) {
            existing.setParent(null);
        }
        node.setParent(this);
        mNodes.put(node.getId(), node);
    }

    public final void addDestinations(Collection<NavDestination> nodes) {
        for (NavDestination node : nodes) {
            if (node != null) {
                addDestination(node);
            }
        }
    }

    public final void addDestinations(NavDestination... nodes) {
        for (NavDestination node : nodes) {
            if (node != null) {
                addDestination(node);
            }
        }
    }

    public final NavDestination findNode(int resId) {
        return findNode(resId, true);
    }

    final NavDestination findNode(int resId, boolean searchParents) {
        NavDestination destination = mNodes.get(resId);
        if (destination != null) {
            return destination;
        }
        if (searchParents && getParent() != null) {
            return getParent().findNode(resId);
        }
        return null;
    }

    public final void remove(NavDestination node) {
        int index = mNodes.indexOfKey(node.getId());
        if (index >= 0) {
            mNodes.valueAt(index).setParent(null);
            mNodes.removeAt(index);
        }
    }

    public final void clear() {
        Iterator<NavDestination> iterator = iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final Iterator<NavDestination> iterator() {
        return new Iterator<NavDestination>() {
            private int mIndex = -1;
            private boolean mWentToNext = false;

            @Override
            public boolean hasNext() {
                return mIndex + 1 < mNodes.size();
            }

            @Override
            public NavDestination next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                mWentToNext = true;
                return mNodes.valueAt(++mIndex);
            }

            @Override
            public void remove() {
                if (!mWentToNext) {
                    throw new IllegalStateException("You must call next() before you can remove an element");
                }
                mNodes.valueAt(mIndex).setParent(null);
                mNodes.removeAt(mIndex);
                mIndex--;
                mWentToNext = false;
            }
        };
    }

    public final int getStartDestination() {
        return mStartDestId;
    }

    public final void setStartDestination(int startDestId) {
        if (startDestId == getId()) {
            throw new IllegalArgumentException("Start destination " + startDestId + " cannot use the same id as the graph " + this);
        }
        mStartDestId = startDestId;
    }
}
