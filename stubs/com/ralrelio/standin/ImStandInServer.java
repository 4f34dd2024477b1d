/*
 * Stand-in for the app's IM server (the TCP host that unnamed.ServerEnvironment / EnvironmentConfig
 * name), which can't be had. It speaks com.ralrelio.zztcp.TcpClient's framing on 127.0.0.1 only,
 * keeps what the app sends (messages, friends, discussions, read and recall states) in memory and
 * answers from it, and pushes sync ids to the connected clients of the users concerned.
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Frames (big-endian): int32 length, then byte kind, int32 seq and by kind
 * 1 request: str path, str json, int32 n (-1 none) + bytes; 2 response: int32 code, str json;
 * 3 push: str type, str payload; 4 kick: int32 code. str = int32 byte count (-1 null) + UTF-8.
 * Replies carry the envelope {"status", "message", "data"}; the first request must be "connect"
 * with the user's "uid". Paths: chat.AddMessage / GetMessageList / GetHistoryMessageList /
 * RecallMessage / UpdateMsgReceivedStatus, friend.GetFriendList / GetFriendChangeList /
 * CheckFriendChange, discussion.NewDiscussion / BatchGetDiscussionInfo / AddDiscussionMember /
 * RemoveDiscussionMember / QuitDiscussion / ModifyDiscussionName / ModifyUserDiscussionNickname /
 * SetUserDisturbStatus. Friendships are made on the HTTP side of the real service; here addFriend
 * makes them. Pushes: "syncId" with chat_sync_id or friend_sync_id; a kick with code 1 when the
 * user connects from another device.
 */
public final class ImStandInServer {

    private static final byte KIND_REQUEST = 1;
    private static final byte KIND_RESPONSE = 2;
    private static final byte KIND_PUSH = 3;
    private static final byte KIND_KICK = 4;
    private static final int PAGE = 100;

    private static ImStandInServer current;

    private final ServerSocket serverSocket;
    private volatile boolean stopped;

    // ---- what the app has sent -----------------------------------------------------------------
    private final Map<String, Set<Session>> sessions = new LinkedHashMap<>();
    /** Chat messages in sync order; each keeps its recipients under "_to". */
    private final List<JsonObject> messages = new ArrayList<>();
    private long chatSeq;
    private long messageIds;
    /** uid -> friend uid -> {can_chat, remark, is_star} */
    private final Map<String, Map<String, JsonObject>> friends = new LinkedHashMap<>();
    /** Friend changes: {id, _owner, type, target_uid, value} */
    private final List<JsonObject> friendChanges = new ArrayList<>();
    private long friendSeq;
    /** discussion id -> {id, name, avatarUrl, members: uid -> nickname, _quiet: [uid]} */
    private final Map<String, JsonObject> discussions = new LinkedHashMap<>();
    private long discussionIds;

    private ImStandInServer(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
    }

    /**
     * Binds 127.0.0.1:port (0 picks a free port), serves on a background thread and sets the
     * system property ralrelio.imHost to this server, which the app reads as its IM host.
     */
    public static synchronized ImStandInServer start(int port) throws IOException {
        final ImStandInServer server = new ImStandInServer(port);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                server.acceptLoop();
            }
        }, "im-standin-accept");
        t.setDaemon(true);
        t.start();
        current = server;
        // The app's IM host setting (TCPHostInfo) points here.
        System.setProperty("ralrelio.imHost", "127.0.0.1:" + server.getPort());
        return server;
    }

    /** The server started last, or null. */
    public static synchronized ImStandInServer current() {
        return current;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        List<Session> all = new ArrayList<>();
        synchronized (this) {
            for (Set<Session> s : sessions.values()) {
                all.addAll(s);
            }
            sessions.clear();
        }
        for (Session s : all) {
            s.close();
        }
    }

    /** Makes a and b friends (what accepting a friend application does) and tells both. */
    public void addFriend(String a, String b) {
        synchronized (this) {
            putFriend(a, b);
            putFriend(b, a);
        }
        pushFriendSync(a);
        pushFriendSync(b);
    }

    /** Ends a and b's friendship and tells both. */
    public void deleteFriend(String a, String b) {
        synchronized (this) {
            dropFriend(a, b);
            dropFriend(b, a);
        }
        pushFriendSync(a);
        pushFriendSync(b);
    }

    /** uid's friendship with friendUid as kept ({can_chat, remark, is_star}, a copy), or null where they are no friends. */
    public synchronized JsonObject friendInfo(String uid, String friendUid) {
        Map<String, JsonObject> mine = friends.get(uid);
        JsonObject f = mine == null ? null : mine.get(friendUid);
        return f == null ? null : f.deepCopy();
    }

    // ---- connections ---------------------------------------------------------------------------

    private void acceptLoop() {
        while (!stopped) {
            try {
                final Socket socket = serverSocket.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(new Session(socket));
                    }
                }, "im-standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                if (!stopped) {
                    System.err.println("im stand-in: accept failed: " + e);
                }
            }
        }
    }

    private final class Session {
        final Socket socket;
        DataOutputStream out;
        String uid;
        String deviceId;

        Session(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(byte[] body) {
            try {
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Session s) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.socket.getInputStream()));
            s.out = new DataOutputStream(new BufferedOutputStream(s.socket.getOutputStream()));
            while (!stopped) {
                int len = in.readInt();
                byte[] body = new byte[len];
                in.readFully(body);
                DataInputStream d = new DataInputStream(new ByteArrayInputStream(body));
                byte kind = d.readByte();
                int seq = d.readInt();
                if (kind != KIND_REQUEST) {
                    continue;
                }
                String path = readStr(d);
                String json = readStr(d);
                int n = d.readInt();
                byte[] bytes = n >= 0 ? new byte[n] : null;
                if (bytes != null) {
                    d.readFully(bytes);
                }
                JsonObject reply;
                if ("connect".equals(path)) {
                    reply = connect(s, parse(json));
                } else if (s.uid == null) {
                    reply = envelope(401, "not connected", null);
                } else {
                    reply = handle(s, path, parse(json));
                }
                s.send(response(seq, reply.toString()));
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            s.close();
            synchronized (this) {
                if (s.uid != null && sessions.containsKey(s.uid)) {
                    sessions.get(s.uid).remove(s);
                }
            }
        }
    }

    private JsonObject connect(Session s, JsonObject req) {
        String uid = str(req, "uid");
        if (uid.isEmpty()) {
            return envelope(401, "no uid", null);
        }
        String deviceId = str(req, "device_id");
        List<Session> kicked = new ArrayList<>();
        synchronized (this) {
            Set<Session> mine = sessions.get(uid);
            if (mine == null) {
                mine = new LinkedHashSet<>();
                sessions.put(uid, mine);
            }
            // A sign-in from another device ends the older sessions (code 1).
            for (Session other : new ArrayList<>(mine)) {
                if (!deviceId.equals(other.deviceId)) {
                    mine.remove(other);
                    kicked.add(other);
                }
            }
            s.uid = uid;
            s.deviceId = deviceId;
            mine.add(s);
        }
        for (Session k : kicked) {
            k.send(kick(1));
            k.close();
        }
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid);
        data.addProperty("server_time", System.currentTimeMillis() / 1000);
        return envelope(0, "", data);
    }

    // ---- requests ------------------------------------------------------------------------------

    private JsonObject handle(Session s, String path, JsonObject req) {
        String uid = s.uid;
        switch (path) {
            case "chat.AddMessage": return addMessage(s, req);
            case "chat.GetMessageList": return getMessageList(uid, req);
            case "chat.GetHistoryMessageList": return getHistoryMessageList(uid, req);
            case "chat.RecallMessage": return recallMessage(uid, req);
            case "chat.UpdateMsgReceivedStatus": return updateReceivedStatus(uid, req);
            case "friend.GetFriendList": return getFriendList(uid, req);
            case "friend.GetFriendChangeList": return getFriendChangeList(uid, req);
            case "friend.CheckFriendChange": return checkFriendChange(uid, req);
            case "discussion.NewDiscussion": return newDiscussion(uid, req);
            case "discussion.BatchGetDiscussionInfo": return batchGetDiscussionInfo(uid, req);
            case "discussion.AddDiscussionMember": return changeMembers(uid, req, true);
            case "discussion.RemoveDiscussionMember": return changeMembers(uid, req, false);
            case "discussion.QuitDiscussion": return quitDiscussion(uid, req);
            case "discussion.ModifyDiscussionName": return modifyDiscussionName(uid, req);
            case "discussion.ModifyUserDiscussionNickname": return modifyNickname(uid, req);
            case "discussion.SetUserDisturbStatus": return setDisturb(uid, req);
            default: return envelope(404, "unknown path: " + path, null);
        }
    }

    private JsonObject addMessage(Session s, JsonObject req) {
        JsonObject msg = req.has("message") && req.get("message").isJsonObject()
                ? req.getAsJsonObject("message").deepCopy() : new JsonObject();
        String sender = s.uid;
        int convType = msg.has("convType") ? msg.get("convType").getAsInt() : 0;
        String target = str(msg, "targetId");
        Set<String> to = new LinkedHashSet<>();
        synchronized (this) {
            if (convType == 1) {
                JsonObject d = discussions.get(target);
                if (d == null || !d.getAsJsonObject("members").has(sender)) {
                    return envelope(403, "not a member of discussion " + target, null);
                }
                to.addAll(d.getAsJsonObject("members").keySet());
            } else {
                to.add(target);
            }
            to.add(sender);
            messageIds++;
            chatSeq++;
            msg.addProperty("convType", convType);
            msg.addProperty("targetId", target);
            msg.addProperty("id", String.valueOf(messageIds));
            msg.addProperty("syncId", pad(chatSeq));
            msg.addProperty("senderUid", parseLong(sender));
            if (!msg.has("createTime") || msg.get("createTime").getAsLong() == 0) {
                msg.addProperty("createTime", System.currentTimeMillis() / 1000);
            }
            msg.addProperty("receivedStatus", 0);
            msg.addProperty("status", 0);
            JsonArray toArr = new JsonArray();
            for (String u : to) {
                toArr.add(u);
            }
            msg.add("_to", toArr);
            messages.add(msg);
        }
        JsonObject data = new JsonObject();
        data.add("message", view(msg, sender));
        data.addProperty("legal_status", 0);
        data.add("send_fail", JsonNull.INSTANCE);
        data.addProperty("sync_id", str(msg, "syncId"));
        data.addProperty("id", str(msg, "id"));
        data.addProperty("create_datetime", String.valueOf(msg.get("createTime").getAsLong()));
        pushChatSync(to, s);
        return envelope(0, "", data);
    }

    private JsonObject getMessageList(String uid, JsonObject req) {
        String searchId = str(req, "search_id");
        JsonArray result = new JsonArray();
        String last = searchId;
        boolean finished = true;
        synchronized (this) {
            for (JsonObject m : messages) {
                if (str(m, "syncId").compareTo(searchId) <= 0 || !visible(m, uid)) {
                    continue;
                }
                if (result.size() == PAGE) {
                    finished = false;
                    break;
                }
                result.add(view(m, uid));
                last = str(m, "syncId");
            }
            if (finished) {
                last = pad(chatSeq);
            }
        }
        return envelope(0, "", listPage("message_list", result, last, finished));
    }

    private JsonObject getHistoryMessageList(String uid, JsonObject req) {
        String convId = str(req, "conv_id");
        int convType = req.has("conv_type") ? req.get("conv_type").getAsInt() : 0;
        String searchId = str(req, "search_id");
        List<JsonObject> older = new ArrayList<>();
        synchronized (this) {
            for (JsonObject m : messages) {
                if (!visible(m, uid) || m.get("convType").getAsInt() != convType) {
                    continue;
                }
                JsonObject v = view(m, uid);
                if (!convId.equals(str(v, "targetId"))) {
                    continue;
                }
                // search_id is the oldest message the client has; empty means from the newest.
                if (!searchId.isEmpty() && str(m, "syncId").compareTo(searchId) >= 0) {
                    continue;
                }
                older.add(v);
            }
        }
        int from = Math.max(0, older.size() - 20);
        JsonArray result = new JsonArray();
        for (int i = from; i < older.size(); i++) {
            result.add(older.get(i));
        }
        String next = result.size() > 0 ? str(result.get(0).getAsJsonObject(), "syncId") : searchId;
        return envelope(0, "", listPage("message_list", result, next, from == 0));
    }

    private JsonObject recallMessage(String uid, JsonObject req) {
        String id = str(req, "message_id");
        Set<String> to = new LinkedHashSet<>();
        synchronized (this) {
            JsonObject found = null;
            for (JsonObject m : messages) {
                if (id.equals(str(m, "id"))) {
                    found = m;
                    break;
                }
            }
            if (found == null) {
                return envelope(404, "no message " + id, null);
            }
            if (!String.valueOf(parseLong(uid)).equals(found.get("senderUid").getAsString())) {
                return envelope(403, "only the sender can recall", null);
            }
            // A recalled message gets a new sync id so that every member syncs it again.
            messages.remove(found);
            chatSeq++;
            found.addProperty("status", 1);
            found.addProperty("syncId", pad(chatSeq));
            messages.add(found);
            for (JsonElement e : found.getAsJsonArray("_to")) {
                to.add(e.getAsString());
            }
        }
        pushChatSync(to, null);
        return envelope(0, "", new JsonObject());
    }

    private JsonObject updateReceivedStatus(String uid, JsonObject req) {
        Set<String> ids = new LinkedHashSet<>();
        if (req.has("sync_ids") && req.get("sync_ids").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("sync_ids")) {
                ids.add(e.getAsString());
            }
        }
        int status = req.has("received_status") ? req.get("received_status").getAsInt() : 0;
        synchronized (this) {
            for (JsonObject m : messages) {
                if ((ids.contains(str(m, "syncId")) || ids.contains(str(m, "id"))) && visible(m, uid)) {
                    m.addProperty("receivedStatus", status);
                }
            }
        }
        return envelope(0, "", new JsonObject());
    }

    private JsonObject getFriendList(String uid, JsonObject req) {
        int from = parseInt(str(req, "search_id"));
        JsonArray result = new JsonArray();
        boolean finished;
        String syncKey;
        synchronized (this) {
            List<Map.Entry<String, JsonObject>> all = new ArrayList<>(friendsOf(uid).entrySet());
            int end = Math.min(all.size(), from + PAGE);
            for (int i = from; i < end; i++) {
                JsonObject f = all.get(i).getValue();
                JsonObject item = new JsonObject();
                item.addProperty("can_chat", f.get("can_chat").getAsBoolean());
                item.addProperty("friend_uid", all.get(i).getKey());
                JsonObject info = new JsonObject();
                info.addProperty("remark", str(f, "remark"));
                info.addProperty("is_star", f.get("is_star").getAsInt());
                item.add("friend_info", info);
                result.add(item);
            }
            finished = end >= all.size();
            from = end;
            syncKey = pad(friendSeq);
        }
        JsonObject data = listPage("friend_list", result, String.valueOf(from), finished);
        data.addProperty("friend_sync_id", syncKey);
        return envelope(0, "", data);
    }

    private JsonObject getFriendChangeList(String uid, JsonObject req) {
        String searchId = str(req, "search_id");
        JsonArray result = new JsonArray();
        String last = searchId;
        boolean finished = true;
        int count;
        synchronized (this) {
            for (JsonObject c : friendChanges) {
                if (!uid.equals(str(c, "_owner")) || str(c, "id").compareTo(searchId) <= 0) {
                    continue;
                }
                if (result.size() == PAGE) {
                    finished = false;
                    break;
                }
                JsonObject item = c.deepCopy();
                item.remove("_owner");
                item.add("user_info", JsonNull.INSTANCE);
                result.add(item);
                last = str(c, "id");
            }
            if (finished) {
                last = pad(friendSeq);
            }
            count = friendsOf(uid).size();
        }
        JsonObject data = listPage("friend_change_list", result, last, finished);
        data.addProperty("friend_count", count);
        data.addProperty("is_expire", false);
        return envelope(0, "", data);
    }

    private JsonObject checkFriendChange(String uid, JsonObject req) {
        int count = req.has("friend_count") ? req.get("friend_count").getAsInt() : -1;
        JsonObject data = new JsonObject();
        synchronized (this) {
            // The client's list is out of date when its friend count differs from the server's.
            data.addProperty("is_expire", count != friendsOf(uid).size());
        }
        return envelope(0, "", data);
    }

    private JsonObject newDiscussion(String uid, JsonObject req) {
        JsonObject d = new JsonObject();
        synchronized (this) {
            discussionIds++;
            String id = "d" + discussionIds;
            d.addProperty("id", id);
            d.addProperty("name", str(req, "name"));
            d.addProperty("avatarUrl", str(req, "avatar_url"));
            JsonObject members = new JsonObject();
            members.addProperty(uid, "");
            for (String m : uids(req, "member_uids")) {
                members.addProperty(m, "");
            }
            d.add("members", members);
            d.add("_quiet", new JsonArray());
            discussions.put(id, d);
        }
        JsonObject data = new JsonObject();
        data.add("conv_discussion", discussionView(d, uid));
        data.add("init_messages", new JsonArray());
        return envelope(0, "", data);
    }

    private JsonObject batchGetDiscussionInfo(String uid, JsonObject req) {
        JsonArray list = new JsonArray();
        synchronized (this) {
            for (String id : uids(req, "discussion_ids")) {
                JsonObject d = discussions.get(id);
                if (d != null && d.getAsJsonObject("members").has(uid)) {
                    list.add(discussionView(d, uid));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("discussion_data_list", list);
        return envelope(0, "", data);
    }

    private JsonObject changeMembers(String uid, JsonObject req, boolean add) {
        JsonObject d;
        synchronized (this) {
            d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "not a member", null);
            }
            for (String m : uids(req, "member_uids")) {
                if (add) {
                    if (!d.getAsJsonObject("members").has(m)) {
                        d.getAsJsonObject("members").addProperty(m, "");
                    }
                } else {
                    d.getAsJsonObject("members").remove(m);
                }
            }
            if (req.has("avatar_url")) {
                d.addProperty("avatarUrl", str(req, "avatar_url"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("messages", new JsonArray());
        return envelope(0, "", data);
    }

    private JsonObject quitDiscussion(String uid, JsonObject req) {
        JsonObject d;
        synchronized (this) {
            d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "not a member", null);
            }
            d.getAsJsonObject("members").remove(uid);
            if (req.has("avatar_url")) {
                d.addProperty("avatarUrl", str(req, "avatar_url"));
            }
        }
        return envelope(0, "", new JsonObject());
    }

    private JsonObject modifyDiscussionName(String uid, JsonObject req) {
        JsonObject d;
        synchronized (this) {
            d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "not a member", null);
            }
            d.addProperty("name", str(req, "name"));
        }
        JsonObject data = new JsonObject();
        data.add("messages", new JsonArray());
        data.addProperty("new_name", str(req, "name"));
        return envelope(0, "", data);
    }

    private JsonObject modifyNickname(String uid, JsonObject req) {
        synchronized (this) {
            JsonObject d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "not a member", null);
            }
            d.getAsJsonObject("members").addProperty(uid, str(req, "nickname"));
        }
        return envelope(0, "", new JsonObject());
    }

    private JsonObject setDisturb(String uid, JsonObject req) {
        synchronized (this) {
            JsonObject d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "not a member", null);
            }
            JsonArray quiet = d.getAsJsonArray("_quiet");
            JsonArray next = new JsonArray();
            for (JsonElement e : quiet) {
                if (!e.getAsString().equals(uid)) {
                    next.add(e);
                }
            }
            if (req.has("is_not_disturb") && req.get("is_not_disturb").getAsBoolean()) {
                next.add(uid);
            }
            d.add("_quiet", next);
        }
        return envelope(0, "", new JsonObject());
    }

    // ---- store helpers (called with the lock held) ---------------------------------------------

    private boolean visible(JsonObject m, String uid) {
        for (JsonElement e : m.getAsJsonArray("_to")) {
            if (e.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** The message as uid sees it: a private chat's target is the other side. */
    private JsonObject view(JsonObject m, String uid) {
        JsonObject v = m.deepCopy();
        v.remove("_to");
        String sender = m.get("senderUid").getAsString();
        boolean self = sender.equals(String.valueOf(parseLong(uid)));
        v.addProperty("selfSend", self);
        if (!self) {
            v.addProperty("msgLocalId", 0);
            if (m.get("convType").getAsInt() == 0) {
                v.addProperty("targetId", sender);
            }
        }
        return v;
    }

    private JsonObject listPage(String name, JsonArray result, String searchId, boolean finished) {
        JsonObject pages = new JsonObject();
        pages.addProperty("search_id", searchId);
        pages.addProperty("is_finish", finished);
        JsonObject list = new JsonObject();
        list.add("result", result);
        list.add("pages", pages);
        JsonObject data = new JsonObject();
        data.add(name, list);
        return data;
    }

    private Map<String, JsonObject> friendsOf(String uid) {
        Map<String, JsonObject> mine = friends.get(uid);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            friends.put(uid, mine);
        }
        return mine;
    }

    private void putFriend(String owner, String other) {
        if (friendsOf(owner).containsKey(other)) {
            return;
        }
        JsonObject f = new JsonObject();
        f.addProperty("can_chat", true);
        f.addProperty("remark", "");
        f.addProperty("is_star", 0);
        friendsOf(owner).put(other, f);
        friendChange(owner, "add", other, "");
    }

    private void dropFriend(String owner, String other) {
        if (friendsOf(owner).remove(other) != null) {
            friendChange(owner, "delete", other, "");
        }
    }

    private void friendChange(String owner, String type, String target, String value) {
        friendSeq++;
        JsonObject c = new JsonObject();
        c.addProperty("id", pad(friendSeq));
        c.addProperty("_owner", owner);
        c.addProperty("type", type);
        c.addProperty("target_uid", target);
        c.addProperty("value", value);
        friendChanges.add(c);
    }

    private JsonObject memberDiscussion(String uid, String id) {
        JsonObject d = discussions.get(id);
        return d != null && d.getAsJsonObject("members").has(uid) ? d : null;
    }

    private JsonObject discussionView(JsonObject d, String uid) {
        JsonObject v = new JsonObject();
        v.addProperty("id", str(d, "id"));
        v.addProperty("name", str(d, "name"));
        v.addProperty("avatarUrl", str(d, "avatarUrl"));
        boolean quiet = false;
        for (JsonElement e : d.getAsJsonArray("_quiet")) {
            quiet |= e.getAsString().equals(uid);
        }
        v.addProperty("isNotDisturb", quiet);
        JsonArray members = new JsonArray();
        for (Map.Entry<String, JsonElement> m : d.getAsJsonObject("members").entrySet()) {
            JsonObject u = new JsonObject();
            u.addProperty("uid", parseLong(m.getKey()));
            u.addProperty("nickname", m.getValue().getAsString());
            boolean q = false;
            for (JsonElement e : d.getAsJsonArray("_quiet")) {
                q |= e.getAsString().equals(m.getKey());
            }
            u.addProperty("isNotDisturb", q);
            members.add(u);
        }
        v.add("members", members);
        return v;
    }

    // ---- pushes --------------------------------------------------------------------------------

    private void pushChatSync(Set<String> uids, Session except) {
        String key;
        synchronized (this) {
            key = pad(chatSeq);
        }
        JsonObject notify = new JsonObject();
        notify.addProperty("chat_sync_id", key);
        push(uids, "syncId", notify.toString(), except);
    }

    private void pushFriendSync(String uid) {
        String key;
        synchronized (this) {
            key = pad(friendSeq);
        }
        JsonObject notify = new JsonObject();
        notify.addProperty("friend_sync_id", key);
        Set<String> one = new LinkedHashSet<>();
        one.add(uid);
        push(one, "syncId", notify.toString(), null);
    }

    private void push(Set<String> uids, String type, String payload, Session except) {
        List<Session> targets = new ArrayList<>();
        synchronized (this) {
            for (String u : uids) {
                Set<Session> s = sessions.get(u);
                if (s != null) {
                    targets.addAll(s);
                }
            }
        }
        byte[] frame = pushFrame(type, payload);
        for (Session s : targets) {
            if (s != except) {
                s.send(frame);
            }
        }
    }

    // ---- wire ----------------------------------------------------------------------------------

    private static JsonObject envelope(int status, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", data != null ? data : JsonNull.INSTANCE);
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return o;
    }

    private static byte[] response(int seq, String json) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(buf);
        d.writeByte(KIND_RESPONSE);
        d.writeInt(seq);
        d.writeInt(0);
        writeStr(d, json);
        return buf.toByteArray();
    }

    private static byte[] pushFrame(String type, String payload) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(buf);
            d.writeByte(KIND_PUSH);
            d.writeInt(0);
            writeStr(d, type);
            writeStr(d, payload);
            return buf.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] kick(int code) {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(buf);
            d.writeByte(KIND_KICK);
            d.writeInt(0);
            d.writeInt(code);
            return buf.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeStr(DataOutputStream d, String s) throws IOException {
        if (s == null) {
            d.writeInt(-1);
            return;
        }
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        d.writeInt(b.length);
        d.write(b);
    }

    private static String readStr(DataInputStream d) throws IOException {
        int n = d.readInt();
        if (n < 0) {
            return null;
        }
        byte[] b = new byte[n];
        d.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement e = json == null || json.isEmpty() ? null : JsonParser.parseString(json);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static List<String> uids(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /** Sync ids are compared as strings by the client, so they are zero-padded. */
    private static String pad(long n) {
        return String.format("%019d", n);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
