/*
 * ArrayList of ChatAttachment with a separate capacity that add never checks; callers test
 * isNotFull, which createEmpty's capacity of 0 makes false at once.
 */
package unnamed;

import java.util.ArrayList;

public class LimitedList extends ArrayList<ChatAttachment> {
    public final int capacity;

    public LimitedList(int initialCapacity, int capacity) {
        super(initialCapacity);
        this.capacity = capacity;
    }

    public static LimitedList createEmpty(){
        return new LimitedList(0, 0);
    }

    public boolean isNotFull(){
        return size() < capacity;
    }

}
