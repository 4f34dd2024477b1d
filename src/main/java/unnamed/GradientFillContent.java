/*
 * Fills the paths of sibling path contents with a linear or radial gradient whose start point, end
 * point, colors and opacity are keyframe animations. linkDependencies collects the PathProvider
 * items. draw merges their paths under the parent matrix, fetches a gradient shader and paints it,
 * applying color filter, blur and shadow when present. Built shaders are cached per gradient type,
 * keyed by the animations' progress rounded to cacheSteps steps, and the caches are emptied when
 * the color override changes. Every animation reports to onValueChanged, which invalidates the
 * host so the next draw picks up the new values.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class GradientFillContent implements ContentLayer, KeyframeAnimation.AnimationListener, KeyPathElement {
    /**
     * Shader caches keyed by computeCacheKey; an entry is reused whenever the key repeats, so
     * anything that changes colors outside the keyframes has to clear them.
     */
    public final LongCache<LinearGradient> linearGradientCache = new LongCache<>();
    public final LongCache<RadialGradient> radialGradientCache = new LongCache<>();
    /**
     * Scratch path shared by getBounds and draw; each of them resets it before adding paths.
     */
    public final Path path = new Path();
    public final Paint paint = new PorterDuffPaint(1);
    public final RectF boundsRect = new RectF();
    public final List<PathProvider> pathContents = new ArrayList<>();
    public final GradientType gradientType;
    public final KeyframeAnimation<Integer, Integer> opacityAnimation;
    public final KeyframeAnimation<ColorGradient, ColorGradient> gradientColorAnimation;
    public final KeyframeAnimation<PointF, PointF> startPointAnimation;
    public final KeyframeAnimation<PointF, PointF> endPointAnimation;
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final AnimationHost lottieDrawable;
    /**
     * The number of buckets each animation's progress is rounded into for cache keys: the
     * composition's frame count divided by 32 and truncated, so 320 frames give 10.
     */
    public final int cacheSteps;

    public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    /**
     * Optional override for the gradient colors, set through addValueCallback; when it is present,
     * resolveColors uses its values instead of the keyframe colors.
     */
    public StaticValueAnimation<Integer[], Integer[]> gradientColorCallback;

    /**
     * Radius of the last blur mask applied, so an unchanged radius keeps the existing
     * BlurMaskFilter instead of allocating a new one on each draw.
     */
    public float blurRadius = 0;
    public KeyframeAnimation<Float, Float> blurAnimation;
    public DropShadowContent dashPatternContent;

    public GradientFillContent(AnimationHost lottieDrawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        this.name = fill.getName();
        this.hidden = fill.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.gradientType = fill.getMode();
        this.path.setFillType(fill.getFillType());
        this.cacheSteps = (int) (lottieDrawable.getComposition().getDurationFrames() / 32f);

        gradientColorAnimation = fill.getColor().createAnimation();
        // Each animation both notifies this object and is registered with the layer; the same pair
        // of calls is repeated for the other three animations.
        gradientColorAnimation.addListener(this);
        layer.addAnimation(gradientColorAnimation);

        opacityAnimation = fill.getOpacity().createAnimation();
        opacityAnimation.addListener(this);
        layer.addAnimation(opacityAnimation);

        startPointAnimation = fill.getStartPoint().createAnimation();
        startPointAnimation.addListener(this);
        layer.addAnimation(startPointAnimation);

        endPointAnimation = fill.getEndPoint().createAnimation();
        endPointAnimation.addListener(this);
        layer.addAnimation(endPointAnimation);

        // The blur animation and the shadow content exist only when the layer supplies a drop
        // shadow or text properties, so draw and addValueCallback check both for null.
        if (layer.getDropShadow() != null) {
            blurAnimation = layer.getDropShadow().getDelegate().createAnimation();
            blurAnimation.addListener(this);
            layer.addAnimation(blurAnimation);
        }

        if (layer.getTextProperties() != null) {
            dashPatternContent = new DropShadowContent(this, layer, layer.getTextProperties());
        }
    }

    @Override
    public void onValueChanged() {
        // Called by every animation this object listens to, so any value change schedules a redraw
        // of the host.
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void linkDependencies(List<GraphNode> upstreamGroup, List<GraphNode> node) {
        // Only the second list is scanned, and only PathProvider items are kept, in list order.
        for (int i = 0; i < node.size(); i++) {
            GraphNode graphNode = node.get(i);
            if (graphNode instanceof PathProvider) {
                pathContents.add((PathProvider) graphNode);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Resetting first keeps paths from an earlier getBounds or draw call out of the
        // measurement.
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // Pad the bounds by one pixel on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    /**
     * Returns the input unchanged when no override is set. Otherwise it copies the override's
     * Integer values into the input, reusing the array when the lengths match and allocating a new
     * one when they differ: 3 input colors with a 4-color override return a fresh 4-element array.
     */
    public final int[] resolveColors(int[] colors) {
        StaticValueAnimation<Integer[], Integer[]> callback = gradientColorCallback;
        if (callback != null) {
            Integer[] gradientColors = callback.getValue();
            if (colors.length == gradientColors.length) {
                for (int i = 0; i < colors.length; i++) {
                    colors[i] = gradientColors[i];
                }
            } else {
                colors = new int[gradientColors.length];
                for (int i = 0; i < gradientColors.length; i++) {
                    colors[i] = gradientColors[i];
                }
            }
        }
        return colors;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        Trace.beginSection("GradientFillContent#draw");
        path.reset();
        for (int i = 0; i < pathContents.size(); i++) {
            path.addPath(pathContents.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(boundsRect, false);

        Shader shader;
        if (gradientType == GradientType.LINEAR) {
            shader = getLinearGradient();
        } else {
            shader = getRadialGradient();
        }
        // The paths were added already transformed by parentMatrix, so the shader, built from
        // untransformed start and end points, gets the same matrix to line up with them.
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        // A radius of 0 removes the mask; a new BlurMaskFilter is made only when the radius
        // differs from the one stored on the previous draw.
        if (blurAnimation != null) {
            float blurRadius = blurAnimation.getValue();
            if (blurRadius == 0f) {
                paint.setMaskFilter(null);
            } else if (blurRadius != this.blurRadius) {
                BlurMaskFilter blurMaskFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL);
                paint.setMaskFilter(blurMaskFilter);
            }
            this.blurRadius = blurRadius;
        }

        if (dashPatternContent != null) {
            dashPatternContent.applyShadow(paint);
        }

        // Combines the parent alpha (0-255) with opacity given as a percentage: parentAlpha 255
        // and opacity 50 give 0.5 * 255 = 127.5, truncated to 127, then clamped to 0-255.
        int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));

        canvas.drawPath(path, paint);

        Trace.endSection("GradientFillContent#draw");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // Each branch compares the property against a LottieProperty constant by identity, and a
        // property that matches no branch changes nothing.
        if (property == LottieProperty.d) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        } else if (property == LottieProperty.K) {
            // The previous color filter animation is removed from the layer before it is replaced,
            // so only one stays registered; a null callback clears the filter.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new StaticValueAnimation<>((LottieValueCallback<ColorFilter>) callback);
                colorFilterAnimation.addListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        } else if (property == LottieProperty.L) {
            if (gradientColorCallback != null) {
                layer.removeAnimation(gradientColorCallback);
            }
            // Cached shaders hold the old colors, and the cache key does not depend on the
            // override, so both caches are emptied whenever the override changes.
            linearGradientCache.clear();
            radialGradientCache.clear();
            if (callback == null) {
                gradientColorCallback = null;
            } else {
                gradientColorCallback = new StaticValueAnimation<>((LottieValueCallback<Integer[]>) callback);
                gradientColorCallback.addListener(this);
                layer.addAnimation(gradientColorCallback);
            }
        } else if (property == LottieProperty.j) {
            // An existing blur animation only takes the new callback; otherwise a static one is
            // created and registered like the other animations.
            if (blurAnimation != null) {
                blurAnimation.setValueCallback((LottieValueCallback<Float>) callback);
            } else {
                blurAnimation = new StaticValueAnimation<>((LottieValueCallback<Float>) callback);
                blurAnimation.addListener(this);
                layer.addAnimation(blurAnimation);
            }
        } else if (property == LottieProperty.e) {
            // The remaining shadow callbacks are forwarded to dashPatternContent and are dropped
            // when the layer had no text properties.
            if (dashPatternContent != null) {
                dashPatternContent.setColorCallback((LottieValueCallback<Integer>) callback);
            }
        } else if (property == LottieProperty.G) {
            if (dashPatternContent != null) {
                dashPatternContent.setOpacityCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.H) {
            if (dashPatternContent != null) {
                dashPatternContent.setDirectionCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.I) {
            if (dashPatternContent != null) {
                dashPatternContent.setDistanceCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == LottieProperty.J) {
            if (dashPatternContent != null) {
                dashPatternContent.setBlurRadiusCallback((LottieValueCallback<Float>) callback);
            }
        }
    }

    public final int computeCacheKey() {
        // Each progress is scaled to 0..cacheSteps and rounded, then multiplied into a hash seeded
        // at 17, with zeros skipped. With cacheSteps 10, start 0.5, end 0 and color 1.0, the key
        // is 17*31*5 = 2635, then 2635*31*10 = 816850.
        int startPointProgress = Math.round(startPointAnimation.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPointAnimation.getProgress() * cacheSteps);
        int colorProgress = Math.round(gradientColorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    /**
     * Returns the cached shader for the current key, or builds one from the current start and end
     * points, resolved colors and stop positions, with CLAMP extending the edge colors beyond the
     * endpoints.
     */
    public final LinearGradient getLinearGradient() {
        int gradientHash = computeCacheKey();
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        ColorGradient gradientColor = gradientColorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        gradient = new LinearGradient(startPoint.x, startPoint.y,
                endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    public final RadialGradient getRadialGradient() {
        int gradientHash = computeCacheKey();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }
        PointF startPoint = startPointAnimation.getValue();
        PointF endPoint = endPointAnimation.getValue();
        ColorGradient gradientColor = gradientColorAnimation.getValue();
        int[] colors = resolveColors(gradientColor.getColors());
        float[] positions = gradientColor.getPositions();

        float x0 = startPoint.x;
        float y0 = startPoint.y;
        // The radius is the distance from the start point to the end point, so (0,0) to (3,4)
        // gives 5. Equal points give 0, which is raised to 0.001 because RadialGradient rejects a
        // non-positive radius.
        float r = (float) Math.hypot(endPoint.x - x0, endPoint.y - y0);
        if (r <= 0) {
            r = 0.001f;
        }
        gradient = new RadialGradient(x0, y0, r, colors, positions, Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);

        return gradient;
    }
}
