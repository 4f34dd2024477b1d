/*
 * Gson-mapped page envelope pairing a "pages" paging object with a "result" list whose element
 * type the caller chooses through T.
 */
package com.ralrelio.component.base.model.base.pages;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PageModel<T> {

    @SerializedName("pages")
    private Pages pages;

    @SerializedName("result")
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
