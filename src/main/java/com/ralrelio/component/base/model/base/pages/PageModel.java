package com.ralrelio.component.base.model.base.pages;

import java.util.List;

import unnamed.b31;

/**
 * Wrapper for a paged response: the field tagged "pages" plus the field tagged "result", a list of
 * items of type T.
 */
public class PageModel<T> {

    @b31("pages")
    private Pages pages;

    @b31("result")
    private List<T> result;

    public Pages getPages() {
        return pages;
    }

    public List<T> getResult() {
        return result;
    }

    public void setPages(Pages pages) {
        this.pages = pages;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
