package unnamed;

import io.realm.Realm;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Reads the tag-saved marker and reports true to the callback when it is absent. A null callback
 * makes this a plain read.
 */
public final class ClothFlagCheckCallback implements Realm.Transaction {
    private final Function1 callback;

    public ClothFlagCheckCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void execute(Realm realm) {
        UserInfoManager user = UserInfoManager.INSTANCE;
        // The marker cloth is written once the tag data of this user and gender has been saved
        Cloth cloth = realm.where(Cloth.class).equalTo("clothId", "flag_cloth_id_" + user.getUserId() + "_" + user.getGender()).findFirst();
        Function1 transformer = this.callback;
        if (transformer != null) {
            Unit result = (Unit) transformer.invoke(cloth == null);
        }
    }
}
