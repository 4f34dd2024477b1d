package unnamed;

/**
 * Mutable holder of a page index, a title and a page size, each set through its own setter.
 */
public class PageState {
    public int pageIndex;
    public String title;

    //分页大小
    public int pageSize;

    public void setPageIndex(int index) {
        pageIndex = index;
    }

    public void setTitle(String id) {
        title = id;
    }

    public void setPageSize(int visibleItemCount) {
        this.pageSize = visibleItemCount;
    }
}
