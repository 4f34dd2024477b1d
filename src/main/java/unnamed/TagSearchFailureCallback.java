package unnamed;

import io.realm.Realm;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.ralrelio.zztcp.ZLog;

import java.util.List;

/**
 * Logs the failure with its tags, type and sort type, then hands the throwable to the caller's
 * callback when one was given.
 */
public final class TagSearchFailureCallback implements Realm.Transaction.OnError {
    private final Function1 callback;
    private final String sortType;
    private final List tags;
    private final String type;

    public TagSearchFailureCallback(List list, String str, String str2, Function1 transformer) {
        this.tags = list;
        this.type = str;
        this.sortType = str2;
        this.callback = transformer;
    }

    @Override
    public final void onError(Throwable th) {
        ZLog.logE("ClothDBUtils", "searchUserClothByTag failed, because of :" + th + ". tags:" + this.tags + ", type:" + this.type + ", sortType:" + this.sortType);
        Function1 transformer = this.callback;
        if (transformer != null) {
            Unit result = (Unit) transformer.invoke(th);
        }
    }
}
