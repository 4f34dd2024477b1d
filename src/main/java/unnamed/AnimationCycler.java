/*
 * Builds a play order from the animations in the skeleton data of an ec0 state and steps through
 * it. The constructor picks a default animation, fills otherAnimations with the default placed
 * before each other animation, and passes the first entry to animationState.n. Each d callback
 * then moves to the next entry, wrapping at the end. The other ec0.c callbacks do nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class AnimationCycler implements ec0.c {

    public dc0 mDefaultAnimation;
    /**
     * Alternates the default with each non-default animation, so animations [A, B, C] with default
     * A give [A, B, A, C]. It stays empty when every animation equals the default, and then
     * nothing is ever started.
     */
    public final List<dc0> otherAnimations;
    /**
     * Position in otherAnimations of the entry last passed to animationState.n.
     */
    public int currentIndex = 0;
    public final ec0 animationState;

    public AnimationCycler(ec0 animationState, dc0 defaultAnimation) {
        Intrinsics.checkNotNullParameter(animationState, "animationState");
        this.animationState = animationState;

        otherAnimations = new ArrayList<>();
        fc0 animationData = this.animationState.k();
        Intrinsics.checkNotNullExpressionValue(animationData, "animationState.data");
        sc0 skeletonData = animationData.b();
        Intrinsics.checkNotNullExpressionValue(skeletonData, "animationState.data.skeletonData");
        nz<dc0> animations = skeletonData.i();
        Intrinsics.checkNotNullExpressionValue(animations, "animations");
        boolean z = true;
        // Runs only when the skeleton has at least one animation; otherwise mDefaultAnimation
        // stays unset and otherAnimations stays empty.
        if ((true ^ animations.isEmpty() ? this : null) != null) {
            // A null argument falls back to the first animation in the skeleton data.
            if (defaultAnimation == null) {
                dc0 animation2 = animations.get(0);
                Intrinsics.checkNotNullExpressionValue(animation2, "animations[0]");
                defaultAnimation = animation2;
            }
            this.mDefaultAnimation = defaultAnimation;
            Iterator<dc0> it = animations.iterator();
            while (it.hasNext()) {
                dc0 animation = it.next();
                dc0 animation2 = this.mDefaultAnimation;
                if (animation2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDefaultAnimation");
                }
                // Animations equal to the default are skipped, so the default never sits next to
                // itself in the list.
                if (!Intrinsics.areEqual(animation, animation2)) {
                    List<dc0> list = this.otherAnimations;
                    dc0 animation2Share = this.mDefaultAnimation;
                    if (animation2Share == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDefaultAnimation");
                    }
                    list.add(animation2Share);
                    Intrinsics.checkNotNullExpressionValue(animation, "it");
                    this.otherAnimations.add(animation);
                }
            }
            Collection other = this.otherAnimations;
            if (other != null && !other.isEmpty()) {
                z = false;
            }
            if (!z) {
                // currentIndex is still 0 here, so the first entry, the default, is started.
                this.animationState.n(0, this.otherAnimations.get(this.currentIndex), false);
            }
        }
    }

    @Override
    public void b(ec0.f entry) {
    }

    @Override
    public void f(ec0.f entry) {
    }

    @Override
    public void e(ec0.f entry) {
    }

    @Override
    public void a(ec0.f entry) {
    }

    @Override
    public void c(ec0.f entry, kc0 event) {
    }

    @Override
    public void d(ec0.f entry) {
        Collection other = this.otherAnimations;
        if (other != null && !other.isEmpty()) {
            // With four entries the index runs 1, 2, 3, then (3 + 1) % 4 = 0, and the cycle
            // repeats. The empty check above keeps size from being zero in the modulo.
            this.currentIndex = (this.currentIndex + 1) % this.otherAnimations.size();
            this.animationState.n(0, this.otherAnimations.get(this.currentIndex), false);
        }
    }
}
