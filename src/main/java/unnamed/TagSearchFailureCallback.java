/*
 * Error handler for ClothDbUtils.searchUserClothByTag. It logs the throwable together with the
 * search's tags, type and sort type, then passes the throwable to the caller's error function when
 * one was given.
 */
package unnamed;

import io.realm.Realm;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.ralrelio.zztcp.ZLog;

import java.util.List;

public final class TagSearchFailureCallback implements Realm.Transaction.OnError {
    private final Function1 callback;
    private final String sortType;
    private final List tags;
    private final String type;

    /**
     * Parameter order differs from SearchClothCallback's constructor: tags comes first here.
     */
    public TagSearchFailureCallback(List tags, String type, String sortType, Function1 callback) {
        this.tags = tags;
        this.type = type;
        this.sortType = sortType;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        ZLog.logE("ClothDBUtils", "searchUserClothByTag failed, because of :" + error + ". tags:" + this.tags + ", type:" + this.type + ", sortType:" + this.sortType);
        Function1 callback = this.callback;
        if (callback != null) {
            Unit result = (Unit) callback.invoke(error);
        }
    }
}
