/*
 * Produces an animated Path by interpolating between a keyframe's start and end shape data at the
 * given progress, then converting the result to path data.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    /**
     * Both temporary objects are reused on every call, so the returned Path is overwritten by the
     * next one. A caller that needs to keep it must copy it.
     */
    public final ShapeData tempShapeData = new ShapeData();
    public final Path tempPath = new Path();


    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }


    @Override
    public Path getValueInternal(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData startValue = keyframe.startValue;
        ShapeData endValue = keyframe.endValue;

        tempShapeData.interpolateBetween(startValue, endValue, keyframeProgress);
        MiscUtils.getPathFromData(tempShapeData, tempPath);
        return tempPath;
    }
}
