package unnamed;

import android.graphics.Rect;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen bounds of a group's children, for the photo browser to open from and close to, and an
 * animated layout change.
 */
public final class ViewUtils {

    /** The on-screen bounds of each child of view, in child order; empty for a plain view. */
    public static List<Rect> getChildRects(View view) {
        List<Rect> rects = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Rect rect = new Rect();
                group.getChildAt(i).getGlobalVisibleRect(rect);
                rects.add(rect);
            }
        }
        return rects;
    }

    /** The on-screen bounds of view and the other children of its parent, in child order. */
    public static List<Rect> getSiblingRects(View view) {
        if (view.getParent() instanceof View) {
            return getChildRects((View) view.getParent());
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        List<Rect> rects = new ArrayList<>();
        rects.add(rect);
        return rects;
    }

    /** The next changes of root's layout animate. */
    public static void beginTransition(View root) {
        if (root instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) root);
        }
    }
}
