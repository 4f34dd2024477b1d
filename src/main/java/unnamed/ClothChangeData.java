package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.userPage.ClothModel;
import com.ralrelio.component.base.model.userPage.SuitModel;

import java.util.List;
import java.util.Map;

/**
 * A page of the server's wardrobe changes (chsWardrobe/getUserClothChangeList): what the user
 * gained or lost (updatedItems), what changed in the catalog (removedItems), the models of the
 * clothes and suits named there, the ids of the user's owned items by cloth or suit id, and where
 * the change list stands. changeType 1 means too much changed to be sent as changes.
 */
public class ClothChangeData {
    @SerializedName("change_type")
    private int changeType;
    @SerializedName("update_pages")
    private UpdatePages updatePages;
    @SerializedName("updated_items")
    private List<ClothChangeItem> updatedItems;
    @SerializedName("removed_items")
    private List<ClothChangeItem> removedItems;
    @SerializedName("clothes")
    private List<ClothModel> clothModels;
    @SerializedName("suits")
    private List<SuitModel> suitModels;
    @SerializedName("cloth_ids")
    private Map<String, Long> clothIds;
    @SerializedName("suit_ids")
    private Map<String, Long> suitIds;

    public int getChangeType() {
        return changeType;
    }

    public UpdatePages getUpdatePages() {
        return updatePages;
    }

    public List<ClothChangeItem> getUpdatedItems() {
        return updatedItems;
    }

    public List<ClothChangeItem> getRemovedItems() {
        return removedItems;
    }

    public List<ClothModel> getClothModels() {
        return clothModels;
    }

    public List<SuitModel> getSuitModels() {
        return suitModels;
    }

    public Map<String, Long> getClothIds() {
        return clothIds;
    }

    public Map<String, Long> getSuitIds() {
        return suitIds;
    }
}
