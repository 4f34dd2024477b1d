/*
 * Pages over a list of sections, each contributing getSpan pages built by its factories. Positions
 * run across sections in list order: g() sums the spans, getPageAt maps a position to a
 * section-local factory, and getItemOffset gives a section's first position.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectionPagerAdapter extends si {
    public final ArrayList<SectionItem> items = new ArrayList<>();

    public ArrayList<SectionItem> getItems() {
        return this.items;
    }

    /**
     * Returns the first position of the section with a matching key, or 0 for a null item, empty
     * key or unknown key. Example: spans 2, 3, 1 with the key on the third section gives 5.
     */
    public int getItemOffset(SectionItem item) {
        if (!(item == null || TextUtils.isEmpty(item.getKey()))) {
            int offset = 0;
            for (int i = 0; i < this.items.size(); i++) {
                if (i == this.items.size() - 1 && !item.getKey().equals(this.items.get(i).getKey())) {
                    return 0;
                }
                if (item.getKey().equals(this.items.get(i).getKey())) {
                    return offset;
                }
                offset = offset + this.items.get(i).getSpan();
            }
            return offset;
        }
        return 0;
    }

    public void onDataChanged() {
    }

    public void setItems(List<SectionItem> items2) {
        // Copies into the existing list, so the list from getItems stays current.
        this.items.clear();
        this.items.addAll(items2);
        onDataChanged();
    }

    // removes a page view from the container
    @Override
    public void d(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // total page count over all sections
    @Override
    public int g() {
        int count = 0;
        for (SectionItem item : this.items) {
            count += item.getSpan();
        }
        return count;
    }

    // creates the page view and adds it to the container
    @Override
    public Object l(ViewGroup container, int position) {
        PageFactory pageFactory = getPageAt(position);
        View v = pageFactory.create(container, position, null);
        if (v == null) {
            return null;
        }
        // Adding a view that still has a parent would throw, so it is detached first.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        container.addView(v);
        return v;
    }

    // whether the page view belongs to the object
    @Override
    public boolean m(View view, Object object) {
        return view == object;
    }

    public void addItem(int at, SectionItem item) {
        if (item != null) {
            this.items.add(at, item);
        }
    }

    public void addItem(SectionItem item) {
        addItem(this.items.size(), item);
    }

    /**
     * Subtracts each span until the position falls inside a section. Example: spans 2 and 3,
     * position 3 skips the first (3 - 2 = 1) and returns the second section's factory 1; past the
     * end, null.
     */
    public PageFactory getPageAt(int position) {
        for (SectionItem item : this.items) {
            if (item.getSpan() > position) {
                return item.getFactories().get(position);
            }
            position -= item.getSpan();
        }
        return null;
    }
}
