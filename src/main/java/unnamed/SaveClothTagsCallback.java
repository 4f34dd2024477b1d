/*
 * Transaction behind ClothDbUtils.saveClothTags. It gathers each ClothRemoval's Cloth and tags
 * into two lists and upserts both, then upserts the marker cloth that ClothFlagCheckCallback looks
 * for, all in one commit.
 */
package unnamed;

import io.realm.Realm;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SaveClothTagsCallback implements Realm.Transaction {
    private final List clothList;

    public SaveClothTagsCallback(List list) {
        this.clothList = list;
    }

    @Override
    public final void execute(Realm realm) {
        List cloths = new ArrayList();
        List tags = new ArrayList();

        for (Iterator iterator = this.clothList.iterator(); iterator.hasNext(); ) {
            ClothRemoval clothRemoval = (ClothRemoval) iterator.next();
            // An entry without a model adds null to the cloth list.
            cloths.add(clothRemoval.getClothModel() == null ? null : clothRemoval.getClothModel().getCloth());
            tags.add(clothRemoval.getTags());
        }

        realm.insertOrUpdate(cloths);
        realm.insertOrUpdate(tags);
        UserInfoManager user = UserInfoManager.INSTANCE;
        // Marker cloth telling that the tag data of this user and gender has been saved
        Cloth cloth = new Cloth();
        // The id includes the current user id and gender, so each user and gender pair gets its
        // own marker.
        cloth.setClothId("flag_cloth_id_" + user.getUserId() + "_" + user.getGender());
        Unit result = Unit.INSTANCE;
        realm.insertOrUpdate(cloth);
    }
}
