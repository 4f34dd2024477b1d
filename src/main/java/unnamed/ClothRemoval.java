package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.userPage.ClothModel;

/**
 * One cloth of the user's full cloth list (a page of getUserAllCloth): the catalog cloth and the
 * server's id of the user's owned item.
 */
public class ClothRemoval {
    @SerializedName("cloth")
    private ClothModel clothModel;
    @SerializedName("id")
    private long id;

    public ClothModel getClothModel() {
        return clothModel;
    }

    /**
     * The row that records the cloth as owned by the current user, stored beside the catalog
     * cloth (see SaveClothTagsCallback).
     */
    public UserCloth getTags() {
        UserCloth userCloth = new UserCloth();
        userCloth.setId(id);
        userCloth.setUid(UserInfoManager.INSTANCE.getUserId());
        if (clothModel != null) {
            userCloth.setGender(clothModel.getGender());
            userCloth.setCloth(clothModel.getCloth());
        }
        return userCloth;
    }
}
