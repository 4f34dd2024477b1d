package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Where the wardrobe change list stands: the cursors of the user's changes (u) and of the catalog
 * changes (s), and a flag per side that is 0 while more pages wait. Kept as JSON in the
 * preferences between runs.
 */
public class UpdatePages {
    @SerializedName("u_search_id")
    private String uSearchId;
    @SerializedName("s_search_id")
    private String sSearchId;
    @SerializedName("cloth_update_flag")
    private Integer clothUpdateFlag;
    @SerializedName("suit_update_flag")
    private Integer suitUpdateFlag;
    @SerializedName("update_count")
    private int updateCount;

    public String getUSearchId() {
        return uSearchId;
    }

    public void setUSearchId(String uSearchId) {
        this.uSearchId = uSearchId;
    }

    public String getSSearchId() {
        return sSearchId;
    }

    public void setSSearchId(String sSearchId) {
        this.sSearchId = sSearchId;
    }

    public Integer getClothUpdateFlag() {
        return clothUpdateFlag;
    }

    public Integer getSuitUpdateFlag() {
        return suitUpdateFlag;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }
}
