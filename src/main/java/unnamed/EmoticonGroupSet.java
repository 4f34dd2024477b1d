/*
 * Feeds a ViewPager with the pages of several emoticon groups laid end to end. A pager position is
 * mapped to a group page by walking the groups in insertion order and subtracting each group's
 * page count. Each view comes from its page and is detached from any old parent before being
 * added.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * The pages of an emoticon keyboard's pager: the pages of every group added, one after another.
 */
public class EmoticonGroupSet extends PagerAdapter {
    public final ArrayList<PageModel> groups = new ArrayList<>();

    public ArrayList<PageModel> getGroups() {
        return groups;
    }

    public void addItem(PageModel group) {
        groups.add(group);
    }

    /** The first pager position of the given group. */
    public int getStartPosition(PageModel group) {
        // Sums the page counts of the groups before the given one. With counts 3 and 2, the second
        // group starts at position 3. A group that is not in the list gets the total count.
        int position = 0;
        for (PageModel set : groups) {
            if (set == group) {
                break;
            }
            position += set.getPageCount();
        }
        return position;
    }

    public EmoticonGridPage getPage(int position) {
        for (PageModel set : groups) {
            // With counts 3 and 2, position 4 skips the first group (4 - 3 = 1) and returns page 1
            // of the second group. A position past the total returns null.
            if (position < set.getPageCount()) {
                return (EmoticonGridPage) set.getPages().get(position);
            }
            position -= set.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageModel set : groups) {
            count += set.getPageCount();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        EmoticonGridPage page = getPage(position);
        View view = page == null ? null : page.instantiateItem(container, position);
        if (view == null) {
            return null;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
