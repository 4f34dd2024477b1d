/*
 * Reads and writes one user's group discussions and their members in a Realm database. A single
 * shared instance serves every caller; forUser and its aliases overwrite that instance's uid, so
 * the last uid set applies to all later calls. Each reading or writing method gives an empty
 * result, null or nothing when getUid() is empty; otherwise it opens a Realm, works in it and
 * closes it before returning. Writes run inside executeTransaction. Edits to one discussion go
 * through change, which finds the row, lets a Change modify it and builds the DPDiscussion while
 * the Realm is still open.
 */
package unnamed;

import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.im.db.model.Discussion;
import com.ralrelio.xiaodupi.controller.im.db.model.DiscussionUser;
import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The group chats (discussions) of one user and their members. A row's id joins the owner and
 * the discussion id (Discussion.generateId); the changing methods return the discussion as
 * stored afterwards, or null when it is not stored.
 */
public class DiscussionDb extends BaseDbManager {

    /**
     * Sets the uid on the one shared instance rather than creating a new one, so any caller
     * already holding the instance sees the new uid too.
     */
    public static DiscussionDb forUser(String uid) {
        InstanceHolder.instance.uid = uid;
        return InstanceHolder.instance;
    }

    public static DiscussionDb forUid(String uid) {
        return forUser(uid);
    }

    public static DiscussionDb getInstance(String uid) {
        return forUser(uid);
    }

    public List<DPDiscussion> getAll() {
        List<DPDiscussion> result = new ArrayList<>();
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return result;
        }
        Realm realm = getRealm();
        // Matches on the ownerId column rather than on the combined id that find uses, so no
        // discussion id is needed.
        for (Discussion discussion : realm.where(Discussion.class).equalTo("ownerId", userId).findAll()) {
            result.add(new DPDiscussion(discussion));
        }
        realm.close();
        return result;
    }

    public DPDiscussion getById(String discussionId) {
        if (TextUtils.isEmpty(getUid())) {
            return null;
        }
        Realm realm = getRealm();
        Discussion discussion = find(realm, discussionId);
        // The DPDiscussion is built before the Realm is closed on the next line.
        DPDiscussion result = discussion == null ? null : new DPDiscussion(discussion);
        realm.close();
        return result;
    }

    /**
     * The stored discussions among ids, by discussion id.
     */
    public Map<String, DPDiscussion> getDiscussionMap(Collection<String> discussionIds) {
        Map<String, DPDiscussion> result = new HashMap<>();
        if (TextUtils.isEmpty(getUid())) {
            return result;
        }
        Realm realm = getRealm();
        // Ids with no stored discussion are left out of the map, and a repeated id gives a single
        // entry.
        for (String discussionId : discussionIds) {
            Discussion discussion = find(realm, discussionId);
            if (discussion != null) {
                result.put(discussionId, new DPDiscussion(discussion));
            }
        }
        realm.close();
        return result;
    }

    public Map<String, DPDiscussion> queryDiscussions(Collection<String> discussionIds) {
        return getDiscussionMap(discussionIds);
    }

    /**
     * A null discussion is ignored rather than saved.
     */
    public void saveDiscussion(DPDiscussion discussion) {
        if (discussion != null) {
            saveDiscussions(Collections.singletonList(discussion));
        }
    }

    /**
     * Stores the discussions as the server sent them, replacing the stored ones.
     */
    public void saveDiscussions(final List<DPDiscussion> discussions) {
        final String userId = getUid();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Delete then insert replaces the whole stored row, members included, instead of
                // merging. All of it runs in one transaction, so a failure partway through leaves
                // none of the list saved.
                for (DPDiscussion discussion : discussions) {
                    delete(find(realm, discussion.getId()));
                    realm.insert(new Discussion(discussion, userId));
                }
            }
        });
        realm.close();
    }

    /**
     * Returns null when the discussion is not stored, and then nothing is written.
     */
    public DPDiscussion updateName(String discussionId, final String name) {
        return change(discussionId, new Change() {
            @Override
            public void apply(Realm realm, Discussion discussion) {
                discussion.setName(name);
            }
        });
    }

    public DPDiscussion updateDiscussionName(String discussionId, String name) {
        return updateName(discussionId, name);
    }

    public DPDiscussion updateMemberNickname(String discussionId, final String memberUid, final String nickname) {
        return change(discussionId, new Change() {
            @Override
            public void apply(Realm realm, Discussion discussion) {
                for (DiscussionUser member : discussion.getMembers()) {
                    // Compares the member's numeric id as decimal text, so memberUid "7" matches
                    // user 7 but "07" does not. Every member that matches is renamed, not only the
                    // first.
                    if (String.valueOf(member.getUserId()).equals(memberUid)) {
                        member.setNickName(nickname);
                    }
                }
            }
        });
    }

    public DPDiscussion updateMemberNickName(String discussionId, String memberUid, String nickname) {
        return updateMemberNickname(discussionId, memberUid, nickname);
    }

    /**
     * Adds the members not yet in the discussion; a non-empty avatarUrl becomes the discussion's
     * new avatar.
     */
    public DPDiscussion addMembers(String discussionId, final List<String> uids, final String avatarUrl) {
        return change(discussionId, new Change() {
            @Override
            public void apply(Realm realm, Discussion discussion) {
                RealmList<DiscussionUser> members = discussion.getMembers();
                for (String uid : uids) {
                    // indexOf sees the members added earlier in this loop, so a uid repeated in
                    // uids is added once: members [5] with uids ["5", "8", "8"] end as [5, 8].
                    if (indexOf(members, uid) < 0) {
                        // Long.parseLong throws NumberFormatException for a uid that is not a
                        // number. Thrown inside the transaction, it cancels the transaction, so no
                        // member from this call is added.
                        members.add(realm.copyToRealm(new DiscussionUser(Long.parseLong(uid))));
                    }
                }
                if (!TextUtils.isEmpty(avatarUrl)) {
                    discussion.setAvatarUrl(avatarUrl);
                }
            }
        });
    }

    /**
     * Removes the members; a non-empty avatarUrl becomes the discussion's new avatar.
     */
    public DPDiscussion removeMembers(String discussionId, final List<String> uids, final String avatarUrl) {
        return change(discussionId, new Change() {
            @Override
            public void apply(Realm realm, Discussion discussion) {
                RealmList<DiscussionUser> members = discussion.getMembers();
                for (String uid : uids) {
                    // A uid not in the discussion gives -1 and is skipped. A repeated uid is
                    // removed once, since the second lookup no longer finds it.
                    int index = indexOf(members, uid);
                    if (index >= 0) {
                        // Removing an entry from the list only drops the link, so the member
                        // object itself is deleted as well.
                        members.remove(index).deleteFromRealm();
                    }
                }
                if (!TextUtils.isEmpty(avatarUrl)) {
                    discussion.setAvatarUrl(avatarUrl);
                }
            }
        });
    }

    /**
     * Goes through change like the other edits, but drops the returned discussion.
     */
    public void setNotDisturb(String discussionId, final boolean notDisturb) {
        change(discussionId, new Change() {
            @Override
            public void apply(Realm realm, Discussion discussion) {
                discussion.setIsNotDisturb(notDisturb);
            }
        });
    }

    /**
     * Deletes the discussion together with its members; an id that is not stored changes nothing.
     */
    public void deleteById(final String discussionId) {
        if (TextUtils.isEmpty(getUid())) {
            return;
        }
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                delete(find(realm, discussionId));
            }
        });
        realm.close();
    }

    public void deleteDiscussion(String discussionId) {
        deleteById(discussionId);
    }

    private interface Change {
        void apply(Realm realm, Discussion discussion);
    }

    /**
     * Runs the change on the stored discussion in one transaction and returns the result.
     */
    private DPDiscussion change(final String discussionId, final Change change) {
        if (TextUtils.isEmpty(getUid())) {
            return null;
        }
        // A one-element array lets the anonymous transaction hand its result out. It stays null
        // when the discussion is not found.
        final DPDiscussion[] result = new DPDiscussion[1];
        Realm realm = getRealm();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Discussion discussion = find(realm, discussionId);
                if (discussion != null) {
                    // Gives the Change a list to work on instead of null, which the member edits
                    // iterate and add to.
                    if (discussion.getMembers() == null) {
                        discussion.setMembers(new RealmList<DiscussionUser>());
                    }
                    change.apply(realm, discussion);
                    result[0] = new DPDiscussion(discussion);
                }
            }
        });
        realm.close();
        return result[0];
    }

    private Discussion find(Realm realm, String discussionId) {
        // The row id is derived from getUid() as well as the discussion id, so what this finds
        // depends on the uid last set through forUser.
        return realm.where(Discussion.class).equalTo("id", Discussion.generateId(getUid(), discussionId)).findFirst();
    }

    private static int indexOf(List<DiscussionUser> members, String uid) {
        for (int i = 0; i < members.size(); i++) {
            if (String.valueOf(members.get(i).getUserId()).equals(uid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Members are objects of their own in the Realm, so they go with their discussion.
     */
    private static void delete(Discussion discussion) {
        if (discussion == null) {
            return;
        }
        if (discussion.getMembers() != null) {
            // Walks a copy of the members, because deleting a member from the Realm also removes
            // it from the live list being iterated.
            for (DiscussionUser member : new ArrayList<>(discussion.getMembers())) {
                member.deleteFromRealm();
            }
        }
        discussion.deleteFromRealm();
    }

    /**
     * The instance is created once, when InstanceHolder is first used.
     */
    public static class InstanceHolder {
        public static final DiscussionDb instance = new DiscussionDb();
    }
}
