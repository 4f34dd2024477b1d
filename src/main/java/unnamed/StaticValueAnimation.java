/*
 * Runs with no keyframes and stores progress as given, so every value comes from the value
 * callback. getValue, which getValueInternal also calls, passes staticValue as both start and end,
 * with frame 0 and the current progress in all three progress slots.
 */
package unnamed;

import java.util.Collections;

// Animation that always resolves one fixed value through its value callback.
public class StaticValueAnimation<K, A> extends KeyframeAnimation<K, A> {
    public final A staticValue;

    public StaticValueAnimation(LottieValueCallback<A> valueCallback) {
        // Passes null, so the callback then sees null start and end values.
        this(valueCallback, null);
    }

    public StaticValueAnimation(LottieValueCallback<A> valueCallback, A staticValue) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    @Override // unnamed.KeyframeAnimation
    public float getMaxProgress() {
        return 1.0f;
    }

    @Override // unnamed.KeyframeAnimation
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override // unnamed.KeyframeAnimation
    public void notifyListeners() {
        // Listeners are notified only when a callback is set, because getValue calls through it.
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override // unnamed.KeyframeAnimation
    public A getValueInternal(Keyframe2<K> keyframe, float keyframeProgress) {
        return getValue();
    }

    @Override // unnamed.KeyframeAnimation
    public A getValue() {
        LottieValueCallback<A> lottieValueCallback = this.valueCallback;
        A value = this.staticValue;
        return lottieValueCallback.resolveValue(0.0f, 0.0f, value, value, getProgress(), getProgress(), getProgress());
    }
}
