/*
 * Draws its absorbed sibling contents several times as a repeater in an animated composition, each
 * copy under its own transform and with an opacity stepped between a start and an end value. The
 * constructor hooks the copies, offset and transform animations into the layer and listens to
 * them, so any change invalidates the drawable. absorbContent must run before setContents,
 * getBounds, draw or getPath, because those calls delegate to the ContentGroup it creates. draw
 * and getPath share the matrix field.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, GreedyContent, KeyframeAnimation.Listener, KeyPathElementContent {
    public final KeyframeAnimation<Float, Float> copies;
    public ContentGroup contents;
    public final String name;
    public final KeyframeAnimation<Float, Float> offset;
    public final CompositionDrawable lottieDrawable;
    public final TransformAnimation transform;
    /**
     * Scratch matrix overwritten for every copy by both draw and getPath.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Returned by getPath and rebuilt on every call, so callers keep seeing the same object
     * change.
     */
    public final Path path = new Path();
    public final boolean hidden;
    public final AnimationLayer layer;

    public RepeaterContent(CompositionDrawable lottieDrawable, AnimationLayer layer, RepeaterModel repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();
        this.copies = repeater.getCopies().createAnimation();
        layer.addAnimation(this.copies);
        this.copies.addListener(this);
        this.offset = repeater.getOffset().createAnimation();
        layer.addAnimation(this.offset);
        this.offset.addListener(this);
        this.transform = repeater.getTransform().createAnimation();
        this.transform.addAnimationsToLayer(layer);
        this.transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        this.contents.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public <T> void addValueCallback(T property, ValueCallback<T> callback) {
        // The transform gets first claim. Only properties it declines are checked against copies
        // and offset, and any other property is ignored.
        if (this.transform.applyValueCallback(property, callback)) {
            return;
        }
        if (property == AnimationProperty.REPEATER_COPIES) {
            this.copies.setValueCallback((ValueCallback<Float>) callback);
        } else if (property == AnimationProperty.REPEATER_OFFSET) {
            this.offset.setValueCallback((ValueCallback<Float>) callback);
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        GeometryUtils.addMatchingItem(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        this.contents.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void absorbContent(ListIterator<Content> contentsIterator) {
        // Only the first call takes effect, so later passes cannot absorb the contents again.
        if (this.contents != null) {
            return;
        }
        // skip back to this repeater, then take everything before it as the repeated contents
        while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        while (contentsIterator.hasPrevious()) {
            arrayList.add(contentsIterator.previous());
            contentsIterator.remove();
        }
        // previous() collected the contents last-first, so reversing restores their drawing order.
        // If this repeater is not in the list, the first loop reaches the start and the group is
        // empty.
        Collections.reverse(arrayList);
        this.contents = new ContentGroup(this.lottieDrawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue().floatValue();
        float offset = this.offset.getValue().floatValue();
        // Opacity values are percentages; dividing by 100 turns 50 into 0.5.
        float start = (Float) this.transform.getStartOpacity().getValue() / 100.0f;
        float end = (Float) this.transform.getEndOpacity().getValue() / 100.0f;
        // Copies run from the last index down to 0. With copies 3.7 and offset 0.5, (int) gives 3,
        // so i runs 2, 1, 0 with transform positions 2.5, 1.5, 0.5. The opacity fraction i /
        // copies uses the unrounded 3.7, for example 2 / 3.7 ≈ 0.54.
        for (int i = (int) copies - 1; i >= 0; i--) {
            this.matrix.set(parentMatrix);
            this.matrix.preConcat(this.transform.getMatrixForRepeater(i + offset));
            this.contents.draw(canvas, this.matrix, (int) (parentAlpha * GeometryUtils.lerpFloat(start, end, i / copies)));
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        // Fetched once and then added under each copy's matrix.
        Path path = this.contents.getPath();
        this.path.reset();
        float copies = this.copies.getValue().floatValue();
        float offset = this.offset.getValue().floatValue();
        // Uses the same copy loop as draw, but with no opacity and no parent matrix, so each
        // copy's path is placed only by the repeater transform.
        for (int i = (int) copies - 1; i >= 0; i--) {
            this.matrix.set(this.transform.getMatrixForRepeater(i + offset));
            this.path.addPath(path, this.matrix);
        }
        return this.path;
    }
}
