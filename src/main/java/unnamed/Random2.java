/*
 * An abstract int random source: subclasses supply raw bits and ints, and nextInt(from, until)
 * builds a uniform draw from a half-open range on top of them. Default forwards every call to the
 * platform generator created when the class loads, and it serializes as a single shared instance.
 */
package unnamed;

import java.io.Serializable;

public abstract class Random2 {
    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextInt(int until);

    /**
     * from is inclusive and until is exclusive; RandomUtils validates the bounds before any draw.
     */
    public int nextInt(int from, int until) {
        RandomUtils.checkRangeBounds(from, until);

        int size = until - from;
        if (size <= 0 && size != Integer.MIN_VALUE) {
            // Range size overflowed: draw until the value falls inside the bounds
            int n;
            do {
                n = this.nextInt();
            } while (!(from <= n && until > n));

            return n;
        } else {
            int n;
            int r;
            // A power-of-two size uses exactly that many bits; for example, size 8 takes 3 bits
            // and gives 0 to 7.
            if ((-size & size) == size) {
                n = this.nextBits(RandomUtils.log2(size));
                return from + n;
            } else {
                // Reject values from the incomplete last block to keep the result uniform
                do {
                    r = this.nextInt() >>> 1;
                    n = r % size;
                } while(r - n + (size - 1) < 0);

                return from + n;
            }
        }
    }

    public static final class DefaultRandom extends Random2 implements Serializable {
        public static final class SerializedDefaultRandom implements Serializable {
            public static final SerializedDefaultRandom INSTANCE = new SerializedDefaultRandom();

            /**
             * Deserializing gives back the shared Default.
             */
            private final Object readResolve() {
                return Default;
            }
        }

        @Override
        public int nextBits(int bitCount) {
            return getDefault().nextBits(bitCount);
        }

        @Override
        public int nextInt() {
            return getDefault().nextInt();
        }

        @Override
        public int nextInt(int until) {
            return getDefault().nextInt(until);
        }

        @Override
        public int nextInt(int from, int until) {
            return getDefault().nextInt(from, until);
        }

        private final Object writeReplace() {
            return SerializedDefaultRandom.INSTANCE;
        }
    }

    public static final DefaultRandom Default;

    public static final Random2 defaultRandom;

    public static final Random2 getDefault() {
        return defaultRandom;
    }

    static {
        Default = new DefaultRandom();
        defaultRandom = PlatformRandomProvider.INSTANCE.defaultPlatformRandom();
    }
}
