/*
 * Applies one ClothChangeData inside a Realm write transaction by handing it to ClothDbUtils.
 * Updated items go first, then removed items, and each step runs only when its list is non-null
 * and non-empty.
 */
package unnamed;

import io.realm.Realm;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;

public final class ClothChangeCallback implements Realm.Transaction {
    private final ClothChangeData changeData;

    public ClothChangeCallback(ClothChangeData clothChangeData) {
        this.changeData = clothChangeData;
    }

    @Override
    public final void execute(Realm realm) {
        ClothChangeData data = this.changeData;
        Collection updatedItems = data.getUpdatedItems();
        // A null list and an empty list both skip the call, so an empty change set writes nothing.
        boolean updateEmpty = updatedItems == null || updatedItems.isEmpty();
        if (!updateEmpty) {
            ClothDbUtils dbUtils = ClothDbUtils.INSTANCE;
            // Throws before any write if Realm passed a null instance.
            Intrinsics.checkNotNullExpressionValue(realm, "realm");
            dbUtils.updateClothes(realm, data);
        }

        // This is the same object as above, so an item listed in both lists is first changed by
        // updateClothes and then by removeClothes.
        ClothChangeData data2 = this.changeData;
        Collection removedItems = data2.getRemovedItems();
        boolean removeEmpty = removedItems == null || removedItems.isEmpty();
        if (!removeEmpty) {
            ClothDbUtils dbUtils = ClothDbUtils.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(realm, "realm");
            dbUtils.removeClothes(realm, data2);
        }
    }
}
