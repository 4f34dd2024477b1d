/*
 * Static helpers for points, clamping, linear interpolation and floor-based integer division. It
 * also builds an android Path from a shape outline and collects matching element paths.
 * appendCurvePath uses the shared tempPoint field to remember where the previous segment ended.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class GeometryUtils {

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static boolean isInRange(float f, float min, float max) {
        return f >= min && f <= max;
    }

    public static double clampDouble(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double lerpDouble(double startValue, double endValue, double progress) {
        return startValue + (progress * (endValue - startValue));
    }

    public static float lerpFloat(float startValue, float endValue, float progress) {
        return startValue + (progress * (endValue - startValue));
    }

    public static int lerpInt(int startValue, int endValue, float progress) {
        // The result is truncated toward zero: lerpInt(0, 10, 0.55f) computes 5.5 and returns 5.
        return (int) (startValue + (progress * (endValue - startValue)));
    }

    public static int floorDiv(int x, int y) {
        int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    public static int floorModFloat(float x, float y) {
        // Both arguments are truncated toward zero first, so floorModFloat(-7.5f, 2.9f) is
        // floorMod(-7, 2).
        return floorMod((int) x, (int) y);
    }

    public static int floorMod(int x, int y) {
        // The result takes the sign of y: floorMod(-7, 2) is -7 - 2 * -4 = 1, where -7 % 2 is -1.
        return x - y * floorDiv(x, y);
    }

    public static final PointF tempPoint = new PointF();

    public static void appendCurvePath(ShapeOutline shapeOutline, Path path) {
        // Clearing first leaves the path holding only this outline.
        path.reset();
        PointF position = shapeOutline.getStartPoint();
        path.moveTo(position.x, position.y);
        tempPoint.set(position.x, position.y);
        for (int i = 0; i < shapeOutline.getCurves().size(); i++) {
            CurveSegment cubicCurveData = shapeOutline.getCurves().get(i);
            PointF cp1 = cubicCurveData.getControlPoint1();
            PointF cp2 = cubicCurveData.getControlPoint2();
            PointF vertex = cubicCurveData.getVertex();
            if (cp1.equals(tempPoint) && cp2.equals(vertex)) {
                // Control points lying on the end points make a straight segment.
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(cp1.x, cp1.y, cp2.x, cp2.y, vertex.x, vertex.y);
            }
            // The vertex becomes the start of the next segment, which the straight-line test
            // compares cp1 against.
            tempPoint.set(vertex.x, vertex.y);
        }
        if (shapeOutline.isClosed()) {
            path.close();
        }
    }

    public static void addMatchingItem(ElementPath keypath, int depth, List<ElementPath> accumulator, ElementPath dic, NamedContent content) {
        // Only a name that keypath matches at this depth is added, as dic extended by that name
        // with the content attached.
        if(keypath.matches(content.getName(),depth)){
            accumulator.add(dic.append(content.getName()).attach(content));
        }
    }
}
