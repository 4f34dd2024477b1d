/*
 * View binding for a tab keyboard layout rooted in a ConstraintLayout. bind looks up an action
 * button, an animation view, two tabs and two dividers under the root and wraps them. inflate
 * creates the layout and then binds it. The root serves as both rootLayout and contentLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrelio.component.base.widget.button.ScaleButton;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.view.jyKeyboard.CommonTabView;

public final class TabKeyboardBinding implements ViewBinding {
    public final ScaleButton actionButton;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final CommonTabView firstTab;
    public final View leftDivider;
    public final View rightDivider;
    public final CommonTabView secondTab;
    public final ConstraintLayout rootLayout;

    public TabKeyboardBinding(ConstraintLayout rootLayout,
        ScaleButton actionButton,
        ConstraintLayout contentLayout,
        LottieAnimationView animationView,
        CommonTabView firstTab,
        CommonTabView secondTab,
        View leftDivider,
        View rightDivider) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    public static TabKeyboardBinding bind(View rootView) {
        // viewId is reassigned before each lookup, so when a check fails it still holds the ID of
        // the first missing view, which the exception below names.
        int viewId = R.id.Y1;
        ScaleButton actionButton = rootView.findViewById(viewId);
        if (actionButton != null) {
            // The root is cast, not looked up; a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            viewId = R.id.If;
            LottieAnimationView animationView = rootView.findViewById(viewId);
            if (animationView != null) {
                viewId = R.id.Dj;
                CommonTabView firstTab = rootView.findViewById(viewId);
                if (firstTab != null) {
                    viewId = R.id.Ij;
                    CommonTabView secondTab = rootView.findViewById(viewId);
                    if (secondTab != null) {
                        viewId = R.id.IA;
                        View leftDivider = rootView.findViewById(viewId);
                        if (leftDivider != null) {
                            viewId = R.id.JA;
                            View rightDivider = rootView.findViewById(viewId);
                            if (rightDivider != null) {
                                return new TabKeyboardBinding((ConstraintLayout) rootView,
                                    actionButton,
                                    contentLayout,
                                    animationView,
                                    firstTab,
                                    secondTab,
                                    leftDivider,
                                    rightDivider);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The checks run in this order: action button,
        // animation view, first tab, second tab, left divider, right divider.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }

    public static TabKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so parent only supplies layout parameters. Attaching
        // is done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.e9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
