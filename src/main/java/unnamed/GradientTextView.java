package unnamed;

import android.content.Context;

public class GradientTextView extends BaseGradientTextView {

    public GradientTextView(Context context) {
        super(context);
    }

    @Override
    public void onTransitionToNext(int fromIndex, int toIndex, float transitionValue, boolean evaluateLookbackColor) {
        // Forward transitions blend normalColor toward selectedColor by transitionValue; backward
        // ones use the reverse order.
        setTextColor(ColorEvaluator.evaluate(transitionValue, normalColor, selectedColor));
    }

    @Override
    public void onTransitionToPrevious(int fromIndex, int toIndex, float transitionValue, boolean evaluateLookbackColor) {
        setTextColor(ColorEvaluator.evaluate(transitionValue, selectedColor, normalColor));
    }

    @Override
    public void onPageSelected(int fromIndex, int toIndex) {

    }

    @Override
    public void onPageDeselected(int fromIndex, int toIndex) {

    }
}
