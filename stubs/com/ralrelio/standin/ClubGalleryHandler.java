/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of the photo
 * square's clubs, text library, picture warehouse and gallery, court, take-picture lists and dress
 * contest (jobs/photo.md). The catalogue (clubs, text tags and texts, gallery tags, stickers, the
 * contest) comes from seed.json under "clubs_gallery"; what users do is kept here, club posts by the
 * photo square's PhotoHandler.
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ClubGalleryHandler implements StandInHandler {

    private static final int PAGE = 20;
    private static final long DAY = 24L * 3600 * 1000;

    private final HttpStandInServer server;
    private final JsonObject seed;

    /** club id -> the club as seeded */
    private final Map<Integer, JsonObject> clubs = new LinkedHashMap<>();
    /** club id -> member uids, in joining order */
    private final Map<Integer, Set<Long>> members = new HashMap<>();
    /** uid -> the clubs the user pinned */
    private final Map<Long, Set<Integer>> pinned = new HashMap<>();
    /** "club:uid" -> the days (epoch day) the user checked in there */
    private final Map<String, Set<Long>> checkIns = new HashMap<>();
    private final Map<Integer, Integer> clubCheckIns = new HashMap<>();

    /** texts of the library, newest last: {id, tag, content, uid, status} */
    private final List<JsonObject> texts = new ArrayList<>();
    /** uid -> ids of the texts the user collected */
    private final Map<Long, Set<Long>> collected = new HashMap<>();
    private long nextTextId = 1;

    /** gallery images, newest last: {image_id, url, mid_url, uid, tag_list, sub_tag_list, share_date} */
    private final List<JsonObject> images = new ArrayList<>();
    private long nextImageId = 1;

    private final List<JsonObject> evidence = new ArrayList<>();

    /** contests, the current one last; entries of each: ContestUser plus ratings */
    private final List<JsonObject> contests = new ArrayList<>();
    private final Map<String, List<JsonObject>> entries = new HashMap<>();
    /** "entry:uid" -> the score given */
    private final Map<String, Integer> ratings = new HashMap<>();
    private final Set<String> agrees = new LinkedHashSet<>();
    private final Set<String> tips = new LinkedHashSet<>();
    /** uid -> when the user's HP is full again (ms) */
    private final Map<Long, Long> hpFullAt = new HashMap<>();
    /** uid -> rate points earned */
    private final Map<Long, Integer> rates = new HashMap<>();
    private final Set<String> awardsReceived = new LinkedHashSet<>();
    private long nextEntryId = 1;
    private boolean entrantsSeeded;

    ClubGalleryHandler(HttpStandInServer server) {
        this.server = server;
        seed = server.seed("clubs_gallery").getAsJsonObject();
        for (JsonElement e : array("clubs")) {
            JsonObject c = e.getAsJsonObject();
            int id = c.get("id").getAsInt();
            clubs.put(id, c);
            Set<Long> m = new LinkedHashSet<>();
            m.add(c.get("uid").getAsLong());
            members.put(id, m);
        }
        for (JsonElement e : array("texts")) {
            JsonObject t = e.getAsJsonObject();
            addText(t.get("tag").getAsString(), t.get("content").getAsString(), 0);
        }
        JsonObject contest = seed.has("contest") ? seed.getAsJsonObject("contest") : new JsonObject();
        if (contest.size() > 0) {
            startContest(System.currentTimeMillis());
        }
    }

    /**
     * The seeded entrants enter on the first contest call, in their seeded clothes, which go to their
     * wardrobes first (EconomyHandler keeps those, and is made after this handler).
     */
    private void seedEntrants() {
        if (entrantsSeeded || contests.isEmpty()) {
            return;
        }
        entrantsSeeded = true;
        EconomyHandler economy = server.handler(EconomyHandler.class);
        for (JsonElement e : contestSeed().getAsJsonArray("entrants")) {
            StandInUser u = server.user(e.getAsJsonObject().get("uid").getAsLong());
            if (u != null) {
                JsonArray clothIds = e.getAsJsonObject().getAsJsonArray("cloth_ids");
                for (JsonElement id : clothIds) {
                    economy.giveWearable(u, "cloth", id.getAsString());
                }
                addEntry(current(), u, economy.outfit(u, clothIds), "");
            }
        }
    }

    private JsonArray array(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    @Override
    public JsonElement handle(StandInCall call) {
        if (call.path.startsWith("chsContest/")) {
            seedEntrants();
        }
        switch (call.path) {
            case "chsClub/getList": return clubList(call.me());
            case "chsClub/initData": return clubInit(call.me(), club(call));
            case "chsClub/join": return join(call.me(), club(call), true);
            case "chsClub/quit": return join(call.me(), club(call), false);
            case "chsClub/topClub": return pin(call.me(), club(call), true);
            case "chsClub/unTopClub": return pin(call.me(), club(call), false);
            case "chsClub/checkDate": return checkIn(call.me(), club(call));
            case "chsClub/getUserList": return clubMembers(call, club(call));
            case "chsClub/getPhotoList": return clubPhotoList(call, call.me(), club(call));
            case "chsClub/addUserPhoto": return addClubPhoto(call, call.me(), club(call));
            case "chsClub/topClubPhoto": return topClubPhoto(call.me(), call, true);
            case "chsClub/unTopClubPhoto": return topClubPhoto(call.me(), call, false);
            case "chsClub/deleteClubPhotoByOwner": return deleteClubPhoto(call.me(), call);
            case "chs/getTakePictureBoyList": return pictureList(call, "take_picture_boys");
            case "chs/getTakePictureStickerList": return pictureList(call, "take_picture_stickers");
            case "chsText/initIndex": return textIndex(call.me());
            case "chsText/getTextList":
            case "chsText/getTagTextPageList": return textPage(call, call.me());
            case "chsText/getRandTextList": return randomTexts(call, call.me());
            case "chsText/collectionText": return collect(call.me(), call.num("text_id", 0), true);
            case "chsText/cancelCollectionText": return collect(call.me(), call.num("text_id", 0), false);
            case "chsText/getUserTextList": return userTexts(call, call.me());
            case "chsText/delUserText": return deleteTexts(call, call.me());
            case "chsText/uploadTextIndex": return textTags();
            case "chsText/uploadText": return uploadText(call, call.me());
            case "chsGallery/getUserGalleryInfo": return galleryInfo(call, call.me());
            case "chsGallery/uploadImageWithTags": return uploadImages(call, call.me());
            case "chsGallery/getTagPageInitData": return tagPage(call, call.me());
            case "chsGallery/addImageTag": return addImageTags(call, call.me());
            case "chsGallery/getRefiningTagList": return refiningTags(call);
            case "chsGallery/delUserImageList": return deleteImages(call, call.me());
            case "chsGallery/initIndex": return galleryIndex(call, call.me());
            case "chsGallery/getImageList": return imageList(call, call.me());
            case "chsFriend/searchUserByUid": return searchUser(call);
            case "chsCourt/insertCourtEvidence": return insertEvidence(call, call.me());
            case "chsContest/getCurrentContest": return currentContest(call, call.me());
            case "chsContest/getContestDetailList": return contestEntries(call, call.me());
            case "chsContest/getContestDetailInfo": return contestDetail(call, call.me());
            case "chsContest/rateContestDetail": return rate(call, call.me());
            case "chsContest/agreeContestDetail": return agree(call, call.me());
            case "chsContest/tipContestDetail": return tip(call, call.me());
            case "chsContest/getContestRank": return contestRank(call, call.me());
            case "chsContest/receiveContestAward": return receiveAward(call, call.me());
            case "chsContest/getUserHistoryDetailList": return history(call, call.me());
            case "chsContest/addContestDetail": return enter(call, call.me());
            default:
                return null;
        }
    }

    // ---- paging -------------------------------------------------------------------------------

    /** One page of list from the offset that search_id carries: {result, pages}. */
    private static JsonObject page(StandInCall call, List<JsonObject> list) {
        int from = (int) Math.max(0, call.num("search_id", 0));
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + PAGE); i++) {
            result.add(list.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("pages", pages(from + PAGE >= list.size(), from + PAGE));
        return o;
    }

    private static JsonObject pages(boolean finished, int next) {
        JsonObject p = new JsonObject();
        p.addProperty("is_finish", finished ? 1 : 0);
        p.addProperty("search_id", String.valueOf(next));
        return p;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("is_success", 1);
        return o;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    private static long today() {
        return System.currentTimeMillis() / DAY;
    }

    // ---- clubs ----------------------------------------------------------------------------------

    private JsonObject club(StandInCall call) {
        JsonObject c = clubs.get((int) call.num("club_id", 0));
        if (c == null) {
            throw new StandInError("The club does not exist");
        }
        return c;
    }

    private static int id(JsonObject club) {
        return club.get("id").getAsInt();
    }

    private static boolean owns(StandInUser me, JsonObject club) {
        return club.get("uid").getAsLong() == me.uid;
    }

    private boolean joined(StandInUser me, JsonObject club) {
        return members.get(id(club)).contains(me.uid);
    }

    private boolean pinnedBy(StandInUser me, JsonObject club) {
        Set<Integer> p = pinned.get(me.uid);
        return p != null && p.contains(id(club));
    }

    private Set<Long> days(StandInUser me, JsonObject club) {
        return checkIns.computeIfAbsent(id(club) + ":" + me.uid, k -> new LinkedHashSet<>());
    }

    /** The user's own clubs first, then the pinned ones, then the rest. */
    private JsonObject clubList(StandInUser me) {
        List<JsonObject> own = new ArrayList<>();
        List<JsonObject> top = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject c : clubs.values()) {
            JsonObject m = new JsonObject();
            for (String k : new String[]{"id", "uid", "image", "name"}) {
                m.add(k, c.get(k));
            }
            m.addProperty("is_join", joined(me, c));
            m.addProperty("is_top", pinnedBy(me, c));
            (owns(me, c) ? own : pinnedBy(me, c) ? top : rest).add(m);
        }
        own.addAll(top);
        own.addAll(rest);
        JsonArray result = new JsonArray();
        for (int i = 0; i < own.size(); i++) {
            own.get(i).addProperty("order", i);
            own.get(i).addProperty("top_order", i);
            result.add(own.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("pages", pages(true, result.size()));
        return o;
    }

    private JsonObject clubInfo(StandInUser me, JsonObject c) {
        JsonObject info = new JsonObject();
        info.addProperty("id", id(c));
        info.add("name", c.get("name"));
        info.add("intro", c.get("intro"));
        info.add("image", c.get("image"));
        info.addProperty("is_check", days(me, c).contains(today()));
        info.addProperty("check_date_num", days(me, c).size());
        info.addProperty("total_check_date_num", clubCheckIns.getOrDefault(id(c), 0));
        info.addProperty("total_user_num", members.get(id(c)).size());
        info.add("suit_list", c.has("suit_list") ? c.get("suit_list") : new JsonArray());
        info.addProperty("is_join", joined(me, c));
        info.addProperty("is_owner", owns(me, c));
        info.addProperty("is_top", pinnedBy(me, c));
        StandInUser owner = server.user(c.get("uid").getAsLong());
        info.add("owner_user_info", owner == null ? new JsonObject() : owner.userInfo());
        return info;
    }

    private JsonObject clubInit(StandInUser me, JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("club_info", clubInfo(me, c));
        JsonObject newest = new JsonObject();
        JsonArray list = topClubPhotos(me, c);
        newest.addProperty("search_id", list.size() == 0 ? "" : list.get(0).getAsJsonObject().get("id").getAsString());
        newest.add("photo_list", list);
        o.add("owner_newest_photo_info", newest);
        return o;
    }

    private JsonObject join(StandInUser me, JsonObject c, boolean join) {
        if (owns(me, c)) {
            throw new StandInError("You own this club");
        }
        if (join != members.get(id(c)).contains(me.uid)) {
            if (join) {
                members.get(id(c)).add(me.uid);
            } else {
                members.get(id(c)).remove(me.uid);
            }
        } else {
            throw new StandInError(join ? "You are already in this club" : "You are not in this club");
        }
        return ok();
    }

    private JsonObject pin(StandInUser me, JsonObject c, boolean top) {
        Set<Integer> p = pinned.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
        if (top) {
            p.add(id(c));
        } else {
            p.remove(id(c));
        }
        return ok();
    }

    /** Members and the owner check in once a day; each check-in pays the seeded awards. */
    private JsonObject checkIn(StandInUser me, JsonObject c) {
        if (!joined(me, c)) {
            throw new StandInError("Join the club first");
        }
        if (!days(me, c).add(today())) {
            throw new StandInError("Already checked in today");
        }
        clubCheckIns.merge(id(c), 1, Integer::sum);
        JsonArray awards = array("club_check_awards");
        for (JsonElement e : awards) {
            JsonObject a = e.getAsJsonObject();
            if ("gold".equals(a.get("type").getAsString())) {
                me.gold += a.get("num").getAsLong();
            } else if ("diamond".equals(a.get("type").getAsString())) {
                me.diamond += a.get("num").getAsLong();
            }
        }
        JsonObject o = new JsonObject();
        o.add("result", awards);
        return o;
    }

    private JsonObject clubMembers(StandInCall call, JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (long uid : members.get(id(c))) {
            StandInUser u = server.user(uid);
            if (u != null) {
                JsonObject m = new JsonObject();
                m.add("user_info", u.userInfo());
                list.add(m);
            }
        }
        return page(call, list);
    }

    // ---- club photos (kept by the photo square's PhotoHandler) ---------------------------------

    private PhotoHandler photos() {
        return server.handler(PhotoHandler.class);
    }

    /** The club's feed, each post marked for the club's owner (who may top and delete them). */
    private JsonObject clubPhotoList(StandInCall call, StandInUser me, JsonObject c) {
        JsonObject o = photos().clubPhotoList(call, id(c));
        for (JsonElement p : o.getAsJsonArray("result")) {
            p.getAsJsonObject().getAsJsonObject("club_data").addProperty("is_owner", owns(me, c));
        }
        o.addProperty("ad_interval", 0);
        return o;
    }

    /** The club's top posts, newest first. */
    private JsonArray topClubPhotos(StandInUser me, JsonObject c) {
        JsonArray tops = new JsonArray();
        JsonObject fields = new JsonObject();
        fields.addProperty("limit", 1000);
        StandInCall all = new StandInCall(server, "", fields);
        for (JsonElement p : clubPhotoList(all, me, c).getAsJsonArray("result")) {
            if (p.getAsJsonObject().getAsJsonObject("club_data").get("is_top").getAsBoolean()) {
                tops.add(p);
            }
        }
        return tops;
    }

    private JsonObject addClubPhoto(StandInCall call, StandInUser me, JsonObject c) {
        if (!joined(me, c)) {
            throw new StandInError("Join the club first");
        }
        return photos().addPhoto(call, id(c));
    }

    private JsonObject topClubPhoto(StandInUser me, StandInCall call, boolean top) {
        JsonObject c = club(call);
        if (!owns(me, c)) {
            throw new StandInError("Only the club's owner can do this");
        }
        if (!photos().setClubTop(id(c), call.num("photo_id", 0), top)) {
            throw new StandInError("The photo does not exist");
        }
        return ok();
    }

    private JsonObject deleteClubPhoto(StandInUser me, StandInCall call) {
        JsonObject c = club(call);
        if (!owns(me, c)) {
            throw new StandInError("Only the club's owner can do this");
        }
        if (!photos().deleteClubPhoto(id(c), call.num("photo_id", 0))) {
            throw new StandInError("The photo does not exist");
        }
        return ok();
    }

    // ---- take picture ---------------------------------------------------------------------------

    private JsonObject pictureList(StandInCall call, String key) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : array(key)) {
            all.add(e.getAsJsonObject());
        }
        int page = (int) Math.max(1, call.num("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    // ---- text library ---------------------------------------------------------------------------

    private static final String COLLECTED = "收藏";

    private JsonObject addText(String tag, String content, long uid) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextTextId++);
        t.addProperty("tag", tag);
        t.addProperty("content", content);
        t.addProperty("uid", uid);
        t.addProperty("status", "pass");
        texts.add(t);
        return t;
    }

    private JsonObject textFor(StandInUser me, JsonObject t) {
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("content", t.get("content"));
        o.add("status", t.get("status"));
        o.addProperty("is_collection", collected.getOrDefault(me.uid, new LinkedHashSet<>()).contains(t.get("id").getAsLong()));
        o.addProperty("can_collection", true);
        o.addProperty("can_problem", t.get("uid").getAsLong() != me.uid);
        o.addProperty("is_default", false);
        StandInUser author = server.user(t.get("uid").getAsLong());
        if (author != null) {
            o.add("user_info", author.userInfo());
        }
        return o;
    }

    /** Texts under tag, newest first: the collected ones under "收藏", the user's own under the self tag. */
    private List<JsonObject> textsOf(StandInUser me, String tag, String keyWord) {
        Set<Long> mine = collected.getOrDefault(me.uid, new LinkedHashSet<>());
        String self = seed.has("text_self_tag") ? seed.get("text_self_tag").getAsString() : "";
        List<JsonObject> list = new ArrayList<>();
        for (int i = texts.size() - 1; i >= 0; i--) {
            JsonObject t = texts.get(i);
            boolean match;
            if (!keyWord.isEmpty()) {
                match = t.get("content").getAsString().toLowerCase().contains(keyWord.toLowerCase());
            } else if (COLLECTED.equals(tag)) {
                match = mine.contains(t.get("id").getAsLong());
            } else if (tag.equals(self)) {
                match = t.get("uid").getAsLong() == me.uid;
            } else {
                match = t.get("tag").getAsString().equals(tag);
            }
            if (match) {
                list.add(textFor(me, t));
            }
        }
        return list;
    }

    private JsonObject textIndex(StandInUser me) {
        JsonObject o = new JsonObject();
        List<String> tags = new ArrayList<>();
        tags.add(COLLECTED);
        for (JsonElement e : array("text_tags")) {
            tags.add(e.getAsJsonObject().get("tag").getAsString());
        }
        String def = tags.size() > 1 ? tags.get(1) : COLLECTED;
        o.add("tag_list", strings(tags));
        o.add("not_search_tag_list", new JsonArray());
        o.add("short_tag_list", new JsonArray());
        o.addProperty("default_tag", def);
        o.addProperty("default_search_tag", def);
        o.addProperty("self_tag", seed.has("text_self_tag") ? seed.get("text_self_tag").getAsString() : "");
        o.add("text_list", page(new StandInCall(server, "", new JsonObject()), textsOf(me, def, "")));
        return o;
    }

    private JsonObject textPage(StandInCall call, StandInUser me) {
        JsonObject o = new JsonObject();
        o.add("text_list", page(call, textsOf(me, call.str("tag"), call.str("key_word").trim())));
        return o;
    }

    private JsonObject randomTexts(StandInCall call, StandInUser me) {
        List<JsonObject> list = textsOf(me, call.str("tag"), "");
        java.util.Collections.shuffle(list);
        JsonObject o = new JsonObject();
        JsonObject page = new JsonObject();
        page.add("result", new JsonArray());
        for (JsonObject t : list.subList(0, Math.min(PAGE, list.size()))) {
            page.getAsJsonArray("result").add(t);
        }
        page.add("pages", pages(true, 0));
        o.add("text_list", page);
        return o;
    }

    private JsonObject text(long id) {
        for (JsonObject t : texts) {
            if (t.get("id").getAsLong() == id) {
                return t;
            }
        }
        throw new StandInError("The text does not exist");
    }

    /** Whether uid has texts in the library (the user page's has_text). */
    boolean hasTexts(long uid) {
        synchronized (server) {
            return texts.stream().anyMatch(t -> t.get("uid").getAsLong() == uid);
        }
    }

    private JsonObject collect(StandInUser me, long id, boolean add) {
        text(id);
        Set<Long> mine = collected.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
        if (add ? !mine.add(id) : !mine.remove(id)) {
            throw new StandInError(add ? "Already collected" : "Not collected");
        }
        return ok();
    }

    private JsonObject userTexts(StandInCall call, StandInUser me) {
        long uid = call.num("uid", me.uid);
        List<JsonObject> list = new ArrayList<>();
        for (int i = texts.size() - 1; i >= 0; i--) {
            if (texts.get(i).get("uid").getAsLong() == uid) {
                list.add(textFor(me, texts.get(i)));
            }
        }
        JsonObject o = page(call, list);
        o.addProperty("use_num", list.size());
        StandInUser u = server.user(uid);
        o.add("user_info", u == null ? new JsonObject() : u.userInfo());
        return o;
    }

    private JsonObject deleteTexts(StandInCall call, StandInUser me) {
        JsonElement ids = call.fields.get("text_ids");
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            JsonObject t = text(id.getAsLong());
            if (t.get("uid").getAsLong() != me.uid) {
                throw new StandInError("Only your own texts can be deleted");
            }
            texts.remove(t);
        }
        return ok();
    }

    private JsonObject textTags() {
        JsonObject o = new JsonObject();
        o.add("tag_info_list", array("text_tags"));
        int limit = 0;
        for (JsonElement e : array("text_tags")) {
            limit = Math.max(limit, e.getAsJsonObject().get("text_limit").getAsInt());
        }
        o.addProperty("custom_text_limit", limit);
        return o;
    }

    private JsonObject uploadText(StandInCall call, StandInUser me) {
        String content = call.str("text").trim();
        String tag = call.str("tag");
        if (content.isEmpty()) {
            throw new StandInError("The text is empty");
        }
        for (JsonElement e : array("text_tags")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("tag").getAsString().equals(tag)) {
                if (content.length() > t.get("text_limit").getAsInt()) {
                    throw new StandInError("The text is too long for this tag");
                }
                JsonObject o = new JsonObject();
                o.add("text_info", textFor(me, addText(tag, content, me.uid)));
                return o;
            }
        }
        throw new StandInError("Choose a tag");
    }

    // ---- gallery ------------------------------------------------------------------------------

    private JsonObject imageFor(JsonObject img) {
        JsonObject o = new JsonObject();
        o.add("image_id", img.get("image_id"));
        o.add("url", img.get("url"));
        o.add("small_url", img.get("url"));
        o.add("mid_url", img.get("mid_url"));
        o.addProperty("hint_text", "");
        o.addProperty("status", "pass");
        o.add("share_date", img.get("share_date"));
        o.addProperty("can_tag", img.getAsJsonArray("tag_list").size() == 0);
        o.addProperty("has_tag", img.getAsJsonArray("tag_list").size() > 0);
        StandInUser owner = server.user(img.get("uid").getAsLong());
        o.add("owner_user_info", owner == null ? new JsonObject() : owner.userInfo());
        return o;
    }

    private List<JsonObject> imagesOf(long uid, String tag, String search) {
        String self = seed.has("gallery_self_tag") ? seed.get("gallery_self_tag").getAsString() : "";
        List<JsonObject> list = new ArrayList<>();
        for (int i = images.size() - 1; i >= 0; i--) {
            JsonObject img = images.get(i);
            JsonArray tags = img.getAsJsonArray("tag_list").deepCopy();
            tags.addAll(img.getAsJsonArray("sub_tag_list"));
            boolean match = !search.isEmpty() ? tags.toString().toLowerCase().contains(search.toLowerCase())
                    : tag.equals(self) || tag.isEmpty() ? img.get("uid").getAsLong() == uid
                    : tags.contains(new com.google.gson.JsonPrimitive(tag));
            if (match) {
                list.add(imageFor(img));
            }
        }
        return list;
    }

    private JsonArray galleryTags() {
        JsonArray tags = new JsonArray();
        for (String k : seed.has("gallery_tags") ? seed.getAsJsonObject("gallery_tags").keySet() : new LinkedHashSet<String>()) {
            tags.add(k);
        }
        return tags;
    }

    private int ownImages(StandInUser me) {
        return imagesOf(me.uid, "", "").size();
    }

    private JsonObject galleryInfo(StandInCall call, StandInUser me) {
        long uid = call.num("uid", me.uid);
        JsonObject o = new JsonObject();
        o.addProperty("use_num", imagesOf(uid, "", "").size());
        o.add("image_list", page(call, imagesOf(uid, "", "")));
        o.add("tag_list", galleryTags());
        return o;
    }

    /** image_1..N with their tags in image_tags {"image_1": {tag_list, sub_tag_list}}. */
    private JsonObject uploadImages(StandInCall call, StandInUser me) {
        JsonObject tags = call.has("image_tags") && call.fields.get("image_tags").isJsonObject()
                ? call.fields.getAsJsonObject("image_tags") : new JsonObject();
        int limit = seed.has("gallery_limit") ? seed.get("gallery_limit").getAsInt() : 100;
        JsonArray added = new JsonArray();
        for (int i = 1; call.has("image_" + i); i++) {
            if (ownImages(me) >= limit) {
                throw new StandInError("Your picture warehouse is full");
            }
            JsonObject t = tags.has("image_" + i) ? tags.getAsJsonObject("image_" + i) : new JsonObject();
            JsonObject img = new JsonObject();
            img.addProperty("image_id", nextImageId++);
            img.add("url", call.fields.get("image_" + i));
            int[] size = server.imageSize(img.get("url").getAsString());
            img.addProperty("mid_url", img.get("url").getAsString() + "?width=" + size[0] + "&height=" + size[1]);
            img.addProperty("uid", me.uid);
            img.add("tag_list", t.has("tag_list") ? t.get("tag_list") : new JsonArray());
            img.add("sub_tag_list", t.has("sub_tag_list") ? t.get("sub_tag_list") : new JsonArray());
            img.addProperty("share_date", HttpStandInServer.datetime(System.currentTimeMillis()).substring(0, 10));
            images.add(img);
            added.add(imageFor(img));
        }
        if (added.size() == 0) {
            throw new StandInError("Choose a picture");
        }
        JsonObject o = new JsonObject();
        o.add("image_list", added);
        return o;
    }

    private JsonObject image(StandInUser me, String id) {
        for (JsonObject img : images) {
            if (img.get("image_id").getAsString().equals(id)) {
                if (img.get("uid").getAsLong() != me.uid) {
                    throw new StandInError("Not your picture");
                }
                return img;
            }
        }
        throw new StandInError("The picture does not exist");
    }

    /** The user's pictures to tag (type "image": the one picture type_id; else all untagged). */
    private JsonObject tagPage(StandInCall call, StandInUser me) {
        JsonArray list = new JsonArray();
        for (JsonObject img : images) {
            boolean pick = "image".equals(call.str("type")) ? img.get("image_id").getAsString().equals(call.str("type_id"))
                    : img.get("uid").getAsLong() == me.uid;
            if (pick) {
                list.add(imageFor(img));
            }
        }
        JsonObject o = new JsonObject();
        o.add("tag_list", galleryTags());
        o.add("image_list", list);
        return o;
    }

    private JsonObject addImageTags(StandInCall call, StandInUser me) {
        JsonElement map = call.fields.get("image_id_tag_map");
        if (map == null || !map.isJsonObject()) {
            throw new StandInError("Choose the tags");
        }
        for (Map.Entry<String, JsonElement> e : map.getAsJsonObject().entrySet()) {
            JsonObject img = image(me, e.getKey());
            JsonObject t = e.getValue().getAsJsonObject();
            img.add("tag_list", t.has("tag_list") ? t.get("tag_list") : new JsonArray());
            img.add("sub_tag_list", t.has("sub_tag_list") ? t.get("sub_tag_list") : new JsonArray());
        }
        return ok();
    }

    private JsonObject refiningTags(StandInCall call) {
        JsonArray sub = new JsonArray();
        JsonObject all = seed.has("gallery_tags") ? seed.getAsJsonObject("gallery_tags") : new JsonObject();
        JsonElement asked = call.fields.get("tag_list");
        for (JsonElement tag : asked != null && asked.isJsonArray() ? asked.getAsJsonArray() : new JsonArray()) {
            if (all.has(tag.getAsString())) {
                sub.addAll(all.getAsJsonArray(tag.getAsString()));
            }
        }
        JsonObject o = new JsonObject();
        o.add("sub_tag_list", sub);
        o.add("user_tag_list", new JsonArray());
        return o;
    }

    private JsonObject deleteImages(StandInCall call, StandInUser me) {
        JsonElement ids = call.fields.get("image_id_list");
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            images.remove(image(me, id.getAsString()));
        }
        return ok();
    }

    private JsonObject galleryIndex(StandInCall call, StandInUser me) {
        String self = seed.has("gallery_self_tag") ? seed.get("gallery_self_tag").getAsString() : "";
        JsonArray tags = new JsonArray();
        tags.add(self);
        tags.addAll(galleryTags());
        String def = tags.size() > 1 ? tags.get(1).getAsString() : "";
        JsonObject o = new JsonObject();
        o.add("tag_list", tags);
        o.addProperty("default_tag", def);
        o.addProperty("self_tag", self);
        o.add("image_list", page(call, imagesOf(me.uid, def, "")));
        o.addProperty("use_num", ownImages(me));
        return o;
    }

    private JsonObject imageList(StandInCall call, StandInUser me) {
        JsonObject o = new JsonObject();
        o.add("image_list", page(call, imagesOf(me.uid, call.str("classify_tag"), call.str("search_tag").trim())));
        return o;
    }

    // ---- court --------------------------------------------------------------------------------

    private JsonObject searchUser(StandInCall call) {
        call.me();
        StandInUser u = server.user(call.num("search_uid", -1));
        if (u == null) {
            throw new StandInError("No user has this ID");
        }
        JsonObject o = new JsonObject();
        o.add("user", u.userInfo());
        return o;
    }

    private JsonObject insertEvidence(StandInCall call, StandInUser me) {
        if (call.has("to_uid") && server.user(call.num("to_uid", -1)) == null) {
            throw new StandInError("No user has this ID");
        }
        JsonObject e = call.fields.deepCopy();
        e.addProperty("uid", me.uid);
        // The pictures come as Base64 JPEG text: kept as files and served back.
        for (int i = 1; i <= 6; i++) {
            if (call.has("image" + i)) {
                try {
                    byte[] jpeg = java.util.Base64.getMimeDecoder().decode(call.str("image" + i));
                    e.addProperty("image" + i, server.keepFile(jpeg, "image/jpeg"));
                } catch (IllegalArgumentException notBase64) {
                    throw new StandInError("The picture could not be read");
                }
            }
        }
        evidence.add(e);
        JsonObject o = new JsonObject();
        long caseId = call.num("case_id", evidence.size());
        o.addProperty("url", server.getBaseUrl() + "court/" + caseId);
        return o;
    }

    // ---- dress contest ----------------------------------------------------------------------------

    private JsonObject contestSeed() {
        return seed.getAsJsonObject("contest");
    }

    /** A new contest of the seeded length starts when the last one ends. */
    private JsonObject current() {
        if (contests.isEmpty()) {
            throw new StandInError("There is no contest now");
        }
        JsonObject last = contests.get(contests.size() - 1);
        if (System.currentTimeMillis() >= last.get("end").getAsLong()) {
            startContest(last.get("end").getAsLong());
            return current();
        }
        return last;
    }

    private void startContest(long begin) {
        JsonObject s = contestSeed();
        long end = begin + s.get("days").getAsLong() * DAY;
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(contests.size() + 1));
        c.add("summary", s.get("summary"));
        c.add("image", s.get("image"));
        c.addProperty("begin_datetime", HttpStandInServer.datetime(begin));
        c.addProperty("end_datetime", HttpStandInServer.datetime(end));
        c.addProperty("last_contest_id", contests.isEmpty() ? "" : contests.get(contests.size() - 1).get("id").getAsString());
        c.add("add_experience", s.get("add_experience"));
        c.add("join_gold", s.get("join_gold"));
        c.addProperty("end", end);
        contests.add(c);
        entries.put(c.get("id").getAsString(), new ArrayList<>());
    }

    private static JsonObject info(JsonObject contest) {
        JsonObject o = contest.deepCopy();
        o.remove("end");
        return o;
    }

    private JsonObject contest(String id) {
        for (JsonObject c : contests) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        throw new StandInError("The contest does not exist");
    }

    /** An entry keeps the entrant's outfit (ClothModels from the wardrobe) as the app reads it, in cloth_list. */
    private JsonObject addEntry(JsonObject contest, StandInUser u, JsonArray outfit, String image) {
        JsonObject e = new JsonObject();
        e.addProperty("id", String.valueOf(nextEntryId++));
        e.add("contest_id", contest.get("id"));
        e.addProperty("uid", String.valueOf(u.uid));
        e.add("gender", u.info.has("gender") ? u.info.get("gender") : new com.google.gson.JsonPrimitive(0));
        e.add("cloth_list", outfit);
        e.addProperty("big_image", image);
        e.addProperty("small_image", image);
        e.addProperty("share_url", image);
        e.add("close_shares", new JsonArray());
        e.addProperty("tip_num", 0);
        e.addProperty("agree_num", 0);
        entries.get(contest.get("id").getAsString()).add(e);
        return e;
    }

    private JsonObject ownEntry(JsonObject contest, StandInUser me) {
        for (JsonObject e : entries.get(contest.get("id").getAsString())) {
            if (e.get("uid").getAsString().equals(String.valueOf(me.uid))) {
                return e;
            }
        }
        return null;
    }

    /** The entry's score: the mean of its ratings. */
    private double score(JsonObject entry) {
        int sum = 0;
        int n = 0;
        for (Map.Entry<String, Integer> r : ratings.entrySet()) {
            if (r.getKey().startsWith(entry.get("id").getAsString() + ":")) {
                sum += r.getValue();
                n++;
            }
        }
        return n == 0 ? 0 : (double) sum / n;
    }

    /** Entries of a contest, best score first. */
    private List<JsonObject> ranked(JsonObject contest) {
        List<JsonObject> list = new ArrayList<>(entries.get(contest.get("id").getAsString()));
        list.sort((a, b) -> Double.compare(score(b), score(a)));
        return list;
    }

    /** The entry as ContestUser with the viewer's flags; rank once rated. */
    private JsonObject entryFor(StandInUser me, JsonObject e) {
        JsonObject o = e.deepCopy();
        StandInUser u = server.user(e.get("uid").getAsLong());
        o.add("user_info", u == null ? new JsonObject() : u.userInfo());
        String key = e.get("id").getAsString() + ":" + me.uid;
        o.addProperty("mine_score", ratings.getOrDefault(key, 0));
        o.addProperty("is_agree", agrees.contains(key));
        o.addProperty("is_finish_tip", tips.contains(key));
        o.addProperty("is_tip_enough", false);
        double score = score(e);
        o.addProperty("order_num", score == 0 ? "" : String.format(java.util.Locale.US, "%.1f", score));
        o.addProperty("rank", score == 0 ? "" : String.valueOf(ranked(contest(e.get("contest_id").getAsString())).indexOf(e) + 1));
        return o;
    }

    private JsonObject rateAward(StandInUser me) {
        JsonObject s = contestSeed();
        JsonObject o = new JsonObject();
        o.addProperty("rate", rates.getOrDefault(me.uid, 0));
        o.add("cost_rate", s.get("cost_rate"));
        o.addProperty("full_hp_time", (int) Math.max(0, (hpFullAt.getOrDefault(me.uid, 0L) - System.currentTimeMillis() + 999) / 1000));
        o.add("max_hp", s.get("max_hp"));
        o.add("one_hp_second", s.get("one_hp_second"));
        return o;
    }

    /** The last ended contest the user entered and has not been awarded for. */
    private JsonObject pendingAward(StandInUser me) {
        for (int i = contests.size() - 2; i >= 0; i--) {
            JsonObject e = ownEntry(contests.get(i), me);
            if (e != null && !awardsReceived.contains(e.get("id").getAsString())) {
                JsonObject a = new JsonObject();
                a.add("id", e.get("id"));
                a.addProperty("rank", String.valueOf(ranked(contests.get(i)).indexOf(e) + 1));
                a.addProperty("message", "Contest " + contests.get(i).get("summary").getAsString() + ": rank " + a.get("rank").getAsString());
                return a;
            }
        }
        return null;
    }

    private JsonObject currentContest(StandInCall call, StandInUser me) {
        JsonObject c = current();
        JsonObject own = ownEntry(c, me);
        JsonObject o = new JsonObject();
        o.add("contest_info", info(c));
        o.addProperty("is_self_in", own != null);
        o.addProperty("can_join", own == null);
        o.addProperty("can_rate", true);
        o.add("rate_award", rateAward(me));
        if (own != null) {
            o.add("contest_user", entryFor(me, own));
        }
        JsonObject award = pendingAward(me);
        if (award != null) {
            o.add("award_info", award);
        }
        o.add("close_share_list", new JsonArray());
        o.addProperty("has_history_detail", contests.size() > 1);
        o.addProperty("has_friend_join", entryPage(call, me, c, "friend").getAsJsonArray("result").size() > 0);
        o.add("detail_list", entryPage(call, me, c, "all"));
        return o;
    }

    /** Friends as the IM stand-in keeps them. */
    private static boolean friends(long uid, long other) {
        ImStandInServer im = ImStandInServer.current();
        return im != null && im.friendInfo(String.valueOf(uid), String.valueOf(other)) != null;
    }

    /** all: the others' entries, those the viewer has not rated first; friend: friends' entries; mine: the viewer's own. */
    private JsonObject entryPage(StandInCall call, StandInUser me, JsonObject c, String type) {
        List<JsonObject> fresh = new ArrayList<>();
        List<JsonObject> rated = new ArrayList<>();
        for (JsonObject e : entries.get(c.get("id").getAsString())) {
            boolean mine = e.get("uid").getAsString().equals(String.valueOf(me.uid));
            boolean friend = !mine && friends(me.uid, e.get("uid").getAsLong());
            if ("mine".equals(type) ? mine : "friend".equals(type) ? friend : "all".equals(type) && !mine) {
                (ratings.containsKey(e.get("id").getAsString() + ":" + me.uid) ? rated : fresh).add(entryFor(me, e));
            }
        }
        fresh.addAll(rated);
        return page(call, fresh);
    }

    private JsonObject contestEntries(StandInCall call, StandInUser me) {
        return entryPage(call, me, contest(call.str("channel_id")), call.str("list_type"));
    }

    private JsonObject entry(StandInCall call) {
        for (List<JsonObject> list : entries.values()) {
            for (JsonObject e : list) {
                if (e.get("id").getAsString().equals(call.str("channel_id"))) {
                    return e;
                }
            }
        }
        throw new StandInError("The entry does not exist");
    }

    private JsonObject contestDetail(StandInCall call, StandInUser me) {
        JsonObject e = entry(call);
        JsonObject c = contest(e.get("contest_id").getAsString());
        JsonObject o = new JsonObject();
        o.add("contest_info", info(c));
        o.add("rate_award", rateAward(me));
        o.add("contest_user", entryFor(me, e));
        o.addProperty("is_end", System.currentTimeMillis() >= c.get("end").getAsLong());
        o.add("close_share_list", new JsonArray());
        return o;
    }

    /** An entry of the running contest, not the viewer's own. */
    private JsonObject runningEntry(StandInCall call, StandInUser me) {
        JsonObject e = entry(call);
        if (System.currentTimeMillis() >= contest(e.get("contest_id").getAsString()).get("end").getAsLong()) {
            throw new StandInError("This contest has ended");
        }
        if (e.get("uid").getAsString().equals(String.valueOf(me.uid))) {
            throw new StandInError("This is your own entry");
        }
        return e;
    }

    /** Each rating costs one HP, which comes back one_hp_second later; it earns cost_rate rate. */
    private JsonObject rate(StandInCall call, StandInUser me) {
        JsonObject e = runningEntry(call, me);
        long score = call.num("score", 0);
        if (score <= 0 || score > 100) {
            throw new StandInError("Choose a score");
        }
        String key = e.get("id").getAsString() + ":" + me.uid;
        if (ratings.containsKey(key)) {
            throw new StandInError("You have rated this entry");
        }
        JsonObject s = contestSeed();
        long now = System.currentTimeMillis();
        long one = s.get("one_hp_second").getAsLong() * 1000;
        long left = Math.max(0, hpFullAt.getOrDefault(me.uid, 0L) - now);
        if (s.get("max_hp").getAsLong() - (left + one - 1) / one <= 0) {
            throw new StandInError("No HP left: wait for it to come back");
        }
        hpFullAt.put(me.uid, now + left + one);
        ratings.put(key, (int) score);
        int add = s.get("cost_rate").getAsInt();
        rates.merge(me.uid, add, Integer::sum);
        JsonObject o = new JsonObject();
        o.add("order_num", entryFor(me, e).get("order_num"));
        o.addProperty("add_rate", add);
        o.add("full_hp_time", rateAward(me).get("full_hp_time"));
        return o;
    }

    private JsonObject agree(StandInCall call, StandInUser me) {
        JsonObject e = runningEntry(call, me);
        String key = e.get("id").getAsString() + ":" + me.uid;
        boolean want = call.num("is_agree", 1) == 1;
        if (want ? agrees.add(key) : agrees.remove(key)) {
            e.addProperty("agree_num", e.get("agree_num").getAsInt() + (want ? 1 : -1));
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_agree", want);
        o.add("agree_num", e.get("agree_num"));
        return o;
    }

    /** Tipping pays tip_gold from the wallet to the entrant, once per entry. */
    private JsonObject tip(StandInCall call, StandInUser me) {
        JsonObject e = runningEntry(call, me);
        String key = e.get("id").getAsString() + ":" + me.uid;
        if (tips.contains(key)) {
            throw new StandInError("You have tipped this entry");
        }
        long gold = contestSeed().get("tip_gold").getAsLong();
        server.spend(me, "gold", gold);
        StandInUser owner = server.user(e.get("uid").getAsLong());
        if (owner != null) {
            owner.gold += gold;
        }
        tips.add(key);
        e.addProperty("tip_num", e.get("tip_num").getAsInt() + 1);
        JsonObject o = new JsonObject();
        o.addProperty("cost_gold", gold);
        return o;
    }

    private JsonObject contestRank(StandInCall call, StandInUser me) {
        JsonObject c = call.str("channel_id").isEmpty() ? current() : contest(call.str("channel_id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : ranked(c)) {
            if (score(e) > 0) {
                list.add(entryFor(me, e));
            }
        }
        JsonObject o = page(call, list);
        o.add("rank", o.remove("result"));
        o.add("contest_info", info(c));
        return o;
    }

    /** The award of an ended contest's entry: the seeded award list, paid once. */
    private JsonObject receiveAward(StandInCall call, StandInUser me) {
        JsonObject e = entry(call);
        if (!e.get("uid").getAsString().equals(String.valueOf(me.uid))
                || System.currentTimeMillis() < contest(e.get("contest_id").getAsString()).get("end").getAsLong()) {
            throw new StandInError("No award to receive");
        }
        if (!awardsReceived.add(e.get("id").getAsString())) {
            throw new StandInError("The award has been received");
        }
        JsonArray awards = contestSeed().getAsJsonArray("awards");
        for (JsonElement a : awards) {
            if ("gold".equals(a.getAsJsonObject().get("type").getAsString())) {
                me.gold += a.getAsJsonObject().get("num").getAsLong();
            }
        }
        JsonObject o = new JsonObject();
        o.add("award_list", awards);
        return o;
    }

    private JsonObject history(StandInCall call, StandInUser me) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = contests.size() - 1; i >= 0; i--) {
            JsonObject e = ownEntry(contests.get(i), me);
            if (e != null && System.currentTimeMillis() >= contests.get(i).get("end").getAsLong()) {
                JsonObject r = new JsonObject();
                r.add("contest_info", info(contests.get(i)));
                r.add("contest_user", entryFor(me, e));
                list.add(r);
            }
        }
        return page(call, list);
    }

    /** Entering from the PK chest: the chosen clothes and the screenshot, paid with join_gold. */
    private JsonObject enter(StandInCall call, StandInUser me) {
        JsonObject c = current();
        if (!c.get("id").getAsString().equals(call.str("channel_id"))) {
            throw new StandInError("This contest has ended");
        }
        if (ownEntry(c, me) != null) {
            throw new StandInError("You are already in this contest");
        }
        JsonArray outfit = server.handler(EconomyHandler.class).outfit(me, call.fields.get("cloth_ids"));
        if (outfit.size() == 0) {
            throw new StandInError("Choose your clothes");
        }
        server.spend(me, "gold", c.get("join_gold").getAsLong());
        JsonObject o = new JsonObject();
        o.add("contest_user", entryFor(me, addEntry(c, me, outfit, call.str("image"))));
        return o;
    }
}
