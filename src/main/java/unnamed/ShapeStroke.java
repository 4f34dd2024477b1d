/*
 * Immutable stroke description: a name, width, color, dash list with offset, opacity, line cap,
 * line join, miter limit and a hidden flag. createRequest hands this object, with a callback and a
 * composition, to pk. The nested enums map the stored cap and join onto the matching Paint
 * constants.
 */
package unnamed;

import android.graphics.Paint;

import java.util.List;

public class ShapeStroke implements RequestFactory {
    public final String name;
    public final FloatAnimationBuilder width;
    public final FloatAnimationBuilder color;
    /**
     * The list is kept as passed in, so later changes by the caller show through here.
     */
    public final List<FloatAnimationBuilder> dashes;
    public final IntegerAnimator dashOffset;
    public final AnimatableGradientColor opacity;
    public final LineCap lineCap;
    public final LineJoin lineJoin;
    public final float miterLimit;
    public final boolean hidden;

    /**
     * Parameter order differs from field order: color comes before dashes, and width comes after
     * opacity. Callers must pass arguments in this order.
     */
    public ShapeStroke(String name, FloatAnimationBuilder color, List<FloatAnimationBuilder> dashes,
                       IntegerAnimator dashOffset, AnimatableGradientColor opacity,
                       FloatAnimationBuilder width, LineCap capType, LineJoin joinType, float miterLimit, boolean hidden) {
        this.name = name;
        this.color  = color;
        this.dashes  = dashes;
        this.dashOffset  = dashOffset;
        this.opacity = opacity;
        this.width = width;
        this.lineCap = capType;
        this.lineJoin = joinType;
        this.miterLimit = miterLimit;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public LineCap getLineCap() {
        return lineCap;
    }

    public LineJoin getLineJoin() {
        return lineJoin;
    }

    public List<FloatAnimationBuilder> getDashes() {
        return dashes;
    }

    /**
     * Returns dashOffset.
     */
    public IntegerAnimator getOffset() {
        return dashOffset;
    }

    public FloatAnimationBuilder getColor() {
        return color;
    }

    public AnimatableGradientColor getOpacity() {
        return opacity;
    }

    public FloatAnimationBuilder getWidth() {
        return width;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public boolean isHidden() {
        return hidden;
    }

    public enum LineCap {
        BUTT,
        ROUND,
        UNKNOWN;

        /**
         * UNKNOWN maps to Paint.Cap.SQUARE. The null default is reached by none of the three
         * constants.
         */
        public Paint.Cap toPaintCap() {
            switch (this) {
                case BUTT:
                    return Paint.Cap.BUTT;
                case ROUND:
                    return Paint.Cap.ROUND;
                case UNKNOWN:
                    return Paint.Cap.SQUARE;
                default:
                    return null;
            }
        }
    }

    public enum LineJoin {
        MITER,
        ROUND,
        BEVEL;

        /**
         * Each constant maps to the Paint.Join of the same name. The null default is reached by
         * none of them.
         */
        public Paint.Join toPaintJoin() {
            switch (this) {
                case MITER:
                    return Paint.Join.MITER;
                case ROUND:
                    return Paint.Join.ROUND;
                case BEVEL:
                    return Paint.Join.BEVEL;
                default:
                    return null;
            }
        }
    }

    @Override
    public GraphNode createRequest(AnimationHost callback, an drawableComposition) {
        return new pk(callback, drawableComposition, this);
    }
}
