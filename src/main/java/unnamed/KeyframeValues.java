/*
 * Abstract animatable value holding a list of keyframes, which it exposes as is.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class KeyframeValues<V, O> implements AnimatableValue<V, O> {
	public final List<Keyframe2<V>> keyframes;

	public KeyframeValues(List<Keyframe2<V>> keyframes) {
		this.keyframes = keyframes;
	}

	@Override
	public List<Keyframe2<V>> getKeyframes() {
		return keyframes;
	}

	@Override
	public boolean isStatic() {
		// Static when there are no keyframes, or when there is exactly one keyframe that is itself
		// static.
		return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// An empty list prints as an empty string.
		if (!keyframes.isEmpty()) {
			sb.append("values=").append(Arrays.toString(keyframes.toArray()));
		}
		return sb.toString();
	}

}
