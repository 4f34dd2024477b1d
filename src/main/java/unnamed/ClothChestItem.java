package unnamed;

import com.ralrelio.component.base.model.userPage.ClothModel;

/**
 * An owned cloth found by the wardrobe search.
 */
public final class ClothChestItem implements UserWearable {
    private final ClothModel clothData;

    public ClothChestItem(ClothModel clothData) {
        this.clothData = clothData;
    }

    public ClothModel getClothData() {
        return clothData;
    }
}
