// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (viewpager2): each ViewPager2 page is a fragment
// from createFragment(position), added through the FragmentManager, its view put into the page's container, when
// the page is shown and removed when the page is recycled; only the current page's fragment is resumed.
package androidx.viewpager2.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.HashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    final Lifecycle mLifecycle;
    final FragmentManager mFragmentManager;
    final Map<Long, Fragment> mFragments = new HashMap<>();
    /**
     * Saved states stay only in this map, so they last as long as the adapter. The real adapter is
     * a StatefulAdapter and also writes them into the pager's saved instance state, so pages
     * survive a configuration change. This stub does neither.
     */
    final Map<Long, Fragment.SavedState> mSavedStates = new HashMap<>();
    private ViewPager2 mViewPager;
    /**
     * Here only page selection updates the max lifecycles. The real adapter also updates them when
     * scrolling goes idle and when the data changes, and it skips the update while a scroll is
     * still under way.
     */
    private final ViewPager2.OnPageChangeCallback mPageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateFragmentMaxLifecycle();
        }
    };

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager(), fragmentActivity.getLifecycle());
    }

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        mFragmentManager = fragmentManager;
        mLifecycle = lifecycle;
        super.setHasStableIds(true);
    }

    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        throw new UnsupportedOperationException("Stable Ids are required for the adapter to function properly, and the adapter takes care of setting the flag.");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        ViewParent parent = recyclerView.getParent();
        // A parent other than ViewPager2 is silently accepted here, and page callbacks are simply
        // not registered; the real adapter throws IllegalStateException.
        if (parent instanceof ViewPager2) {
            mViewPager = (ViewPager2) parent;
            mViewPager.registerOnPageChangeCallback(mPageCallback);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageCallback);
            mViewPager = null;
        }
    }

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long itemId = holder.getItemId();
        Fragment fragment = mFragments.get(itemId);
        if (fragment == null) {
            fragment = createFragment(position);
            Fragment.SavedState state = mSavedStates.remove(itemId);
            if (state != null) {
                fragment.setInitialSavedState(state);
            }
            mFragments.put(itemId, fragment);
        }
        if (holder.itemView.isAttachedToWindow() || holder.itemView.getParent() != null) {
            placeFragmentInViewHolder(holder);
        }
    }

    @Override
    public final void onViewAttachedToWindow(FragmentViewHolder holder) {
        placeFragmentInViewHolder(holder);
    }

    void placeFragmentInViewHolder(FragmentViewHolder holder) {
        Fragment fragment = mFragments.get(holder.getItemId());
        if (fragment == null) {
            return;
        }
        FrameLayout container = holder.getContainer();
        View view = fragment.getView();
        if (fragment.isAdded() && view != null) {
            addViewToContainer(view, container);
            return;
        }
        if (mFragmentManager.isDestroyed()) {
            return;
        }
        // Added with no container id, as the real adapter does: the page may lie outside the host's views (a
        // pager in a dialog), so its view is put into the page's container as soon as it is created.
        mFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    addViewToContainer(v, container);
                }
            }
        }, false);
        if (fragment.isAdded()) {
            return; // added, its view not yet made: the view goes into the page once made
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction()
                .add(fragment, "f" + holder.getItemId());
        boolean primary = mViewPager == null || mViewPager.getCurrentItem() == holder.getBindingAdapterPosition();
        // A page that is current goes straight to RESUMED when it is added. The real adapter adds
        // every page capped at STARTED and then lets its lifecycle enforcer raise the current one.
        transaction.setMaxLifecycle(fragment, primary ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
        transaction.commitNowAllowingStateLoss();
    }

    // A kept view is moved from its old parent (an earlier page) into this one.
    private static void addViewToContainer(View view, FrameLayout container) {
        if (view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        long itemId = holder.getItemId();
        Fragment fragment = mFragments.remove(itemId);
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded() && !mFragmentManager.isDestroyed()) {
            if (containsItem(itemId)) {
                Fragment.SavedState state = mFragmentManager.saveFragmentInstanceState(fragment);
                if (state != null) {
                    mSavedStates.put(itemId, state);
                }
            }
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        holder.getContainer().removeAllViews();
    }

    @Override
    public final boolean onFailedToRecycleView(FragmentViewHolder holder) {
        return true;
    }

    void updateFragmentMaxLifecycle() {
        if (mViewPager == null || mFragmentManager.isDestroyed()) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        if (current >= getItemCount()) {
            return;
        }
        long currentId = getItemId(current);
        FragmentTransaction transaction = null;
        for (Map.Entry<Long, Fragment> entry : mFragments.entrySet()) {
            Fragment fragment = entry.getValue();
            if (!fragment.isAdded()) {
                continue;
            }
            if (transaction == null) {
                transaction = mFragmentManager.beginTransaction();
            }
            boolean primary = entry.getKey() == currentId;
            transaction.setMaxLifecycle(fragment, primary ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            fragment.setMenuVisibility(primary);
        }
        if (transaction != null && !transaction.isEmpty()) {
            transaction.commitNowAllowingStateLoss();
        }
    }
}
