/*
 * Stores and searches the user's cloths and suits in Realm. Each public write builds a
 * Realm.Transaction object and runs it with executeTransactionAsync, wrapping the caller's
 * optional success and error functions. checkClothFlag is the exception and runs its transaction
 * synchronously. The transactions call back into updateClothes and removeClothes, which use the
 * Realm they are given, so they only work inside an open write transaction. User rows are scoped
 * to the current user id and gender from UserInfoManager.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.ralrelio.component.base.model.base.pages.Pages;
import com.ralrelio.component.base.model.userPage.ClothModel;
import com.ralrelio.component.base.model.userPage.SuitModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ClothDbUtils extends BaseDbManager {
    /**
     * Shared instance; ClothChangeCallback reaches updateClothes and removeClothes through it.
     */
    public static final ClothDbUtils INSTANCE = new ClothDbUtils();

    /**
     * executeTransaction runs on the calling thread, so a non-null callback has already been
     * invoked before this returns. It gets true when no marker cloth exists for the current user
     * and gender, and false otherwise.
     */
    public final void checkClothFlag(Function1<? super Boolean, Unit> callback) {
        getRealm().executeTransaction(new ClothFlagCheckCallback(callback));
    }

    /**
     * Runs in the background. When either function is null, no handler is passed for that outcome.
     */
    public final void clearUserClothData(Function0<Unit> resultSupplier, Function1<? super Throwable, Unit> errorCallback) {
        getRealm().executeTransactionAsync(ClearUserClothCallback.INSTANCE,
                resultSupplier != null ? new ActionRunnable(resultSupplier) : null,
                errorCallback != null ? new ErrorCallbackWrapper(errorCallback) : null);
    }

    /**
     * The data object is read later on Realm's worker thread, so changes made to it after this
     * call may or may not be seen.
     */
    public final void saveClothData(ClothChangeData clothChangeData, Function0<Unit> resultSupplier, Function1<? super Throwable, Unit> errorCallback) {
        Intrinsics.checkNotNullParameter(clothChangeData, "data");
        getRealm().executeTransactionAsync(
                new ClothChangeCallback(clothChangeData),
                resultSupplier != null ? new ActionRunnable(resultSupplier) : null,
                errorCallback != null ? new ErrorCallbackWrapper(errorCallback) : null);
    }

    /**
     * Upserts the cloths and tag records of clothList, then the marker cloth that checkClothFlag
     * looks for. The third function is wrapped as the error handler.
     */
    public final void saveClothTags(List<ClothRemoval> clothList, Function0<Unit> resultSupplier, Function1<? super Throwable, Unit> transformer) {
        Intrinsics.checkNotNullParameter(clothList, "clothList");
        getRealm().executeTransactionAsync(
                new SaveClothTagsCallback(clothList),
                resultSupplier != null ? new ActionRunnable(resultSupplier) : null,
                transformer != null ? new ErrorCallbackWrapper(transformer) : null);
    }

    /**
     * Works like saveClothTags but for suits, and writes no marker cloth.
     */
    public final void saveSuitTags(List<SuitRemoval> clothList, Function0<Unit> resultSupplier, Function1<? super Throwable, Unit> errorCallback) {
        Intrinsics.checkNotNullParameter(clothList, "clothList");
        getRealm().executeTransactionAsync(
                new SaveSuitTagsCallback(clothList),
                resultSupplier != null ? new ActionRunnable(resultSupplier) : null,
                errorCallback != null ? new ErrorCallbackWrapper(errorCallback) : null);
    }

    /**
     * Finds, one page at a time, the user's cloths of one kind, or the worn suits when type is
     * suit, whose tags overlap tags. Results reach callback from inside the background
     * transaction; the success handler only logs.
     */
    public final void searchUserClothByTag(List<String> tags, String type, String sortType, Pages pages, Function1<? super SearchUserWearableModel, Unit> callback, Function1<? super Throwable, Unit> errorCallback) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        // A finished Pages means the last page was already delivered, so nothing runs and neither
        // callback is called. A null Pages starts at the first page.
        if (pages != null && pages.isFinish()) {
            return;
        }

        Realm realm = getRealm();
        realm.executeTransactionAsync(
                new SearchClothCallback(type, sortType, tags, pages, callback),
                new TagSearchSuccessCallback(tags),
                new TagSearchFailureCallback(tags, type, sortType, errorCallback));
    }

    /**
     * Handles the removed items of a change set. For action edit or in it upserts the matching
     * model's Cloth or Suit; for any other action it deletes the Cloth or Suit stored under the
     * item id. Only these catalog objects are touched, never UserCloth or UserSuit rows. Items
     * whose type is neither cloth nor suit are ignored.
     */
    public final void removeClothes(Realm realm, ClothChangeData clothChangeData) {
        List<ClothChangeItem> removedItems = clothChangeData.getRemovedItems();
        if (removedItems != null) {
            for (ClothChangeItem removedItem : removedItems) {
                String type = removedItem.getType();
                int hashCode = type.hashCode();
                // A branch runs only when both its hash test and its equals test pass, so any
                // other type string does nothing.
                if (hashCode != 3541773) {
                    if (hashCode == 94756378 && type.equals("cloth")) {
                        List<ClothModel> clothModels = clothChangeData.getClothModels();
                        ClothModel clothModel = null;
                        // Linear search for the first model whose cloth id equals the item id.
                        // clothModel stays null when the list is null or has no match.
                        if (clothModels != null) {
                            Iterator<ClothModel> it = clothModels.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                ClothModel next = it.next();

                                if (Intrinsics.areEqual(next.getClothId(), removedItem.getItemId())) {
                                    clothModel = next;
                                    break;
                                }
                            }
                        }

                        if (Intrinsics.areEqual(removedItem.getAction(), "edit") || Intrinsics.areEqual(removedItem.getAction(), "in")) {
                            // An edit or in with no matching model has nothing to write, so the
                            // item is skipped.
                            if (clothModel == null) {
                                continue;
                            }
                            realm.insertOrUpdate(clothModel.getCloth());
                        } else {
                            // With no matching model the query uses the item id.
                            Cloth realmObject = realm.where(Cloth.class)
                                    .equalTo("clothId", clothModel == null ? removedItem.getItemId() : clothModel.getClothId())
                                    .findFirst();
                            // A model only matches when its cloth id equals the item id, so both
                            // query choices use the same value. When nothing is stored under that
                            // id, the item is skipped.
                            if (realmObject == null) {
                                continue;
                            }
                            realmObject.deleteFromRealm();
                        }
                    }
                } else if (type.equals("suit")) {
                    // Same first-match lookup, keyed on suit id, for suit items.
                    List<SuitModel> suitModels = clothChangeData.getSuitModels();
                    SuitModel suitModel = null;
                    if (suitModels != null) {
                        Iterator<SuitModel> it = suitModels.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            SuitModel next = it.next();

                            if (Intrinsics.areEqual(next.getSuitId(), removedItem.getItemId())) {
                                suitModel = next;
                                break;
                            }
                        }
                    }

                    // Suits follow the cloth rules. Edit or in upserts the model's Suit when a
                    // model exists; any other action deletes the stored Suit with that id.
                    if (Intrinsics.areEqual(removedItem.getAction(), "edit") || Intrinsics.areEqual(removedItem.getAction(), "in")) {
                        if (suitModel == null) {
                            continue;
                        }
                        realm.insertOrUpdate(suitModel.getSuit());
                    } else {
                        Suit realmObject = realm.where(Suit.class)
                                .equalTo("suitId", suitModel == null ? removedItem.getItemId() : suitModel.getSuitId())
                                .findFirst();
                        if (realmObject == null) {
                            continue;
                        }
                        realmObject.deleteFromRealm();
                    }
                }
            }
        }
    }

    /**
     * Handles the updated items of a change set by adding or removing the user's UserCloth and
     * UserSuit rows. Out actions also call into ClothManager. For each cloth or suit item it first
     * finds the model with the item's id, then acts only on action in or out; other actions and
     * types are skipped.
     */
    public final void updateClothes(Realm realm, ClothChangeData clothChangeData) {
        ClothModel clothModel;
        SuitModel suitModel;
        List<ClothChangeItem> updatedItems = clothChangeData.getUpdatedItems();
        if (updatedItems != null) {
            for (ClothChangeItem clothChangeItem : updatedItems) {
                String type = clothChangeItem.getType();
                int hashCode = type.hashCode();
                if (hashCode != 3541773) {
                    // Types other than cloth and suit are skipped. Both the hash test and the
                    // equals test must pass.
                    if (hashCode != 94756378 || !type.equals("cloth")) {
                        continue;
                    }

                    List<ClothModel> clothModels = clothChangeData.getClothModels();
                    if (clothModels == null) {
                        clothModel = null;
                    } else {
                        Iterator<ClothModel> it = clothModels.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                clothModel = null;
                                break;
                            }
                            ClothModel next = it.next();

                            if (Intrinsics.areEqual(next.getClothId(), clothChangeItem.getItemId())) {
                                clothModel = next;
                                break;
                            }
                        }
                    }

                    // clothIds maps an item id to the numeric UserCloth id. Without an entry the
                    // query falls back to -1, so existingCloth stays null unless a row has id -1.
                    Map<String, Long> clothIds = clothChangeData.getClothIds();
                    Long rowId = clothIds == null ? null : clothIds.get(clothChangeItem.getItemId());
                    Object existingCloth = realm.where(UserCloth.class).equalTo("id", rowId == null ? -1L : rowId.longValue()).findFirst();
                    String action = clothChangeItem.getAction();
                    int hashCode2 = action.hashCode();
                    // The hash test is followed by an equals check, so only the exact strings out
                    // and in lead to any change.
                    if (hashCode2 != 3365) {
                        if (hashCode2 == 110414) {
                            if (action.equals("out")) {
                                // Out removes the user's UserCloth row for this cloth when one
                                // exists.
                                if (existingCloth != null) {
                                    ((RealmObject) existingCloth).deleteFromRealm();
                                }

                                // The UserSuit id joins uid, the model's gender and the model's
                                // suit id with underscores. For example, a string uid u1, gender 1
                                // and suit s9 give u1_1_s9, and with no model the last two parts
                                // read null. The matching suit is marked not worn, not deleted.
                                UserSuit realmObject = realm.where(UserSuit.class)
                                        .equalTo("id", clothChangeItem.getUid() + '_' + (clothModel == null ? null : Integer.valueOf(clothModel.getGender())) + '_' + (clothModel == null ? null : clothModel.getSuitId()))
                                        .findFirst();
                                if (realmObject != null) {
                                    realmObject.setWorn(0);
                                }

                                ClothManager clothManager = ClothManager.INSTANCE;
                                String suitId = clothModel != null ? clothModel.getSuitId() : null;
                                // A missing suit id is passed as an empty string, so
                                // removeClothFromSuit is called for every cloth out item.
                                if (suitId == null) {
                                    suitId = "";
                                }
                                clothManager.removeClothFromSuit(suitId, clothChangeItem.getItemId());
                            }
                        }
                    } else if (action.equals("in") && existingCloth == null && rowId != null) {
                        // Reached only for action in when clothIds has an entry and no UserCloth
                        // with that id exists yet. An in without a row id writes nothing.
                        UserCloth userCloth = new UserCloth();
                        userCloth.setUid(clothChangeItem.getUid());
                        // The cloth is null when no model matched.
                        userCloth.setCloth(clothModel == null ? null : clothModel.getCloth());
                        userCloth.setId(rowId.longValue());
                        // Gender comes from the model, else the current user's gender, else 0.
                        Integer gender = clothModel == null ? UserInfoManager.INSTANCE.getGender() : Integer.valueOf(clothModel.getGender());
                        userCloth.setGender(gender != null ? gender.intValue() : 0);
                        realm.insertOrUpdate(userCloth);
                    }
                } else {
                    if (!type.equals("suit")) {
                        continue;
                    }

                    // Same lookup as for cloths, keyed on suit id.
                    List<SuitModel> suitModels = clothChangeData.getSuitModels();
                    if (suitModels == null) {
                        suitModel = null;
                    } else {
                        Iterator<SuitModel> it = suitModels.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                suitModel = null;
                                break;
                            }
                            SuitModel next = it.next();

                            if (Intrinsics.areEqual(next.getSuitId(), clothChangeItem.getItemId())) {
                                suitModel = next;
                                break;
                            }
                        }
                    }

                    // suitIds gives the number stored as the UserSuit's suitId, which
                    // SearchClothCallback sorts by for the time sort type. A missing entry becomes
                    // 0 below.
                    Map<String, Long> suitIds = clothChangeData.getSuitIds();
                    Long suitRowId = suitIds == null ? null : suitIds.get(clothChangeItem.getItemId());
                    // Uses the same uid_gender_suitId key that the in branch writes, so both
                    // branches find a row created by an earlier in.
                    UserSuit userSuit = realm.where(UserSuit.class).equalTo("id", clothChangeItem.getUid() + '_' + (suitModel == null ? null : Integer.valueOf(suitModel.getGender())) + '_' + (suitModel == null ? null : suitModel.getSuitId())).findFirst();
                    String action2 = clothChangeItem.getAction();
                    int hashCode3 = action2.hashCode();
                    if (hashCode3 != 3365) {
                        if (hashCode3 == 110414) {
                            if (action2.equals("out")) {
                                // Out deletes the UserSuit row, then every UserCloth whose cloth
                                // has this suit id, then calls ClothManager.removeSuitById.
                                if (userSuit != null) {
                                    userSuit.deleteFromRealm();
                                }
                                realm.where(UserCloth.class)
                                        .equalTo("cloth.suitId", clothChangeItem.getItemId())
                                        .findAll()
                                        .deleteAllFromRealm();
                                ClothManager.INSTANCE.removeSuitById(clothChangeItem.getItemId());
                            }
                        }
                    } else if (action2.equals("in")) {
                        // An in on an existing row marks it worn again and refreshes its suitId.
                        // Unlike the cloth branch, a missing suitIds entry does not stop the
                        // write; it stores suitId 0.
                        if (userSuit != null) {
                            userSuit.setWorn(1);
                            userSuit.setSuitId(suitRowId == null ? 0 : suitRowId.longValue());
                        } else {
                            // The new row gets the same composite key the lookup above used. Its
                            // suit is null when no model matched.
                            UserSuit newUserSuit = new UserSuit();
                            newUserSuit.setId(clothChangeItem.getUid() + '_' + (suitModel == null ? null : Integer.valueOf(suitModel.getGender())) + '_' + (suitModel == null ? null : suitModel.getSuitId()));
                            newUserSuit.setWorn(1);
                            newUserSuit.setSuitId(suitRowId == null ? 0 : suitRowId.longValue());
                            newUserSuit.setUid(clothChangeItem.getUid());
                            // Gender comes from the model, else the current user's gender, else 0.
                            Integer gender = suitModel == null ? UserInfoManager.INSTANCE.getGender() : Integer.valueOf(suitModel.getGender());
                            newUserSuit.setGender(gender != null ? gender.intValue() : 0);
                            newUserSuit.setSuit(suitModel != null ? suitModel.getSuit() : null);
                            realm.insertOrUpdate(newUserSuit);
                        }
                    }
                }
            }
        }
    }
}
