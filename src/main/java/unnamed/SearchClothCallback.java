/*
 * Searches the current user's stored wearables inside a Realm transaction and hands one page of
 * results to the callback. For type suit it reads worn UserSuit rows whose Suit has isSuit 1; for
 * any other type it reads UserCloth rows whose cloth kind equals type. Both paths sort descending,
 * keep rows whose JSON tag list shares a tag with tags (all rows when tags is empty), convert rows
 * to models and slice one page of 4 suits or 10 cloths.
 */
package unnamed;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.ralrelio.component.base.model.base.pages.Pages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SearchClothCallback implements Realm.Transaction {
    /**
     * Optional. It receives a SearchUserWearableModel and is invoked from inside execute, on the
     * transaction's thread.
     */
    private final Function1 callback;
    private final Pages pages;
    /**
     * Requested tags; an empty list turns tag filtering off. isEmpty is called on it, so it must
     * not be null.
     */
    private final List tags;
    private final String sortType;
    /**
     * The value suit selects the suit query; any other value is matched against the cloth kind.
     */
    private final String type;

    public SearchClothCallback(String type, String sortType, List tags, Pages pages, Function1 callback) {
        super();

        this.callback = callback;
        this.pages = pages;
        this.tags = tags;
        this.sortType = sortType;
        this.type = type;
    }

    @Override
    public final void execute(Realm realm) {
        RealmQuery query;
        String fieldName;

        boolean isSuit = Intrinsics.areEqual(this.type, "suit");
        if (isSuit) {
            Iterable userSuits = null;

            // "time" sorts by suitId, highest first. Any other sort type sorts by rarity, highest
            // first.
            fieldName = Intrinsics.areEqual(this.sortType, "time") ? "suitId" : "suit.rarity";
            // Only worn suits whose Suit exists and has isSuit 1 are listed, scoped to the current
            // user id and gender.
            query = realm.where(UserSuit.class)
                    .equalTo("uid", UserInfoManager.INSTANCE.getUserId())
                    .and()
                    .equalTo("gender", UserInfoManager.INSTANCE.getGender())
                    .and()
                    .isNotNull("suit")
                    .and()
                    .equalTo("suit.isSuit", 1)
                    .and()
                    .equalTo("worn", 1)
                    .and()
                    .sort(fieldName, Sort.DESCENDING);

            userSuits = (Iterable) query.findAll();
            Intrinsics.checkNotNullExpressionValue(userSuits, "userSuits");
            Collection filteredList = new ArrayList();

            for (Iterator it = userSuits.iterator(); it.hasNext(); ) {
                Object element = it.next();
                UserSuit userSuit = (UserSuit) element;

                com.google.gson.Gson jsonUtils = JsonUtils.getInstance();
                Suit suit = userSuit.getSuit();
                // A suit with no Suit or no tags parses as an empty list, so it is dropped
                // whenever tags is non-empty.
                String tagJson = suit == null ? null : suit.getTags();
                if (tagJson == null) {
                    tagJson = "[]";
                }

                // The TypeToken lets Gson build a List of String. A null parse result counts as no
                // tags below.
                List suitTags = (List) jsonUtils.fromJson(tagJson, new SuitTagListType().getType());
                boolean noFilter;

                if (this.tags.isEmpty()) {
                    noFilter = true;

                } else {
                    // A suit is kept when any tag matches. For example, tags [red] and suit tags
                    // [red, hat] are not disjoint, so the suit stays; suit tags [blue] would drop
                    // it.
                    if (suitTags != null && !Collections.disjoint(suitTags, this.tags)) {
                        noFilter = true;
                    } else {
                        noFilter = false;
                    }
                }

                if (noFilter) {
                    filteredList.add(element);
                }
            }

            List suitModelList = (List) new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault((List) filteredList, 10));

            for (Iterator it = ((Iterable) filteredList).iterator(); it.hasNext(); ) {
                UserSuit userSuit = (UserSuit) it.next();
                // Rows are converted in sorted order, so the page slices below follow the sort.
                suitModelList.add(userSuit.toModel());
            }

            // The search id of the pages holds the index of the page to load
            int page;
            String searchId;
            // A null Pages or a null search id starts at page 0. A search id that is not a number
            // makes parseInt throw, which fails the transaction and reaches
            // TagSearchFailureCallback.
            if (this.pages == null || (searchId = this.pages.getSearchId()) == null) {
                page = 0;
            } else {
                page = Integer.parseInt(searchId);
            }
            // With 4 per page, 9 suits on page 2 give start 8 and end 12, clamped to 9: one item,
            // finished, next search id 3.
            int startIndex = page * 4;
            int endIndex = 4 * (page + 1);

            if (endIndex > suitModelList.size()) {
                endIndex = suitModelList.size();
            }
            // Past the end, for example page 3 of 9 suits, start 12 is clamped to end 9, so the
            // slice is empty instead of subList throwing.
            if (startIndex > endIndex) {
                startIndex = endIndex;
            }
            // subList is a view of the list; toList below copies it before it is handed out.
            List pageData = suitModelList.subList(startIndex, endIndex);

            int newPage = page + 1;

            // Without a callback the page is computed and then discarded.
            Function1 transformer = this.callback;
            if (transformer != null) {
                Pages nextPages = new Pages();
                nextPages.setSearchId(String.valueOf(newPage));
                // The page counts as finished exactly when the slice reaches the list end, so a
                // full last page still reports finished and searchUserClothByTag stops afterwards.
                nextPages.setIsFinish(endIndex == suitModelList.size());
                Unit result = (Unit) transformer.invoke(
                        new SearchUserWearableModel(this.type, kotlin.collections.CollectionsKt.toList(pageData), nextPages)
                );
            }

        } else {
            List results;

            // For cloths, time sorts by the UserCloth id taken from clothIds in
            // ClothDbUtils.updateClothes; otherwise rarity is used.
            fieldName = Intrinsics.areEqual(this.sortType, "time") ? "id" : "cloth.rarity";
            // Unlike suits, cloth rows are not filtered on a worn flag; the cloth kind must equal
            // type.
            query = realm.where(UserCloth.class)
                    .equalTo("uid", UserInfoManager.INSTANCE.getUserId())
                    .and()
                    .equalTo("gender", UserInfoManager.INSTANCE.getGender())
                    .and()
                    .isNotNull("cloth")
                    .and()
                    .equalTo("cloth.clothKind", this.type)
                    .and()
                    .sort(fieldName, Sort.DESCENDING);

            results = query.findAll();
            Intrinsics.checkNotNullExpressionValue(results, "userClothes");

            Collection filteredList = new ArrayList();

            for (Iterator it = results.iterator(); it.hasNext(); ) {
                Object element = it.next();
                UserCloth userCloth = (UserCloth) element;

                com.google.gson.Gson jsonUtils = JsonUtils.getInstance();
                Cloth cloth = userCloth.getCloth();
                String tagJson = cloth == null ? null : cloth.getTags();

                // A missing cloth or missing tags count as an empty list, the same as for suits.
                if (tagJson == null) {
                    tagJson = "[]";
                }

                List clothTags = (List) jsonUtils.fromJson(tagJson, new ClothTagListType().getType());

                boolean noFilter;
                if (this.tags.isEmpty()) {
                    noFilter = true;
                } else {

                    if (clothTags != null && !Collections.disjoint(clothTags, this.tags)) {
                        noFilter = true;
                    } else {
                        noFilter = false;
                    }
                }

                if (noFilter) {
                    filteredList.add(element);
                }
            }
            // A second pass keeps only cloths whose getKind() equals type, in addition to the
            // query's clothKind condition.
            List filteredByType = new ArrayList();
            Iterator it = ((Iterable) filteredList).iterator();
            while (it.hasNext()) {
                Object element = it.next();
                UserCloth userCloth = (UserCloth) element;

                Cloth cloth = userCloth.getCloth();
                String kind = cloth == null ? null : cloth.getKind();
                if (Intrinsics.areEqual(kind, this.type)) {
                    filteredByType.add(element);
                }
            }

            List clothModelList = (List) new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filteredByType, 10));
            for (Iterator clothIter = ((Iterable) filteredByType).iterator(); clothIter.hasNext(); ) {
                UserCloth userCloth = (UserCloth) clothIter.next();
                clothModelList.add(userCloth.toModel());
            }

            // The search id of the pages holds the index of the page to load
            int page;
            String searchId;
            if (this.pages == null || (searchId = this.pages.getSearchId()) == null) {
                page = 0;
            } else {
                page = Integer.parseInt(searchId);
            }
            // Ten per page: with 25 cloths, page 2 gives the slice from 20 to 25, finished, next
            // search id 3.
            int startIndex = page * 10;
            int endIndex = 10 * (page + 1);

            if (endIndex > clothModelList.size()) {
                endIndex = clothModelList.size();
            }
            if (startIndex > endIndex) {
                startIndex = endIndex;
            }
            List pageData = clothModelList.subList(startIndex, endIndex);
            int newPage = page + 1;

            Function1 transformer = this.callback;
            if (transformer != null) {
                Pages nextPages = new Pages();
                nextPages.setSearchId(String.valueOf(newPage));
                nextPages.setIsFinish(endIndex == clothModelList.size());
                Unit result = (Unit) transformer.invoke(
                        new SearchUserWearableModel(this.type, kotlin.collections.CollectionsKt.toList(pageData), nextPages)
                );
            }
        }
    }

}
