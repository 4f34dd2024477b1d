/*
 * Transaction behind ClothDbUtils.saveSuitTags. It collects each SuitRemoval's Suit and tags into
 * two lists and upserts both in one commit; unlike the cloth version, it writes no marker.
 */
package unnamed;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SaveSuitTagsCallback implements Realm.Transaction {
    private final List clothList;

    public SaveSuitTagsCallback(List list) {
        this.clothList = list;
    }

    @Override
    public final void execute(Realm realm) {
        List suits = new ArrayList();
        List tags = new ArrayList();

        for (Iterator iterator = this.clothList.iterator(); iterator.hasNext(); ) {
            SuitRemoval suitRemoval = (SuitRemoval) iterator.next();
            // A null model adds null to the suit list.
            suits.add(suitRemoval.getSuitModel() == null ? null : suitRemoval.getSuitModel().getSuit());
            tags.add(suitRemoval.getTags());
        }

        realm.insertOrUpdate(suits);
        realm.insertOrUpdate(tags);
    }
}
