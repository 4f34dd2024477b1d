/*
 * Draws a layer filled with one solid color as a width-by-height rectangle mapped through the
 * parent matrix. Its alpha is scaled by the color's own alpha, the transform opacity and the
 * parent alpha. A COLOR_FILTER value callback sets a filter that each draw applies to the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class SolidColorLayer extends BaseLayer {
	public final RectF rect = new RectF();
	public final Paint paint = new PorterDuffPaint();
	public final float[] points = new float[8];
	public final Path path = new Path();
	public final LayerInfo layerModel;
	public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

	public SolidColorLayer(AnimationHost lottieDrawable, LayerInfo layerModel) {
		super(lottieDrawable, layerModel);
		this.layerModel = layerModel;
		paint.setAlpha(0);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(layerModel.getSolidColor());
	}

	@Override
	public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		super.computeBounds(outBounds, parentMatrix, applyParents);
		// The rectangle, mapped through boundsMatrix, replaces whatever the super call put in
		// outBounds.
		rect.set(0, 0, layerModel.getSolidWidth(), layerModel.getSolidHeight());
		boundsMatrix.mapRect(rect);
		outBounds.set(rect);
	}

	@Override
	public <T> void addValueCallback(T property, ValueCallback<T> callback) {
		super.addValueCallback(property, callback);
		if (property == LottieProperty.COLOR_FILTER) {
			if (callback == null) {
				colorFilterAnimation = null;
			} else {
				colorFilterAnimation = new StaticValueAnimation<>(callback);
			}
		}
	}

	@Override
	public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		int color = Color.alpha(layerModel.getSolidColor());

		if (color == 0) {
			return;
		}

		// Opacity in 0..1 combines the color alpha with a percent transform opacity, which counts
		// as 100 when absent. For example, color alpha 255, opacity 50 and parentAlpha 200 give an
		// alpha of about 100, since the cast truncates.
		float opacity = color / (float) 255 * (transform.getOpacity() == null ? 100
				: ((Integer) transform.getOpacity().getValue()).intValue()) / 100f;

		int alpha = (int) (parentAlpha / 255f * opacity * 255);
		paint.setAlpha(alpha);

		if (colorFilterAnimation != null) {
			paint.setColorFilter(colorFilterAnimation.getValue());
		}

		if (alpha > 0) {
			// The four corners are mapped one by one, so the path follows rotation or skew rather
			// than staying an axis-aligned box.
			points[0] = 0;
			points[1] = 0;
			points[2] = layerModel.getSolidWidth();
			points[3] = 0;
			points[4] = layerModel.getSolidWidth();
			points[5] = layerModel.getSolidHeight();
			points[6] = 0;
			points[7] = layerModel.getSolidHeight();
			parentMatrix.mapPoints(points);

			path.reset();
			path.moveTo(points[0], points[1]);
			path.lineTo(points[2], points[3]);
			path.lineTo(points[4], points[5]);
			path.lineTo(points[6], points[7]);
			path.lineTo(points[0], points[1]);
			path.close();
			canvas.drawPath(path, paint);
		}
	}

}
