package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
    public final Map<String, ClothAttachment> wornClothes = new LinkedHashMap<>();
    /**
     * Slots whose extra attachments are hidden by the clothes worn.
     */
    public final List<String> excludedSlots = new ArrayList<>();

    /**
     * Puts the skeleton's view into container, filling it.
     */
    public void attach(Activity activity, ViewGroup container) {
        skeletonView = new View(activity);
        container.addView(skeletonView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public boolean playing;

    public void load(SkeletonModel model) {
        this.model = model;
    }

    /**
     * Starts the skeleton's idle animation.
     */
    public void play() {
        playing = true;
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
    public void wearClothes(List<ClothAttachment> clothes, List<String> excluded) {
        for (ClothAttachment cloth : clothes) {
            wornClothes.put(cloth.getName(), cloth);
        }
        excludedSlots.clear();
        excludedSlots.addAll(excluded);
    }

    /**
     * Stops the idle animation while the screen is paused; resume starts it again.
     */
    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = true;
    }

    /**
     * Drops the loaded model and every attachment, so a new skeleton can be loaded.
     */
    public void reset() {
        clear();
        model = null;
    }

    /**
     * The skeleton's view drawn into a bitmap (at least 1x1 before it is laid out).
     */
    public Bitmap snapshot() {
        int width = skeletonView == null ? 1 : Math.max(1, skeletonView.getWidth());
        int height = skeletonView == null ? 1 : Math.max(1, skeletonView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (skeletonView != null) {
            skeletonView.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
