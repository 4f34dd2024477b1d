/*
 * Base class for a fragment transition backend. The abstract methods work on an opaque transition
 * object. The concrete helpers walk view trees to collect transition targets and named views,
 * compute a view's bounds on screen, and rename shared elements. Several helpers change transition
 * names either at once or in a one-shot pre-draw callback on the scene root, which runs once
 * before the next draw.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewGroupCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
public abstract class FragmentTransitionImpl {

    /**
     * Uses transitionViews as a work queue. Entries before originalCount count as already present
     * and are never expanded. The view is appended if it has a transition name, and each newly
     * appended ViewGroup has its named children appended, so named descendants reached through
     * named groups are added level by level. A view without a transition name is neither added nor
     * searched.
     */
    public static void addTransitionViews(List<View> transitionViews, View view) {
        final int originalCount = transitionViews.size();
        if (containsBefore(transitionViews, view, originalCount)) {
            return;
        }
        if (ViewCompat.getTransitionName(view) != null) {
            transitionViews.add(view);
        }
        for (int i = originalCount; i < transitionViews.size(); i++) {
            View child = transitionViews.get(i);
            if (child instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) child;
                int childCount = parent.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View grandChild = parent.getChildAt(childIndex);
                    if (!containsBefore(transitionViews, grandChild, originalCount)) {
                        if (ViewCompat.getTransitionName(grandChild) != null) {
                            transitionViews.add(grandChild);
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares by identity and checks only the first end entries, so views appended during the
     * current walk are not examined.
     */
    public static boolean containsBefore(List<View> views, View check, int end) {
        for (int i = 0; i < end; i++) {
            if (views.get(i) == check) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public abstract void addTarget(Object transition, View view);

    public abstract void addTargets(Object transition, ArrayList<View> views);

    /**
     * Invisible views are skipped with their whole subtree. A visible transition group is added as
     * a single view, and any other visible group is replaced by its visible leaves and nested
     * transition groups.
     */
    public void addVisibleViews(ArrayList<View> views, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (ViewGroupCompat.isTransitionGroup(viewGroup)) {
                    views.add(viewGroup);
                } else {
                    int count = viewGroup.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = viewGroup.getChildAt(i);
                        addVisibleViews(views, child);
                    }
                }
            } else {
                views.add(view);
            }
        }
    }

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract void configureMergedSet(Object newParent, Object newChild, Object otherParent,
            ArrayList<View> otherChildTargets, Object grandParent, ArrayList<View> grandChildTargets,
            ArrayList<View> ignoredViews);

    /**
     * Returns the key of the first entry, in the map's iteration order, whose value equals value,
     * or null if there is none; value must be non-null because equals is called on it.
     */
    public static String findKeyByValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Only visible subtrees are visited, and children come after their parent, so when names
     * repeat, the view visited later replaces the earlier one in namedViews.
     */
    public void mapTransitionNames(Map<String, View> namedViews, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            final String transitionName = ViewCompat.getTransitionName(view);
            if (transitionName != null) {
                namedViews.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = viewGroup.getChildAt(i);
                    mapTransitionNames(namedViews, child);
                }
            }
        }
    }

    public abstract Object mergeTransitions(Object enter, Object exitEpicenterView, Object overlayTransition);

    /**
     * Leaves epicenter unchanged if the view has not been laid out. Otherwise it maps the view's
     * own bounds through its matrix and position. At each View ancestor it then subtracts that
     * ancestor's scroll, applies its matrix and adds its position. Finally it offsets by the root
     * view's screen location and rounds.
     */
    public void getBoundsOnScreen(View view, Rect epicenter) {
        if (!ViewCompat.isLaidOut(view)) {
            return;
        }
        RectF epicenterInParent = new RectF();
        epicenterInParent.set(0, 0, view.getWidth(), view.getHeight());
        Matrix matrix = view.getMatrix();
        matrix.mapRect(epicenterInParent);
        epicenterInParent.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            epicenterInParent.offset(-parentView.getScrollX(), -parentView.getScrollY());
            matrix = parentView.getMatrix();
            matrix.mapRect(epicenterInParent);
            epicenterInParent.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        int[] rootLocation = new int[2];
        view.getRootView().getLocationOnScreen(rootLocation);
        epicenterInParent.offset(rootLocation[0], rootLocation[1]);
        epicenter.set(Math.round(epicenterInParent.left), Math.round(epicenterInParent.top),
                Math.round(epicenterInParent.right), Math.round(epicenterInParent.bottom));
    }

    /**
     * Before the next draw, each shared element gets nameOverrides' value for its current name,
     * and a name with no entry becomes null.
     */
    public void applyNamesOnPreDraw(ViewGroup sceneRoot, final ArrayList<View> sharedElements,
            final Map<String, String> nameOverrides) {
        OneShotPreDrawListener.add(sceneRoot, new Runnable() {
            @Override
            public void run() {
                final int numSharedElements = sharedElements.size();
                for (int i = 0; i < numSharedElements; i++) {
                    View view = sharedElements.get(i);
                    String name = ViewCompat.getTransitionName(view);
                    String mappedName = nameOverrides.get(name);
                    ViewCompat.setTransitionName(view, mappedName);
                }
            }
        });
    }

    /**
     * Returns the names in list order, aligned by index with sharedElements, after clearing each
     * view's own name.
     */
    public ArrayList<String> captureTransitionNames(ArrayList<View> sharedElements) {
        ArrayList<String> names = new ArrayList<>();
        int numSharedElements = sharedElements.size();
        for (int i = 0; i < numSharedElements; i++) {
            View view = sharedElements.get(i);
            names.add(ViewCompat.getTransitionName(view));
            ViewCompat.setTransitionName(view, null);
        }
        return names;
    }

    /**
     * The base version runs completer at once and ignores the transition and the signal.
     */
    public void runAfterTransition(Fragment fragment, Object transition, CancellationHelper signal, Runnable completer) {
        completer.run();
    }

    /**
     * Before the next draw, each named shared element is renamed to the key in remappedNames whose
     * value is its current name, or to null when no key maps to it.
     */
    public void setRemappedNames(View sceneRoot, final ArrayList<View> sharedElements,
            final Map<String, String> remappedNames) {
        OneShotPreDrawListener.add(sceneRoot, new Runnable() {
            @Override
            public void run() {
                int numSharedElements = sharedElements.size();
                for (int i = 0; i < numSharedElements; i++) {
                    View view = sharedElements.get(i);
                    String transitionName = ViewCompat.getTransitionName(view);
                    if (transitionName != null) {
                        String key = findKeyByValue(remappedNames, transitionName);
                        ViewCompat.setTransitionName(view, key);
                    }
                }
            }
        });
    }

    public abstract void setSharedElementTargets(Object transition, View nonExistentView,
            ArrayList<View> sharedViewsIn);

    public abstract void setEpicenter(Object transition, View view, ArrayList<View> outSharedElements);

    public abstract void setEpicenterRect(Object transition, Rect epicenter);

    /**
     * count comes from inSharedElements, so outSharedElements must hold at least that many views,
     * and names must line up with inSharedElements by index. Each named out view loses its name
     * and passes it to the in view whose entry in names equals nameOverrides' value for that name.
     * That override must exist, because equals is called on it.
     */
    public void swapSharedElements(View sceneRoot, ArrayList<View> outSharedElements, ArrayList<View> inSharedElements, ArrayList<String> names, Map<String, String> nameOverrides) {
        final int count = inSharedElements.size();
        ArrayList<String> originalNames = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View view = outSharedElements.get(i);
            String name = ViewCompat.getTransitionName(view);
            originalNames.add(name);
            if (name != null) {
                ViewCompat.setTransitionName(view, null);
                String inName = nameOverrides.get(name);
                for (int j = 0; j < count; j++) {
                    String toName = names.get(j);
                    if (inName.equals(toName)) {
                        View inView = inSharedElements.get(j);
                        ViewCompat.setTransitionName(inView, name);
                        break;
                    }
                }
            }
        }
        // Before the next draw, the in views take their names from names and the out views get
        // back originalNames, undoing the swap.
        OneShotPreDrawListener.add(sceneRoot, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < count; i++) {
                    ViewCompat.setTransitionName(inSharedElements.get(i), names.get(i));
                    ViewCompat.setTransitionName(outSharedElements.get(i), originalNames.get(i));
                }
            }
        });
    }

    public abstract Object wrapTogether(Object enter, Object exit, Object shared);

    public abstract Object wrapTransitionInSet(Object transition);

    public abstract void swapTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract void removeTarget(Object transition, View view);

    public abstract void setEpicenterView(Object transition, View view);
}
