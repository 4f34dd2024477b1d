/*
 * Holds four lookup tables for views in a transition: info per view, views by int id, views by
 * long key, and views by name.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public class ViewTransitionStore {
    public final CompactArrayMap<View, TransitionInfo> transitionInfos = new CompactArrayMap<>();
    
    /** Views by id */
    public final SparseArray<View> viewsById = new SparseArray<>();
    
    public final LongCache<View> changedViews = new LongCache<>();
    
    /** Views by name */
    public final CompactArrayMap<String, View> transitionNames = new CompactArrayMap<>();
}
