/*
 * Holds a bone's local transform and an optional world transform, both copied from its
 * ConstraintAnchor, plus the animation applied to the bone and a tween buffer. The constructor
 * rejects null inputs and then calls updateTransforms. That method copies the anchor's transforms
 * and resolves the anchor's animation name through the bone's skeleton. setAnimation clears the
 * tween and records the skeleton's scale whenever the animation instance changes.
 */
package unnamed;

public class BoneTransform {
    public final ConstraintAnchor data;
    public final Bone bone;

    public final Transform localTransform = new Transform();

    public final Transform worldTransform;
    public FloatArray tween = new FloatArray();
    public NamedObject currentAnimation;
    public float boneScale;

    public BoneTransform(ConstraintAnchor data, Bone bone) {
        if (data == null) throw new IllegalArgumentException("data cannot be null.");
        if (bone == null) throw new IllegalArgumentException("bone cannot be null.");
        this.data = data;
        this.bone = bone;

        // The world transform exists only when the anchor has one; otherwise it stays null and
        // updateTransforms skips copying it.
        worldTransform = data.worldTransform == null ? null : new Transform();

        updateTransforms();
    }

    public Bone getBone() {
        return bone;
    }

    public Transform getLocalTransform() {
        return localTransform;
    }

    public ConstraintAnchor getData() {
        return data;
    }

    public FloatArray getTween() {
        return tween;
    }

    public Skeleton getBoneData() {
        return bone.skeleton;
    }

    public void setAnimation(NamedObject animation) {
        if (currentAnimation == animation) return;
        currentAnimation = animation;
        boneScale = bone.skeleton.scale;
        tween.clear();
    }

    public void updateTransforms() {
        ConstraintAnchor data = this.data;
        localTransform.set(data.localTransform);
        if (worldTransform != null) worldTransform.set(data.worldTransform);

        String animationName = data.animationName;
        if (animationName == null) {
            setAnimation(null);
        } else {
            // Clearing first gets past setAnimation's same-instance check, so the tween and scale
            // are reset even when the lookup returns the animation already set.
            currentAnimation = null;
            setAnimation(bone.skeleton.findAnimation(data.group, animationName));
        }
    }

    @Override
    public String toString() {
        return data.name;
    }
}
