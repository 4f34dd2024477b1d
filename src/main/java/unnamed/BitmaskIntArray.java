/*
 * Holds ten int slots plus a bitmask whose bit i records that slot i was set. setSlot writes a
 * value and sets its bit, mergeFrom copies only the set slots of another instance, and the typed
 * getters return a fixed fallback when their bit is clear. No method here clears a bit.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BitmaskIntArray {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final int[] values = new int[10];
    public int mask;

    /**
     * Ignores the mask, so a slot that was never set reads as 0.
     */
    public final int getValue(int index) {
        return this.values[index];
    }

    /**
     * Bit value 2 marks slot 1; unset gives -1.
     */
    public final int getSlot1() {
        if ((this.mask & 2) != 0) {
            return this.values[1];
        }
        return -1;
    }

    /**
     * Bit value 128 marks slot 7; unset gives 65535.
     */
    public final int getSlot7() {
        if ((this.mask & 128) != 0) {
            return this.values[7];
        }
        return 65535;
    }

    /**
     * Bit value 16 marks slot 4; unset gives Integer.MAX_VALUE.
     */
    public final int getSlot4() {
        if ((this.mask & 16) != 0) {
            return this.values[4];
        }
        return 2147483647;
    }

    public final int getSlot5OrDefault(int fallback) {
        if ((this.mask & 32) != 0) {
            return this.values[5];
        }
        return fallback;
    }

    public final boolean hasSlot(int index) {
        return ((1 << index) & this.mask) != 0;
    }

    /**
     * Slots set in other overwrite ours; slots unset in other keep their current value.
     */
    public final void mergeFrom(BitmaskIntArray other) {
        Intrinsics.checkParameterIsNotNull(other, "other");
        for (int i = 0; i < 10; i++) {
            if (other.hasSlot(i)) {
                setSlot(i, other.getValue(i));
            }
        }
    }

    /**
     * An index outside 0..9 is ignored without error. Example: setSlot(3, 7) ORs 8 into the mask
     * and stores 7 at values[3]. Returns this for chaining.
     */
    public final BitmaskIntArray setSlot(int index, int value) {
        if (index >= 0 && index < this.values.length) {
            this.mask = (1 << index) | this.mask;
            this.values[index] = value;
        }
        return this;
    }

    public final int count() {
        return Integer.bitCount(this.mask);
    }
}
