/*
 * Part of the stand-in for the app's HTTP API (see HttpStandInServer): the paths of photo square: feeds, detail, comments, likes, tips, votes, red envelopes, scores, publishing, message boards, the post menu and footprints (jobs/photo.md).
 * Posts are kept in memory with their author, content (text, title, uploaded images, vote, board,
 * red packet), comments, likes, tips and scores; the seed ("photo" in seed.json) holds banners,
 * topics, the publish limits, the vote and board texts (also the publish board dialog's recommended
 * boards) and the seeded users' posts. A titled post (the article screen's title) is a contribution,
 * listed by getPhotoContributeList; a reported post is left out of the reporter's feeds.
 */
package com.ralrelio.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PhotoHandler implements StandInHandler {

    /** One post as the server keeps it. */
    static final class Post {
        long id;
        long uid;
        long time;
        long clubId;
        boolean top;
        boolean clubTop;
        String type = "normal";
        String text = "";
        String title = "";
        final List<String> images = new ArrayList<>();
        /** vote options' titles; the option ids are id * 10 + 1, id * 10 + 2 */
        final List<String> vote = new ArrayList<>();
        /** uid -> chosen option id */
        final Map<Long, String> votes = new LinkedHashMap<>();
        Board board;
        long packetGold;
        long packetNum;
        boolean packetFriendOnly;
        /** uid -> gold received, in order */
        final Map<Long, Long> packetReceived = new LinkedHashMap<>();
        /** newest last */
        final List<JsonObject> comments = new ArrayList<>();
        /** uid -> time, newest last */
        final Map<Long, Long> agrees = new LinkedHashMap<>();
        /** uid -> gold, newest last */
        final Map<Long, Long> tips = new LinkedHashMap<>();
        /** uid -> score given, in order */
        final Map<Long, Long> scores = new LinkedHashMap<>();
    }

    /** A message board: its contents (numbered from 1) and who joined each. */
    static final class Board {
        long id;
        long photoId;
        long expire;
        String title = "";
        final List<String> contents = new ArrayList<>();
        final List<List<Long>> users = new ArrayList<>();
    }

    private static final long DAY = 24 * 3600 * 1000L;

    private final HttpStandInServer server;
    private final JsonObject seed;
    private final List<Post> posts = new ArrayList<>();
    private final Map<Long, Board> boards = new LinkedHashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private long nextId = 1;
    private long nextCommentId = 1;

    PhotoHandler(HttpStandInServer server) {
        this.server = server;
        this.seed = server.seed("photo").getAsJsonObject();
        if (seed.has("photos")) {
            for (JsonElement e : seed.getAsJsonArray("photos")) {
                JsonObject o = e.getAsJsonObject();
                Post p = newPost(o.get("uid").getAsLong(), 0, System.currentTimeMillis() - o.get("minutes_ago").getAsLong() * 60000);
                p.text = str(o, "text");
                p.title = str(o, "title");
                if (o.has("vote")) {
                    for (JsonElement v : o.getAsJsonArray("vote")) {
                        p.vote.add(v.getAsString());
                    }
                }
                if (o.has("board")) {
                    addBoard(p, o.getAsJsonObject("board"));
                }
            }
        }
    }

    @Override
    public JsonElement handle(StandInCall call) {
        switch (call.path) {
            case "chsPhoto/getUserFriendPhotoTimeList":
                return feed(call, call.me(), "friend", 0);
            case "chsPhoto/getUserPhotoRecommendList":
                return feed(call, call.me(), "recommend", 0);
            case "chsPhoto/getPhotoContributeList":
                return feed(call, call.me(), "contribute", 0);
            case "chsInfo/getBannerList":
                return banners();
            case "chsPhoto/userPersonalCenterDetail":
                return detail(call);
            case "chsPhoto/userPhotoCommentTimeList":
                return commentList(call);
            case "chsPhoto/addUserPhotoComment":
                return addComment(call);
            case "chsPhoto/deletePhotoComment":
                return deleteComment(call);
            case "chsPhoto/agreeUserPhoto":
                return agree(call);
            case "chsPhoto/getLikeList":
                return likeList(call);
            case "chsPhoto/tipPhoto":
                return tip(call);
            case "chsPhoto/tipPhotoList":
                return tipList(call);
            case "chsPhoto/voteUserPhoto":
                return vote(call);
            case "chsPhoto/receivePhotoRedPacket":
                return receivePacket(call);
            case "chsPhoto/getRedPacketUserList":
                return packetList(call);
            case "chsPhoto/addPhotoScore":
                return score(call);
            case "chsInfo/getActivityUrlByTopicName":
                return topic(call);
            case "chs/getUidByNickname":
                return uidByNickname(call);
            case "chsPhoto/contributeIndex":
                return contributeIndex();
            case "chsPhoto/addUserPhoto":
                return addPhoto(call, 0);
            case "chsText/getVoteTextList":
                return page(call, seed.has("vote_texts") ? seed.getAsJsonArray("vote_texts") : new JsonArray());
            case "chsText/getMessageBoardTextList":
                return page(call, seed.has("board_texts") ? seed.getAsJsonArray("board_texts") : new JsonArray());
            case "chsPhoto/getUserMessageBoardList":
                return boardList(call);
            case "chs/getRecommendMessageBoard":
                return recommendBoards();
            case "chsPhoto/addUserMessageBoard":
                return joinBoard(call);
            case "chsPhoto/stickPersonalPhoto":
            case "chsPhoto/cancelPersonalPhotoStick":
                mine(call, call.str("type_id")).top = call.path.endsWith("stickPersonalPhoto");
                return new JsonObject();
            case "chsPhoto/deleteUserPhoto":
                posts.remove(mine(call, call.str("photo_id")));
                return new JsonObject();
            case "chs/addProblemInfo":
                return report(call);
            case "chsPhoto/getUserPhotoList":
                return userPhotoList(call, false);
            case "chsPhoto/getUserPersonalPhotoImageList":
                return userPhotoList(call, true);
            default:
                return null;
        }
    }

    // ---- for the club area (ClubGalleryHandler) -----------------------------------------------

    /** Publishes the post that call carries, in club clubId (0: none); answers as addUserPhoto does. */
    JsonObject addPhoto(StandInCall call, long clubId) {
        StandInUser me = call.me();
        String text = call.str("user_text").trim();
        List<String> images = new ArrayList<>();
        JsonElement contents = call.has("image_content") ? call.fields.get("image_content") : new JsonArray();
        if (contents.isJsonPrimitive()) {
            contents = JsonParser.parseString(contents.getAsString());
        }
        for (JsonElement e : contents.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            String url = c.has("file_name") && !c.get("file_name").isJsonNull() ? call.str(c.get("file_name").getAsString()) : str(c, "url");
            if (!url.isEmpty()) {
                images.add(url);
            }
        }
        JsonArray voteList = array(call, "vote_list");
        JsonArray boardContent = array(call, "board_content");
        boolean hasBoard = boardContent.size() > 0 || boards.containsKey(call.num("board_id", -1));
        long packetGold = call.num("red_packet_gold", 0);
        if (text.isEmpty() && call.str("title").trim().isEmpty() && images.isEmpty() && voteList.size() < 2 && !hasBoard
                && !call.has("emotion_store_id") && !call.has("share_type") && !call.has("audio_content") && !call.has("video_content")) {
            throw new StandInError("Write something or add a picture first");
        }
        if (packetGold > 0) {
            server.spend(me, "gold", packetGold);
        }
        Post p = newPost(me.uid, clubId, System.currentTimeMillis());
        p.text = text;
        p.title = call.str("title").trim();
        // A titled post is an article (the article screen's title): a contribution, listed by getPhotoContributeList.
        p.type = p.title.isEmpty() ? "normal" : "contribute";
        p.images.addAll(images);
        if (voteList.size() >= 2) {
            p.vote.add(voteList.get(0).getAsString());
            p.vote.add(voteList.get(1).getAsString());
        }
        if (boardContent.size() > 0) {
            JsonObject b = new JsonObject();
            b.addProperty("title", call.str("board_title"));
            b.add("contents", boardContent);
            addBoard(p, b);
        } else if (hasBoard) {
            p.board = boards.get(call.num("board_id", -1));
        }
        p.packetGold = packetGold;
        p.packetNum = Math.max(1, call.num("red_packet_num", 1));
        p.packetFriendOnly = call.num("red_packet_friend_only", 0) == 1;
        JsonObject answer = new JsonObject();
        answer.addProperty("post_message", "");
        answer.add("photo", render(p, me));
        return answer;
    }

    /** The club's posts, newest first, paged as the feeds are. */
    JsonObject clubPhotoList(StandInCall call, long clubId) {
        return feed(call, call.me(), "club", clubId);
    }

    /** Sets the club top flag of a post of club clubId; false where there is no such post. */
    boolean setClubTop(long clubId, long photoId, boolean top) {
        Post p = post(String.valueOf(photoId));
        if (p == null || p.clubId != clubId) {
            return false;
        }
        p.clubTop = top;
        return true;
    }

    /** Deletes a post of club clubId; false where there is no such post. */
    boolean deleteClubPhoto(long clubId, long photoId) {
        Post p = post(String.valueOf(photoId));
        return p != null && p.clubId == clubId && posts.remove(p);
    }

    // ---- feeds and detail ----------------------------------------------------------------------

    private JsonObject feed(StandInCall call, StandInUser me, String kind, long clubId) {
        List<JsonElement> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (isBlocked(me.uid, p.uid) || p.clubId != clubId || reported(me.uid, p)) {
                continue;
            }
            if (kind.equals("friend") && p.uid != me.uid && !friends(me.uid, p.uid)) {
                continue;
            }
            if (kind.equals("contribute") && !p.type.equals("contribute")) {
                continue;
            }
            list.add(render(p, me));
        }
        if (kind.equals("club")) {
            // The club's top posts lead.
            List<JsonElement> tops = new ArrayList<>();
            for (JsonElement e : list) {
                if (e.getAsJsonObject().getAsJsonObject("club_data").get("is_top").getAsBoolean()) {
                    tops.add(e);
                }
            }
            list.removeAll(tops);
            list.addAll(0, tops);
        }
        JsonObject answer = page(call, list);
        answer.addProperty("query_extra", "");
        answer.addProperty("show_comment_num", 3);
        answer.addProperty("show_agree_num", 10);
        answer.addProperty("show_tip_num", 10);
        answer.addProperty("show_tip_agree_num", 10);
        answer.addProperty("agree_msg_count", 0);
        return answer;
    }

    private JsonObject banners() {
        JsonObject answer = new JsonObject();
        answer.add("result", seed.has("banners") ? seed.get("banners") : new JsonArray());
        answer.add("photo_texts", seed.has("photo_texts") ? seed.get("photo_texts") : new JsonArray());
        return answer;
    }

    private JsonObject detail(StandInCall call) {
        StandInUser me = call.me();
        Post p = post(call.str("channel_id"));
        if (p == null) {
            JsonObject gone = new JsonObject();
            gone.addProperty("is_success", 0);
            gone.addProperty("text", "This post has been deleted");
            return gone;
        }
        return render(p, me);
    }

    /** The post as the app's PhotoItemX reads it, for viewer me. */
    private JsonObject render(Post p, StandInUser me) {
        StandInUser author = server.user(p.uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("type", p.type);
        o.addProperty("share_key", String.valueOf(p.id));
        o.addProperty("share_url", server.getBaseUrl() + "share/photo/" + p.id);
        o.addProperty("create_datetime", HttpStandInServer.datetime(p.time));
        o.add("user_info", author == null ? new JsonObject() : author.userInfo());
        o.addProperty("is_mine", p.uid == me.uid);
        o.addProperty("is_friend", p.uid == me.uid || friends(me.uid, p.uid));
        o.addProperty("is_invite", false);
        o.addProperty("is_agree", p.agrees.containsKey(me.uid));
        o.addProperty("is_finish_tip", p.tips.containsKey(me.uid));
        o.addProperty("is_tip_enough", p.tips.size() >= seedNum("tip_max", 100));
        o.addProperty("agree_num", p.agrees.size());
        o.addProperty("comment_num", p.comments.size());
        long tipGold = 0;
        JsonArray tipUser = new JsonArray();
        JsonArray tipUserList = new JsonArray();
        for (Map.Entry<Long, Long> t : p.tips.entrySet()) {
            tipGold += t.getValue();
            tipUser.add(tipItem(t.getKey(), t.getValue()));
            tipUserList.add(userAt(t.getKey(), 0));
        }
        o.addProperty("tip_gold", tipGold);
        o.addProperty("tip_num", p.tips.size());
        o.add("tip_user", reversed(tipUser));
        o.add("tip_user_list", reversed(tipUserList));
        JsonArray agreeList = new JsonArray();
        for (Map.Entry<Long, Long> a : p.agrees.entrySet()) {
            agreeList.add(userAt(a.getKey(), a.getValue()));
        }
        o.add("agree_user_list", reversed(agreeList));
        JsonArray comments = new JsonArray();
        for (int i = p.comments.size() - 1; i >= 0 && comments.size() < 3; i--) {
            comments.add(comment(p, p.comments.get(i), me));
        }
        o.add("comments", comments);
        o.addProperty("is_top", p.top ? 1 : 0);
        o.add("score_info", scoreInfo(p, me));
        JsonObject club = new JsonObject();
        club.addProperty("is_club_photo", p.clubId != 0);
        club.addProperty("is_owner", false);
        club.addProperty("photo_user_is_owner", false);
        club.addProperty("is_top", p.clubTop);
        o.add("club_data", club);
        o.addProperty("club_id", p.clubId);
        o.addProperty("is_success", 1);
        o.addProperty("text", "");
        o.addProperty("disabled", false);
        o.addProperty("is_egg", false);
        o.addProperty("egg_image", "");
        o.add("tip_gold_list", new JsonArray());
        o.addProperty("is_novice", false);
        o.add("content", content(p, me));
        return o;
    }

    private JsonObject content(Post p, StandInUser me) {
        JsonObject c = new JsonObject();
        c.addProperty("text", p.text);
        c.addProperty("title", p.title);
        JsonArray images = new JsonArray();
        for (String url : p.images) {
            JsonObject i = new JsonObject();
            i.addProperty("image", url);
            i.addProperty("small_image", url);
            images.add(i);
        }
        c.add("image", images);
        if (!p.vote.isEmpty()) {
            JsonObject v = new JsonObject();
            v.addProperty("id", String.valueOf(p.id));
            JsonArray details = new JsonArray();
            for (int i = 0; i < p.vote.size(); i++) {
                String optionId = String.valueOf(p.id * 10 + i + 1);
                JsonObject d = new JsonObject();
                d.addProperty("id", optionId);
                d.addProperty("title", p.vote.get(i));
                d.addProperty("num", count(p.votes.values(), optionId));
                d.addProperty("vote_id", p.id);
                details.add(d);
            }
            v.add("detail_list", details);
            v.add("vote_user_list", new JsonArray());
            v.addProperty("mine_detail_id", p.votes.containsKey(me.uid) ? p.votes.get(me.uid) : "");
            v.addProperty("num", p.votes.size());
            c.add("vote", v);
        }
        if (p.board != null) {
            JsonObject b = new JsonObject();
            b.addProperty("id", String.valueOf(p.board.id));
            b.addProperty("title", p.board.title);
            JsonArray list = new JsonArray();
            for (int i = 0; i < p.board.contents.size(); i++) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i + 1);
                item.addProperty("content", p.board.contents.get(i));
                item.add("user_list", users(p.board.users.get(i)));
                list.add(item);
            }
            b.add("content_list", list);
            c.add("message_board", b);
        }
        if (p.packetGold > 0) {
            c.add("red_packet", packet(p, me));
        }
        return c;
    }

    // ---- comments ------------------------------------------------------------------------------

    private JsonObject commentList(StandInCall call) {
        StandInUser me = call.me();
        Post p = existing(call.str("user_photo_id"));
        long limit = Math.max(1, call.num("limit", 10));
        long page = Math.max(1, call.num("page", 1));
        JsonArray list = new JsonArray();
        for (int i = p.comments.size() - 1 - (int) ((page - 1) * limit); i >= 0 && list.size() < limit; i--) {
            list.add(comment(p, p.comments.get(i), me));
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("itemCount", p.comments.size());
        pages.addProperty("page", page);
        pages.addProperty("pageCount", (p.comments.size() + limit - 1) / limit);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("pages", pages);
        return answer;
    }

    private JsonObject addComment(StandInCall call) {
        StandInUser me = call.me();
        Post p = existing(call.str("user_photo_id"));
        String type = call.str("type").isEmpty() ? "text" : call.str("type");
        String text = call.str("comment").trim();
        if (type.equals("text") && text.isEmpty()) {
            throw new StandInError("Please write a comment");
        }
        JsonObject c = newComment(me, type, text, call.num("to_uid", 0));
        if (!type.equals("text")) {
            JsonObject emotion = new JsonObject();
            emotion.addProperty("id", call.str("emotion_store_id"));
            c.add("emotion", emotion);
        }
        p.comments.add(c);
        tell(p, me, "comment", type.equals("text") ? text : "commented on your post");
        JsonObject answer = new JsonObject();
        answer.add("comment_info", comment(p, c, me));
        return answer;
    }

    private JsonObject newComment(StandInUser me, String type, String text, long toUid) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("uid", me.uid);
        c.addProperty("type", type);
        c.addProperty("text", text);
        c.addProperty("to_uid", toUid);
        c.addProperty("time", System.currentTimeMillis());
        return c;
    }

    private JsonObject deleteComment(StandInCall call) {
        StandInUser me = call.me();
        Post p = existing(call.str("photo_id"));
        for (JsonObject c : p.comments) {
            if (c.get("id").getAsString().equals(call.str("channel_id"))) {
                if (c.get("uid").getAsLong() != me.uid && p.uid != me.uid) {
                    throw new StandInError("You can only delete your own comments");
                }
                p.comments.remove(c);
                return new JsonObject();
            }
        }
        throw new StandInError("This comment has been deleted");
    }

    /** A kept comment as the app's Comment and PhotoComment read it. */
    private JsonObject comment(Post p, JsonObject c, StandInUser me) {
        long uid = c.get("uid").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", c.get("id").getAsString());
        o.addProperty("type", c.get("type").getAsString());
        o.addProperty("text", c.get("text").getAsString());
        if (c.has("emotion")) {
            o.add("content", c.get("emotion"));
            o.add("emotion_info", c.get("emotion"));
        } else {
            o.addProperty("content", c.get("text").getAsString());
        }
        o.addProperty("photo_id", String.valueOf(p.id));
        o.add("user_info", userInfo(uid));
        long toUid = c.get("to_uid").getAsLong();
        if (toUid != 0) {
            o.add("to_user_info", userInfo(toUid));
        }
        o.addProperty("create_datetime", HttpStandInServer.datetime(c.get("time").getAsLong()));
        o.addProperty("can_delete", uid == me.uid || p.uid == me.uid ? 1 : 0);
        o.addProperty("in_review", 0);
        JsonObject friend = friendInfo(me.uid, uid);
        o.add("friend_info", friend == null ? new JsonObject() : friend);
        return o;
    }

    // ---- like, tip, vote, red packet, score ----------------------------------------------------

    private JsonObject agree(StandInCall call) {
        StandInUser me = call.me();
        Post p = existing(call.str("user_photo_id"));
        if (p.agrees.remove(me.uid) == null) {
            p.agrees.put(me.uid, System.currentTimeMillis());
            tell(p, me, "agree", "liked your post");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_agree", p.agrees.containsKey(me.uid) ? 1 : 0);
        answer.addProperty("agree_num", p.agrees.size());
        return answer;
    }

    /** The post's author finds what me did in the message center's Messages tab. */
    private void tell(Post p, StandInUser me, String type, String message) {
        server.handler(ProfileHandler.class).addUserMessage(p.uid, me, type, message, String.valueOf(p.id), p.text,
                p.images.isEmpty() ? "" : p.images.get(0), "tinycheese://chs/PhotoDetail?id=" + p.id);
    }

    private JsonObject likeList(StandInCall call) {
        Post p = existing(call.str("channel_id"));
        JsonArray list = new JsonArray();
        for (Map.Entry<Long, Long> a : p.agrees.entrySet()) {
            list.add(userAt(a.getKey(), a.getValue()));
        }
        return page(call, reversed(list));
    }

    private JsonObject tip(StandInCall call) {
        StandInUser me = call.me();
        Post p = existing(call.str("channel_id"));
        if (p.uid == me.uid) {
            throw new StandInError("You can't tip your own post");
        }
        if (p.tips.containsKey(me.uid)) {
            throw new StandInError("You have tipped this post already");
        }
        if (p.tips.size() >= seedNum("tip_max", 100)) {
            throw new StandInError("This post has had enough tips");
        }
        long gold = seedNum("tip_gold", 10);
        server.spend(me, "gold", gold);
        StandInUser author = server.user(p.uid);
        if (author != null) {
            author.gold += gold;
        }
        p.tips.put(me.uid, gold);
        tell(p, me, "tip", "tipped your post " + gold + " gold");
        JsonObject answer = new JsonObject();
        answer.addProperty("tip_gold", gold);
        return answer;
    }

    private JsonObject tipList(StandInCall call) {
        Post p = existing(call.str("channel_id"));
        JsonArray list = new JsonArray();
        long gold = 0;
        for (Map.Entry<Long, Long> t : p.tips.entrySet()) {
            JsonObject item = tipItem(t.getKey(), t.getValue());
            item.add("user_info", userInfo(t.getKey()));
            list.add(item);
            gold += t.getValue();
        }
        JsonObject answer = page(call, reversed(list));
        answer.add("user_info", userInfo(p.uid));
        answer.addProperty("tip_num", String.valueOf(p.tips.size()));
        answer.addProperty("tip_gold", String.valueOf(gold));
        return answer;
    }

    private JsonObject vote(StandInCall call) {
        StandInUser me = call.me();
        String option = call.str("channel_id");
        long id = call.num("channel_id", 0) / 10;
        Post p = existing(String.valueOf(id));
        int index = (int) (call.num("channel_id", 0) % 10) - 1;
        if (index < 0 || index >= p.vote.size()) {
            throw new StandInError("This vote has no such option");
        }
        if (p.votes.containsKey(me.uid)) {
            throw new StandInError("You have voted already");
        }
        p.votes.put(me.uid, option);
        JsonObject c = newComment(me, "text", "Voted for " + p.vote.get(index), 0);
        p.comments.add(c);
        JsonObject answer = new JsonObject();
        answer.add("comment_info", comment(p, c, me));
        return answer;
    }

    private JsonObject packet(Post p, StandInUser me) {
        long receivedGold = 0;
        long best = 0;
        long bestGold = -1;
        JsonArray receivers = new JsonArray();
        for (Map.Entry<Long, Long> r : p.packetReceived.entrySet()) {
            receivedGold += r.getValue();
            if (r.getValue() > bestGold) {
                bestGold = r.getValue();
                best = r.getKey();
            }
            JsonObject u = new JsonObject();
            u.addProperty("receive_uid", String.valueOf(r.getKey()));
            u.addProperty("receive_gold", r.getValue());
            u.add("user_info", userInfo(r.getKey()));
            receivers.add(u);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("gold", p.packetGold);
        o.addProperty("num", p.packetNum);
        o.addProperty("receive_gold", receivedGold);
        o.addProperty("receive_num", p.packetReceived.size());
        o.addProperty("is_friend_only", p.packetFriendOnly);
        o.addProperty("is_friend", p.uid == me.uid || friends(me.uid, p.uid));
        o.addProperty("expire_datetime", HttpStandInServer.datetime(p.time + DAY));
        o.addProperty("is_received", p.packetReceived.containsKey(me.uid));
        o.add("receive_list", reversed(receivers));
        o.addProperty("best_uid", best == 0 ? "" : String.valueOf(best));
        o.add("user_info", userInfo(p.uid));
        return o;
    }

    private JsonObject receivePacket(StandInCall call) {
        StandInUser me = call.me();
        Post p = existing(call.str("channel_id"));
        long received = 0;
        for (long g : p.packetReceived.values()) {
            received += g;
        }
        if (p.packetGold == 0) {
            throw new StandInError("This post has no red envelope");
        }
        if (p.packetReceived.containsKey(me.uid)) {
            throw new StandInError("You have opened this red envelope already");
        }
        if (p.packetReceived.size() >= p.packetNum || received >= p.packetGold) {
            throw new StandInError("This red envelope is used up");
        }
        if (System.currentTimeMillis() > p.time + DAY) {
            throw new StandInError("This red envelope has expired");
        }
        if (p.packetFriendOnly && p.uid != me.uid && !friends(me.uid, p.uid)) {
            throw new StandInError("Only friends can open this red envelope");
        }
        long left = p.packetNum - p.packetReceived.size();
        long gold = left == 1 ? p.packetGold - received : Math.max(1, (p.packetGold - received) / left);
        p.packetReceived.put(me.uid, gold);
        me.gold += gold;
        JsonObject answer = new JsonObject();
        answer.addProperty("gold", gold);
        answer.add("best_uid", packet(p, me).get("best_uid"));
        return answer;
    }

    private JsonObject packetList(StandInCall call) {
        StandInUser me = call.me();
        Post p = existing(call.str("channel_id"));
        JsonObject packet = packet(p, me);
        JsonObject answer = page(call, packet.getAsJsonArray("receive_list"));
        answer.add("best_uid", packet.get("best_uid"));
        answer.add("user_info", userInfo(p.uid));
        answer.add("packet_info", packet);
        if (p.packetReceived.containsKey(me.uid)) {
            JsonObject mine = new JsonObject();
            mine.addProperty("receive_gold", p.packetReceived.get(me.uid));
            answer.add("receive_info", mine);
        }
        return answer;
    }

    private JsonObject score(StandInCall call) {
        StandInUser me = call.me();
        Post p = existing(call.str("photo_id"));
        if (p.scores.containsKey(me.uid)) {
            throw new StandInError("You have scored this post already");
        }
        p.scores.put(me.uid, call.num("score", 0));
        JsonObject answer = new JsonObject();
        answer.add("score_info", scoreInfo(p, me));
        return answer;
    }

    /** The viewer's own score where they gave one (is_add), else the post's average. */
    private static JsonObject scoreInfo(Post p, StandInUser me) {
        long total = 0;
        for (long v : p.scores.values()) {
            total += v;
        }
        Long mine = p.scores.get(me.uid);
        String score = mine != null ? String.valueOf(mine) : p.scores.isEmpty() ? "0" : String.valueOf(Math.round(10.0 * total / p.scores.size()) / 10.0);
        JsonObject s = new JsonObject();
        s.addProperty("show_score", !p.scores.isEmpty());
        s.addProperty("is_add", mine != null);
        s.addProperty("score", score);
        s.addProperty("add_score", mine == null ? "" : String.valueOf(mine));
        s.addProperty("add_message", mine == null ? "" : "+" + mine);
        s.addProperty("show_type", "message");
        s.addProperty("message", score);
        s.add("icon_list", new JsonArray());
        return s;
    }

    // ---- links, publishing ---------------------------------------------------------------------

    private JsonObject topic(StandInCall call) {
        JsonObject topics = seed.has("topics") ? seed.getAsJsonObject("topics") : new JsonObject();
        String name = call.str("content").replace("#", "").trim();
        if (!topics.has(name)) {
            throw new StandInError("No such topic");
        }
        JsonObject answer = new JsonObject();
        answer.add("url", topics.get(name));
        return answer;
    }

    private JsonObject uidByNickname(StandInCall call) {
        String name = call.str("nickname").replace("@", "").trim();
        for (StandInUser u : server.users()) {
            if (u.nickname().equals(name)) {
                JsonObject answer = new JsonObject();
                answer.addProperty("uid", String.valueOf(u.uid));
                return answer;
            }
        }
        throw new StandInError("No such user");
    }

    private JsonObject contributeIndex() {
        JsonObject answer = seed.has("contribute") ? seed.getAsJsonObject("contribute").deepCopy() : new JsonObject();
        answer.addProperty("last_content", "");
        return answer;
    }

    private Post newPost(long uid, long clubId, long time) {
        Post p = new Post();
        p.id = nextId++;
        p.uid = uid;
        p.clubId = clubId;
        p.time = time;
        posts.add(p);
        return p;
    }

    private void addBoard(Post p, JsonObject o) {
        Board b = new Board();
        b.id = p.id;
        b.photoId = p.id;
        b.title = str(o, "title");
        b.expire = p.time + 7 * DAY;
        JsonElement contents = o.get("contents");
        if (contents.isJsonPrimitive()) {
            contents = JsonParser.parseString(contents.getAsString());
        }
        for (JsonElement c : contents.getAsJsonArray()) {
            b.contents.add(c.isJsonObject() ? str(c.getAsJsonObject(), "content") : c.getAsString());
            b.users.add(new ArrayList<Long>());
        }
        boards.put(b.id, b);
        p.board = b;
    }

    /** The publish board dialog's suggestions: the seed's board texts, each {title, board_detail [{id, content}]}. */
    private JsonObject recommendBoards() {
        JsonArray boards = new JsonArray();
        for (JsonElement e : seed.has("board_texts") ? seed.getAsJsonArray("board_texts") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject();
            JsonArray details = new JsonArray();
            for (JsonElement c : t.getAsJsonArray("choose_list")) {
                JsonObject d = new JsonObject();
                d.addProperty("id", details.size() + 1);
                d.addProperty("content", c.getAsString());
                details.add(d);
            }
            JsonObject b = new JsonObject();
            b.addProperty("title", str(t, "title"));
            b.add("board_detail", details);
            boards.add(b);
        }
        JsonObject answer = new JsonObject();
        answer.add("recommend_boards", boards);
        return answer;
    }

    // ---- message boards ------------------------------------------------------------------------

    private JsonObject boardList(StandInCall call) {
        StandInUser me = call.me();
        Board b = board(call);
        long limit = Math.max(1, call.num("limit", 20));
        Map<Integer, Integer> from = new LinkedHashMap<>();
        JsonArray search = array(call, "search_content");
        for (JsonElement e : search) {
            JsonObject s = e.getAsJsonObject();
            from.put((int) Long.parseLong(str(s, "content_id")), (int) Long.parseLong(str(s, "search_id")));
        }
        boolean joined = false;
        JsonArray contents = new JsonArray();
        for (int i = 0; i < b.contents.size(); i++) {
            List<Long> users = b.users.get(i);
            joined |= users.contains(me.uid);
            if (search.size() > 0 && !from.containsKey(i + 1)) {
                continue;
            }
            int start = from.containsKey(i + 1) ? from.get(i + 1) : 0;
            int end = (int) Math.min(users.size(), start + limit);
            JsonObject pages = new JsonObject();
            pages.addProperty("is_finish", end >= users.size() ? 1 : 0);
            pages.addProperty("search_id", String.valueOf(end));
            JsonObject userList = new JsonObject();
            userList.add("result", users(users.subList(Math.min(start, end), end)));
            userList.add("pages", pages);
            JsonObject c = new JsonObject();
            c.addProperty("content_id", i + 1);
            c.addProperty("content", b.contents.get(i));
            c.addProperty("user_num", users.size());
            c.add("user_list", userList);
            contents.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.add("board_contents", contents);
        answer.addProperty("board_id", String.valueOf(b.id));
        answer.addProperty("board_title", b.title);
        answer.addProperty("is_expire_board", System.currentTimeMillis() > b.expire ? 1 : 0);
        answer.addProperty("is_user_signature", joined ? 1 : 0);
        Post p = post(String.valueOf(b.photoId));
        answer.add("board_user_info", userInfo(p == null ? 0 : p.uid));
        return answer;
    }

    private JsonObject joinBoard(StandInCall call) {
        StandInUser me = call.me();
        Board b = board(call);
        int index = (int) call.num("content_id", 0) - 1;
        if (index < 0 || index >= b.contents.size()) {
            throw new StandInError("This board has no such entry");
        }
        for (List<Long> users : b.users) {
            if (users.contains(me.uid)) {
                throw new StandInError("You have joined this board already");
            }
        }
        boolean expired = System.currentTimeMillis() > b.expire;
        if (!expired) {
            b.users.get(index).add(0, me.uid);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("is_success", expired ? 0 : 1);
        answer.addProperty("is_expire_board", expired ? 1 : 0);
        return answer;
    }

    private Board board(StandInCall call) {
        Board b = boards.get(call.num("board_id", -1));
        if (b == null) {
            throw new StandInError("This board has been deleted");
        }
        return b;
    }

    // ---- menu, footprints ----------------------------------------------------------------------

    private JsonElement report(StandInCall call) {
        String type = call.str("type");
        if (!type.equals("photo") && !type.equals("contribute") && !type.equals("photo_comment")
                && !type.equals("text") && !type.equals("gallery")) {
            return null;
        }
        JsonObject r = call.fields.deepCopy();
        r.addProperty("reporter", call.me().uid);
        reports.add(r);
        return new JsonObject();
    }

    /** Whether uid reported post p (the app hides it at once; the feeds leave it out for them from then on). */
    private boolean reported(long uid, Post p) {
        for (JsonObject r : reports) {
            if (r.get("reporter").getAsLong() == uid && str(r, "type").equals(p.type.equals("normal") ? "photo" : p.type)
                    && str(r, "type_id").equals(String.valueOf(p.id))) {
                return true;
            }
        }
        return false;
    }

    /** Whether uid blacklisted author (chsFriend/addBlacklist, kept by the chat area). */
    private boolean isBlocked(long uid, long author) {
        ChatHandler chat = server.handler(ChatHandler.class);
        return chat != null && chat.blacklisted(uid, author);
    }

    private JsonObject userPhotoList(StandInCall call, boolean imagesOnly) {
        StandInUser me = call.me();
        long uid = call.num("uid", me.uid);
        List<JsonElement> tops = new ArrayList<>();
        List<JsonElement> others = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            Post p = posts.get(i);
            if (p.uid != uid || (imagesOnly && p.images.isEmpty())) {
                continue;
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(p.id));
            f.addProperty("type", "photo");
            f.addProperty("create_datetime", HttpStandInServer.datetime(p.time));
            f.addProperty("weight", "0");
            f.addProperty("is_top", p.top);
            f.addProperty("accept_reward", false);
            f.addProperty("reward", 0);
            f.add("detail", render(p, me));
            (p.top ? tops : others).add(f);
        }
        tops.addAll(others);
        JsonObject answer = page(call, tops);
        if (!imagesOnly) {
            answer.add("list", answer.remove("result"));
        }
        return answer;
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A page of list from the offset in search_id ("0" first), with {is_finish, search_id}. */
    private static JsonObject page(StandInCall call, Iterable<JsonElement> list) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : list) {
            all.add(e);
        }
        int start = (int) Math.max(0, Math.min(all.size(), call.num("search_id", 0)));
        int end = (int) Math.min(all.size(), start + Math.max(1, call.num("limit", 10)));
        JsonArray result = new JsonArray();
        for (JsonElement e : all.subList(start, end)) {
            result.add(e);
        }
        JsonObject pages = new JsonObject();
        pages.addProperty("is_finish", end >= all.size() ? 1 : 0);
        pages.addProperty("search_id", String.valueOf(end));
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("pages", pages);
        answer.addProperty("search_id", String.valueOf(end));
        return answer;
    }

    private Post post(String id) {
        for (Post p : posts) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    private Post existing(String id) {
        Post p = post(id);
        if (p == null) {
            throw new StandInError("This post has been deleted");
        }
        return p;
    }

    private Post mine(StandInCall call, String id) {
        Post p = existing(id);
        if (p.uid != call.me().uid) {
            throw new StandInError("This is not your post");
        }
        return p;
    }

    private static JsonObject friendInfo(long uid, long other) {
        ImStandInServer im = ImStandInServer.current();
        return im == null ? null : im.friendInfo(String.valueOf(uid), String.valueOf(other));
    }

    private static boolean friends(long uid, long other) {
        return friendInfo(uid, other) != null;
    }

    private JsonObject userInfo(long uid) {
        StandInUser u = server.user(uid);
        return u == null ? new JsonObject() : u.userInfo();
    }

    private JsonObject userAt(long uid, long time) {
        JsonObject o = new JsonObject();
        o.add("user_info", userInfo(uid));
        o.addProperty("timestamp", time);
        return o;
    }

    private JsonObject tipItem(long uid, long gold) {
        JsonObject info = userInfo(uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", String.valueOf(uid));
        o.addProperty("gold", gold);
        o.addProperty("avatar", str(info, "avatar"));
        o.addProperty("avatar_border", str(info, "avatar_border"));
        return o;
    }

    private JsonArray users(List<Long> uids) {
        JsonArray a = new JsonArray();
        for (long uid : uids) {
            a.add(userInfo(uid));
        }
        return a;
    }

    private static JsonArray reversed(JsonArray a) {
        JsonArray r = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) {
            r.add(a.get(i));
        }
        return r;
    }

    private static int count(Iterable<String> values, String value) {
        int n = 0;
        for (String v : values) {
            if (v.equals(value)) {
                n++;
            }
        }
        return n;
    }

    /** A field that the app sends as JSON text (or that arrived parsed), as an array; [] where absent. */
    private static JsonArray array(StandInCall call, String key) {
        if (!call.has(key)) {
            return new JsonArray();
        }
        JsonElement e = call.fields.get(key);
        if (e.isJsonPrimitive()) {
            e = JsonParser.parseString(e.getAsString());
        }
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private long seedNum(String key, long def) {
        return seed.has(key) ? seed.get(key).getAsLong() : def;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
