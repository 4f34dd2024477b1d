/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of profile: nickname, signature, birthday, avatar, user page, level, received gifts, remark, feedback, VIP, charge, payment, web, share, notification center (jobs/account.md).
 * What appInit and the user page show (nickname, sign, birthday_info, avatar, vip_info, level, stage)
 * is kept on StandInUser.info; the rest (nickname cards and history, birthday changes, feedback,
 * orders, gifts received, shares) is kept here per uid. Catalogues come from seed.json's "profile".
 * Orders are never paid: no payment service reaches this server, so checkOrder refuses each one.
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ProfileHandler implements StandInHandler {

    private final HttpStandInServer server;
    private final JsonObject seed;
    /** uid -> change cards left (new users start with the seed's nickname_cards) */
    private final Map<Long, Integer> nicknameCards = new HashMap<>();
    /** uid -> every nickname the user has had, oldest first: {history_nickname_id, nickname} */
    private final Map<Long, List<JsonObject>> nicknameHistory = new HashMap<>();
    private long nextHistoryId = 1;
    /** uid -> birthday changes made */
    private final Map<Long, Integer> birthdayChanges = new HashMap<>();
    /** uid -> feedback items, oldest first */
    private final Map<Long, List<JsonObject>> feedback = new HashMap<>();
    private long nextFeedbackId = 1;
    /** order_id -> the order as created */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private long nextOrderId = 1;
    /** uid -> member gifts received, as "<gift id>@<yyyy-MM>" */
    private final Map<Long, List<String>> giftsReceived = new HashMap<>();
    /** uid -> shares reported */
    private final Map<Long, List<JsonObject>> shares = new HashMap<>();
    /** uid -> messages from other users (likes, comments, tips, friend applies), oldest first */
    private final Map<Long, List<JsonObject>> userMessages = new HashMap<>();

    ProfileHandler(HttpStandInServer server) {
        this.server = server;
        this.seed = server.seed("profile").getAsJsonObject();
    }

    @Override
    public JsonElement handle(StandInCall call) {
        switch (call.path) {
            case "chsUser/getChangeNicknameInit": return nicknameInit(call.me(), true);
            case "chsUser/getRandNicknameList": return randomNicknames(call.me());
            case "chsUser/getUserHistoryNicknameList": return nicknameHistory(call);
            case "chsUser/setUserNicknameDiy": return setNickname(call.me(), call.str("nickname"), true);
            case "chsUser/setUserNicknameRand": return setRandomNickname(call);
            case "chsUser/setUserNicknameHistory": return setHistoryNickname(call);
            case "chsLogin/updateUserSign": return updateSign(call);
            case "chsLogin/getUpdateBirthdayTimes": return birthdayTimes(call.me());
            case "chsLogin/updateUserBirthday": return updateBirthday(call);
            case "chsLogin/changeUserAvatar": return changeAvatar(call.me(), call.str("gallery_url"));
            case "chsLogin/uploadUserAvatar": return changeAvatar(call.me(), call.str("avatar"));
            case "chs/userPersonalSuperPage": return userPage(call);
            case "chsUser/getUserLevelInfo": return levelInfo(call.me());
            case "chs/feedbackList": return feedbackList(call);
            case "chs/addFeedback": return addFeedback(call.me(), "text", call.str("content"), call.str("type"));
            case "chs/addPhotoFeedback": return addPhotoFeedback(call);
            case "chsMember/getMemberPageInfo": return memberPage(call.me());
            case "chsMember/getMemberGift": return memberGift(call.me(), "member_gift", call.str("channel_id"));
            case "chsMember/getSeasonMemberGift": return memberGift(call.me(), "season_gift", call.str("channel_id"));
            case "chsDiamond/getDiamondPageInfo": return diamondPage(call.me());
            case "chsPay/createOrder": return createOrder(call, call.str("goods_type"), call.str("shop_id"), call.str("price"));
            case "chsPay/createCrowdFundingDetailOrder": return createOrder(call, "funding", call.str("crowd_funding_id"), call.str("money"));
            case "chsPay/checkOrder":
            case "chsPay/checkCrowdFundingOrder": return checkOrder(call);
            case "chsPay/prepareUserCrowfunding": return prepareCrowdfunding(call);
            case "chsInfo/userMessageCenterList": return messageCenter(call);
            case "chsInfo/shareEvent": return shareEvent(call);
            case "chsInfo/getImageUrl": return imageUrl(call);
            default:
                return null;
        }
    }

    /** The HTML of web/<name> (about, privacy, officialGuide), or null where there is no such page. */
    String page(String name) {
        JsonObject pages = seed.getAsJsonObject("pages");
        String key = name.contains("?") ? name.substring(0, name.indexOf('?')) : name;
        if (pages == null || !pages.has(key)) {
            return null;
        }
        JsonObject p = pages.getAsJsonObject(key);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p.get("title").getAsString()
                + "</title></head><body><h1>" + p.get("title").getAsString() + "</h1><p>"
                + p.get("text").getAsString() + "</p></body></html>";
    }

    // ---- nickname ------------------------------------------------------------------------------

    private int cards(StandInUser u) {
        Integer n = nicknameCards.get(u.uid);
        return n != null ? n : seed.get("nickname_cards").getAsInt();
    }

    private List<JsonObject> history(StandInUser u) {
        List<JsonObject> list = nicknameHistory.get(u.uid);
        if (list == null) {
            list = new ArrayList<>();
            nicknameHistory.put(u.uid, list);
            addHistory(list, u.nickname());
        }
        return list;
    }

    private void addHistory(List<JsonObject> list, String nickname) {
        for (JsonObject h : list) {
            if (h.get("nickname").getAsString().equals(nickname)) {
                return;
            }
        }
        JsonObject h = new JsonObject();
        h.addProperty("history_nickname_id", nextHistoryId++);
        h.addProperty("nickname", nickname);
        list.add(h);
    }

    /** The nickname screen's data: a DIY change needs a card; random and history changes are free. */
    private JsonObject nicknameInit(StandInUser u, boolean changed) {
        int cards = cards(u);
        JsonObject can = new JsonObject();
        can.addProperty("can_random", true);
        can.addProperty("random_message", "");
        can.addProperty("can_diy", cards > 0);
        can.addProperty("diy_message", cards > 0 ? "" : "No nickname change card left");
        JsonObject tip = new JsonObject();
        tip.addProperty("user_card_num", cards);
        tip.add("tip_top_list", seed.get("nickname_tips").deepCopy());
        tip.addProperty("tip_bottom", "Change cards: " + cards);
        tip.addProperty("btn_status", "normal");
        JsonObject o = new JsonObject();
        o.add("can_change", can);
        o.add("tip_info", tip);
        o.addProperty("change_status", changed);
        o.add("goods_info", seed.get("nickname_card_goods").deepCopy());
        return o;
    }

    private JsonObject randomNicknames(StandInUser u) {
        JsonArray result = new JsonArray();
        JsonArray names = seed.getAsJsonArray("random_nicknames");
        for (int i = 0; i < names.size() && result.size() < 5; i++) {
            String name = names.get(i).getAsString();
            if (takenBy(name) == null) {
                JsonObject n = new JsonObject();
                n.addProperty("nickname", name);
                n.addProperty("nickname_id", String.valueOf(i + 1));
                n.addProperty("lucky", 0);
                n.add("buff_list", new JsonArray());
                n.add("personality_list", new JsonArray());
                result.add(n);
            }
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.addProperty("tip_message", "");
        return o;
    }

    /** Newest first, limit a page, from below search_id (0 = the start). */
    private JsonObject nicknameHistory(StandInCall call) {
        StandInUser u = call.me();
        long limit = call.num("limit", 20);
        long from = call.num("search_id", 0);
        List<JsonObject> list = history(u);
        JsonArray result = new JsonArray();
        long last = 0;
        boolean more = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject h = list.get(i);
            long id = h.get("history_nickname_id").getAsLong();
            if (from > 0 && id >= from) {
                continue;
            }
            if (result.size() == limit) {
                more = true;
                break;
            }
            JsonObject item = h.deepCopy();
            item.addProperty("using", h.get("nickname").getAsString().equals(u.nickname()));
            item.addProperty("mark_text", "");
            result.add(item);
            last = id;
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("pages", pages(!more, String.valueOf(last)));
        return o;
    }

    private StandInUser takenBy(String nickname) {
        for (StandInUser other : server.users()) {
            if (other.nickname().equalsIgnoreCase(nickname)) {
                return other;
            }
        }
        return null;
    }

    /** Checks and sets the name; a DIY change spends a card. Answers the nickname screen's data. */
    private JsonObject setNickname(StandInUser u, String raw, boolean diy) {
        String nickname = raw.trim();
        if (nickname.isEmpty()) {
            throw new StandInError("The nickname can't be empty");
        }
        StandInUser owner = takenBy(nickname);
        if (owner != null && owner != u) {
            throw new StandInError("This nickname is taken");
        }
        for (JsonElement w : seed.getAsJsonArray("blocked_words")) {
            if (nickname.toLowerCase(Locale.ROOT).contains(w.getAsString())) {
                throw new StandInError("This nickname is not allowed");
            }
        }
        if (diy) {
            if (cards(u) <= 0) {
                throw new StandInError("No nickname change card left");
            }
            nicknameCards.put(u.uid, cards(u) - 1);
        }
        addHistory(history(u), nickname);
        u.info.addProperty("nickname", nickname);
        return nicknameInit(u, true);
    }

    private JsonObject setRandomNickname(StandInCall call) {
        StandInUser u = call.me();
        JsonArray names = seed.getAsJsonArray("random_nicknames");
        int i = (int) call.num("nickname_id", 0) - 1;
        if (i < 0 || i >= names.size() || !names.get(i).getAsString().equals(call.str("nickname"))) {
            throw new StandInError("This nickname is no longer offered");
        }
        return setNickname(u, call.str("nickname"), false);
    }

    private JsonObject setHistoryNickname(StandInCall call) {
        StandInUser u = call.me();
        for (JsonObject h : history(u)) {
            if (h.get("history_nickname_id").getAsLong() == call.num("history_nickname_id", -1)) {
                return setNickname(u, h.get("nickname").getAsString(), false);
            }
        }
        throw new StandInError("This nickname is not in your history");
    }

    // ---- signature, birthday, avatar -------------------------------------------------------------

    /** ChangeSignatureActivity sends `text`, MineSignActivity `sign`. */
    private JsonObject updateSign(StandInCall call) {
        StandInUser u = call.me();
        String sign = call.has("text") ? call.str("text") : call.str("sign");
        u.info.addProperty("sign", sign);
        JsonObject o = new JsonObject();
        o.addProperty("sign", sign);
        return o;
    }

    private JsonObject birthdayTimes(StandInUser u) {
        int max = seed.get("birthday_max_times").getAsInt();
        int used = birthdayChanges.containsKey(u.uid) ? birthdayChanges.get(u.uid) : 0;
        JsonObject o = new JsonObject();
        o.addProperty("is_limit", 1);
        o.addProperty("update_times", used);
        o.addProperty("max_times", max);
        o.addProperty("remain_times", max - used);
        return o;
    }

    private JsonObject updateBirthday(StandInCall call) {
        StandInUser u = call.me();
        int used = birthdayChanges.containsKey(u.uid) ? birthdayChanges.get(u.uid) : 0;
        if (used >= seed.get("birthday_max_times").getAsInt()) {
            throw new StandInError("No birthday changes left");
        }
        String[] parts = call.str("birthday").split("-");
        int year;
        String birthday;
        try {
            year = Integer.parseInt(parts[0].trim());
            birthday = String.format(Locale.US, "%04d-%02d-%02d", year, Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        } catch (RuntimeException e) {
            throw new StandInError("Invalid birthday");
        }
        birthdayChanges.put(u.uid, used + 1);
        JsonObject info = new JsonObject();
        info.addProperty("birthday", birthday);
        info.addProperty("is_lunar", (int) call.num("is_lunar", 0));
        u.info.add("birthday_info", info);
        u.info.addProperty("birthday", birthday);
        boolean minor = Calendar.getInstance().get(Calendar.YEAR) - year < 18;
        JsonObject o = new JsonObject();
        o.addProperty("enter_teen_mode", minor);
        o.addProperty("message", minor ? "You are under 18: teen mode will be turned on." : "");
        return o;
    }

    /** The picture is one the server serves (an upload's /files/ URL or a gallery picture's). */
    private JsonObject changeAvatar(StandInUser u, String url) {
        if (url.isEmpty()) {
            throw new StandInError("No picture was sent");
        }
        u.info.addProperty("avatar", url);
        JsonObject o = new JsonObject();
        o.addProperty("avatar_url", url);
        return o;
    }

    // ---- user page and level ---------------------------------------------------------------------

    /** The page of uid as the caller sees it: friend flags from the IM stand-in's friendships. */
    private JsonObject userPage(StandInCall call) {
        StandInUser me = call.me();
        StandInUser u = server.user(call.num("uid", me.uid));
        if (u == null) {
            throw new StandInError("This user does not exist");
        }
        level(u);
        JsonObject info = u.userInfo();
        if (u != me) {
            info.addProperty("email", "");
            info.addProperty("phone", "");
        }
        info.addProperty("is_vip", isVip(u));
        JsonObject friend = u == me || ImStandInServer.current() == null ? null
                : ImStandInServer.current().friendInfo(String.valueOf(me.uid), String.valueOf(u.uid));
        JsonObject o = new JsonObject();
        o.add("user_info", info);
        o.addProperty("sign", info.has("sign") ? info.get("sign").getAsString() : "");
        o.add("cloth_list", new JsonArray());
        o.addProperty("is_friend", friend != null);
        o.addProperty("is_friend_star", friend != null && friend.has("is_star") && friend.get("is_star").getAsInt() == 1);
        o.addProperty("can_chat", friend != null && (!friend.has("can_chat") || friend.get("can_chat").getAsBoolean()));
        o.addProperty("remark", friend != null && friend.has("remark") ? friend.get("remark").getAsString() : "");
        ChatHandler chat = server.handler(ChatHandler.class);
        o.addProperty("is_blacklist", u != me && chat != null && chat.blacklisted(me.uid, u.uid));
        o.addProperty("relation", friend != null ? 1 : 0);
        ClubGalleryHandler library = server.handler(ClubGalleryHandler.class);
        o.addProperty("has_text", library != null && library.hasTexts(u.uid));
        if (u == me) {
            o.add("wallet", u.wallet());
        }
        return o;
    }

    /** Level and stage from the user's exp (info.exp) along the seed's level table; kept on info. */
    JsonObject level(StandInUser u) {
        long exp = u.info.has("exp") ? u.info.get("exp").getAsLong() : 0;
        JsonArray levels = seed.getAsJsonArray("levels");
        int at = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (exp >= levels.get(i).getAsJsonObject().get("exp").getAsLong()) {
                at = i;
            }
        }
        JsonObject current = levels.get(at).getAsJsonObject();
        u.info.addProperty("level", current.get("level").getAsInt());
        u.info.addProperty("stage", current.get("stage").getAsInt());
        return current;
    }

    private JsonObject levelInfo(StandInUser u) {
        JsonObject current = level(u);
        JsonArray levels = seed.getAsJsonArray("levels");
        long exp = u.info.has("exp") ? u.info.get("exp").getAsLong() : 0;
        JsonObject o = new JsonObject();
        o.add("level", current.get("level"));
        o.add("stage", current.get("stage"));
        JsonObject next = null;
        for (JsonElement l : levels) {
            if (l.getAsJsonObject().get("exp").getAsLong() > exp) {
                next = l.getAsJsonObject();
                break;
            }
        }
        if (next == null) {
            o.addProperty("exp_to_next", 0);
            o.addProperty("progress", 1f);
            o.add("award_list", new JsonArray());
        } else {
            long from = current.get("exp").getAsLong();
            long to = next.get("exp").getAsLong();
            o.addProperty("exp_to_next", to - exp);
            o.addProperty("progress", (float) (exp - from) / (to - from));
            o.add("award_list", next.get("award_list").deepCopy());
        }
        return o;
    }

    // ---- feedback ------------------------------------------------------------------------------

    private List<JsonObject> feedbackOf(StandInUser u) {
        List<JsonObject> list = feedback.get(u.uid);
        if (list == null) {
            list = new ArrayList<>();
            feedback.put(u.uid, list);
        }
        return list;
    }

    private JsonObject addFeedback(StandInUser u, String type, String content, String category) {
        if (content.trim().isEmpty()) {
            throw new StandInError("The feedback is empty");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", String.valueOf(nextFeedbackId++));
        item.addProperty("from_uid", String.valueOf(u.uid));
        item.addProperty("to_uid", "0");
        item.addProperty("create_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
        item.addProperty("type", type);
        item.addProperty("content", content);
        item.addProperty("category", category);
        feedbackOf(u).add(item);
        JsonObject o = new JsonObject();
        o.add("id", item.get("id"));
        o.add("create_datetime", item.get("create_datetime"));
        return o;
    }

    /** The picture (base64 JPEG) is kept as a file; the item's content names it as the list reads images. */
    private JsonObject addPhotoFeedback(StandInCall call) {
        String url = saveImage(call.str("image"));
        JsonObject content = new JsonObject();
        content.addProperty("image_1080", url);
        content.addProperty("image_640", url);
        return addFeedback(call.me(), "image", content.toString(), "");
    }

    private String saveImage(String base64) {
        try {
            return server.keepFile(Base64.getMimeDecoder().decode(base64.getBytes(StandardCharsets.US_ASCII)), "image/jpeg");
        } catch (IllegalArgumentException e) {
            throw new StandInError("The picture could not be read");
        }
    }

    /** end_id: the page before it; start_id: what came after it; neither: the newest page. */
    private JsonObject feedbackList(StandInCall call) {
        List<JsonObject> all = feedbackOf(call.me());
        long limit = call.num("limit", 10);
        long start = call.num("start_id", 0);
        long end = call.num("end_id", Long.MAX_VALUE);
        List<JsonObject> match = new ArrayList<>();
        for (JsonObject f : all) {
            long id = f.get("id").getAsLong();
            if (id > start && id < end) {
                match.add(f);
            }
        }
        boolean older = start == 0 && match.size() > limit;
        List<JsonObject> page = start == 0 && match.size() > limit ? match.subList(match.size() - (int) limit, match.size()) : match;
        JsonArray result = new JsonArray();
        for (JsonObject f : page) {
            result.add(f.deepCopy());
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("page", 1);
        pages.addProperty("pageCount", older ? 2 : 1);
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("pages", pages);
        return o;
    }

    // ---- VIP, charge, payment ------------------------------------------------------------------

    private static String vipExpire(StandInUser u, String key) {
        JsonObject vip = u.info.has("vip_info") ? u.info.getAsJsonObject("vip_info") : null;
        return vip != null && vip.has(key) && !vip.get(key).isJsonNull() ? vip.get(key).getAsString() : "";
    }

    private static boolean isVip(StandInUser u) {
        String now = HttpStandInServer.datetime(System.currentTimeMillis());
        return vipExpire(u, "vip_expire_datetime").compareTo(now) > 0 || vipExpire(u, "year_vip_expire_datetime").compareTo(now) > 0;
    }

    private String month() {
        return HttpStandInServer.datetime(System.currentTimeMillis()).substring(0, 7);
    }

    private JsonObject giftInfo(StandInUser u, String key) {
        JsonObject gift = seed.getAsJsonObject(key).deepCopy();
        gift.remove("award_list");
        boolean received = giftsReceived.containsKey(u.uid) && giftsReceived.get(u.uid).contains(gift.get("id").getAsString() + "@" + month());
        gift.addProperty("can_receive_num", isVip(u) && !received ? 1 : 0);
        gift.addProperty("is_received", received);
        return gift;
    }

    private JsonObject memberPage(StandInUser u) {
        JsonObject o = new JsonObject();
        o.add("member_shop_list", seed.get("member_shop_list").deepCopy());
        o.addProperty("member_expire_datetime", vipExpire(u, "vip_expire_datetime"));
        o.addProperty("year_member_expire_datetime", vipExpire(u, "year_vip_expire_datetime"));
        o.addProperty("is_vip", isVip(u));
        o.addProperty("is_year_vip", vipExpire(u, "year_vip_expire_datetime").compareTo(HttpStandInServer.datetime(System.currentTimeMillis())) > 0);
        o.add("gift_info", giftInfo(u, "member_gift"));
        o.add("season_gift_info", giftInfo(u, "season_gift"));
        o.add("payment_list", seed.get("payment_list").deepCopy());
        return o;
    }

    /** A member's gift, once a month; its gold and diamonds go to the wallet. */
    private JsonObject memberGift(StandInUser u, String key, String id) {
        JsonObject gift = seed.getAsJsonObject(key);
        if (!gift.get("id").getAsString().equals(id)) {
            throw new StandInError("No such gift");
        }
        if (!isVip(u)) {
            throw new StandInError("Only members can receive this gift");
        }
        List<String> got = giftsReceived.get(u.uid);
        if (got == null) {
            got = new ArrayList<>();
            giftsReceived.put(u.uid, got);
        }
        if (got.contains(id + "@" + month())) {
            throw new StandInError("Already received this month");
        }
        got.add(id + "@" + month());
        JsonArray awards = gift.getAsJsonArray("award_list").deepCopy();
        for (JsonElement a : awards) {
            JsonObject award = a.getAsJsonObject();
            long num = award.get("num").getAsLong();
            if ("gold".equals(award.get("type").getAsString())) {
                u.gold += num;
            } else if ("diamond".equals(award.get("type").getAsString())) {
                u.diamond += num;
            }
        }
        JsonObject o = new JsonObject();
        o.add("award_list", awards);
        return o;
    }

    private JsonObject diamondPage(StandInUser u) {
        JsonObject o = new JsonObject();
        o.add("payment_list", seed.get("payment_list").deepCopy());
        o.add("shop_list", seed.get("diamond_shop_list").deepCopy());
        o.addProperty("user_diamond", u.diamond);
        return o;
    }

    private JsonObject createOrder(StandInCall call, String goodsType, String shopId, String price) {
        StandInUser u = call.me();
        if (call.str("pay_type").isEmpty()) {
            throw new StandInError("Choose a way to pay");
        }
        String id = "order" + (nextOrderId++);
        long expire = System.currentTimeMillis() / 1000 + 900;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("uid", u.uid);
        order.addProperty("pay_type", call.str("pay_type"));
        order.addProperty("goods_type", goodsType);
        order.addProperty("shop_id", shopId);
        order.addProperty("price", price);
        orders.put(id, order);
        JsonObject info = new JsonObject();
        info.addProperty("code_url", server.getBaseUrl() + "pay/" + id);
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("expire_time", expire);
        o.add("order_info", info);
        return o;
    }

    /** No payment ever reaches this server, so an order of the caller's is unpaid and nothing is granted. */
    private JsonObject checkOrder(StandInCall call) {
        JsonObject order = orders.get(call.str("order_id"));
        if (order == null || order.get("uid").getAsLong() != call.me().uid) {
            throw new StandInError("No such order");
        }
        throw new StandInError("The order is not paid");
    }

    private JsonObject prepareCrowdfunding(StandInCall call) {
        call.me();
        JsonObject goods = new JsonObject();
        goods.addProperty("item_type_id", call.str("item_type_id"));
        goods.addProperty("item_type", call.str("item_type"));
        goods.addProperty("num", call.num("num", 1));
        goods.addProperty("price", call.str("price"));
        JsonObject o = new JsonObject();
        o.addProperty("explain", "");
        o.add("goods_info", goods);
        o.addProperty("default_source", "");
        o.addProperty("crowfunding_describe", "");
        return o;
    }

    // ---- notification center, share, images ----------------------------------------------------

    /**
     * Keeps a message from one user to another for the Messages tab (other areas call it: photos,
     * friends) and tells the receiver's IM sessions with a red point. type: agree, comment, tip, apply.
     */
    void addUserMessage(long to, StandInUser from, String type, String message, String parentId, String parentText, String parentImage, String url) {
        if (from.uid == to) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("message", message);
        m.addProperty("create_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
        m.addProperty("parent_id", parentId);
        m.addProperty("parent_text", parentText);
        m.addProperty("parent_image", parentImage);
        m.addProperty("parent_url", "");
        m.addProperty("url", url);
        m.addProperty("from_uid", String.valueOf(from.uid));
        m.add("user_info", from.userInfo());
        userMessages.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
        if (ImStandInServer.current() != null) {
            JsonObject red = new JsonObject();
            red.addProperty("type", "personal_message");
            red.addProperty("add_num", 1);
            ImStandInServer.current().push(String.valueOf(to), "redPoint", red.toString());
        }
    }

    /** The user's messages from other users, or the system messages of the seed; newest first. */
    private JsonObject messageCenter(StandInCall call) {
        StandInUser me = call.me();
        String type = call.str("type");
        String tag = call.str("tag");
        JsonArray result = new JsonArray();
        if ("user".equals(type)) {
            List<JsonObject> mine = userMessages.getOrDefault(me.uid, new ArrayList<>());
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (tag.isEmpty() || tag.equals(mine.get(i).get("type").getAsString())) {
                    result.add(mine.get(i).deepCopy());
                }
            }
        }
        if ("system".equals(type)) {
            JsonArray all = seed.getAsJsonArray("system_messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject m = all.get(i).getAsJsonObject().deepCopy();
                if (tag.isEmpty() || tag.equals(m.get("tag").getAsString())) {
                    JsonObject from = new JsonObject();
                    from.addProperty("uid", "0");
                    from.addProperty("nickname", m.get("from").getAsString());
                    m.add("user_info", from);
                    m.addProperty("from_uid", "0");
                    result.add(m);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("agree_num", 0);
        o.add("result", result);
        o.add("pages", pages(true, "0"));
        o.add("tags", new JsonArray());
        o.addProperty("default", "");
        return o;
    }

    private JsonObject shareEvent(StandInCall call) {
        StandInUser u = call.me();
        JsonObject share = new JsonObject();
        share.addProperty("source", call.str("source"));
        share.addProperty("source_id", call.str("source_id"));
        share.addProperty("type", call.str("type"));
        List<JsonObject> list = shares.get(u.uid);
        if (list == null) {
            list = new ArrayList<>();
            shares.put(u.uid, list);
        }
        list.add(share);
        JsonObject o = new JsonObject();
        o.addProperty("share_num", list.size());
        return o;
    }

    private JsonObject imageUrl(StandInCall call) {
        call.me();
        JsonObject o = new JsonObject();
        o.addProperty("url", saveImage(call.str("image")));
        return o;
    }

    private static JsonObject pages(boolean finished, String searchId) {
        JsonObject p = new JsonObject();
        p.addProperty("is_finish", finished ? 1 : 0);
        p.addProperty("search_id", searchId);
        return p;
    }
}
