/*
 * Reports a view's position on screen and its size as a JSON bounds object. It also hands each
 * direct child of a ViewGroup to a ChildVisitor, passing itself along with the state and deep
 * flag. Children are visited in child order, or grouped by ascending Z when sortByZ is requested
 * on API 21 or higher. A view that is not a ViewGroup produces no visits.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewProcessor implements NodeProcessor {
    /**
     * Buffer that every getViewBounds call overwrites with the view's screen x and y.
     */
    public final int[] location = new int[2];

    @Override
    public JSONObject getViewBounds(View view) {
        if (view == null) {
            // A null view yields all-zero bounds instead of failing.
            return JsonUtils.createBounds(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        int[] loc = this.location;
        return JsonUtils.createBounds(loc[0], loc[1], width, height);
    }

    @Override
    public void collectViews(View view, JSONObject state, NodeProcessor.ChildVisitor visitor, boolean sortByZ, boolean deep) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            // View.getZ exists only from API 21, so older devices always use plain child order.
            if (!sortByZ || Build.VERSION.SDK_INT < 21) {
                visitChildren(viewGroup, state, visitor, deep);
            } else {
                visitChildrenByZ(viewGroup, state, visitor, deep);
            }
        }
    }

    public final void visitChildren(ViewGroup viewGroup, JSONObject state, NodeProcessor.ChildVisitor visitor, boolean deep) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            visitor.visit(viewGroup.getChildAt(i), this, state, deep);
        }
    }

    // Visits children grouped by elevation, lowest Z first
    @TargetApi(21)
    public final void visitChildrenByZ(ViewGroup viewGroup, JSONObject state, NodeProcessor.ChildVisitor visitor, boolean deep) {
        // Maps each Z value to the children at that elevation, kept in child order.
        HashMap hashMap = new HashMap();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            Float zKey = Float.valueOf(childAt.getZ());
            ArrayList views = (ArrayList) hashMap.get(zKey);
            if (views == null) {
                views = new ArrayList();
                hashMap.put(zKey, views);
            }
            views.add(childAt);
        }
        ArrayList keys = new ArrayList(hashMap.keySet());
        // Keys sort in ascending order. For example, children with Z values 4, 0, 4 are visited as
        // index 1, then 0, then 2; children with equal Z keep their child order.
        Collections.sort(keys);
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ArrayList views2 = (ArrayList) hashMap.get(Float.valueOf(((Number) next).floatValue()));
            Iterator it2 = views2.iterator();
            while (it2.hasNext()) {
                visitor.visit((View) it2.next(), this, state, deep);
            }
        }
    }
}
