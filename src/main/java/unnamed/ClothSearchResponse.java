package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.base.pages.Pages;

import java.util.List;

/**
 * A page of the user's full cloth list (chsWardrobe/getUserAllCloth), with the paging state and
 * the change-list cursors that are current when the page is sent.
 */
public class ClothSearchResponse {
    @SerializedName("result")
    private List<ClothRemoval> clothList;
    @SerializedName("pages")
    private Pages searchInfo;
    @SerializedName("u_search_id")
    private String uSearchId;
    @SerializedName("s_search_id")
    private String sSearchId;

    public List<ClothRemoval> getClothList() {
        return clothList;
    }

    public Pages getSearchInfo() {
        return searchInfo;
    }

    public String getUSearchId() {
        return uSearchId;
    }

    public String getSSearchId() {
        return sSearchId;
    }
}
