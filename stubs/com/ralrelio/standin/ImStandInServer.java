/*
 * Stand-in for the app's IM server (the TCP host that unnamed.ServerEnvironment / EnvironmentConfig
 * name), which can't be had. It speaks com.ralrelio.zztcp.TcpClient's framing on 127.0.0.1 only,
 * keeps what the app sends (messages, friends, discussions, read and recall states) in memory and
 * answers from it, and pushes sync ids to the connected clients of the users concerned. Private
 * messages go only between friends who may chat and neither of whom has blacklisted the other.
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
 * SetUserDisturbStatus, friend.BatchGetUserInfo. Messages and discussions use the app's field
 * names (conv_type, target_id, create_datetime "yyyy-MM-dd HH:mm:ss", avatar, is_not_disturb);
 * a recall reaches the members as a "command" message and a discussion change as a
 * "discussion_notify" one; the owner is a discussion's first member. Friendships are made on the
 * HTTP side (ChatHandler, through addFriend / deleteFriend / changeFriend), which also keeps the
 * users' profiles and blacklists that this server reads. Pushes: "syncId" with chat_sync_id or
 * friend_sync_id, "redPoint"; a kick with code 1 when the user connects from another device.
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
        reset();
    }

    /**
     * Ends every connection and forgets what was sent (messages, friends, discussions): what a new start holds. Ids
     * and sync numbers go on counting, as the HTTP stand-in's uids do (the app keeps its sync point with its store).
     */
    public void reset() {
        List<Session> all = new ArrayList<>();
        synchronized (this) {
            for (Set<Session> s : sessions.values()) {
                all.addAll(s);
            }
            sessions.clear();
            messages.clear();
            friends.clear();
            friendChanges.clear();
            discussions.clear();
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

    /** owner's change of its friendship with friend (remark, add_star, delete_star) with its value; owner is told. */
    public void changeFriend(String owner, String friend, String type, String value) {
        synchronized (this) {
            JsonObject f = friendsOf(owner).get(friend);
            if (f == null) {
                return;
            }
            if ("remark".equals(type)) {
                f.addProperty("remark", value);
            } else {
                f.addProperty("is_star", "add_star".equals(type) ? 1 : 0);
            }
            friendChange(owner, type, friend, value);
        }
        pushFriendSync(owner);
    }

    /** Pushes payload under type (such as "redPoint") to uid's connected clients. */
    public void push(String uid, String type, String payload) {
        Set<String> one = new LinkedHashSet<>();
        one.add(uid);
        push(one, type, payload, null);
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
            case "friend.BatchGetUserInfo": return friendBatchGetUserInfo(req);
            default: return envelope(404, "unknown path: " + path, null);
        }
    }

    private JsonObject addMessage(Session s, JsonObject req) {
        JsonObject msg = req.has("message") && req.get("message").isJsonObject()
                ? req.getAsJsonObject("message").deepCopy() : new JsonObject();
        String sender = s.uid;
        int convType = msg.has("conv_type") ? msg.get("conv_type").getAsInt() : 0;
        String target = str(msg, "target_id");
        // Checked outside this server's lock: the HTTP stand-in keeps the blacklists.
        if (convType == 0 && (blocked(sender, target) || blocked(target, sender))) {
            return sendFail("You can't send messages to this user");
        }
        Set<String> to = new LinkedHashSet<>();
        synchronized (this) {
            if (convType == 1) {
                JsonObject d = discussions.get(target);
                if (d == null || !d.getAsJsonObject("members").has(sender)) {
                    return sendFail("You are not a member of this group");
                }
                to.addAll(d.getAsJsonObject("members").keySet());
            } else {
                JsonObject f = friendsOf(sender).get(target);
                if (f == null) {
                    return sendFail("You are not friends yet");
                }
                if (!f.get("can_chat").getAsBoolean()) {
                    return sendFail("You can't chat with this friend yet");
                }
                to.add(target);
            }
            to.add(sender);
            msg.addProperty("conv_type", convType);
            msg.addProperty("target_id", target);
            store(msg, sender, to);
        }
        JsonObject data = new JsonObject();
        data.add("message", view(msg, sender));
        data.addProperty("legal_status", 0);
        data.addProperty("sync_id", str(msg, "sync_id"));
        data.addProperty("id", str(msg, "id"));
        data.addProperty("create_datetime", str(msg, "create_datetime"));
        pushChatSync(to, s);
        return envelope(0, "", data);
    }

    /** A refusal the app shows (send_fail, with its message). */
    private static JsonObject sendFail(String message) {
        JsonObject fail = new JsonObject();
        fail.addProperty("type", "");
        fail.addProperty("message", message);
        JsonObject data = new JsonObject();
        data.add("send_fail", fail);
        return envelope(0, "", data);
    }

    /** Whether uid has put target on its blacklist, as the HTTP stand-in keeps it. */
    private static boolean blocked(String uid, String target) {
        HttpStandInServer http = HttpStandInServer.current();
        ChatHandler chat = http == null ? null : http.handler(ChatHandler.class);
        return chat != null && chat.blacklisted(parseLong(uid), parseLong(target));
    }

    /** Called with the lock held: stamps msg with its ids, sender and time and keeps it for the uids in to. */
    private void store(JsonObject msg, String sender, Set<String> to) {
        messageIds++;
        chatSeq++;
        msg.addProperty("id", String.valueOf(messageIds));
        msg.addProperty("sync_id", pad(chatSeq));
        msg.addProperty("sender_uid", parseLong(sender));
        msg.addProperty("create_datetime", HttpStandInServer.datetime(System.currentTimeMillis()));
        msg.addProperty("received_status", 0);
        msg.addProperty("status", 0);
        msg.addProperty("legal_status", 0);
        JsonArray toArr = new JsonArray();
        for (String u : to) {
            toArr.add(u);
        }
        msg.add("_to", toArr);
        messages.add(msg);
    }

    private JsonObject getMessageList(String uid, JsonObject req) {
        String searchId = str(req, "search_id");
        JsonArray result = new JsonArray();
        String last = searchId;
        boolean finished = true;
        synchronized (this) {
            for (JsonObject m : messages) {
                if (str(m, "sync_id").compareTo(searchId) <= 0 || !visible(m, uid)) {
                    continue;
                }
                if (result.size() == PAGE) {
                    finished = false;
                    break;
                }
                result.add(view(m, uid));
                last = str(m, "sync_id");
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
                if (!visible(m, uid) || m.get("conv_type").getAsInt() != convType || "command".equals(str(m, "msg_type"))) {
                    continue;
                }
                JsonObject v = view(m, uid);
                if (!convId.equals(str(v, "target_id"))) {
                    continue;
                }
                // search_id is the oldest message the client has; empty means from the newest.
                if (!searchId.isEmpty() && str(m, "sync_id").compareTo(searchId) >= 0) {
                    continue;
                }
                older.add(v);
            }
        }
        // Newest first, as the client reverses them.
        int from = Math.max(0, older.size() - 20);
        JsonArray result = new JsonArray();
        for (int i = older.size() - 1; i >= from; i--) {
            result.add(older.get(i));
        }
        String next = older.size() > from ? str(older.get(from), "sync_id") : searchId;
        return envelope(0, "", listPage("message_list", result, next, from == 0));
    }

    private JsonObject recallMessage(String uid, JsonObject req) {
        String id = str(req, "message_id");
        Set<String> to = new LinkedHashSet<>();
        synchronized (this) {
            JsonObject found = null;
            for (JsonObject m : messages) {
                if (id.equals(str(m, "id")) && !"command".equals(str(m, "msg_type"))) {
                    found = m;
                    break;
                }
            }
            if (found == null) {
                return envelope(404, "no message " + id, null);
            }
            if (!String.valueOf(parseLong(uid)).equals(found.get("sender_uid").getAsString())) {
                return envelope(403, "only the sender can recall", null);
            }
            // The original is kept as recalled; every member learns of it through a command message.
            found.addProperty("status", 1);
            for (JsonElement e : found.getAsJsonArray("_to")) {
                to.add(e.getAsString());
            }
            JsonObject content = new JsonObject();
            content.addProperty("type", "recall");
            content.addProperty("message_id", id);
            JsonObject command = new JsonObject();
            command.add("conv_type", found.get("conv_type"));
            command.add("target_id", found.get("target_id"));
            command.addProperty("msg_type", "command");
            command.add("msg_content", content);
            store(command, uid, to);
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
                if ((ids.contains(str(m, "sync_id")) || ids.contains(str(m, "id"))) && visible(m, uid)) {
                    m.addProperty("received_status", status);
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
                result.add(item);
                last = str(c, "id");
            }
            if (finished) {
                last = pad(friendSeq);
            }
            count = friendsOf(uid).size();
        }
        // Profiles are the HTTP stand-in's, read outside this server's lock.
        for (JsonElement e : result) {
            e.getAsJsonObject().add("user_info", userInfo(str(e.getAsJsonObject(), "target_uid")));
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
        List<String> added = uids(req, "member_uids");
        JsonObject members = new JsonObject();
        members.addProperty(uid, "");
        for (String m : added) {
            members.addProperty(m, "");
        }
        JsonObject d = new JsonObject();
        JsonObject notify = memberNotify("add_member", added, str(req, "avatar_url"));
        JsonArray init = new JsonArray();
        String operator = nickname(uid);
        synchronized (this) {
            discussionIds++;
            String id = "d" + discussionIds;
            d.addProperty("id", id);
            d.addProperty("name", str(req, "name"));
            d.addProperty("avatar", str(req, "avatar_url"));
            d.add("members", members);
            d.add("_quiet", new JsonArray());
            discussions.put(id, d);
            init.add(notifyMembers(d, uid, operator, notify, null));
        }
        JsonObject data = new JsonObject();
        data.add("conv_discussion", discussionView(d, uid));
        data.add("init_messages", init);
        pushChatSync(members.keySet(), null);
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
        List<String> changed = uids(req, "member_uids");
        JsonObject notify = memberNotify(add ? "add_member" : "remove_member", changed, str(req, "avatar_url"));
        String operator = nickname(uid);
        JsonObject message;
        Set<String> to = new LinkedHashSet<>();
        synchronized (this) {
            JsonObject d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "You are not a member of this group", null);
            }
            JsonObject members = d.getAsJsonObject("members");
            if (!add && !owner(d).equals(uid)) {
                return envelope(403, "Only the group owner can remove members", null);
            }
            to.addAll(members.keySet());
            for (String m : changed) {
                if (add && !members.has(m)) {
                    members.addProperty(m, "");
                } else if (!add && !m.equals(uid)) {
                    members.remove(m);
                }
            }
            to.addAll(members.keySet());
            if (req.has("avatar_url")) {
                d.addProperty("avatar", str(req, "avatar_url"));
            }
            message = notifyMembers(d, uid, operator, notify, to);
        }
        return notified(message, to);
    }

    private JsonObject quitDiscussion(String uid, JsonObject req) {
        JsonObject notify = new JsonObject();
        notify.addProperty("avatar_url", str(req, "avatar_url"));
        notify.addProperty("type", "quit");
        String operator = nickname(uid);
        Set<String> to = new LinkedHashSet<>();
        synchronized (this) {
            JsonObject d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "You are not a member of this group", null);
            }
            to.addAll(d.getAsJsonObject("members").keySet());
            d.getAsJsonObject("members").remove(uid);
            if (req.has("avatar_url")) {
                d.addProperty("avatar", str(req, "avatar_url"));
            }
            notifyMembers(d, uid, operator, notify, to);
        }
        pushChatSync(to, null);
        return envelope(0, "", new JsonObject());
    }

    private JsonObject modifyDiscussionName(String uid, JsonObject req) {
        JsonObject notify = new JsonObject();
        notify.addProperty("name", str(req, "name"));
        notify.addProperty("type", "rename");
        String operator = nickname(uid);
        JsonObject message;
        Set<String> to = new LinkedHashSet<>();
        synchronized (this) {
            JsonObject d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "You are not a member of this group", null);
            }
            if (!owner(d).equals(uid)) {
                return envelope(403, "Only the group owner can rename the group", null);
            }
            d.addProperty("name", str(req, "name"));
            to.addAll(d.getAsJsonObject("members").keySet());
            message = notifyMembers(d, uid, operator, notify, to);
        }
        JsonObject reply = notified(message, to);
        reply.getAsJsonObject("data").addProperty("new_name", str(req, "name"));
        return reply;
    }

    private JsonObject modifyNickname(String uid, JsonObject req) {
        JsonObject notify = new JsonObject();
        notify.addProperty("nickname", str(req, "nickname"));
        notify.addProperty("type", "rename_member");
        String operator = nickname(uid);
        JsonObject message;
        Set<String> to = new LinkedHashSet<>();
        synchronized (this) {
            JsonObject d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "You are not a member of this group", null);
            }
            d.getAsJsonObject("members").addProperty(uid, str(req, "nickname"));
            to.addAll(d.getAsJsonObject("members").keySet());
            message = notifyMembers(d, uid, operator, notify, to);
        }
        return notified(message, to);
    }

    private JsonObject setDisturb(String uid, JsonObject req) {
        synchronized (this) {
            JsonObject d = memberDiscussion(uid, str(req, "discussion_id"));
            if (d == null) {
                return envelope(403, "You are not a member of this group", null);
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

    private JsonObject friendBatchGetUserInfo(JsonObject req) {
        JsonArray list = new JsonArray();
        for (String uid : uids(req, "uids")) {
            JsonElement info = userInfo(uid);
            if (!info.isJsonNull()) {
                list.add(info);
            }
        }
        JsonObject data = new JsonObject();
        data.add("user_list", list);
        return envelope(0, "", data);
    }

    /** The caller's answer to a discussion change: {messages: [its notify]}; the others are told. */
    private JsonObject notified(JsonObject message, Set<String> to) {
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        data.add("messages", list);
        pushChatSync(to, null);
        return envelope(0, "", data);
    }

    /** notify_content of add_member / remove_member: {type, members[{uid, nickname, role}], avatar_url}. */
    private static JsonObject memberNotify(String type, List<String> uids, String avatar) {
        JsonObject notify = new JsonObject();
        notify.addProperty("type", type);
        JsonArray members = new JsonArray();
        for (String m : uids) {
            JsonObject u = new JsonObject();
            u.addProperty("uid", parseLong(m));
            u.addProperty("nickname", nickname(m));
            u.addProperty("role", 0);
            members.add(u);
        }
        notify.add("members", members);
        notify.addProperty("avatar_url", avatar);
        return notify;
    }

    /**
     * Called with the lock held: keeps a discussion_notify message from operator for the members
     * (or the uids in to) and gives it as the operator sees it.
     */
    private JsonObject notifyMembers(JsonObject d, String operator, String operatorNickname, JsonObject notify, Set<String> to) {
        JsonObject content = new JsonObject();
        content.addProperty("operator_uid", parseLong(operator));
        content.addProperty("operator_nickname", operatorNickname);
        content.addProperty("type", str(notify, "type"));
        content.add("notify_content", notify);
        JsonObject msg = new JsonObject();
        msg.addProperty("conv_type", 1);
        msg.addProperty("target_id", str(d, "id"));
        msg.addProperty("msg_type", "discussion_notify");
        msg.add("msg_content", content);
        store(msg, operator, to != null ? to : d.getAsJsonObject("members").keySet());
        return view(msg, operator);
    }

    /** The discussion's owner: its first member. */
    private static String owner(JsonObject d) {
        for (String uid : d.getAsJsonObject("members").keySet()) {
            return uid;
        }
        return "";
    }

    /** The profile the HTTP stand-in keeps for uid (JsonNull where none); not to be called with this server's lock held. */
    private static JsonElement userInfo(String uid) {
        HttpStandInServer http = HttpStandInServer.current();
        StandInUser u = http == null ? null : http.user(parseLong(uid));
        return u == null ? JsonNull.INSTANCE : u.userInfo();
    }

    private static String nickname(String uid) {
        JsonElement info = userInfo(uid);
        return info.isJsonObject() && info.getAsJsonObject().has("nickname") ? info.getAsJsonObject().get("nickname").getAsString() : "";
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

    /** The message as uid sees it: a private chat's target is the other side; others' local ids are not theirs. */
    private JsonObject view(JsonObject m, String uid) {
        JsonObject v = m.deepCopy();
        v.remove("_to");
        String sender = m.get("sender_uid").getAsString();
        if (!sender.equals(String.valueOf(parseLong(uid)))) {
            v.addProperty("msg_local_id", 0);
            if (m.get("conv_type").getAsInt() == 0) {
                v.addProperty("target_id", sender);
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
        // The client stores a friend from "add" as unable to chat until a "can_chat" change.
        friendChange(owner, "add", other, "");
        friendChange(owner, "can_chat", other, "1");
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
        v.addProperty("avatar", str(d, "avatar"));
        v.addProperty("is_not_disturb", quiet(d, uid));
        JsonArray members = new JsonArray();
        for (Map.Entry<String, JsonElement> m : d.getAsJsonObject("members").entrySet()) {
            JsonObject u = new JsonObject();
            u.addProperty("uid", parseLong(m.getKey()));
            u.addProperty("nickname", m.getValue().getAsString());
            u.addProperty("is_not_disturb", quiet(d, m.getKey()));
            members.add(u);
        }
        v.add("members", members);
        return v;
    }

    private static boolean quiet(JsonObject d, String uid) {
        for (JsonElement e : d.getAsJsonArray("_quiet")) {
            if (e.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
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
