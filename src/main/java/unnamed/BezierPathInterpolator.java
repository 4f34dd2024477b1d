/*
 * Turns a cubic curve from (0,0) to (1,1) into an easing function. The constructor walks the path
 * at evenly spaced distances and stores the sampled points in two parallel arrays.
 * getInterpolation then finds the two samples whose x values bracket the input and blends their y
 * values linearly.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class BezierPathInterpolator implements Interpolator {

    public final float[] xValues;

    public final float[] yValues;

    public BezierPathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // One sample every 0.002 units of arc length, plus one for the end point. For example, a
        // straight diagonal of length about 1.414 gives 707 + 1 = 708 samples.
        int sampleCount = ((int) (length / 0.002f)) + 1;
        this.xValues = new float[sampleCount];
        this.yValues = new float[sampleCount];
        float[] position = new float[2];
        for (int index = 0; index < sampleCount; index++) {
            // The distance runs from 0 at index 0 to the full length at the last index, so both
            // end points are sampled.
            pathMeasure.getPosTan((length * ((float) index)) / ((float) (sampleCount - 1)), position, null);
            this.xValues[index] = position[0];
            this.yValues[index] = position[1];
        }
    }

    public static Path createPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        return path;
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs outside 0..1 are clamped, so the search below only sees values strictly inside
        // the curve's range.
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }
        float[] xs = this.xValues;
        int high = xs.length - 1;
        int low = 0;
        // Binary search for the two samples whose x values bracket input.
        while (high - low > 1) {
            // Keeps xs[low] <= input < xs[high], which holds only while x grows along the path.
            int mid = (low + high) / 2;
            if (input < xs[mid]) {
                high = mid;
            } else {
                low = mid;
            }
        }
        float segmentWidth = xs[high] - xs[low];
        // Two samples with the same x would divide by zero, so the lower sample's y is returned
        // instead.
        if (segmentWidth == 0.0f) {
            return this.yValues[low];
        }
        float fraction = (input - xs[low]) / segmentWidth;
        float[] ys = this.yValues;
        float startY = ys[low];
        return startY + (fraction * (ys[high] - startY));
    }

    public BezierPathInterpolator(float controlX1, float controlY1, float controlX2, float controlY2) {
        this(createPath(controlX1, controlY1, controlX2, controlY2));
    }
}
