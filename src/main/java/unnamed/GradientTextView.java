/*
 * Pager tab title whose text colour follows the scroll. onEnter blends from the normal colour to
 * the selected one and onLeave blends back, with transitionValue as the fraction.
 */
package unnamed;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class GradientTextView extends SimplePagerTitleView {

    public GradientTextView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int fromIndex, int toIndex, float transitionValue, boolean evaluateLookbackColor) {
        // At transitionValue 0.25 the colour is a quarter of the way from the normal colour to the
        // selected one.
        setTextColor(ArgbEvaluatorHolder.eval(transitionValue, mNormalColor, mSelectedColor));
    }

    @Override
    public void onLeave(int fromIndex, int toIndex, float transitionValue, boolean evaluateLookbackColor) {
        setTextColor(ArgbEvaluatorHolder.eval(transitionValue, mSelectedColor, mNormalColor));
    }

    @Override
    public void onSelected(int fromIndex, int toIndex) {

    }

    @Override
    public void onDeselected(int fromIndex, int toIndex) {

    }
}
