/*
 * Success handler for searchUserClothByTag that only logs the searched tags; results reach the
 * caller through SearchClothCallback's callback instead.
 */
package unnamed;

import io.realm.Realm;
import java.util.List;

public final class TagSearchSuccessCallback implements Realm.Transaction.OnSuccess {
    private final List tags;

    public TagSearchSuccessCallback(List list) {
        this.tags = list;
    }

    @Override
    public final void onSuccess() {
        Logger.d("ClothDBUtils", "searchUserClothByTag success, tags:" + this.tags);
    }
}
