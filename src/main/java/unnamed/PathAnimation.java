/*
 * Keyframe values for path shapes: createAnimation wraps the same keyframe list in a
 * ShapeKeyframeAnimation that produces Path values.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class PathAnimation extends KeyframeValues<PathShapeData, Path> {
    public PathAnimation(List<Keyframe2<PathShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimation<PathShapeData, Path> createAnimation() {
        return new ShapeKeyframeAnimation(keyframes);
    }
}
