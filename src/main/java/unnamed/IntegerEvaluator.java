/*
 * Linearly interpolates between two Integers and truncates: start 10, end 20 and fraction 0.55
 * give 15.
 */
package unnamed;

public class IntegerEvaluator implements OnKeyframeChangeListener<Integer> {

    public IntegerEvaluator() {
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        return (int)((float)startInt + fraction * (float)(endValue - startInt));
    }
}
