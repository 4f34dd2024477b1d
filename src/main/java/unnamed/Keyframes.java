/*
 * Keeps an ordered run of keyframes with cached first and last entries, and offers factories that
 * spread plain float or int values evenly over the fractions 0 to 1, returning a FloatKeyframeSet
 * or IntKeyframeSet.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;

public class Keyframes {
    public Keyframe firstKeyframe;
    public Interpolator interpolator;
    public ArrayList<Keyframe> keyframeList;
    public Keyframe lastKeyframe;
    public OnKeyframeChangeListener listener;
    public int count;

    /**
     * Needs at least one keyframe; count and the first and last references are fixed here from the
     * array, and the interpolator comes from the last keyframe.
     */
    public Keyframes(Keyframe... keyframeArr) {
        this.count = keyframeArr.length;
        this.keyframeList = new ArrayList<>();
        this.keyframeList.addAll(Arrays.asList(keyframeArr));
        this.firstKeyframe = this.keyframeList.get(0);
        this.lastKeyframe = this.keyframeList.get(this.count - 1);
        this.interpolator = this.lastKeyframe.getInterpolator();
    }

    public static Keyframes ofFloat(float... fArr) {
        // Two slots at minimum, so a single value still yields a start and an end keyframe.
        Keyframe.FloatKeyframe[] floatKeyframeArr = new Keyframe.FloatKeyframe[Math.max(fArr.length, 2)];
        if (fArr.length == 1) {
            // One value gives a start keyframe at fraction 0 with no value, then the value itself
            // at fraction 1.
            floatKeyframeArr[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0.0f);
            floatKeyframeArr[1] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(1.0f, fArr[0]);
        } else {
            floatKeyframeArr[0] = (Keyframe.FloatKeyframe) Keyframe.ofFloat(0.0f, fArr[0]);
            for (int i = 1; i < fArr.length; i++) {
                // Values are spaced evenly: for [10, 20, 30] the fractions are 0, 0.5 and 1; the
                // float cast keeps the division from truncating to 0.
                floatKeyframeArr[i] = (Keyframe.FloatKeyframe) Keyframe.ofFloat((float) i / (fArr.length - 1), fArr[i]);
            }
        }
        return new FloatKeyframeSet(floatKeyframeArr);
    }

    public static Keyframes ofInt(int... iArr) {
        Keyframe.IntKeyframe[] intKeyframeArr = new Keyframe.IntKeyframe[Math.max(iArr.length, 2)];
        if (iArr.length == 1) {
            // Same single-value layout as ofFloat, using int keyframes.
            intKeyframeArr[0] = (Keyframe.IntKeyframe) Keyframe.ofInt(0.0f);
            intKeyframeArr[1] = (Keyframe.IntKeyframe) Keyframe.ofInt(1.0f, iArr[0]);
        } else {
            intKeyframeArr[0] = (Keyframe.IntKeyframe) Keyframe.ofInt(0.0f, iArr[0]);
            for (int i = 1; i < iArr.length; i++) {
                intKeyframeArr[i] = (Keyframe.IntKeyframe) Keyframe.ofInt((float) i / (iArr.length - 1), iArr[i]);
            }
        }
        return new IntKeyframeSet(intKeyframeArr);
    }

    public Keyframes copy() {
        throw null;
    }

    public Object getValue(float f) {
        throw null;
    }

    public void setListener(OnKeyframeChangeListener onKeyframeChangeListener) {
        this.listener = onKeyframeChangeListener;
    }

    @Override
    public String toString() {
        String str = " ";
        for (int i = 0; i < this.count; i++) {
            str = str + this.keyframeList.get(i).g() + "  ";
        }
        return str;
    }
}
