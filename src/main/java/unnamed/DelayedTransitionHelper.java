/*
 * Defers starting an fh on a view group until just before the group's next draw.
 * beginDelayedTransition marks the root as pending, runs startTransition with a clone, and
 * installs a PendingTransitionStarter. That listener's onPreDraw clears the pending mark, records
 * the clone in the per-thread running map and starts it, while detaching the root from its window
 * cancels instead. sPendingTransitions and the running map are static, so all roots on a thread
 * share them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Starts a transition on a view group once its next frame is about to be drawn.
 */
public class DelayedTransitionHelper {

    /**
     * Used when beginDelayedTransition receives null; only its clone is ever started.
     */
    public static fh sDefaultTransition = new ug();

    /**
     * Roots whose scheduled transition has not reached its pre-draw yet; a root appears at most
     * once because beginDelayedTransition checks contains first.
     */
    public static ArrayList<ViewGroup> sPendingTransitions = new ArrayList<ViewGroup>();

    /**
     * Per-thread map from root to its list of running fh objects, held weakly so the map may be
     * collected and then recreated empty by getRunningTransitions.
     */
    public static ThreadLocal<WeakReference<s4<ViewGroup, ArrayList<fh>>>>
            sRunningTransitions =
            new ThreadLocal<WeakReference<s4<ViewGroup, ArrayList<fh>>>>();

    /**
     * Returns without effect if the root is already pending or qa.W(sceneRoot) is false. Order
     * matters: startTransition acts on the transitions already running before the listeners for
     * the new clone are attached.
     */
    public static void beginDelayedTransition(ViewGroup sceneRoot, fh transition) {
        if (!sPendingTransitions.contains(sceneRoot) && qa.W(sceneRoot)) {

            // Mark as pending so that a repeated call for the same root is ignored
            sPendingTransitions.add(sceneRoot);

            if (transition == null) {
                transition = sDefaultTransition;
            }
            // Cloned so that neither the caller's instance nor the shared default is the object
            // that gets recorded and started.
            final fh transitionClone = transition.clone();

            startTransition(sceneRoot, transitionClone);

            eh.c(sceneRoot, null);

            setupListeners(sceneRoot, transitionClone);
        }
    }

    public static s4<ViewGroup, ArrayList<fh>> getRunningTransitions() {
        s4<ViewGroup, ArrayList<fh>> transitions = null;
        WeakReference<s4<ViewGroup, ArrayList<fh>>> runningTransitions =
                sRunningTransitions.get();
        if (runningTransitions != null) {
            transitions = runningTransitions.get();
        }
        // Covers both the first call on this thread and a map that was collected through the weak
        // reference.
        if (transitions == null) {
            transitions = new s4<ViewGroup, ArrayList<fh>>();
            runningTransitions =
                    new WeakReference<s4<ViewGroup, ArrayList<fh>>>(transitions);
            sRunningTransitions.set(runningTransitions);
        }
        return transitions;
    }

    public static void setupListeners(final ViewGroup sceneRoot, final fh transition) {
        if (transition == null || sceneRoot == null) {
            return;
        }
        // One object serves both callbacks, so either path can unregister both listeners at once.
        final PendingTransitionStarter listener = new PendingTransitionStarter(transition, sceneRoot);
        sceneRoot.addOnAttachStateChangeListener(listener);
        sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    /**
     * Calls S on each transition already running for the root, then m(root, true) on the new one,
     * then a() on the eh for the root when eh.b returns one.
     */
    public static void startTransition(ViewGroup sceneRoot, fh transition) {

        final ArrayList<fh> runningTransitions =
                getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (fh runningTransition : runningTransitions) {
                runningTransition.S(sceneRoot);
            }
        }
        if (transition != null) {
            transition.m(sceneRoot, true);
        }

        final eh manager = eh.b(sceneRoot);
        if (manager != null) {
            manager.a();
        }
    }

    public static class PendingTransitionStarter
            implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        public fh transition;

        public ViewGroup sceneRoot;

        public PendingTransitionStarter(fh t, ViewGroup sRoot) {
            transition = t;
            sceneRoot = sRoot;
        }

        // We need to remove ourselves from the listeners list in both cases.
        public final void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public boolean onPreDraw() {
            // Unregistered first, so the pre-draw work runs only once per scheduled transition.
            removeListeners();

            // Skip if the root is no longer pending
            if (!sPendingTransitions.remove(sceneRoot)) {
                // Returning true lets the frame draw; remove returns false when
                // onViewDetachedFromWindow has already cleared the root.
                return true;
            }

            // Add to running list; the listener removes it again
            final s4<ViewGroup, ArrayList<fh>> runningTransitions =
                    getRunningTransitions();
            ArrayList<fh> currentTransitions = runningTransitions.get(sceneRoot);
            ArrayList<fh> previousRunningTransitions = null;

            if (currentTransitions == null) {
                currentTransitions = new ArrayList<fh>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // Snapshot taken before the new transition is added, so the loop below reaches
                // only the earlier ones.
                previousRunningTransitions = new ArrayList<fh>(currentTransitions);
            }
            currentTransitions.add(transition);
            // When the gh callback c fires, the transition is removed from this root's running
            // list and the callback unregisters itself through U.
            transition.b(new gh() {
                @Override
                public void c(fh transition) {
                    ArrayList<fh> currentTransitions = runningTransitions.get(
                            sceneRoot);
                    currentTransitions.remove(transition);
                    transition.U(this);
                }
            });

            transition.m(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (fh previousTransition : previousRunningTransitions) {
                    previousTransition.W(sceneRoot);
                }
            }
            // T runs last, after m(root, false) and after W has been called on each earlier
            // transition.
            transition.T(sceneRoot);

            return true;
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Detaching cancels the work: with the root no longer pending, a later onPreDraw would
            // skip it; W is called on each running transition and n(true) on this one.
            removeListeners();
            sPendingTransitions.remove(sceneRoot);

            final ArrayList<fh> runningTransitions =
                    getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (fh runningTransition : runningTransitions) {
                    runningTransition.W(sceneRoot);
                }
            }
            transition.n(true);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Nothing to do. onPreDraw() will be called when it's time for the pre-draw pass
        }

    }
}
