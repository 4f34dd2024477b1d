// Stand-in for androidx.recyclerview.widget.SimpleItemAnimator (recyclerview): item changes apply at once.
package androidx.recyclerview.widget;

/**
 * Lacks the real class's abstract animate methods.
 */
public abstract class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    boolean mSupportsChangeAnimations = true;

    public boolean getSupportsChangeAnimations() {
        return mSupportsChangeAnimations;
    }

    public void setSupportsChangeAnimations(boolean supportsChangeAnimations) {
        mSupportsChangeAnimations = supportsChangeAnimations;
    }
}
