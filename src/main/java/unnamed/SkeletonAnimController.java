/*
 * Drives a skeleton's animation state. setSkeletonData must run first: it builds the state from
 * the skeleton data, keeps the "breath" animation, and registers an AnimationCycler built from
 * both. Until then, updateSkeleton and startBreathing do nothing because the state is null.
 * updateSkeleton is called once per frame and feeds in Gdx's graphics timing value before passing
 * the state on to the skeleton.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SkeletonAnimController {

    /**
     * 用于控制骨骼动画
     */
    public AnimationState animationState;

    /**
     * 用于处理骨骼动画状态变更
     */
    public AnimationCycler animationStateListener;

    /**
     * 呼吸动画
     */
    public Animation breathAnimation;

    public final void setSkeletonData(SkeletonData skeletonData) {
        Intrinsics.checkNotNullParameter(skeletonData, "skeletonData");
        AnimationState animationState = this.animationState;
        if (animationState != null) {
            // Calls f on any earlier state before it is replaced, so repeat calls do not leave the
            // old state unhandled.
            animationState.f();
        }
        SkeletonData skeletonData2 = skeletonData;
        AnimationStateData animationStateData = new AnimationStateData(skeletonData2);
        this.animationState = new AnimationState(animationStateData);
        // May hold whatever a returns for "breath"; startBreathing exits early when this is null.
        breathAnimation = skeletonData.a("breath");
        AnimationState animationState2 = this.animationState;
        Intrinsics.checkNotNull(animationState2);
        Animation breath = breathAnimation;
        this.animationStateListener = new AnimationCycler(animationState2, breath);
        AnimationState animationState3 = this.animationState;
        Intrinsics.checkNotNull(animationState3);
        AnimationCycler animationCycler = this.animationStateListener;
        if (animationCycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAnimationStateListener");
        }
        // Registers the cycler with the new state, so the state and the cycler share the same
        // breath animation.
        animationState3.a(animationCycler);
    }

    public final void updateSkeleton(Skeleton skeleton) {
        Intrinsics.checkNotNullParameter(skeleton, "skeleton");
        AnimationState animationState = this.animationState;
        if (animationState != null) {
            Graphics graphics = Gdx.graphics;
            Intrinsics.checkNotNullExpressionValue(graphics, "Gdx.graphics");
            // The state gets Gdx's graphics value through r before c applies it to the skeleton;
            // this order is kept on every frame.
            animationState.r(graphics.c());
        }
        AnimationState animationState2 = this.animationState;
        if (animationState2 != null) {
            animationState2.c(skeleton);
        }
    }

    public final void startBreathing() {
        Animation breath = this.breathAnimation;
        // A skeleton without a breath animation simply never starts breathing.
        if (breath == null) {
            return;
        }
        AnimationState animationState = this.animationState;
        if (animationState != null) {
            // Uses track 0, the breath animation's d value, and true.
            animationState.o(0, breath != null ? breath.d() : null, true);
        }
    }
}
