// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (recyclerview): runs no animations; the
// RecyclerView stand-in lays out item changes directly.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends SimpleItemAnimator {
    @Override
    public void runPendingAnimations() {
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
