/*
 * Deletes every UserCloth and UserSuit row whose uid and gender match the current user.
 * ClothDbUtils.clearUserClothData runs it as an async transaction. Cloth and Suit rows, including
 * the tag marker cloth, are left in place.
 */
package unnamed;

import io.realm.Realm;

public final class ClearUserClothCallback implements Realm.Transaction {
    /**
     * The transaction holds no state, so one shared instance serves every call.
     */
    public static final ClearUserClothCallback INSTANCE = new ClearUserClothCallback();

    @Override
    public final void execute(Realm realm) {
        realm.where(UserCloth.class)
                .equalTo("uid", UserInfoManager.INSTANCE.getUserId())
                .and()
                .equalTo("gender", UserInfoManager.INSTANCE.getGender())
                .findAll()
                .deleteAllFromRealm();
        realm.where(UserSuit.class)
                .equalTo("uid", UserInfoManager.INSTANCE.getUserId())
                .and()
                .equalTo("gender", UserInfoManager.INSTANCE.getGender())
                .findAll()
                .deleteAllFromRealm();
    }
}
