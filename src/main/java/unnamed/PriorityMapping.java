/*
 * Two-way static mapping between Priority2 constants and the ints 0, 1 and 2, built once when the
 * class loads. The HashMap is filled first, and the SparseArray is then derived from it so both
 * directions stay consistent.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {
    public static SparseArray<Priority2> valueToPriority;
    public static HashMap<Priority2, Integer> priorityToValue;

    static {
        priorityToValue = new HashMap<>();

        valueToPriority = new SparseArray<>();
        priorityToValue.put(Priority2.DEFAULT, 0);
        priorityToValue.put(Priority2.VERY_LOW, 1);
        priorityToValue.put(Priority2.HIGHEST, 2);

        // HashMap key order is not fixed, so keys may not arrive ascending; SparseArray.append
        // then falls back to a normal insert.
        for(Priority2 key: priorityToValue.keySet()){
            valueToPriority.append(priorityToValue.get(key), key);
        }
    }

    public PriorityMapping() {
    }

    /**
     * Throws IllegalStateException for any Priority2 not in the map, including null.
     */
    public static int getValue(Priority2 priority){
        Integer result = priorityToValue.get(priority);
        if(result == null){
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return result;
    }

    /**
     * Any value other than 0, 1 or 2 throws IllegalArgumentException instead of returning null.
     */
    public static Priority2 getPriority(int value){
        Priority2 result = valueToPriority.get(value);
        if(result == null){
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return result;
    }
}
