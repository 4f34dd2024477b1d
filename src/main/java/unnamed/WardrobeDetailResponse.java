package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.userPage.ClothModel;
import com.ralrelio.component.base.model.userPage.SuitModel;
import com.ralrelio.component.base.model.userPage.Wearable;

import java.util.ArrayList;
import java.util.List;

/**
 * The details of one page of wardrobe ids (ChsApi.getWardrobeDetailInfo): the clothes or the suits
 * that the ids name.
 */
public class WardrobeDetailResponse {
    @SerializedName("cloth_list")
    private List<ClothModel> clothList;
    @SerializedName("suit_list")
    private List<SuitModel> suitList;

    /**
     * The suits or the clothes, in the order of the requested ids; an id the answer lacks is
     * skipped.
     */
    public List<Wearable> getWearables(boolean isSuit, List<String> ids) {
        List<? extends Wearable> items = isSuit ? suitList : clothList;
        List<Wearable> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (String id : ids) {
            for (Wearable item : items) {
                if (id.equals(item.getWearId())) {
                    result.add(item);
                    break;
                }
            }
        }
        return result;
    }
}
