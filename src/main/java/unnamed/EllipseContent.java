/*
 * Builds and caches the animated outline of an ellipse for a Lottie drawable. Size and position
 * come from two keyframe animations added to the owning layer. A change in either, or an update
 * from a linked simultaneous trim path, clears pathValid and asks the drawable to redraw. getPath
 * rebuilds only while pathValid is false: four cubic curves around the origin, drawn in the
 * direction set by isReversed, then moved to the position, closed and trimmed. Value callbacks can
 * replace the size or position animation values.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class EllipseContent implements PathProvider, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
	// Bezier control-point factor for approximating a quarter of an ellipse.
	private static final float KAPPA = 0.55228F;

	public final Path path = new Path();

	public final LottieDrawable lottieDrawable;
	public final EllipseShape shapeData;
	public final BaseKeyframeAnimation<?, PointF> sizeAnimation;
	public final BaseKeyframeAnimation<?, PointF> positionAnimation;
	public final CompoundTrimPath trimPaths = new CompoundTrimPath();

	public final String name;

	/**
	 * getPath sets this after every rebuild and returns the cached path while it stays true.
	 * invalidate clears it.
	 */
	public boolean pathValid;

    public EllipseContent(LottieDrawable lottieDrawable, Layer baseLayer, EllipseShape ellipse) {
        this.name = ellipse.getName();
        this.lottieDrawable = lottieDrawable;

        this.sizeAnimation = ellipse.getSize().createAnimation();
        this.positionAnimation = ellipse.getPosition().createAnimation();
        this.shapeData = ellipse;

        baseLayer.addAnimation(sizeAnimation);
        baseLayer.addAnimation(positionAnimation);

        // Routes every size or position change to onValueChanged, which drops the cached path.
        sizeAnimation.addListener(this);
        positionAnimation.addListener(this);
    }

	@Override public void onValueChanged() {
		invalidate();
	}

	@Override public void linkDependencies(List<Content> fullContents, List<Content> contents) {
		// Collect the trim paths that trim simultaneously.
		for (int i = 0; i < fullContents.size(); i++) {
			Content content = fullContents.get(i);
			// Every content in the full list is checked, not only those near this shape.
			if (content instanceof TrimPathContent) {
				TrimPathContent trimPath = (TrimPathContent) content;
				if (trimPath.getType() == TrimPathShape.Type.SIMULTANEOUSLY) {
					trimPaths.add(trimPath);
					trimPath.addUpdateListener(this);
				}
			}
		}
	}

	@Override
	public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
		MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
	}

	public final void invalidate() {
		pathValid = false;
		lottieDrawable.invalidateSelf();
	}

	@Override
	public Path getPath() {
		if (pathValid) {
			return path;
		}

		path.reset();

		// A hidden shape yields an empty path, and that empty path is cached as valid.
		if (shapeData.isHidden()) {
			pathValid = true;
			return path;
		}

		PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // For a size of 100x60 the half sizes are 50 and 30, so the handle offsets are about 27.6
        // and 16.6.
        float cubicCurveOffsetX = KAPPA * halfWidth;
        float cubicCurveOffsetY = KAPPA * halfHeight;

		path.reset();
		// Both directions start at the top point (0, -halfHeight). The normal order goes right,
		// bottom, left, which is clockwise on a y-down screen; the reversed order goes left first.
		if (shapeData.isReversed()) {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 - cubicCurveOffsetX, -halfHeight, -halfWidth, 0 - cubicCurveOffsetY, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 + cubicCurveOffsetY, 0 - cubicCurveOffsetX, halfHeight, 0, halfHeight);
            path.cubicTo(0 + cubicCurveOffsetX, halfHeight, halfWidth, 0 + cubicCurveOffsetY, halfWidth, 0);
            path.cubicTo(halfWidth, 0 - cubicCurveOffsetY, 0 + cubicCurveOffsetX, -halfHeight, 0, -halfHeight);
		} else {
            path.moveTo(0, -halfHeight);
            path.cubicTo(0 + cubicCurveOffsetX, -halfHeight, halfWidth, 0 - cubicCurveOffsetY, halfWidth, 0);
            path.cubicTo(halfWidth, 0 + cubicCurveOffsetY, 0 + cubicCurveOffsetX, halfHeight, 0, halfHeight);
            path.cubicTo(0 - cubicCurveOffsetX, halfHeight, -halfWidth, 0 + cubicCurveOffsetY, -halfWidth, 0);
            path.cubicTo(-halfWidth, 0 - cubicCurveOffsetY, 0 - cubicCurveOffsetX, -halfHeight, 0, -halfHeight);
		}

		PointF position = positionAnimation.getValue();
        // The ellipse is built centred on the origin, so this offset puts its centre at the
        // animated position.
        path.offset(position.x, position.y);
		path.close();

		// Trimming runs after the offset and close, so it works on the final on-screen outline.
		trimPaths.apply(path);
		pathValid = true;
		return path;
	}

	@Override public String getName() {
		return name;
	}

	@Override
	public <T> void addValueCallback(T property, ValueCallback<T> callback) {
		// Matched by identity against the two property keys; any other property is ignored.
		if (property == PropertyKeys.ELLIPSE_SIZE) {
			sizeAnimation.setValueCallback((ValueCallback<PointF>) callback);
		} else if (property == PropertyKeys.POSITION) {
			positionAnimation.setValueCallback((ValueCallback<PointF>) callback);
		}
	}
}
