package unnamed;

import com.ralrelio.component.base.model.userPage.SuitModel;

/**
 * An owned suit found by the wardrobe search.
 */
public final class SuitChestItem implements UserWearable {
    private final SuitModel suitData;

    public SuitChestItem(SuitModel suitData) {
        this.suitData = suitData;
    }

    public SuitModel getSuitData() {
        return suitData;
    }
}
