package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the avatar skeleton of a screen in a container and dresses it. The spine engine that
 * draws the skeleton is not part of this build, so the helper keeps the loaded model and the
 * attachments worn per slot, and its view in the container stays empty.
 */
public class SkeletonHelper {
    public View skeletonView;
    public SkeletonModel model;
    /**
     * The worn attachment of each slot, by slot name.
     */
    public final Map<String, ClothModel2> wornClothes = new LinkedHashMap<>();
    /**
     * Slots whose extra attachments are hidden by the clothes worn.
     */
    public final List<String> excludedSlots = new ArrayList<>();

    /**
     * Puts the skeleton's view into container, filling it.
     */
    public void attach(Activity activity, ViewGroup container) {
        skeletonView = new View(activity);
        container.addView(skeletonView, new FrameLayout.LayoutParams(-1, -1));
    }

    public void load(SkeletonModel model) {
        this.model = model;
    }

    /**
     * Takes every attachment off.
     */
    public void clear() {
        wornClothes.clear();
        excludedSlots.clear();
    }

    /**
     * Empties the named slots.
     */
    public void removeClothes(List<String> slots) {
        for (String slot : slots) {
            wornClothes.remove(slot);
        }
    }

    /**
     * Puts each attachment on its slot, and hides the extra attachments of the slots named.
     */
    public void wearClothes(List<ClothModel2> clothes, List<String> excluded) {
        for (ClothModel2 cloth : clothes) {
            wornClothes.put(cloth.getName(), cloth);
        }
        excludedSlots.clear();
        excludedSlots.addAll(excluded);
    }
}
