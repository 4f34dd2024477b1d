package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A cloth that a user owns ("DBUserCloth"): the server's id of the owned item, the owner, the
 * gender of the avatar it belongs to, and the catalog cloth.
 */
public class UserCloth extends RealmObject {
    @PrimaryKey
    private long id;
    private String uid;
    private int gender;
    private Cloth cloth;

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Cloth getCloth() {
        return cloth;
    }

    public void setCloth(Cloth cloth) {
        this.cloth = cloth;
    }

    public ClothChestItem toModel() {
        return new ClothChestItem(cloth == null ? null : cloth.toModel());
    }
}
