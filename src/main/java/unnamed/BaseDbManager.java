package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Base of the local stores (conversations, messages, friends, discussions, clothes). Every user
 * has a Realm file of its own, named after the uid, so one account never reads another's data.
 * A store whose uid is not set (the cloth store) opens the default file.
 */
public abstract class BaseDbManager {
    /**
     * The user whose file this store opens, set by the subclass's forUser/forUid before use.
     */
    protected String uid;

    public String getUid() {
        return uid;
    }

    public String currentUid() {
        return uid;
    }

    /**
     * Opens this user's Realm. Each call takes one reference, which the caller gives back with
     * close().
     */
    public Realm getRealm() {
        return Realm.getInstance(configuration(uid));
    }

    public Realm openDb() {
        return getRealm();
    }

    private static RealmConfiguration configuration(String uid) {
        // Nothing else initialises Realm, so the first store opened does it with the app context.
        if (Realm.getApplicationContext() == null) {
            Context context = SampleApplicationLike.getAppContext();
            if (context != null) {
                Realm.init(context);
            }
        }
        String name = TextUtils.isEmpty(uid) ? RealmConfiguration.DEFAULT_REALM_NAME : uid + ".realm";
        return new RealmConfiguration.Builder().name(name).build();
    }
}
