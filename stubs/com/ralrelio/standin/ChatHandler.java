/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of chat: friends,
 * applies, blacklist, chat uploads (whole or in parts), red packets, chat permission, emoji shop and
 * own emojis, the chat tab's weather (jobs/chat.md). Friendships themselves are kept by the IM stand-in (ImStandInServer), which
 * accepting and deleting here change, so both servers agree.
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ChatHandler implements StandInHandler {

    private final HttpStandInServer server;
    /** uid -> the uids on that user's blacklist, oldest first */
    private final Map<Long, Set<Long>> blacklists = new LinkedHashMap<>();
    /** friend applications {id, uid (the one asked), apply_uid, status apply|receive|reject}, oldest first */
    private final List<JsonObject> applies = new ArrayList<>();
    /** friends who deleted a user, for that user to win back: {id, _owner, uid} */
    private final List<JsonObject> recalls = new ArrayList<>();
    /** red packet id -> {id, uid, gold, receive_gold, num, receive_num, type, type_id, _receipts[{receive_uid, receive_gold}]} */
    private final Map<Long, JsonObject> packets = new LinkedHashMap<>();
    /** emotion id -> {id, uid, name, price, sold_num, url, type, width, height, disabled} */
    private final Map<Long, JsonObject> emotions = new LinkedHashMap<>();
    /** uid -> own emoji keyboard: {user_emotion_id, emotion_id, weight} */
    private final Map<Long, List<JsonObject>> userEmotions = new LinkedHashMap<>();
    /** purchases {uid, emotion_id, buy_num, create_datetime} */
    private final List<JsonObject> purchases = new ArrayList<>();
    /** chunked uploads under way: upload id -> {file type, part number -> bytes} */
    private final Map<Long, ChunkUpload> uploads = new LinkedHashMap<>();
    private long ids = 1;

    ChatHandler(HttpStandInServer server) {
        this.server = server;
        JsonObject seed = server.seed("chat").getAsJsonObject();
        if (seed.has("emotions")) {
            for (JsonElement e : seed.getAsJsonArray("emotions")) {
                JsonObject o = e.getAsJsonObject();
                emotions.put(o.get("id").getAsLong(), o);
                ids = Math.max(ids, o.get("id").getAsLong() + 1);
            }
        }
    }

    /** Whether uid has put target on its blacklist (other areas call it: profiles, photos). */
    public boolean blacklisted(long uid, long target) {
        synchronized (server) {
            Set<Long> list = blacklists.get(uid);
            return list != null && list.contains(target);
        }
    }

    @Override
    public JsonElement handle(StandInCall call) {
        switch (call.path) {
            case "chsFriend/searchFriend": return searchFriend(call);
            case "chsFriend/applyFriend": return applyFriend(call);
            case "chsFriend/applyFriendList": return page(appliesTo(call.me().uid, false));
            case "chsFriend/applyFriendReceive": return answerApply(call, true);
            case "chsFriend/applyFriendReject": return answerApply(call, false);
            case "chsFriend/recommendFriend":
            case "chsFriend/recommendTagFriend": return recommendFriend(call);
            case "chsFriend/initFriendList": return initFriendList(call);
            case "chsFriend/deleteFriend": return deleteFriend(call);
            case "chsFriend/getFriendRecallList": return recallList(call.me().uid);
            case "chsFriend/delFriendRecall": return delFriendRecall(call);
            case "chsFriend/editFriendStar": return changeFriend(call, call.num("is_star", 0) == 1 ? "add_star" : "delete_star", "1");
            case "chsFriend/modifyFriendRemark": return changeFriend(call, "remark", call.str("nickname"));
            case "chsFriend/getBlacklist": return getBlacklist(call);
            case "chsFriend/addBlacklist": return blacklist(call, true);
            case "chsFriend/deleteBlacklist": return blacklist(call, false);
            case "chsFriend/uploadChatImage": return uploadChatImage(call);
            case "chsFriend/uploadFile": return originUrl(call.str("file"));
            case "chsFriend/uploadChatGroupAvatarImage": return originUrl(storeBase64(call.str("image")));
            case "chsFriend/startUploadChunkFile": return startChunkUpload(call);
            case "chsFriend/uploadChunkFile": return uploadChunk(call);
            case "chsFriend/endUploadChunkFile": return endChunkUpload(call);
            case "chsWeather/searchCity": return searchCity(call);
            case "chsWeather/getWeather": return weather(call);
            case "chsFriend/sendChatRedPacket": return sendRedPacket(call);
            case "chsFriend/getChatRedPacketInfo": return redPacketInfo(call);
            case "chsFriend/receiveChatRedPacket": return receiveRedPacket(call);
            case "chsFriend/getRedPacketRecord": return redPacketRecord(call);
            case "chsUser/batchGetUserInfo": return batchGetUserInfo(call);
            case "chs/checkCannotChat": return checkCannotChat(call);
            case "chs/chatChoice": return chatChoice(call);
            case "chsFriend/addCustomExpression": return addCustomExpression(call);
            case "chsFriend/topCustomExpression":
            case "chsFriend/deleteCustomExpression":
                call.me();
                return new JsonObject();
            default:
                return call.path.startsWith("chsEmotion/") ? emotion(call) : null;
        }
    }

    // ---- friends -------------------------------------------------------------------------------

    /** Profiles of the chat's senders and friends (UserInfoBatcher): {user_list} of the uids known. */
    private JsonElement batchGetUserInfo(StandInCall call) {
        JsonArray list = new JsonArray();
        for (JsonElement uid : ids(call, "uids")) {
            StandInUser u = server.user(uid.getAsLong());
            if (u != null) {
                list.add(u.userInfo());
            }
        }
        JsonObject data = new JsonObject();
        data.add("user_list", list);
        return data;
    }

    private static ImStandInServer im() {
        return ImStandInServer.current();
    }

    private static boolean friends(long a, long b) {
        return im() != null && im().friendInfo(String.valueOf(a), String.valueOf(b)) != null;
    }

    private StandInUser other(StandInCall call, String key) {
        StandInUser u = server.user(call.num(key, -1));
        if (u == null) {
            throw new StandInError("User not found");
        }
        return u;
    }

    private boolean invited(long from, long to) {
        for (JsonObject a : applies) {
            if (a.get("apply_uid").getAsLong() == from && a.get("uid").getAsLong() == to && "apply".equals(a.get("status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject userRow(long me, StandInUser u) {
        JsonObject o = new JsonObject();
        o.add("user_info", u.userInfo());
        o.addProperty("is_friend", friends(me, u.uid));
        o.addProperty("is_invite", invited(me, u.uid));
        return o;
    }

    private JsonElement searchFriend(StandInCall call) {
        StandInUser me = call.me();
        String q = call.str("content").trim().toLowerCase(Locale.US);
        JsonArray result = new JsonArray();
        for (StandInUser u : server.users()) {
            if (u.uid != me.uid && !q.isEmpty() && (u.nickname().toLowerCase(Locale.US).contains(q) || String.valueOf(u.uid).equals(q))) {
                result.add(userRow(me.uid, u));
            }
        }
        JsonObject data = page(result);
        data.getAsJsonObject("pages").addProperty("is_finish", true);
        return data;
    }

    private JsonElement applyFriend(StandInCall call) {
        StandInUser me = call.me();
        StandInUser to = other(call, "uid");
        if (to.uid == me.uid || friends(me.uid, to.uid)) {
            throw new StandInError("You are already friends");
        }
        if (blacklisted(me.uid, to.uid) || blacklisted(to.uid, me.uid)) {
            throw new StandInError("Cannot add this user");
        }
        if (invited(me.uid, to.uid)) {
            throw new StandInError("Application already sent");
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(ids++));
        a.addProperty("uid", to.uid);
        a.addProperty("apply_uid", me.uid);
        a.addProperty("status", "apply");
        applies.add(a);
        if (im() != null) {
            JsonObject red = new JsonObject();
            red.addProperty("type", "apply_friend");
            red.addProperty("add_num", 1);
            im().push(String.valueOf(to.uid), "redPoint", red.toString());
        }
        server.handler(ProfileHandler.class).addUserMessage(to.uid, me, "apply", "wants to be your friend", "", "", "", "");
        return new JsonObject();
    }

    /** Applications to uid, newest first, in the shape FriendApplyListActivity reads. */
    private JsonArray appliesTo(long uid, boolean pendingOnly) {
        JsonArray result = new JsonArray();
        for (int i = applies.size() - 1; i >= 0; i--) {
            JsonObject a = applies.get(i);
            StandInUser from = server.user(a.get("apply_uid").getAsLong());
            if (a.get("uid").getAsLong() != uid || from == null || pendingOnly && !"apply".equals(a.get("status").getAsString())) {
                continue;
            }
            JsonObject row = a.deepCopy();
            row.addProperty("uid", String.valueOf(from.uid));
            row.addProperty("apply_uid", String.valueOf(from.uid));
            row.addProperty("is_friend", friends(uid, from.uid));
            row.addProperty("is_star", 0);
            row.addProperty("remark", "");
            row.add("user_info", from.userInfo());
            result.add(row);
        }
        return result;
    }

    private JsonElement answerApply(StandInCall call, boolean accept) {
        StandInUser me = call.me();
        for (JsonObject a : applies) {
            if (a.get("id").getAsString().equals(call.str("channel_id")) && a.get("uid").getAsLong() == me.uid) {
                if (!"apply".equals(a.get("status").getAsString())) {
                    throw new StandInError("This application has been handled");
                }
                a.addProperty("status", accept ? "receive" : "reject");
                if (accept && im() != null) {
                    im().addFriend(String.valueOf(me.uid), a.get("apply_uid").getAsString());
                }
                return new JsonObject();
            }
        }
        throw new StandInError("Application not found");
    }

    private JsonElement recommendFriend(StandInCall call) {
        StandInUser me = call.me();
        JsonArray result = new JsonArray();
        // The newest users first: those still looking for friends.
        List<StandInUser> users = new ArrayList<>(server.users());
        java.util.Collections.reverse(users);
        for (StandInUser u : users) {
            if (u.uid != me.uid && !friends(me.uid, u.uid) && !blacklisted(me.uid, u.uid) && result.size() < 10) {
                JsonObject row = userRow(me.uid, u);
                row.addProperty("tag_name", "");
                JsonObject show = new JsonObject();
                show.addProperty("text", u.info.has("sign") ? u.info.get("sign").getAsString() : "");
                row.add("show_info", show);
                result.add(row);
            }
        }
        return page(result);
    }

    private JsonElement initFriendList(StandInCall call) {
        StandInUser me = call.me();
        JsonObject data = page(appliesTo(me.uid, true));
        data.add("recall_page_list", recallList(me.uid));
        return data;
    }

    private JsonElement deleteFriend(StandInCall call) {
        StandInUser me = call.me();
        StandInUser friend = other(call, "uid");
        if (!friends(me.uid, friend.uid)) {
            throw new StandInError("Not your friend");
        }
        im().deleteFriend(String.valueOf(me.uid), String.valueOf(friend.uid));
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(ids++));
        r.addProperty("_owner", friend.uid);
        r.addProperty("uid", String.valueOf(me.uid));
        recalls.add(r);
        return new JsonObject();
    }

    private JsonObject recallList(long uid) {
        JsonArray result = new JsonArray();
        for (JsonObject r : recalls) {
            StandInUser u = server.user(r.get("uid").getAsLong());
            if (r.get("_owner").getAsLong() == uid && u != null) {
                JsonObject row = r.deepCopy();
                row.remove("_owner");
                row.addProperty("nickname", u.nickname());
                row.add("avatar", u.userInfo().get("avatar"));
                row.add("user_info", u.userInfo());
                result.add(row);
            }
        }
        return page(result);
    }

    private JsonElement delFriendRecall(StandInCall call) {
        long me = call.me().uid;
        recalls.removeIf(r -> r.get("_owner").getAsLong() == me && r.get("id").getAsString().equals(call.str("id")));
        return new JsonObject();
    }

    private JsonElement changeFriend(StandInCall call, String type, String value) {
        StandInUser me = call.me();
        StandInUser friend = other(call, "uid");
        if (!friends(me.uid, friend.uid)) {
            throw new StandInError("Not your friend");
        }
        im().changeFriend(String.valueOf(me.uid), String.valueOf(friend.uid), type, value);
        return new JsonObject();
    }

    private JsonElement getBlacklist(StandInCall call) {
        StandInUser me = call.me();
        JsonArray result = new JsonArray();
        for (long uid : blacklists.getOrDefault(me.uid, new LinkedHashSet<>())) {
            StandInUser u = server.user(uid);
            if (u != null) {
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(uid));
                row.addProperty("status", 1);
                row.add("userInfo", u.userInfo());
                row.addProperty("relation", friends(me.uid, uid) ? "friend" : "");
                result.add(row);
            }
        }
        return page(result);
    }

    private JsonElement blacklist(StandInCall call, boolean add) {
        StandInUser me = call.me();
        StandInUser to = other(call, "to_uid");
        Set<Long> list = blacklists.computeIfAbsent(me.uid, k -> new LinkedHashSet<>());
        if (add) {
            list.add(to.uid);
        } else {
            list.remove(to.uid);
        }
        return new JsonObject();
    }

    private JsonElement checkCannotChat(StandInCall call) {
        StandInUser me = call.me();
        long friend = call.num("friend_uid", -1);
        JsonObject data = new JsonObject();
        data.addProperty("can_chat", friends(me.uid, friend) && !blacklisted(me.uid, friend) && !blacklisted(friend, me.uid));
        data.addProperty("update_choice_id", call.str("last_choice_id"));
        return data;
    }

    private JsonElement chatChoice(StandInCall call) {
        call.me();
        JsonObject data = new JsonObject();
        data.addProperty("is_choice", 1);
        data.addProperty("message", "");
        data.addProperty("user_choice", call.num("choice_index", 0));
        data.addProperty("is_delete", 0);
        return data;
    }

    // ---- uploads -------------------------------------------------------------------------------

    private static JsonObject originUrl(String url) {
        if (url.isEmpty()) {
            throw new StandInError("Upload failed");
        }
        JsonObject data = new JsonObject();
        data.addProperty("origin_url", url);
        return data;
    }

    /** The image's URL with its size, as the chat reads it (ImageUploadQueue). */
    private JsonElement uploadChatImage(StandInCall call) {
        call.me();
        String url = call.str("image");
        int[] size = server.imageSize(url);
        return originUrl(url.isEmpty() ? "" : url + "?width=" + size[0] + "&height=" + size[1]);
    }

    private static final class ChunkUpload {
        String type;
        final Map<Long, byte[]> parts = new LinkedHashMap<>();
    }

    private JsonElement startChunkUpload(StandInCall call) {
        call.me();
        ChunkUpload u = new ChunkUpload();
        u.type = call.str("file_type").toLowerCase(Locale.US);
        long id = ids++;
        uploads.put(id, u);
        JsonObject data = new JsonObject();
        data.addProperty("upload_id", String.valueOf(id));
        return data;
    }

    private ChunkUpload chunkUpload(StandInCall call) {
        ChunkUpload u = uploads.get(call.num("upload_id", -1));
        if (u == null) {
            throw new StandInError("Upload failed");
        }
        return u;
    }

    /** One part: its bytes must be those that file_md5 carries (the app sends the part in Base64 there). */
    private JsonElement uploadChunk(StandInCall call) {
        call.me();
        ChunkUpload u = chunkUpload(call);
        byte[] part = server.keptFile(call.str("file"));
        byte[] check;
        try {
            check = Base64.getMimeDecoder().decode(call.str("file_md5"));
        } catch (IllegalArgumentException e) {
            check = null;
        }
        long partNum = call.num("part_num", 0);
        if (part == null || partNum < 1 || !java.util.Arrays.equals(part, check)) {
            throw new StandInError("Upload failed");
        }
        u.parts.put(partNum, part);
        JsonObject info = new JsonObject();
        info.addProperty("part_num", partNum);
        info.addProperty("size", part.length);
        JsonObject data = new JsonObject();
        data.add("part_info", info);
        return data;
    }

    /** Joins the parts in the order part_nums names them into one file, served under its url. */
    private JsonElement endChunkUpload(StandInCall call) {
        call.me();
        ChunkUpload u = chunkUpload(call);
        java.io.ByteArrayOutputStream whole = new java.io.ByteArrayOutputStream();
        JsonArray order = ids(call, "part_nums");
        for (JsonElement e : order) {
            byte[] part = e.isJsonObject() && e.getAsJsonObject().has("part_num")
                    ? u.parts.get(e.getAsJsonObject().get("part_num").getAsLong()) : null;
            if (part == null) {
                throw new StandInError("Upload failed");
            }
            whole.write(part, 0, part.length);
        }
        if (order.size() == 0 || order.size() != u.parts.size()) {
            throw new StandInError("Upload failed");
        }
        uploads.remove(call.num("upload_id", -1));
        String type = u.type.equals("jpg") ? "jpeg" : u.type;
        JsonObject data = new JsonObject();
        data.addProperty("url", server.keepFile(whole.toByteArray(), "image/" + type));
        return data;
    }

    private String storeBase64(String base64) {
        try {
            return base64.isEmpty() ? "" : server.keepFile(Base64.getMimeDecoder().decode(base64), "image/png");
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private JsonElement addCustomExpression(StandInCall call) {
        call.me();
        String url = storeBase64(call.str("image"));
        int[] size = server.imageSize(url);
        JsonObject data = originUrl(url);
        data.addProperty("id", String.valueOf(ids++));
        data.addProperty("weight", ids);
        data.addProperty("width", size[0]);
        data.addProperty("height", size[1]);
        data.addProperty("type", call.str("voice_url").isEmpty() ? "image" : "voice");
        return data;
    }

    // ---- weather (the chat tab's city and its weather) -----------------------------------------

    private static String field(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** Cities of the catalogue whose name, district, province or nation holds the text typed. */
    private JsonElement searchCity(StandInCall call) {
        call.me();
        String q = call.str("name").trim().toLowerCase(Locale.US);
        JsonArray list = new JsonArray();
        for (JsonElement e : server.seed("chat").getAsJsonObject().getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            String names = (field(c, "city") + " " + field(c, "district") + " " + field(c, "province") + " " + field(c, "nation")).toLowerCase(Locale.US);
            if (!q.isEmpty() && names.contains(q)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "area_id", "district", "city", "province", "nation"}) {
                    row.addProperty(key, field(c, key));
                }
                list.add(row);
            }
        }
        JsonObject data = page(list);
        data.remove("result");
        data.add("city_list", list);
        return data;
    }

    /** The weather of the city info_id names: {weather_info{weather, min_tmp, max_tmp}, other_info{content, particle_*}}. */
    private JsonElement weather(StandInCall call) {
        call.me();
        for (JsonElement e : server.seed("chat").getAsJsonObject().getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (field(c, "area_id").equals(call.str("info_id"))) {
                JsonObject weather = new JsonObject();
                weather.addProperty("weather", field(c, "weather"));
                weather.addProperty("min_tmp", field(c, "min_tmp"));
                weather.addProperty("max_tmp", field(c, "max_tmp"));
                JsonObject other = new JsonObject();
                other.addProperty("content", field(c, "content"));
                other.addProperty("particle_type", field(c, "particle_type"));
                other.addProperty("particle_url", "");
                other.addProperty("particle_xml", "");
                JsonObject data = new JsonObject();
                data.add("weather_info", weather);
                data.add("other_info", other);
                return data;
            }
        }
        throw new StandInError("City not found");
    }

    // ---- red packets ---------------------------------------------------------------------------

    /** What appInit carries for chat: the red packet limits (chat_red_packet_limit). */
    void addStartData(JsonObject init) {
        init.add("chat_red_packet_limit", server.seed("chat").getAsJsonObject().get("red_packet_limit"));
    }

    private JsonElement sendRedPacket(StandInCall call) {
        StandInUser me = call.me();
        long gold = call.num("gold", 0);
        long num = call.num("num", 0);
        if (gold <= 0 || num <= 0) {
            throw new StandInError("Enter the gold and the number of packets");
        }
        if (num > gold) {
            throw new StandInError("Each packet needs at least 1 gold");
        }
        long perGoldLimit = server.seed("chat").getAsJsonObject().getAsJsonObject("red_packet_limit").get("per_gold_limit").getAsLong();
        if (gold > perGoldLimit * num) {
            throw new StandInError("Each packet holds at most " + perGoldLimit + " gold");
        }
        server.spend(me, "gold", gold);
        JsonObject p = new JsonObject();
        long id = ids++;
        p.addProperty("id", String.valueOf(id));
        p.addProperty("uid", String.valueOf(me.uid));
        p.addProperty("gold", gold);
        p.addProperty("receive_gold", 0);
        p.addProperty("num", num);
        p.addProperty("receive_num", 0);
        p.addProperty("type", call.str("type"));
        p.addProperty("type_id", call.str("type_id"));
        p.add("_receipts", new JsonArray());
        packets.put(id, p);
        JsonObject data = new JsonObject();
        data.addProperty("red_packet_id", String.valueOf(id));
        data.addProperty("gold", gold);
        return data;
    }

    private JsonObject packet(StandInCall call) {
        JsonObject p = packets.get(call.num("red_packet_id", -1));
        if (p == null) {
            throw new StandInError("Red packet not found");
        }
        return p;
    }

    private JsonObject receipt(JsonObject p, long uid) {
        for (JsonElement e : p.getAsJsonArray("_receipts")) {
            if (e.getAsJsonObject().get("receive_uid").getAsLong() == uid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The packet's state for uid: {is_finish, is_receive, is_expire, red_packet_info}. */
    private JsonObject packetState(JsonObject p, long uid) {
        JsonObject info = p.deepCopy();
        info.remove("_receipts");
        StandInUser sender = server.user(info.get("uid").getAsLong());
        if (sender != null) {
            info.add("user_info", sender.userInfo());
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_finish", p.get("receive_num").getAsLong() >= p.get("num").getAsLong() ? 1 : 0);
        data.addProperty("is_receive", receipt(p, uid) != null ? 1 : 0);
        data.addProperty("is_expire", 0);
        data.add("red_packet_info", info);
        return data;
    }

    private JsonElement redPacketInfo(StandInCall call) {
        StandInUser me = call.me();
        JsonObject p = packet(call);
        JsonObject data = packetState(p, me.uid);
        JsonObject mine = receipt(p, me.uid);
        // Before the user has received, the server answers an empty object, which the app reads.
        data.add("user_receive_info", mine == null ? new JsonObject() : mine);
        return data;
    }

    private JsonElement receiveRedPacket(StandInCall call) {
        StandInUser me = call.me();
        JsonObject p = packet(call);
        long left = p.get("num").getAsLong() - p.get("receive_num").getAsLong();
        long gold = 0;
        if (left > 0 && receipt(p, me.uid) == null) {
            long rest = p.get("gold").getAsLong() - p.get("receive_gold").getAsLong();
            gold = left == 1 ? rest : rest / left;
            JsonObject r = new JsonObject();
            r.addProperty("receive_uid", String.valueOf(me.uid));
            r.addProperty("receive_gold", gold);
            r.addProperty("create_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
            p.getAsJsonArray("_receipts").add(r);
            p.addProperty("receive_gold", p.get("receive_gold").getAsLong() + gold);
            p.addProperty("receive_num", p.get("receive_num").getAsLong() + 1);
            me.gold += gold;
        }
        JsonObject state = packetState(p, me.uid);
        JsonObject data = new JsonObject();
        data.addProperty("is_success", gold > 0 ? 1 : 0);
        data.addProperty("gold", gold);
        data.add("is_finish", state.get("is_finish"));
        data.addProperty("is_expire", 0);
        return data;
    }

    private JsonElement redPacketRecord(StandInCall call) {
        StandInUser me = call.me();
        JsonObject p = packet(call);
        long lucky = 0;
        for (JsonElement e : p.getAsJsonArray("_receipts")) {
            lucky = Math.max(lucky, e.getAsJsonObject().get("receive_gold").getAsLong());
        }
        JsonArray result = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("_receipts")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            StandInUser u = server.user(r.get("receive_uid").getAsLong());
            r.addProperty("is_lucky", r.get("receive_gold").getAsLong() == lucky ? 1 : 0);
            r.add("user_info", u == null ? new JsonObject() : u.userInfo());
            result.add(r);
        }
        JsonObject data = packetState(p, me.uid);
        data.add("red_packet_receive_list", page(result));
        return data;
    }

    // ---- emoji ---------------------------------------------------------------------------------

    private JsonObject emojiInfo(JsonObject e, long me) {
        JsonObject o = e.deepCopy();
        long id = e.get("id").getAsLong();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("price", String.valueOf(e.get("price").getAsLong()));
        o.addProperty("sold_num", String.valueOf(e.has("sold_num") ? e.get("sold_num").getAsLong() : 0));
        o.addProperty("uid", e.get("uid").getAsString());
        String url = e.get("url").getAsString();
        // The catalogue's own art is named under the server's address.
        o.addProperty("url", url.contains("://") ? url : server.getBaseUrl() + url);
        o.addProperty("is_self", e.get("uid").getAsLong() == me ? 1 : 0);
        o.addProperty("is_buy", bought(me, id) ? 1 : 0);
        JsonObject mine = userEmotion(me, id);
        o.addProperty("is_user_emotion", mine != null ? 1 : 0);
        if (mine != null) {
            o.addProperty("user_emotion_id", mine.get("user_emotion_id").getAsString());
        }
        o.addProperty("disabled", e.has("disabled") && e.get("disabled").getAsBoolean() ? 1 : 0);
        o.addProperty("status", 1);
        o.addProperty("is_default", 0);
        return o;
    }

    private boolean bought(long uid, long emotionId) {
        for (JsonObject p : purchases) {
            if (p.get("uid").getAsLong() == uid && p.get("emotion_id").getAsLong() == emotionId) {
                return true;
            }
        }
        return false;
    }

    private JsonObject userEmotion(long uid, long emotionId) {
        for (JsonObject u : userEmotions.getOrDefault(uid, new ArrayList<>())) {
            if (u.get("emotion_id").getAsLong() == emotionId) {
                return u;
            }
        }
        return null;
    }

    private JsonObject emotionOf(StandInCall call, String key) {
        JsonObject e = emotions.get(call.num(key, -1));
        if (e == null) {
            throw new StandInError("Emoji not found");
        }
        return e;
    }

    private JsonArray emotionsWhere(long me, long author, String name) {
        JsonArray result = new JsonArray();
        for (JsonObject e : emotions.values()) {
            boolean off = e.has("disabled") && e.get("disabled").getAsBoolean();
            if (!off && (author < 0 || e.get("uid").getAsLong() == author)
                    && (name == null || e.get("name").getAsString().toLowerCase(Locale.US).contains(name.toLowerCase(Locale.US)))) {
                result.add(emojiInfo(e, me));
            }
        }
        return result;
    }

    private JsonElement emotion(StandInCall call) {
        long me = call.me().uid;
        String action = call.path.substring("chsEmotion/".length());
        switch (action) {
            case "getEmojiShopList":
            case "searchEmojiShop": {
                JsonObject data = page(emotionsWhere(me, -1, action.startsWith("search") ? call.str("emotion_name") : null));
                data.addProperty("has_store", emotionsWhere(me, me, null).size() > 0 ? 1 : 0);
                return data;
            }
            case "getEmojiDetail": {
                long author = call.has("emotion_id") ? emotionOf(call, "emotion_id").get("uid").getAsLong() : call.num("emotion_uid", -1);
                StandInUser u = server.user(author);
                if (u == null) {
                    throw new StandInError("User not found");
                }
                JsonObject data = new JsonObject();
                data.addProperty("is_self", author == me ? 1 : 0);
                if (call.has("emotion_id")) {
                    JsonObject info = emojiInfo(emotionOf(call, "emotion_id"), me);
                    data.add("emotion_info", info);
                    data.add("is_buy", info.get("is_buy"));
                }
                data.add("user_info", u.userInfo());
                data.add("emotion_list", page(emotionsWhere(me, author, null)));
                data.addProperty("can_share", true);
                data.addProperty("share_err_msg", "");
                return data;
            }
            case "getShopList": {
                long author = call.has("emotion_id") ? emotionOf(call, "emotion_id").get("uid").getAsLong() : call.num("emotion_uid", -1);
                JsonArray list = emotionsWhere(me, author, null);
                JsonArray result = new JsonArray();
                for (JsonElement e : list) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(call.str("top_emotion_id"))) {
                        result.add(e);
                    }
                }
                for (JsonElement e : list) {
                    if (!e.getAsJsonObject().get("id").getAsString().equals(call.str("top_emotion_id"))) {
                        result.add(e);
                    }
                }
                return page(result);
            }
            case "getEmotionDetail": {
                JsonObject data = new JsonObject();
                data.add("emotion_info", emojiInfo(emotionOf(call, "emotion_id"), me));
                return data;
            }
            case "buyEmotionItem": return buyEmotion(call, me);
            case "getEmotionStoreList": return emotionStoreList(call, me);
            case "getUserEmotionList": {
                List<JsonObject> mine = new ArrayList<>(userEmotions.getOrDefault(me, new ArrayList<>()));
                mine.sort((a, b) -> Long.compare(b.get("weight").getAsLong(), a.get("weight").getAsLong()));
                JsonArray result = new JsonArray();
                for (JsonObject u : mine) {
                    JsonObject e = emotions.get(u.get("emotion_id").getAsLong());
                    if (e != null) {
                        result.add(emojiInfo(e, me));
                    }
                }
                JsonObject data = page(result);
                data.addProperty("emotion_count", result.size());
                return data;
            }
            case "topUserEmotions":
            case "deleteUserEmotions": {
                List<JsonObject> mine = userEmotions.computeIfAbsent(me, k -> new ArrayList<>());
                JsonArray changed = new JsonArray();
                for (JsonElement id : ids(call, "ids")) {
                    for (JsonObject u : new ArrayList<>(mine)) {
                        if (u.get("user_emotion_id").getAsString().equals(id.getAsString())) {
                            if (action.startsWith("delete")) {
                                mine.remove(u);
                            } else {
                                u.addProperty("weight", ids++);
                                JsonObject c = new JsonObject();
                                c.addProperty("id", u.get("user_emotion_id").getAsString());
                                c.addProperty("emotion_store_id", u.get("emotion_id").getAsString());
                                c.add("weight", u.get("weight"));
                                changed.add(c);
                            }
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.add("emotion_list", changed);
                return data;
            }
            case "getUserEmotionStore": {
                long uid = call.num("uid", me);
                StandInUser u = server.user(uid);
                long soldNum = 0;
                long soldGold = 0;
                long buyNum = 0;
                for (JsonObject p : purchases) {
                    JsonObject e = emotions.get(p.get("emotion_id").getAsLong());
                    if (e != null && e.get("uid").getAsLong() == uid) {
                        soldNum++;
                        soldGold += e.get("price").getAsLong();
                    }
                    buyNum += p.get("uid").getAsLong() == uid ? 1 : 0;
                }
                JsonObject data = page(emotionsWhere(me, uid, null));
                JsonObject stats = new JsonObject();
                stats.addProperty("sold_gold", soldGold);
                stats.addProperty("sold_num", soldNum);
                stats.addProperty("buy_num", buyNum);
                data.add("emotion_user_info", stats);
                data.add("tag_list", server.seed("chat").getAsJsonObject().get("emotion_tags"));
                JsonArray users = new JsonArray();
                if (u != null) {
                    users.add(u.userInfo());
                }
                data.add("user_list", users);
                data.addProperty("can_share", true);
                data.addProperty("share_err_msg", "");
                return data;
            }
            case "deleteEmotions": {
                for (JsonElement id : ids(call, "emotion_id")) {
                    JsonObject e = emotions.get(id.getAsLong());
                    if (e != null && e.get("uid").getAsLong() == me) {
                        e.addProperty("disabled", true);
                    }
                }
                return new JsonObject();
            }
            case "addEmoticons": {
                JsonArray files = call.fields.has("files[]") ? asArray(call.fields.get("files[]")) : asArray(call.fields.get("files"));
                JsonArray tags = ids(call, "tags");
                if (files.size() == 0) {
                    throw new StandInError("Choose an image");
                }
                for (int i = 0; i < files.size(); i++) {
                    JsonObject e = new JsonObject();
                    long id = ids++;
                    int[] size = server.imageSize(files.get(i).getAsString());
                    e.addProperty("id", id);
                    e.addProperty("uid", String.valueOf(me));
                    e.addProperty("name", i < tags.size() ? tags.get(i).getAsString() : "");
                    e.addProperty("price", 0);
                    e.addProperty("url", files.get(i).getAsString());
                    e.addProperty("type", "image");
                    e.addProperty("width", size[0]);
                    e.addProperty("height", size[1]);
                    emotions.put(id, e);
                    keep(me, id);
                }
                return new JsonObject();
            }
            case "getEmotionSoldList": {
                JsonArray result = new JsonArray();
                for (JsonObject p : purchases) {
                    JsonObject e = emotions.get(p.get("emotion_id").getAsLong());
                    StandInUser buyer = server.user(p.get("uid").getAsLong());
                    if (e != null && buyer != null && e.get("uid").getAsLong() == me) {
                        JsonObject row = p.deepCopy();
                        row.add("emotion_info", emojiInfo(e, me));
                        row.add("user_info", buyer.userInfo());
                        result.add(row);
                    }
                }
                return page(result);
            }
            case "getPurchasedEmojis": {
                JsonArray result = new JsonArray();
                for (JsonObject p : purchases) {
                    JsonObject e = emotions.get(p.get("emotion_id").getAsLong());
                    if (e != null && p.get("uid").getAsLong() == me) {
                        JsonObject row = p.deepCopy();
                        row.add("emotion_info", emojiInfo(e, me));
                        result.add(row);
                    }
                }
                JsonObject data = page(result);
                data.addProperty("buy_num", result.size());
                return data;
            }
            case "getEmotionClickAction": {
                JsonObject data = new JsonObject();
                emotionOf(call, "store_id");
                data.addProperty("url", "tinycheese://chs/BuyEmojiNew?emotion_id=" + call.num("store_id", 0));
                return data;
            }
            default:
                return null;
        }
    }

    /** The photo editor's stickers: the emojis in uid's store (as getUserEmotionStore lists them), a page from the offset in search_id. */
    private JsonElement emotionStoreList(StandInCall call, long me) {
        JsonArray all = emotionsWhere(me, call.num("uid", me), null);
        int start = (int) Math.min(all.size(), Math.max(0, call.num("search_id", 0)));
        int end = (int) Math.min(all.size(), start + Math.max(1, call.num("limit", 10)));
        JsonArray result = new JsonArray();
        for (int i = start; i < end; i++) {
            result.add(all.get(i));
        }
        JsonObject data = page(result);
        data.getAsJsonObject("pages").addProperty("search_id", String.valueOf(end));
        data.getAsJsonObject("pages").addProperty("is_finish", end >= all.size() ? 1 : 0);
        return data;
    }

    private JsonElement buyEmotion(StandInCall call, long me) {
        JsonObject e = emotionOf(call, "emotion_id");
        long id = e.get("id").getAsLong();
        if (e.has("disabled") && e.get("disabled").getAsBoolean()) {
            throw new StandInError("This emoji is no longer sold");
        }
        boolean owned = e.get("uid").getAsLong() == me || bought(me, id);
        if (!owned) {
            server.spend(server.user(me), "gold", e.get("price").getAsLong());
            e.addProperty("sold_num", (e.has("sold_num") ? e.get("sold_num").getAsLong() : 0) + 1);
            JsonObject p = new JsonObject();
            p.addProperty("uid", String.valueOf(me));
            p.addProperty("emotion_id", String.valueOf(id));
            p.addProperty("buy_num", 1);
            p.addProperty("create_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
            purchases.add(p);
        }
        JsonObject mine = keep(me, id);
        JsonObject data = new JsonObject();
        data.add("weight", mine.get("weight"));
        data.addProperty("user_emotion_id", mine.get("user_emotion_id").getAsString());
        data.add("emotion_info", emojiInfo(e, me));
        return data;
    }

    /** The emoji in uid's own list (the keyboard's), added on top when not there yet: {user_emotion_id, emotion_id, weight}. */
    private JsonObject keep(long uid, long id) {
        JsonObject mine = userEmotion(uid, id);
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("user_emotion_id", String.valueOf(ids++));
            mine.addProperty("emotion_id", id);
            mine.addProperty("weight", ids);
            userEmotions.computeIfAbsent(uid, k -> new ArrayList<>()).add(mine);
        }
        return mine;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A list field sent as a JSON array or as text such as "[1, 2]". */
    private static JsonArray ids(StandInCall call, String key) {
        if (!call.has(key)) {
            return new JsonArray();
        }
        JsonElement e = call.fields.get(key);
        if (e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ex) {
                return asArray(e);
            }
        }
        return asArray(e);
    }

    private static JsonArray asArray(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return new JsonArray();
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** One finished page: {result, pages{search_id, is_finish 1}}. */
    private static JsonObject page(JsonArray result) {
        JsonObject pages = new JsonObject();
        pages.addProperty("search_id", "0");
        pages.addProperty("is_finish", 1);
        JsonObject data = new JsonObject();
        data.add("result", result);
        data.add("pages", pages);
        return data;
    }
}
