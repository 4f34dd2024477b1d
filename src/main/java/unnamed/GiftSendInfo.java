package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.user.GiftModel;

import java.util.List;

/**
 * What the gift dialog of a user's page shows (ChsApi.getUserHomepageGiftSendInfo): the gifts that
 * can be sent, how many may be picked at once, and the gift shown first.
 */
public class GiftSendInfo {
    @SerializedName("gifts")
    private List<GiftModel> gifts;
    @SerializedName("max_select_count")
    private int maxSelectCount;
    @SerializedName("current_gift")
    private GiftModel currentGift;

    public List<GiftModel> getGifts() {
        return gifts;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    public GiftModel getCurrentGift() {
        return currentGift;
    }
}
