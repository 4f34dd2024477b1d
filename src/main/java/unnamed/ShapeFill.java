/*
 * Holds the settings of one fill in final fields, set once by the constructor and exposed through
 * getters. createRequest turns them into a GradientFillContent bound to an AnimationHost and a
 * layer. It passes this object along, so the content reads its settings from it.
 */
package unnamed;

import android.graphics.Path;

public class ShapeFill implements RequestFactory {

    public final GradientType mode;
    public final Path.FillType fillType;
    public final AnimatableValue2 colorAnimation;
    public final AnimatableGradientColor opacityAnimation;
    public final AnimatableColor startPoint;
    public final AnimatableColor endPoint;
    public final String name;
    public final FloatAnimationBuilder highlight;
    public final FloatAnimationBuilder highlightAlt;
    public final boolean hidden;

    /**
     * Parameters come with name first, in a different order from the fields. highlight and
     * highlightAlt have no getters and are reachable only as public fields.
     */
    public ShapeFill(String name, GradientType mode, Path.FillType fillType, AnimatableValue2 colorAnimation, AnimatableGradientColor opacityAnimation, AnimatableColor startPoint, AnimatableColor endPoint, FloatAnimationBuilder highlight, FloatAnimationBuilder highlightAlt, boolean hidden) {
        this.mode = mode;
        this.fillType = fillType;
        this.colorAnimation = colorAnimation;
        this.opacityAnimation = opacityAnimation;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.name = name;
        this.highlight = highlight;
        this.highlightAlt = highlightAlt;
        this.hidden = hidden;
    }

    @Override
    public GraphNode createRequest(AnimationHost animationHost, BaseLayer layer) {
        // Each call creates a new content object; nothing is cached.
        return new GradientFillContent(animationHost, layer, this);
    }

    public AnimatableColor getEndPoint() {
        return endPoint;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableValue2 getColor() {
        return colorAnimation;
    }

    public GradientType getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public AnimatableGradientColor getOpacity() {
        return opacityAnimation;
    }

    public AnimatableColor getStartPoint() {
        return startPoint;
    }

    /**
     * hidden is stored as given; this class does not act on it.
     */
    public boolean isHidden() {
        return hidden;
    }
}
