/*
 * Holds a code, a count and a SlotData, all final and set by the constructor.
 */
package unnamed;

public final class SlotInfo
{
    public final SlotData info;
    public final int code;
    public final int count;
    
    public SlotInfo(final int code, final int count, final SlotData info) {
        this.code = code;
        this.count = count;
        this.info = info;
    }
}
