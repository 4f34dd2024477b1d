package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.userPage.SuitModel;

/**
 * One suit of the user's full suit list (a page of getUserAllSuit): the catalog suit and the
 * server's id of the user's owned suit.
 */
public class SuitRemoval {
    @SerializedName("suit")
    private SuitModel suitModel;
    @SerializedName("id")
    private long id;

    public SuitModel getSuitModel() {
        return suitModel;
    }

    /**
     * The row that records the whole suit as held by the current user, stored beside the catalog
     * suit (see SaveSuitTagsCallback). Its id has the form ClothDbUtils looks suits up by.
     */
    public UserSuit getTags() {
        String uid = UserInfoManager.INSTANCE.getUserId();
        UserSuit userSuit = new UserSuit();
        userSuit.setSuitId(id);
        userSuit.setUid(uid);
        userSuit.setWorn(1);
        if (suitModel != null) {
            userSuit.setId(uid + '_' + suitModel.getGender() + '_' + suitModel.getSuitId());
            userSuit.setGender(suitModel.getGender());
            userSuit.setSuit(suitModel.getSuit());
        }
        return userSuit;
    }
}
