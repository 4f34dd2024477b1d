/*
 * Exposes child items, position, name, visibility, offsets, depth and an enabled flag through
 * getters only; nothing in the class assigns the fields, so they keep Java defaults.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHolder{
    private ArrayList<ChildItem> items;
    private int position;
    private String name;
    private int visible;
    private int left;
    private int top;
    private int depth;
    private boolean enabled;

    public ArrayList<ChildItem> getItems() {
        return items;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns an int flag, not a boolean.
     */
    public int isVisible() {
        return visible;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getDepth() {
        return depth;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
