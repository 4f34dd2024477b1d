/*
 * Ordered levels 0 through 10, each flagged as paired or not: odd levels are paired, and level 10
 * exists in both forms. precedes orders two entries. next steps an unpaired entry forward, and
 * previous steps a paired entry back.
 */
package unnamed;

public class PairedLevel {
    public final static PairedLevel LEVEL_0 = new PairedLevel(0,false);
    public final static PairedLevel LEVEL_1_PAIRED = new PairedLevel(1,true);
    public final static PairedLevel LEVEL_2 = new PairedLevel(2,false);
    public final static PairedLevel LEVEL_3_PAIRED = new PairedLevel(3,true);
    public final static PairedLevel LEVEL_4 = new PairedLevel(4,false);
    public final static PairedLevel LEVEL_5_PAIRED = new PairedLevel(5,true);
    public final static PairedLevel LEVEL_6 = new PairedLevel(6,false);
    public final static PairedLevel LEVEL_7_PAIRED = new PairedLevel(7,true);
    public final static PairedLevel LEVEL_8 = new PairedLevel(8,false);
    public final static PairedLevel LEVEL_9_PAIRED = new PairedLevel(9,true);
    public final static PairedLevel LEVEL_10 = new PairedLevel(10,false);
    public final static PairedLevel LEVEL_10_PAIRED = new PairedLevel(10,true);

    /**
     * Indexed so that VALUES[i].level equals i for 0 to 10; LEVEL_10_PAIRED sits at index 11.
     */
    public final static PairedLevel[] VALUES = {
            LEVEL_0,
            LEVEL_1_PAIRED,
            LEVEL_2,
            LEVEL_3_PAIRED,
            LEVEL_4,
            LEVEL_5_PAIRED,
            LEVEL_6,
            LEVEL_7_PAIRED,
            LEVEL_8,
            LEVEL_9_PAIRED,
            LEVEL_10,
            LEVEL_10_PAIRED
    };

    public PairedLevel(int level, boolean paired) {
        this.level = level;
        this.paired = paired;
    }

    public final int level;
    public final boolean paired;

    // Lower levels precede; on an equal level only unpaired entries (or LEVEL_9_PAIRED) do.
    public boolean precedes(PairedLevel other) {
        // Examples: LEVEL_2 precedes LEVEL_3_PAIRED, and LEVEL_3_PAIRED does not precede itself.
        // LEVEL_9_PAIRED precedes itself, but it is matched by identity, so a new PairedLevel(9,
        // true) is not.
        return (level < other.level)
                || ((!paired || LEVEL_9_PAIRED == PairedLevel.this) && level == other.level);
    }

    public PairedLevel next() {
        // LEVEL_2.next() is VALUES[3], which is LEVEL_3_PAIRED; LEVEL_10.next() is VALUES[11],
        // which is LEVEL_10_PAIRED.
        return paired ? PairedLevel.this : VALUES[level + 1];
    }

    public PairedLevel previous() {
        if (paired) {
            // LEVEL_3_PAIRED steps to LEVEL_2. LEVEL_10_PAIRED finds LEVEL_9_PAIRED at index 9,
            // which is paired, so it falls back to LEVEL_0.
            PairedLevel previous = VALUES[level - 1];
            return previous.paired ? LEVEL_0 : previous;
        } else
            return PairedLevel.this;
    }
}
