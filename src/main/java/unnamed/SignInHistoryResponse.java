package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.base.pages.Pages;

import java.util.List;

/**
 * One page of the sign-in history (chsInfo/getHistoryCheckDateCalender): past months, each a
 * SignInCalendarModel, with the page's title and the text shown above the list once it is complete.
 */
public final class SignInHistoryResponse {
    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<SignInCalendarModel> list;
    @SerializedName("pages")
    private Pages pages;
    @SerializedName("header_text")
    private String headerText;

    public final String getTitle() {
        return this.title;
    }

    public final List<SignInCalendarModel> getList() {
        return this.list;
    }

    public final Pages getPages() {
        return this.pages;
    }

    public final String getHeaderText() {
        return this.headerText;
    }
}
