/*
 * Splits a flat list of emoticons into grid pages of a fixed size. The nested Builder collects
 * columns, rows, style, items and a view factory. Its build() fills the inherited pages list with
 * EmoticonGridPage objects, each holding one slice of the items. It then wraps itself in an
 * EmoticonPage that copies those settings.
 */
package unnamed;

import com.ralrelio.xiaodupi.model.chat.EmoticonEntity;

import java.util.ArrayList;

public class EmoticonPage<T extends EmoticonEntity> extends PageModel<EmoticonGridPage> {
    public int columns;
    public int rows;
    public ArrayList<T> items;
    public EmoticonGridPage.Style style;

    /**
     * Keeps the builder so its pages and settings can still be reached after build.
     */
    public Builder builder;

    public EmoticonPage(Builder builder) {
        super(builder);
        this.columns = builder.columns;
        this.rows = builder.rows;
        this.style = builder.style;
        this.items = builder.items;
        this.builder = builder;
    }

    public ArrayList<T> getItems() {
        return this.items;
    }

    public static class Builder<T extends EmoticonEntity> extends PageModel.Builder {
        public int columns;
        public int rows;
        public ArrayList<T> items;
        public EmoticonGridPage.Style style = EmoticonGridPage.Style.GONE;
        public PageViewFactory<EmoticonGridPage> listener;
        public String tag;

        public EmoticonPage<T> build() {
            // items must be set before build; a null list throws here.
            int count = items.size(); // 表情图标总数
            // style 可见时每页占用一个格子
            boolean isTitleVisible = style.isVisible();
            // 每个EmoticonsPage中包含的表情总数
            int countPerPage = rows * columns - (isTitleVisible ? 1 : 0);
            // 计算出需要多少个EmoticonsPage
            pageCount = (int) Math.ceil(items.size() / (double) countPerPage);

            int itemIndex = 0;
            int fromIndex = itemIndex;
            // The first window is clamped to count. For example, with 3 rows, 7 columns and a
            // visible style, countPerPage is 20, and 45 items give ceil(45/20) = 3 pages covering
            // [0,20), [20,40) and [40,45).
            int toIndex = itemIndex + ((countPerPage) > count ? count : (countPerPage));
            // Clearing first means that calling build again replaces the pages rather than
            // appending duplicates.
            if (!pages.isEmpty()) {
                pages.clear();
            }
            for (int i = 0; i < pageCount; i++) {
                EmoticonGridPage<T> page = new EmoticonGridPage<>();
                page.setColumns(columns);
                page.setRows(rows);
                page.setStyle(style);
                // subList is a view backed by items, so a structural change to items after build
                // invalidates these page lists.
                page.setItems(items.subList(fromIndex, toIndex));
                page.setListener(listener);
                pages.add(page);
                // The next window starts at the page index times countPerPage and is clipped to
                // count, which makes the last page shorter.
                fromIndex = (i + 1) * countPerPage;
                toIndex = fromIndex + ((countPerPage) > count ? count : (countPerPage));
                toIndex = toIndex >= count ? count : toIndex;
            }
            return new EmoticonPage<T>(this);
        }

        public Builder setColumns(int columns) {
            this.columns = columns;
            return this;
        }
        public Builder setRows(int rows) {
            this.rows = rows;
            return this;
        }
        public Builder setItems(ArrayList<T> items) {
            this.items = items;
            return this;
        }
        public Builder setListener(PageViewFactory<EmoticonGridPage> listener) {
            this.listener = listener;
            return this;
        }
        public Builder setName(String name) {
            super.name = name;
            return this;
        }
        public Builder setTitle(String title) {
            super.title = title;
            return this;
        }
        public Builder setStyle(EmoticonGridPage.Style style) {
            this.style = style;
            return this;
        }

        /**
         * Unlike the other setters, this returns void, so it cannot be chained.
         */
        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
