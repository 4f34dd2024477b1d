/*
 * Defines a single call that builds an array of animators for a given view.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public interface AnimatorProvider {
    Animator[] createAnimators(View view);
}
