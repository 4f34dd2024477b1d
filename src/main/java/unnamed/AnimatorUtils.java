/*
 * Runs a list of animators together in one set, with an added animator that changes nothing and
 * lasts until the latest member ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

public class AnimatorUtils {

    public static void playTogetherWithPadding(AnimatorSet animatorSet, List<Animator> animators) {
        long longest = 0;
        for (Animator animator : animators) {
            longest = Math.max(longest, animator.getStartDelay() + animator.getDuration());
        }

        // The pad is inserted into the caller's list, so the list must allow insertion; for
        // example, delays 100 and 0 with durations 300 and 250 give a 400 ms pad.
        final ValueAnimator padAnimator = ValueAnimator.ofInt(0, 0);
        padAnimator.setDuration(longest);
        animators.add(0, padAnimator);

        animatorSet.playTogether(animators);
    }
}
