package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

/**
 * Samples the path into x/y tables once; getInterpolation then assumes x never decreases along the
 * path.
 */
public class BezierPathInterpolator implements Interpolator {

    public final float[] xValues;

    public final float[] yValues;

    public BezierPathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // One sample per 0.002 of path length, plus one for the end point; a length of 2 gives
        // about 1001 samples.
        int i = ((int) (length / 0.002f)) + 1;
        this.xValues = new float[i];
        this.yValues = new float[i];
        float[] fArr = new float[2];
        for (int i2 = 0; i2 < i; i2++) {
            // Distances are spread evenly so the last sample lands exactly at the path's end.
            pathMeasure.getPosTan((length * ((float) i2)) / ((float) (i - 1)), fArr, null);
            this.xValues[i2] = fArr[0];
            this.yValues[i2] = fArr[1];
        }
    }

    /**
     * The curve is fixed from (0,0) to (1,1); only the two control points vary.
     */
    public static Path createPath(float f, float f2, float f3, float f4) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(f, f2, f3, f4, 1.0f, 1.0f);
        return path;
    }

    @Override
    public float getInterpolation(float f) {
        if (f <= 0.0f) {
            return 0.0f;
        }
        if (f >= 1.0f) {
            return 1.0f;
        }
        float[] fArr = this.xValues;
        int length = fArr.length - 1;
        int i = 0;
        // Binary search for the two samples whose x values bracket f.
        while (length - i > 1) {
            int i2 = (i + length) / 2;
            if (f < fArr[i2]) {
                length = i2;
            } else {
                i = i2;
            }
        }
        float[] fArr2 = this.xValues;
        float f2 = fArr2[length] - fArr2[i];
        // A zero-width segment would divide by zero, so its left y is returned.
        if (f2 == 0.0f) {
            return this.yValues[i];
        }
        float f3 = (f - fArr2[i]) / f2;
        float[] fArr3 = this.yValues;
        float f4 = fArr3[i];
        return f4 + (f3 * (fArr3[length] - f4));
    }

    public BezierPathInterpolator(float f, float f2, float f3, float f4) {
        this(createPath(f, f2, f3, f4));
    }
}
