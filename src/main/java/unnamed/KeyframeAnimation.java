/*
 * Maps a moving progress number onto a list of keyframes and produces the animated value.
 * setProgress clamps progress to the keyframes' span and lets the keyframe set move to the
 * matching keyframe, notifying listeners when the set reports a change. getValue turns progress
 * within that keyframe into an eased value through the keyframe's interpolators and the subclass's
 * getValueInternal, caching the result. The set type is fixed at construction from the list size:
 * none, one, or many keyframes.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public abstract class KeyframeAnimation<K, A> {
    public final List<AnimationListener> listeners = new ArrayList<>(1);
    public boolean paused = false;
    public float progress = 0.0f;
    public final KeyframeSet<K> keyframeSet;

    /**
     * When set, getValue skips the cache check and recomputes on every call.
     */
    public AnimationValueCallback<A> valueCallback;
    public A cachedValue = null;
    /**
     * -1 marks these bounds as not yet read from the keyframe set; they are filled lazily on first
     * use.
     */
    public float minProgress = -1.0f;
    public float maxProgress = -1.0f;

    public KeyframeAnimation(List<? extends Keyframe2<K>> keyframes) {
        this.keyframeSet = createKeyframeSet(keyframes);
    }

    public static <T> KeyframeSet<T> createKeyframeSet(List<? extends Keyframe2<T>> keyframes) {
        if (keyframes.isEmpty()) {
            return new EmptyKeyframeSet<>();
        }
        if (keyframes.size() == 1) {
            return new SingleKeyframeSet<>(keyframes);
        }
        return new KeyframeListSet<>(keyframes);
    }

    /**
     * 添加动画帧更新监听器
     */
    public void addListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    /**
     * 获取当前动画帧
     */
    public Keyframe2<K> getCurrentKeyframe() {
        Profiler.beginSection("");
        Keyframe2<K> currentKeyframe = this.keyframeSet.getCurrentKeyframe();
        Profiler.endSection("");
        return currentKeyframe;
    }

    /**
     * 获取最大进度值
     */
    public float getMaxProgress() {
        if (this.maxProgress == -1.0f) {
            this.maxProgress = this.keyframeSet.getMaxProgress();
        }
        return this.maxProgress;
    }

    /**
     * 获取插值器插值后的进度值
     */
    public float getInterpolatedProgress() {
        Keyframe2<K> currentKeyframe = getCurrentKeyframe();
        // A static keyframe holds one value, so its interpolated progress is always 0.
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        return currentKeyframe.interpolator.getInterpolation(getLinearProgress());
    }

    /**
     * 获取当前帧内的线性进度值，暂停时返回 0.0
     */
    public float getLinearProgress() {
        if (this.paused) {
            return 0.0f;
        }
        Keyframe2<K> currentKeyframe = getCurrentKeyframe();
        if (currentKeyframe.isStatic()) {
            return 0.0f;
        }
        // Maps progress into the current keyframe's own range: start 0.2, end 0.6 and progress 0.3
        // give 0.1 / 0.4 = 0.25.
        return (this.progress - currentKeyframe.getStartProgress()) / (currentKeyframe.getEndProgress() - currentKeyframe.getStartProgress());
    }

    /**
     * 获取当前进度值
     */
    public float getProgress() {
        return this.progress;
    }

    /**
     * 获取最小进度值
     */
    public final float getMinProgress() {
        if (this.minProgress == -1.0f) {
            this.minProgress = this.keyframeSet.getMinProgress();
        }
        return this.minProgress;
    }

    /**
     * 获取当前值并缓存
     */
    public A getValue() {
        float linearProgress = getLinearProgress();
        // Because of short-circuiting, isCachedFor, which records what it is asked about, runs
        // only when no callback is set; a hit returns the value stored by the last computation.
        if (this.valueCallback == null && this.keyframeSet.isCachedFor(linearProgress)) {
            return this.cachedValue;
        }
        Keyframe2<K> keyframe = getCurrentKeyframe();
        Interpolator interpolator = keyframe.xInterpolator;
        A value;
        // Only when the keyframe has both an x and a y interpolator is each axis eased separately
        // from the raw linear progress; otherwise one eased progress is used.
        if (interpolator != null && keyframe.yInterpolator != null) {
            value = getValueSplit(keyframe, linearProgress, interpolator.getInterpolation(linearProgress), keyframe.yInterpolator.getInterpolation(linearProgress));
        } else {
            value = getValueInternal(keyframe, getInterpolatedProgress());
        }
        this.cachedValue = value;
        return value;
    }

    /**
     * Subclasses with two-axis keyframes override this; the base version throws.
     */
    public A getValueSplit(Keyframe2<K> keyframe, float linearProgress, float xProgress, float yProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public abstract A getValueInternal(Keyframe2<K> keyframe, float progress);

    public void notifyListeners() {
        // The size is read on every pass, so a listener added during onUpdate is also called in
        // this round.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onUpdate();
        }
    }

    public void pause() {
        this.paused = true;
    }

    public void setProgress(float progress) {
        // An empty set has no keyframe to move to, so progress is left unchanged.
        if (this.keyframeSet.isEmpty()) {
            return;
        }
        float minProgress = getMinProgress();
        float maxProgress = getMaxProgress();
        // Clamps into the keyframes' span: with bounds 0.1 and 0.9, a request of 1.2 becomes 0.9.
        if (progress < minProgress) {
            progress = minProgress;
        } else {
            if (progress > maxProgress) {
                progress = maxProgress;
            }
        }
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        // Listeners hear only about changes the set reports, such as a move to another keyframe or
        // progress inside a non-static one.
        if (this.keyframeSet.update(progress)) {
            notifyListeners();
        }
    }

    public void setValueCallback(AnimationValueCallback<A> callback) {
        AnimationValueCallback<A> previousCallback = this.valueCallback;
        // The old callback is detached before the new one is attached, so the replaced callback no
        // longer refers to this animation.
        if (previousCallback != null) {
            previousCallback.setAnimation(null);
        }
        this.valueCallback = callback;
        if (callback != null) {
            callback.setAnimation(this);
        }
    }

    public interface AnimationListener {
        void onUpdate();
    }

    public interface KeyframeSet<T> {
        float getMaxProgress();

        float getMinProgress();

        Keyframe2<T> getCurrentKeyframe();

        boolean update(float progress);

        boolean isCachedFor(float progress);

        boolean isEmpty();
    }

    /**
     * Used for an empty keyframe list: setProgress stops before update, and asking it for a
     * keyframe or a cache check throws, so getValue must not be called with it.
     */
    public static final class EmptyKeyframeSet<T> implements KeyframeSet<T> {
        public EmptyKeyframeSet() {
        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public float getMinProgress() {
            return 0.0f;
        }

        @Override
        public float getMaxProgress() {
            return 1.0f;
        }

        @Override
        public Keyframe2<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public boolean isCachedFor(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public boolean update(float progress) {
            return false;
        }
    }

    public static final class SingleKeyframeSet<T> implements KeyframeSet<T> {
        public float lastProgress = -1.0f;
        public final Keyframe2<T> keyframe;

        public SingleKeyframeSet(List<? extends Keyframe2<T>> list) {
            this.keyframe = list.get(0);
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public float getMinProgress() {
            return this.keyframe.getStartProgress();
        }

        @Override
        public float getMaxProgress() {
            return this.keyframe.getEndProgress();
        }

        @Override
        public Keyframe2<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        @Override
        public boolean isCachedFor(float progress) {
            if (this.lastProgress == progress) {
                return true;
            }
            this.lastProgress = progress;
            return false;
        }

        @Override
        public boolean update(float progress) {
            return !this.keyframe.isStatic();
        }
    }

    /**
     * Keeps the active keyframe in lastKeyframe and, separately, the keyframe and progress seen at
     * the last cache check, so isCachedFor can tell a new keyframe from a repeated progress.
     */
    public static final class KeyframeListSet<T> implements KeyframeSet<T> {
        public final List<? extends Keyframe2<T>> keyframes;
        public Keyframe2<T> currentKeyframe = null;
        public float lastProgress = -1.0f;
        public Keyframe2<T> lastKeyframe;

        public KeyframeListSet(List<? extends Keyframe2<T>> list) {
            this.keyframes = list;
            // At construction lastKeyframe is still null, so the search skips nothing and returns
            // the keyframe holding 0.0, or the first or last one when none in between holds it.
            this.lastKeyframe = findKeyframe(0.0f);
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public float getMinProgress() {
            return this.keyframes.get(0).getStartProgress();
        }

        @Override
        public float getMaxProgress() {
            List<? extends Keyframe2<T>> list = this.keyframes;
            return list.get(list.size() - 1).getEndProgress();
        }

        @Override
        public Keyframe2<T> getCurrentKeyframe() {
            return this.lastKeyframe;
        }

        @Override
        public boolean isCachedFor(float progress) {
            Keyframe2<T> cachedKeyframe = this.currentKeyframe;
            Keyframe2<T> activeKeyframe = this.lastKeyframe;
            // A hit needs both the keyframe and the progress to match the previous check; any
            // change records the new pair and reports a miss.
            if (cachedKeyframe == activeKeyframe && this.lastProgress == progress) {
                return true;
            }
            this.currentKeyframe = activeKeyframe;
            this.lastProgress = progress;
            return false;
        }

        @Override
        public boolean update(float progress) {
            // While progress stays inside the active keyframe no search is needed; a change is
            // reported unless that keyframe is static.
            if (this.lastKeyframe.containsProgress(progress)) {
                return !this.lastKeyframe.isStatic();
            }
            this.lastKeyframe = findKeyframe(progress);
            return true;
        }

        /**
         * Searches from the end: progress at or after the last keyframe's start picks the last
         * one, then indexes size-2 down to 1 are tried, and index 0 takes everything earlier. With
         * keyframes starting at 0, 0.3 and 0.6, where the middle one covers 0.3 to 0.6, progress
         * 0.4 picks index 1 and 0.1 falls through to index 0.
         */
        public final Keyframe2<T> findKeyframe(float progress) {
            List<? extends Keyframe2<T>> list = this.keyframes;
            Keyframe2<T> lastInList = list.get(list.size() - 1);
            if (progress >= lastInList.getStartProgress()) {
                return lastInList;
            }
            for (int size = this.keyframes.size() - 2; size >= 1; size--) {
                Keyframe2<T> candidate = this.keyframes.get(size);
                // The active keyframe is skipped because update only searches after finding that
                // it does not contain the progress.
                if (this.lastKeyframe != candidate && candidate.containsProgress(progress)) {
                    return candidate;
                }
            }
            return this.keyframes.get(0);
        }
    }
}
