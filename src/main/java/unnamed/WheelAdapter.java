/*
 * Holds a WheelView's rows as strings and answers its count and per-index text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a WheelView shows, as text.
 */
public class WheelAdapter {
    public List<String> data = new ArrayList<>();

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
    }

    public int getItemsCount() {
        return data.size();
    }

    public String getItem(int index) {
        // An index outside 0..size-1 yields an empty string, not an exception.
        return index >= 0 && index < data.size() ? data.get(index) : "";
    }
}
