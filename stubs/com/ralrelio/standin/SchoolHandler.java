/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of the school and
 * rewards: homepage gifts, gift bags and benefits, sign-in, missions, lottery and keys, the
 * ferris-wheel game (jobs/economy.md). What the server owns (gifts, gift bags, benefits, sign-in
 * awards, the month suit, missions, lottery pools and prizes, games) is seed.json's "school";
 * each user's own state (signed days, gifts owned and received, claims, tickets, scores)
 * is kept here. Awards move the wallet, gifts and tickets they name; experience goes to the user's
 * info.exp along the level table that the profile area keeps and answers (ProfileHandler); clothes
 * and suits (the economy catalogue's) go to the wardrobe that EconomyHandler keeps.
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

final class SchoolHandler implements StandInHandler {

    /** One user's state in this area. */
    private static final class School {
        final LocalDate firstDay = LocalDate.now();
        final TreeSet<String> signed = new TreeSet<>();
        /** homepage gift id -> owned, bought, received */
        final Map<String, Integer> gifts = new HashMap<>();
        final Map<String, Integer> bought = new HashMap<>();
        final Map<String, Integer> receivedCounts = new LinkedHashMap<>();
        /** received gifts, newest first, as the homepage lists them */
        final List<JsonObject> received = new ArrayList<>();
        /** what may be taken once: "bag:", "benefit:", "mission:<date>:", "cloth:<month>:" */
        final Set<String> claimed = new HashSet<>();
        /** "<date>:<mission type>" -> done that day */
        final Map<String, Integer> done = new HashMap<>();
        int missionGifts;
        /** lottery currency -> tickets owned */
        final Map<String, Integer> tickets = new HashMap<>();
        /** game name -> best score, and this week's best */
        final Map<String, Integer> bestScore = new HashMap<>();
        final Map<String, Integer> weekScore = new HashMap<>();
        String lastGame = "";
    }

    private final HttpStandInServer server;
    private final JsonObject seed;
    private final Map<Long, School> schools = new HashMap<>();
    /** lottery pool id -> its barrage, oldest first */
    private final Map<String, List<String>> drawBarrage = new HashMap<>();
    /** game id -> its barrage, oldest first */
    private final Map<String, List<JsonObject>> gameBarrage = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1;

    SchoolHandler(HttpStandInServer server) {
        this.server = server;
        this.seed = server.seed("school").getAsJsonObject();
        // Gifts without art get plain placeholder pictures of their own, kept and served by the server.
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("image").getAsString().isEmpty()) {
                g.addProperty("image", server.keepPlaceholder("gift" + g.get("id").getAsString(), 96, 96));
                g.addProperty("small_image", server.keepPlaceholder("gift" + g.get("id").getAsString(), 48, 48));
            }
        }
    }

    @Override
    public JsonElement handle(StandInCall call) {
        switch (call.path) {
            case "chs/getUserHomepageGiftSendInfo": return giftSendInfo(call);
            case "chs/buyHomepageGift": return buyGift(call);
            case "chs/batchSendHomepageGift": return sendGifts(call);
            case "chs/getUserReceivedHomepageGiftList": return receivedGiftList(call);
            case "chs/getUserHomepageGiftInfo": return homepageGiftInfo(call);
            case "chsGift/getCommonGift": return giftBag(call);
            case "chsGift/receiveCommonGift": return receiveGiftBag(call);
            case "chsGift/getGiftShowList": return benefitList(call);
            case "chsGift/getBenefit": return benefit(call);
            case "chsGift/getUserBenefitAward": return claimBenefit(call, call.str("channel_id"));
            case "chsGift/getUserAllBenefitAward": return claimBenefit(call, null);
            case "chsInfo/getCheckDateCalender": return signInfo(call.me(), new JsonArray());
            case "chsInfo/checkDate": return signToday(call, false);
            case "chsInfo/fastReceiveCheckDateAward": return signToday(call, true);
            case "chsInfo/fixCheckDate": return fixDay(call);
            case "chsInfo/receiveMonthCloth": return receiveMonthCloth(call);
            case "chsInfo/getHistoryCheckDateCalender": return signHistory(call);
            case "chsInfo/getDailyMissionPage": return missionPage(call);
            case "chsInfo/receiveMissionAward": return claimMission(call);
            case "chsInfo/receiveMissionGift": return claimMissionGift(call);
            case "chsLuckyDraw/getLuckyDrawInfo": return drawInfo(call.me(), pool(call.str("pool_type")));
            case "chsLuckyDraw/getLuckyDrawPoolDetail": return poolDetail(call);
            case "chsLuckyDraw/getLuckyDrawBarrage": return drawBarrage(call);
            case "chsLuckyDraw/buyLuckyDrawTicket": return buyTickets(call);
            case "chsLuckyDraw/getCurrencyLuckyDrawList": return keys(call);
            case "chsPlan/gameListWithRank": return gameList(call);
            case "chsPlan/gameRankWeekList": return rankData(call.me(), game(call.str("name")));
            case "chsPlan/markUserGame": return markGame(call);
            case "chsPlan/playGame":
            case "chsPlan/addUserGameScore":
            case "chsPlan/addUserGameScoreRank": return addScore(call);
            case "chsPlan/playedGame": return playedGame(call);
            case "chsPlan/getUserGameScore": return gameScore(call);
            case "chsPlan/getNewUserBarrage": return gameBarrage(call);
            case "chsPlan/addUserBarrage": return addGameBarrage(call);
            default:
                if (call.path.startsWith("chsLuckyDraw/startLuckyDraw/")) {
                    return draw(call);
                }
                return null;
        }
    }

    // ---- for the accounts area (AccountHandler) -----------------------------------------------

    /** Adds to appInit's data the start dialog's sign-in award (today's, while today is unsigned) and the streak. */
    void addStartData(StandInUser u, JsonObject init) {
        School s = school(u);
        if (!s.signed.contains(today())) {
            init.add("check_date_award", award(dayAward(LocalDate.now())));
        }
        init.addProperty("continuous_check_date", continuous(s));
    }

    /** Gives a new account the register awards, once; the register_award_info its login's init_data carries. */
    JsonObject registerAward(StandInUser u) {
        JsonObject o = new JsonObject();
        o.add("award_list", school(u).claimed.add("register") ? grant(u, seedList("register_awards")) : new JsonArray());
        return o;
    }

    // ---- shared ----------------------------------------------------------------------------------

    private School school(StandInUser u) {
        School s = schools.get(u.uid);
        if (s == null) {
            s = new School();
            schools.put(u.uid, s);
        }
        return s;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private void countDone(School s, String type, int n) {
        s.done.merge(today() + ":" + type, n, Integer::sum);
    }

    private JsonArray seedList(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (value.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject without(JsonObject o, String... keys) {
        JsonObject copy = o.deepCopy();
        for (String k : keys) {
            copy.remove(k);
        }
        return copy;
    }

    /** The list's page from offset search_id: result, and pages {is_finish, search_id} for the next. */
    private static JsonObject page(List<? extends JsonElement> all, StandInCall call, int defaultLimit) {
        int from = (int) Math.max(0, call.num("search_id", 0));
        int limit = (int) Math.max(1, call.num("limit", defaultLimit));
        JsonArray result = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + limit); i++) {
            result.add(all.get(i));
        }
        int next = Math.min(all.size(), from + limit);
        JsonObject pages = new JsonObject();
        pages.addProperty("is_finish", next >= all.size() ? 1 : 0);
        pages.addProperty("search_id", String.valueOf(next));
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("pages", pages);
        return o;
    }

    /** Gives the awards to u (wallet, experience, gifts, mission gifts) and answers them in the app's Award shape. */
    private JsonArray grant(StandInUser u, JsonArray awards) {
        JsonArray out = new JsonArray();
        for (JsonElement e : awards) {
            out.add(grant(u, e.getAsJsonObject()));
        }
        return out;
    }

    private JsonObject grant(StandInUser u, JsonObject seedAward) {
        School s = school(u);
        JsonObject a = award(seedAward);
        int num = a.get("num").getAsInt();
        String type = a.get("type").getAsString();
        if ("cloth".equals(type) || "suit".equals(type)) {
            return server.handler(EconomyHandler.class).giveWearable(u, type, a.get("id").getAsString());
        }
        switch (type) {
            case "gold": u.gold += num; break;
            case "diamond": u.diamond += num; break;
            case "homepage_gift": s.gifts.merge(a.get("id").getAsString(), num, Integer::sum); break;
            case "mission_gift": s.missionGifts += num; break;
            case "experience": a.addProperty("detail", addExperience(u, num).toString()); break;
            default: break;
        }
        return a;
    }

    /** A seeded award in the app's Award shape (detail as a JSON string). */
    private static JsonObject award(JsonObject seedAward) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"id", "type", "image", "name"}) {
            a.addProperty(k, seedAward.has(k) ? seedAward.get(k).getAsString() : "");
        }
        a.addProperty("num", seedAward.has("num") ? seedAward.get("num").getAsInt() : 1);
        a.addProperty("level", seedAward.has("level") ? seedAward.get("level").getAsInt() : 0);
        a.addProperty("box_level", 0);
        a.addProperty("is_hide", false);
        a.addProperty("need_replace", false);
        a.addProperty("not_handle", false);
        JsonElement detail = seedAward.has("detail") ? seedAward.get("detail") : new JsonObject();
        a.addProperty("detail", detail.isJsonPrimitive() ? detail.getAsString() : detail.toString());
        return a;
    }

    private static JsonArray awards(JsonArray seedAwards) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seedAwards) {
            out.add(award(e.getAsJsonObject()));
        }
        return out;
    }

    // ---- levels ----------------------------------------------------------------------------------

    /** The level table (the profile area's, which answers the level info): levels ascend by "exp". */
    private JsonArray levels() {
        return server.seed("profile").getAsJsonObject().getAsJsonArray("levels");
    }

    /** The level that exp reaches. */
    private JsonObject levelFor(long exp) {
        JsonObject reached = null;
        for (JsonElement e : levels()) {
            if (e.getAsJsonObject().get("exp").getAsLong() <= exp) {
                reached = e.getAsJsonObject();
            }
        }
        return reached;
    }

    private JsonObject nextLevel(JsonObject level) {
        JsonArray levels = levels();
        for (int i = 0; i + 1 < levels.size(); i++) {
            if (levels.get(i).getAsJsonObject().equals(level)) {
                return levels.get(i + 1).getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds experience (the profile's info.exp); the levels passed give their awards. The detail of the experience award. */
    private JsonObject addExperience(StandInUser u, int num) {
        long exp = (u.info.has("exp") ? u.info.get("exp").getAsLong() : 0) + num;
        JsonObject old = levelFor(exp - num);
        u.info.addProperty("exp", exp);
        JsonObject now = levelFor(exp);
        JsonObject awardMap = new JsonObject();
        for (JsonObject l = nextLevel(old); l != null && l.get("exp").getAsLong() <= exp; l = nextLevel(l)) {
            awardMap.add(l.get("level").getAsString(), grant(u, l.has("award_list") ? l.getAsJsonArray("award_list") : new JsonArray()));
        }
        u.info.addProperty("level", now.get("level").getAsInt());
        u.info.addProperty("stage", now.get("stage").getAsInt());
        JsonObject d = new JsonObject();
        d.addProperty("old_level", old.get("level").getAsInt());
        d.addProperty("new_level", now.get("level").getAsInt());
        d.addProperty("old_stage", old.get("stage").getAsInt());
        d.addProperty("new_stage", now.get("stage").getAsInt());
        d.addProperty("percent", progress(exp, now));
        d.add("award_map", awardMap);
        return d;
    }

    private float progress(long exp, JsonObject level) {
        JsonObject next = nextLevel(level);
        if (next == null) {
            return 1f;
        }
        long from = level.get("exp").getAsLong();
        return (exp - from) / (float) (next.get("exp").getAsLong() - from);
    }

    // ---- homepage gifts --------------------------------------------------------------------------

    private JsonObject giftModel(School s, JsonObject g) {
        JsonObject o = without(g, "remain_buy_num");
        String id = g.get("id").getAsString();
        o.addProperty("user_number", String.valueOf(s.gifts.getOrDefault(id, 0)));
        o.addProperty("remain_buy_num", g.get("remain_buy_num").getAsInt() - s.bought.getOrDefault(id, 0));
        return o;
    }

    private JsonElement giftSendInfo(StandInCall call) {
        School s = school(call.me());
        JsonArray gifts = new JsonArray();
        for (JsonElement e : seedList("gifts")) {
            gifts.add(giftModel(s, e.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("gifts", gifts);
        o.addProperty("max_select_count", 99);
        o.add("current_gift", gifts.size() > 0 ? gifts.get(0) : new JsonObject());
        return o;
    }

    private JsonElement buyGift(StandInCall call) {
        StandInUser u = call.me();
        School s = school(u);
        JsonObject g = find(seedList("gifts"), "id", call.str("gift_id"));
        int n = (int) call.num("gift_num", 0);
        if (g == null || n <= 0) {
            throw new StandInError("No such gift");
        }
        JsonObject price = g.getAsJsonObject("price_info");
        String type = price.get("type").getAsString();
        if ("rmb".equals(type)) {
            throw new StandInError("This gift is bought by payment");
        }
        if (giftModel(s, g).get("remain_buy_num").getAsInt() < n) {
            throw new StandInError("No more of this gift can be bought");
        }
        server.spend(u, type, price.get("price").getAsLong() * n);
        s.bought.merge(g.get("id").getAsString(), n, Integer::sum);
        JsonObject award = g.deepCopy();
        award.addProperty("type", "homepage_gift");
        award.addProperty("num", n);
        JsonArray list = new JsonArray();
        list.add(grant(u, award));
        JsonObject o = new JsonObject();
        o.add("award_list", list);
        return o;
    }

    private JsonElement sendGifts(StandInCall call) {
        StandInUser u = call.me();
        School s = school(u);
        StandInUser to = server.user(call.num("uid", 0));
        if (to == null) {
            throw new StandInError("No such user");
        }
        JsonElement ids = call.fields.get("gift_ids");
        if (ids != null && ids.isJsonPrimitive()) {
            ids = JsonParser.parseString(ids.getAsString());
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : ids == null ? new JsonArray() : ids.getAsJsonArray()) {
            counts.merge(e.getAsString(), 1, Integer::sum);
        }
        if (counts.isEmpty()) {
            throw new StandInError("Choose a gift");
        }
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            if (s.gifts.getOrDefault(c.getKey(), 0) < c.getValue()) {
                throw new StandInError("Not enough gifts");
            }
        }
        School receiver = school(to);
        JsonArray giftList = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject g = find(seedList("gifts"), "id", c.getKey());
            s.gifts.merge(c.getKey(), -c.getValue(), Integer::sum);
            receiver.receivedCounts.merge(c.getKey(), c.getValue(), Integer::sum);
            JsonArray unitIds = new JsonArray();
            for (int i = 0; i < c.getValue(); i++) {
                long id = nextId++;
                unitIds.add(id);
                JsonObject record = new JsonObject();
                record.add("user_info", u.userInfo());
                record.addProperty("is_star", 0);
                record.addProperty("create_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
                record.add("gift_info", receivedGift(g, 1));
                receiver.received.add(0, record);
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("type", g.get("id").getAsString());
            for (String k : new String[]{"name", "image", "zip", "level"}) {
                sent.add(k, g.get(k));
            }
            sent.add("gift_ids", unitIds);
            giftList.add(sent);
        }
        countDone(s, "send_gift", counts.values().stream().mapToInt(Integer::intValue).sum());
        JsonObject o = new JsonObject();
        o.add("gift_list", giftList);
        o.addProperty("is_send_message", true);
        return o;
    }

    /** A gift in the received lists' GiftInfo shape. */
    private static JsonObject receivedGift(JsonObject g, int num) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "name", "image", "small_image", "zip", "level"}) {
            o.add(k, g.get(k));
        }
        o.addProperty("num", num);
        return o;
    }

    private List<JsonObject> receivedGifts(School s) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, Integer> c : s.receivedCounts.entrySet()) {
            list.add(receivedGift(find(seedList("gifts"), "id", c.getKey()), c.getValue()));
        }
        return list;
    }

    private StandInUser owner(StandInCall call) {
        StandInUser me = call.me();
        StandInUser u = call.str("uid").isEmpty() ? me : server.user(call.num("uid", 0));
        if (u == null) {
            throw new StandInError("No such user");
        }
        return u;
    }

    private JsonElement receivedGiftList(StandInCall call) {
        return page(receivedGifts(school(owner(call))), call, 18);
    }

    private JsonElement homepageGiftInfo(StandInCall call) {
        School s = school(owner(call));
        JsonObject o = new JsonObject();
        o.add("send_message_list", page(s.received, call, 20));
        JsonObject flowers = new JsonObject();
        flowers.addProperty("num", s.received.size());
        flowers.addProperty("image", "");
        o.add("flower_info", flowers);
        JsonArray gifts = new JsonArray();
        receivedGifts(s).forEach(gifts::add);
        o.add("gift_list", gifts);
        return o;
    }

    // ---- gift bags and benefits ------------------------------------------------------------------

    private JsonObject bag(StandInCall call) {
        for (JsonElement e : seedList("gift_bags")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("type").getAsString().equals(call.str("type")) && b.get("type_id").getAsString().equals(call.str("type_id"))) {
                return b;
            }
        }
        throw new StandInError("No such gift bag");
    }

    private JsonElement giftBag(StandInCall call) {
        School s = school(call.me());
        JsonObject b = bag(call);
        boolean received = s.claimed.contains("bag:" + b.get("type") + ":" + b.get("type_id"));
        String button = b.get("button_type").getAsString();
        JsonObject o = without(b, "awards", "price", "goods_type");
        o.addProperty("button_type", "receive".equals(button) && received ? "gray" : button);
        JsonObject info = new JsonObject();
        info.addProperty("text", received ? "Received" : b.get("title").getAsString());
        info.addProperty("price", b.has("price") ? b.get("price").getAsString() : "0");
        info.addProperty("goods_type", b.has("goods_type") ? b.get("goods_type").getAsString() : "");
        info.addProperty("goods_id", b.get("type_id").getAsString());
        info.addProperty("can_buy", true);
        info.addProperty("error_message", "");
        info.addProperty("toast", "");
        o.add("button_info", info);
        o.addProperty("end_datetime", HttpStandInServer.datetime(System.currentTimeMillis() + 7L * 86400000));
        o.add("payment_list", new JsonArray());
        o.add("page_list", new JsonArray());
        return o;
    }

    private JsonElement receiveGiftBag(StandInCall call) {
        StandInUser u = call.me();
        School s = school(u);
        JsonObject b = bag(call);
        if (!"receive".equals(b.get("button_type").getAsString())) {
            throw new StandInError("This gift bag is bought by payment");
        }
        if (!s.claimed.add("bag:" + b.get("type") + ":" + b.get("type_id"))) {
            throw new StandInError("Already received");
        }
        JsonObject o = new JsonObject();
        o.add("award_list", grant(u, b.getAsJsonArray("awards")));
        return o;
    }

    /** available, finished, or wait for a day still to come (days count from the user's first day here). */
    private String benefitState(School s, JsonObject day) {
        if (s.claimed.contains("benefit:" + day.get("id").getAsString())) {
            return "finished";
        }
        long dayNumber = java.time.temporal.ChronoUnit.DAYS.between(s.firstDay, LocalDate.now()) + 1;
        return day.get("day").getAsLong() <= dayNumber ? "available" : "wait";
    }

    private JsonElement benefitList(StandInCall call) {
        School s = school(call.me());
        JsonArray result = new JsonArray();
        boolean any = false;
        for (JsonElement e : seedList("benefits")) {
            JsonObject b = without(e.getAsJsonObject(), "days", "title");
            boolean red = false;
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("days")) {
                red |= "available".equals(benefitState(s, d.getAsJsonObject()));
            }
            b.addProperty("is_red", red);
            any |= red;
            result.add(b);
        }
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.addProperty("show_receive_all", any);
        return o;
    }

    private JsonElement benefit(StandInCall call) {
        School s = school(call.me());
        JsonObject b = find(seedList("benefits"), "type_id", call.str("id"));
        if (b == null) {
            throw new StandInError("No such benefit");
        }
        JsonArray days = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("days")) {
            JsonObject d = without(e.getAsJsonObject(), "award");
            d.addProperty("state", benefitState(s, e.getAsJsonObject()));
            d.addProperty("show_award_pic", e.getAsJsonObject().getAsJsonObject("award").get("image").getAsString());
            days.add(d);
        }
        JsonObject page = new JsonObject();
        page.add("detail_list_info", days);
        page.addProperty("is_now_page", true);
        page.addProperty("image", b.get("image").getAsString());
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject o = new JsonObject();
        o.addProperty("title", b.get("title").getAsString());
        o.addProperty("image", b.get("image").getAsString());
        o.addProperty("button_type", "gray");
        o.add("page_list", pages);
        return o;
    }

    /** One day's award (by its id), or with id null every available day of every benefit. */
    private JsonElement claimBenefit(StandInCall call, String id) {
        StandInUser u = call.me();
        School s = school(u);
        JsonArray awards = new JsonArray();
        for (JsonElement b : seedList("benefits")) {
            for (JsonElement e : b.getAsJsonObject().getAsJsonArray("days")) {
                JsonObject d = e.getAsJsonObject();
                if ((id == null || id.equals(d.get("id").getAsString())) && "available".equals(benefitState(s, d))) {
                    s.claimed.add("benefit:" + d.get("id").getAsString());
                    awards.add(d.getAsJsonObject("award"));
                }
            }
        }
        if (awards.size() == 0) {
            throw new StandInError("Nothing to receive");
        }
        JsonObject o = new JsonObject();
        o.add("award_list", grant(u, awards));
        return o;
    }

    // ---- sign-in ---------------------------------------------------------------------------------

    private JsonObject dayAward(LocalDate day) {
        JsonArray awards = seedList("check_date_awards");
        return awards.get((day.getDayOfMonth() - 1) % awards.size()).getAsJsonObject();
    }

    private JsonArray calendar(School s, YearMonth month) {
        JsonArray days = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate date = month.atDay(d);
            String status = s.signed.contains(date.toString()) ? "DONE"
                    : date.equals(today) ? "doing" : date.isBefore(today) ? "fix" : "wait";
            JsonObject o = new JsonObject();
            o.addProperty("day", d);
            o.addProperty("date", date.toString());
            o.addProperty("status", status);
            o.add("award", award(dayAward(date)));
            days.add(o);
        }
        return days;
    }

    private int signedInMonth(School s) {
        String month = YearMonth.now().toString();
        return (int) s.signed.stream().filter(d -> d.startsWith(month)).count();
    }

    private int continuous(School s) {
        LocalDate d = LocalDate.now();
        if (!s.signed.contains(d.toString())) {
            d = d.minusDays(1);
        }
        int n = 0;
        for (; s.signed.contains(d.toString()); d = d.minusDays(1)) {
            n++;
        }
        return n;
    }

    private JsonObject monthSuit(School s) {
        JsonObject suit = seed.getAsJsonObject("month_suit");
        JsonObject o = new JsonObject();
        o.add("month_suit_image", suit.get("month_suit_image"));
        o.addProperty("check_date_num", signedInMonth(s));
        JsonArray cloths = new JsonArray();
        for (JsonElement e : suit.getAsJsonArray("month_cloth_list")) {
            JsonObject c = without(e.getAsJsonObject(), "award");
            c.addProperty("can_receive", signedInMonth(s) >= c.get("check_date_num").getAsInt());
            c.addProperty("is_received", s.claimed.contains("cloth:" + YearMonth.now() + ":" + c.get("id").getAsString()));
            cloths.add(c);
        }
        o.add("month_cloth_list", cloths);
        return o;
    }

    /** The calendar read, and the answer of every sign-in write (with the awards just given). */
    private JsonObject signInfo(StandInUser u, JsonArray awards) {
        School s = school(u);
        JsonObject o = new JsonObject();
        o.add("check_date_list", calendar(s, YearMonth.now()));
        o.addProperty("total_check_date", signedInMonth(s));
        o.addProperty("continuous_check_date", continuous(s));
        o.add("month_suit_info", monthSuit(s));
        o.add("fix_check_info", seed.get("fix_check_info"));
        o.add("award_list", awards);
        return o;
    }

    private JsonObject sign(StandInUser u, LocalDate day) {
        School s = school(u);
        s.signed.add(day.toString());
        countDone(s, "check_date", 1);
        return grant(u, dayAward(day));
    }

    /** Today's sign-in; fast receive also takes every month cloth now due, and refuses only when nothing is left. */
    private JsonElement signToday(StandInCall call, boolean fast) {
        StandInUser u = call.me();
        School s = school(u);
        JsonArray awards = new JsonArray();
        if (!s.signed.contains(today())) {
            awards.add(sign(u, LocalDate.now()));
        } else if (!fast) {
            throw new StandInError("Already signed in today");
        }
        if (fast) {
            for (JsonElement e : monthSuit(s).getAsJsonArray("month_cloth_list")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("can_receive").getAsBoolean() && !c.get("is_received").getAsBoolean()) {
                    awards.add(receiveCloth(u, c.get("id").getAsString()));
                }
            }
            if (awards.size() == 0) {
                throw new StandInError("Nothing to receive");
            }
        }
        return signInfo(u, awards);
    }

    private JsonElement fixDay(StandInCall call) {
        StandInUser u = call.me();
        School s = school(u);
        LocalDate day;
        try {
            day = LocalDate.parse(call.str("date"));
        } catch (RuntimeException e) {
            throw new StandInError("No such day");
        }
        if (s.signed.contains(day.toString()) || !day.isBefore(LocalDate.now()) || !YearMonth.from(day).equals(YearMonth.now())) {
            throw new StandInError("Only a missed day of this month can be fixed");
        }
        JsonObject price = seed.getAsJsonObject("fix_check_info");
        server.spend(u, price.get("type").getAsString(), price.get("amount").getAsLong());
        JsonArray awards = new JsonArray();
        awards.add(sign(u, day));
        return signInfo(u, awards);
    }

    private JsonObject receiveCloth(StandInUser u, String id) {
        School s = school(u);
        JsonObject c = find(seed.getAsJsonObject("month_suit").getAsJsonArray("month_cloth_list"), "id", id);
        if (c == null) {
            throw new StandInError("No such cloth");
        }
        if (signedInMonth(s) < c.get("check_date_num").getAsInt()) {
            throw new StandInError("Sign in more days first");
        }
        if (!s.claimed.add("cloth:" + YearMonth.now() + ":" + id)) {
            throw new StandInError("Already received");
        }
        return grant(u, c.getAsJsonObject("award"));
    }

    private JsonElement receiveMonthCloth(StandInCall call) {
        StandInUser u = call.me();
        JsonArray awards = new JsonArray();
        awards.add(receiveCloth(u, call.str("month_cloth_id")));
        return signInfo(u, awards);
    }

    /** Each month from the first signed one to this one, newest first. */
    private JsonElement signHistory(StandInCall call) {
        School s = school(call.me());
        List<JsonObject> months = new ArrayList<>();
        YearMonth first = s.signed.isEmpty() ? YearMonth.now() : YearMonth.parse(s.signed.first().substring(0, 7));
        for (YearMonth m = YearMonth.now(); !m.isBefore(first); m = m.minusMonths(1)) {
            JsonObject o = new JsonObject();
            o.add("check_date_list", calendar(s, m));
            o.addProperty("month", m.toString());
            o.addProperty("title", m.toString());
            months.add(o);
        }
        JsonObject o = page(months, call, 12);
        o.add("list", o.remove("result"));
        o.addProperty("title", "Sign-in history");
        o.addProperty("header_text", "");
        return o;
    }

    // ---- daily missions --------------------------------------------------------------------------

    private JsonObject mission(School s, JsonObject m) {
        JsonObject o = m.deepCopy();
        int num = m.get("num").getAsInt();
        int progress = "login".equals(m.get("type").getAsString()) ? num
                : Math.min(num, s.done.getOrDefault(today() + ":" + m.get("type").getAsString(), 0));
        o.addProperty("progress", progress);
        o.addProperty("status", s.claimed.contains("mission:" + today() + ":" + m.get("id")) ? 2 : progress >= num ? 1 : 0);
        return o;
    }

    private JsonElement missionPage(StandInCall call) {
        School s = school(call.me());
        JsonArray list = new JsonArray();
        for (JsonElement e : seedList("missions")) {
            list.add(mission(s, e.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("mission_gift_num", s.missionGifts);
        o.add("mission_gift_cost_once", seed.get("mission_gift_cost_once"));
        o.add("mission_list", list);
        return o;
    }

    private JsonElement claimMission(StandInCall call) {
        StandInUser u = call.me();
        School s = school(u);
        JsonObject m = find(seedList("missions"), "id", call.str("mission_id"));
        if (m == null) {
            throw new StandInError("No such mission");
        }
        int status = mission(s, m).get("status").getAsInt();
        if (status != 1) {
            throw new StandInError(status == 2 ? "Already claimed" : "The mission is not done yet");
        }
        s.claimed.add("mission:" + today() + ":" + m.get("id"));
        JsonArray awards = new JsonArray();
        JsonObject exp = new JsonObject();
        exp.addProperty("type", "experience");
        exp.addProperty("name", "Experience");
        exp.add("num", m.get("exp"));
        awards.add(exp);
        JsonObject gifts = new JsonObject();
        gifts.addProperty("type", "mission_gift");
        gifts.addProperty("name", "Mission gift");
        gifts.add("num", m.get("gift_num"));
        awards.add(gifts);
        JsonObject o = new JsonObject();
        o.add("award_list", grant(u, awards));
        return o;
    }

    private JsonElement claimMissionGift(StandInCall call) {
        StandInUser u = call.me();
        School s = school(u);
        int cost = seed.get("mission_gift_cost_once").getAsInt();
        if (s.missionGifts < cost) {
            throw new StandInError("Not enough mission gifts");
        }
        s.missionGifts -= cost;
        JsonObject o = new JsonObject();
        o.add("award_list", grant(u, seedList("mission_gift_awards")));
        return o;
    }

    // ---- lottery ---------------------------------------------------------------------------------

    /** The pool by id (or by type); the first where none is named. */
    private JsonObject pool(String idOrType) {
        JsonArray pools = seedList("lottery_pools");
        for (JsonElement e : pools) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(idOrType) || p.get("pool_type").getAsString().equals(idOrType)) {
                return p;
            }
        }
        if (!idOrType.isEmpty()) {
            throw new StandInError("No such lottery pool");
        }
        return pools.get(0).getAsJsonObject();
    }

    private static boolean isWallet(String currency) {
        return "gold".equals(currency) || "diamond".equals(currency);
    }

    private long owned(StandInUser u, String currency) {
        return "gold".equals(currency) ? u.gold : "diamond".equals(currency) ? u.diamond
                : school(u).tickets.getOrDefault(currency, 0);
    }

    private JsonObject currencyInfo(StandInUser u, String currency) {
        JsonObject c = seed.getAsJsonObject("lottery_currencies").getAsJsonObject(currency).deepCopy();
        c.addProperty("type", currency);
        c.addProperty("num", owned(u, currency));
        return c;
    }

    private JsonElement drawInfo(StandInUser u, JsonObject pool) {
        JsonObject o = new JsonObject();
        o.add("lucky_draw_info", without(pool, "prizes"));
        o.add("currency_info", currencyInfo(u, pool.get("currency").getAsString()));
        JsonArray ids = new JsonArray();
        for (JsonElement e : seedList("lottery_pools")) {
            ids.add(e.getAsJsonObject().get("id"));
        }
        o.add("pool_type_list", ids);
        o.add("pool_red_ids", new JsonArray());
        o.addProperty("has_activity", false);
        o.addProperty("owned", "");
        return o;
    }

    private JsonElement poolDetail(StandInCall call) {
        JsonObject p = pool(call.str("id"));
        JsonArray prizes = p.getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement e : prizes) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        JsonArray probList = new JsonArray();
        for (JsonElement e : prizes) {
            JsonObject row = new JsonObject();
            row.add("name", e.getAsJsonObject().get("name"));
            row.addProperty("prob", Math.round(1000f * e.getAsJsonObject().get("weight").getAsInt() / total) / 10f + "%");
            probList.add(row);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("title", p.get("name").getAsString());
        JsonArray list = awards(prizes);
        for (JsonElement e : list) {
            e.getAsJsonObject().add("icon", e.getAsJsonObject().get("image"));
        }
        detail.add("list", list);
        JsonObject prob = new JsonObject();
        prob.addProperty("title", p.get("name").getAsString());
        prob.add("prob_list", probList);
        JsonObject probInfo = new JsonObject();
        probInfo.addProperty("title", "Probabilities");
        probInfo.add("prob_info", new JsonArray());
        probInfo.getAsJsonArray("prob_info").add(prob);
        JsonObject o = new JsonObject();
        o.add("awards_detail", new JsonArray());
        o.getAsJsonArray("awards_detail").add(detail);
        o.add("prob_info", probInfo);
        return o;
    }

    private JsonElement draw(StandInCall call) {
        StandInUser u = call.me();
        School s = school(u);
        String[] parts = call.path.split("/");
        int times = "10".equals(parts[parts.length - 1]) ? 10 : 1;
        JsonObject p = pool(call.str("id"));
        String currency = p.get("currency").getAsString();
        long cost = p.get(times == 10 ? "price_ten_times" : "price_once").getAsLong();
        if (isWallet(currency)) {
            server.spend(u, currency, cost);
        } else if (owned(u, currency) < cost) {
            throw new StandInError("Not enough tickets");
        } else {
            s.tickets.merge(currency, (int) -cost, Integer::sum);
        }
        JsonArray prizes = p.getAsJsonArray("prizes");
        int total = 0;
        for (JsonElement e : prizes) {
            total += e.getAsJsonObject().get("weight").getAsInt();
        }
        JsonArray won = new JsonArray();
        for (int i = 0; i < times; i++) {
            int r = random.nextInt(total);
            for (JsonElement e : prizes) {
                r -= e.getAsJsonObject().get("weight").getAsInt();
                if (r < 0) {
                    won.add(e);
                    drawBarrage.computeIfAbsent(p.get("id").getAsString(), k -> new ArrayList<>())
                            .add(u.nickname() + " drew " + e.getAsJsonObject().get("name").getAsString());
                    break;
                }
            }
        }
        countDone(s, "lucky_draw", times);
        JsonObject o = new JsonObject();
        o.add("award_list", grant(u, won));
        o.addProperty("currency_type", currency);
        o.addProperty("cost", cost);
        return o;
    }

    private JsonElement drawBarrage(StandInCall call) {
        call.me();
        List<String> all = drawBarrage.getOrDefault(call.str("lucky_draw_id"), new ArrayList<>());
        int from = (int) Math.min(all.size(), Math.max(0, call.num("last_newest_id", 0)));
        JsonArray result = new JsonArray();
        for (String m : all.subList(from, all.size())) {
            JsonObject o = new JsonObject();
            o.addProperty("message", m);
            result.add(o);
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("is_finish", 1);
        pages.addProperty("search_id", String.valueOf(all.size()));
        JsonObject o = new JsonObject();
        o.addProperty("newest_id", all.size());
        o.add("result", result);
        o.add("pages", pages);
        return o;
    }

    private JsonElement buyTickets(StandInCall call) {
        StandInUser u = call.me();
        JsonObject p = pool(call.str("lucky_draw_id"));
        String currency = p.get("currency").getAsString();
        int n = (int) call.num("num", 0);
        if (isWallet(currency) || n <= 0) {
            throw new StandInError("No tickets to buy");
        }
        JsonObject c = currencyInfo(u, currency);
        String pay = c.get("exchange_currency").getAsString();
        long cost = c.get("exchange_cost").getAsLong() * n;
        server.spend(u, pay, cost);
        school(u).tickets.merge(currency, n, Integer::sum);
        JsonObject o = new JsonObject();
        o.addProperty("lucky_draw_id", p.get("id").getAsString());
        o.addProperty("currency_type", currency);
        o.addProperty("num", n);
        o.addProperty("exchange_currency", pay);
        o.addProperty("exchange_cost", cost);
        return o;
    }

    /** The ticket currencies of the pools, with how many of each the user holds. */
    private JsonElement keys(StandInCall call) {
        StandInUser u = owner(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seedList("lottery_pools")) {
            JsonObject p = e.getAsJsonObject();
            String currency = p.get("currency").getAsString();
            if (isWallet(currency)) {
                continue;
            }
            JsonObject k = currencyInfo(u, currency);
            k.addProperty("id", currency);
            k.add("lucky_draw_id", p.get("id"));
            k.add("lucky_draw_name", p.get("name"));
            k.addProperty("can_buy", true);
            k.addProperty("is_activity", false);
            k.addProperty("is_bought", 0);
            list.add(k);
        }
        return page(list, call, 20);
    }

    // ---- the ferris-wheel game -------------------------------------------------------------------

    private JsonObject game(String name) {
        JsonObject g = find(seedList("games"), "name", name);
        if (g == null) {
            throw new StandInError("No such game");
        }
        return g;
    }

    /** The game's week rank, best first, with the user's own place. */
    private JsonObject rankData(StandInUser me, JsonObject game) {
        String name = game.get("name").getAsString();
        List<StandInUser> ranked = new ArrayList<>();
        for (StandInUser u : server.users()) {
            if (schools.containsKey(u.uid) && school(u).weekScore.containsKey(name)) {
                ranked.add(u);
            }
        }
        ranked.sort((a, b) -> school(b).weekScore.get(name) - school(a).weekScore.get(name));
        JsonArray list = new JsonArray();
        for (StandInUser u : ranked) {
            JsonObject row = new JsonObject();
            row.addProperty("score", String.valueOf(school(u).weekScore.get(name)));
            row.add("userInfo", u.userInfo());
            list.add(row);
        }
        School s = school(me);
        JsonObject o = new JsonObject();
        o.addProperty("score", s.weekScore.getOrDefault(name, 0));
        o.addProperty("max_score", s.bestScore.getOrDefault(name, 0));
        o.addProperty("rank", ranked.contains(me) ? String.valueOf(ranked.indexOf(me) + 1) : "-");
        o.addProperty("game_tag", "");
        o.addProperty("is_barrage", 1);
        o.addProperty("is_barrage_emotion", 0);
        o.add("list", list);
        return o;
    }

    private JsonElement gameList(StandInCall call) {
        StandInUser me = call.me();
        School s = school(me);
        JsonArray games = seedList("games");
        JsonArray result = new JsonArray();
        int current = 0;
        for (int i = 0; i < games.size(); i++) {
            JsonObject g = games.get(i).getAsJsonObject().deepCopy();
            String name = g.get("name").getAsString();
            g.addProperty("url", server.getBaseUrl() + g.get("url").getAsString());
            g.addProperty("max_score", s.bestScore.getOrDefault(name, 0));
            g.addProperty("rank", rankData(me, g).get("rank").getAsString());
            current = name.equals(s.lastGame) ? i : current;
            result.add(g);
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("page", call.num("page", 0));
        pages.addProperty("pageCount", 1);
        pages.addProperty("itemCount", games.size());
        JsonObject o = new JsonObject();
        o.add("result", result);
        o.add("pages", pages);
        o.addProperty("rank_index", current);
        o.add("rank_data", rankData(me, games.get(current).getAsJsonObject()));
        return o;
    }

    private JsonElement markGame(StandInCall call) {
        School s = school(call.me());
        s.lastGame = game(call.str("name")).get("name").getAsString();
        return new JsonObject();
    }

    private JsonElement playedGame(StandInCall call) {
        School s = school(call.me());
        game(call.str("name"));
        countDone(s, "play_game", 1);
        return new JsonObject();
    }

    private JsonElement addScore(StandInCall call) {
        School s = school(call.me());
        String name = game(call.str("name")).get("name").getAsString();
        int score = (int) call.num("score", 0);
        s.bestScore.merge(name, score, Math::max);
        s.weekScore.merge(name, score, Math::max);
        return gameScore(call);
    }

    private JsonElement gameScore(StandInCall call) {
        School s = school(call.me());
        String name = call.str("name");
        JsonObject o = new JsonObject();
        o.addProperty("score", s.bestScore.getOrDefault(name, 0));
        o.addProperty("week_score", s.weekScore.getOrDefault(name, 0));
        return o;
    }

    private JsonElement gameBarrage(StandInCall call) {
        call.me();
        return page(gameBarrage.getOrDefault(call.str("info_type"), new ArrayList<>()), call, 20);
    }

    /** The first barrage of the day is free, each later one costs barrage_gold. */
    private JsonElement addGameBarrage(StandInCall call) {
        StandInUser u = call.me();
        School s = school(u);
        String content = call.str("content").trim();
        if (content.isEmpty()) {
            throw new StandInError("Write something first");
        }
        long price = s.done.getOrDefault(today() + ":barrage", 0) == 0 ? 0 : seed.get("barrage_gold").getAsLong();
        server.spend(u, "gold", price);
        countDone(s, "barrage", 1);
        JsonObject b = new JsonObject();
        b.addProperty("id", String.valueOf(nextId++));
        b.addProperty("content", content);
        b.addProperty("vip_level", 0);
        gameBarrage.computeIfAbsent(call.str("info_type"), k -> new ArrayList<>()).add(0, b);
        JsonObject o = new JsonObject();
        o.add("barrage_gold", seed.get("barrage_gold"));
        o.addProperty("gold", u.gold);
        return o;
    }
}
