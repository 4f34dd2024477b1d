package unnamed;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One group of pages in an emoticon pager (one tab of the emoticon keyboard): its name, title and
 * the pages it shows, in order.
 */
public class PageModel<T extends EmoticonGridPage> {
    public final String uuid = UUID.randomUUID().toString();
    public int pageCount;
    public String name;
    public String title;
    public ArrayList<T> pages;
    public boolean indicatorVisible = true;

    public PageModel(Builder builder) {
        this.pageCount = builder.pageCount;
        this.name = builder.name;
        this.title = builder.title;
        this.pages = builder.pages;
    }

    public String getUuid() {
        return uuid;
    }

    public int getPageCount() {
        return pages == null ? 0 : pages.size();
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<T> getPages() {
        return pages;
    }

    /** Whether the pager shows a page indicator under this group (it does by default). */
    public boolean isIndicatorVisible() {
        return indicatorVisible;
    }

    public static class Builder<T extends EmoticonGridPage> {
        public int pageCount;
        public String name;
        public String title;
        public ArrayList<T> pages = new ArrayList<>();

        public PageModel<T> build() {
            return new PageModel<>(this);
        }
    }
}
