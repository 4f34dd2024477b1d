/*
 * Returns the transform at an index of the list. For an index beyond either end, it builds a new
 * transform by shifting the nearest end's x coordinates.
 */
package unnamed;

import android.annotation.TargetApi;

import java.util.List;

@TargetApi(11)
public class PathTransformUtil {

    public static PathTransform getOrExtrapolate(List<PathTransform> transforms, int index) {
        if (index >= 0 && index <= transforms.size() - 1) {
            // Just return the value in the transform list.
            return transforms.get(index);
        } else {
            // Extrapolate.
            PathTransform transform = new PathTransform();
            PathTransform source;
            if (index < 0) {
                source = transforms.get(0);
            } else {
                // Turns index into the distance past the last element: size 3 and index 5 give 3.
                // Below zero, index stays negative, so the shift goes the other way.
                index -= transforms.size() - 1;
                source = transforms.get(transforms.size() - 1);
            }
            // Each x moves by getStep() times that distance, and the y values are copied
            // unchanged. An empty list reaches get(0) or get(-1), which throws.
            transform.x0 = source.x0 + source.getStep() * index;
            transform.y0 = source.y0;
            transform.x1 = source.x1 + source.getStep() * index;
            transform.y1 = source.y1;
            transform.x2 = source.x2 + source.getStep() * index;
            transform.y2 = source.y2;
            transform.x3 = source.x3 + source.getStep() * index;
            transform.y3 = source.y3;
            return transform;
        }
    }
}
