/*
 * Drag and swipe visuals for RecyclerView items. While an item is actively moved on API 21+,
 * onChildDraw lifts it one unit above the highest sibling elevation and saves its original
 * elevation in a view tag; every draw moves it by dX/dY. clearView restores the saved elevation,
 * clears the tag and resets translation, and the cleared tag is what lets the next drag lift the
 * item again.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ElevatedItemTouchCallback implements ItemTouchUiCallback {

    /**
     * Shared instance; the class has no fields, and per-item state lives in view tags.
     */
    public static final ItemTouchUiCallback DEFAULT = new ElevatedItemTouchCallback();

    @Override
    public void clearView(final View view) {
        if(Build.VERSION.SDK_INT >= 21) {
            final Object obj = view.getTag(ViewTagKeys.previousElevation);
            if(obj instanceof Float) {
                ViewCompat.setElevation(view, (Float) obj);
            }
            // The tag is cleared even when no Float was stored, so the next drag starts fresh.
            view.setTag(ViewTagKeys.previousElevation, null);
        }
        view.setTranslationX(0F);
        view.setTranslationY(0F);
    }

    @Override
    public void onSelected(final View view) {
    }

    @Override
    public void onChildDraw(final Canvas c, final RecyclerView recyclerView, final View view,
                            final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        if(Build.VERSION.SDK_INT >= 21 && isCurrentlyActive) {
            final Object originalElevation = view.getTag(ViewTagKeys.previousElevation);
            // Only the first active frame of a drag saves and raises the elevation; later frames
            // find the tag and keep the raised value.
            if(originalElevation == null) {
                // remember the original elevation and lift the dragged item above its siblings
                final Float origin = ViewCompat.getElevation(view);
                final float newElevation = findMaxElevation(recyclerView, view) + 1F;
                ViewCompat.setElevation(view, newElevation);
                view.setTag(ViewTagKeys.previousElevation, origin);
            }
        }

        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public void onChildDrawOver(final Canvas c, final RecyclerView recyclerView, final View view,
                                final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {

    }

    public static float findMaxElevation(final RecyclerView recyclerView, final View itemView) {
        final int childCount = recyclerView.getChildCount();
        // Starting at 0 means that with no other children, or none elevated, the dragged item gets
        // elevation 1; siblings at 2 and 4 would give 5.
        float max = 0;
        for(int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if(child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);
            if(elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

}
