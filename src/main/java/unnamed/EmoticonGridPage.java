package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page of an emoticon pager: a grid of rows x columns cells over its share of the emoticons,
 * with the page's button cell when the style shows one. The page keeps the view made for it.
 */
public class EmoticonGridPage<T> {

    /** Whether a page has a button cell, and where: GONE has none, LAST puts it in the last cell. */
    public enum Style {
        GONE, LAST;

        public boolean isVisible() {
            return this != GONE;
        }
    }

    public int columns;
    public int rows;
    public Style style = Style.GONE;
    public List<T> items;
    public PageViewFactory<EmoticonGridPage> listener;
    public View rootView;

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getColumnCount() {
        return columns;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRow() {
        return rows;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public Style getStyle() {
        return style;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public void setListener(PageViewFactory<EmoticonGridPage> listener) {
        this.listener = listener;
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /** The page's view: made by the page's factory, or the view already set on it. */
    public View instantiateItem(ViewGroup container, int position) {
        if (listener != null) {
            return listener.createView(container, position, this);
        }
        return rootView;
    }
}
