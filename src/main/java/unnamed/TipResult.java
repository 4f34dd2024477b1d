package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to tipping a photo (ChsApi.tipPhoto): the gold the tip added to the photo.
 */
public class TipResult {
    @SerializedName("tip_gold")
    private int tipGold;

    public int getTipGold() {
        return tipGold;
    }
}
