/*
 * Adapts a java.util.Random, which subclasses supply through getRandom, to RandomSourceBase.
 * nextBits passes a full random int and the bit count to RandomUtils.takeUpperBits; the other two
 * methods pass straight through to the Random.
 */
package unnamed;

import java.util.Random;

public abstract class RandomBase extends RandomSourceBase {
	
	public abstract Random getRandom();

	@Override
	public int nextBits(int bitCount) {
		return RandomUtils.takeUpperBits(this.getRandom().nextInt(), bitCount);
	}

	@Override
	public int nextInt2() {
		return this.getRandom().nextInt();
	}

	@Override
	public int nextIntBounded(int bound) {
		// Random.nextInt(bound) throws IllegalArgumentException when bound is not positive.
		return this.getRandom().nextInt(bound);
	}
}
