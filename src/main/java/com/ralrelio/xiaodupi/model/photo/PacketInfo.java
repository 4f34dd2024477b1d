/*
 * Builds a packet record from two JSON objects: amounts, counts, the friend-only flag and the
 * expiry time come from packetInfo, while the viewer-side state (friend status, received flag,
 * receiver list and best uid) comes from detail. Every field is set once in the constructor.
 * Missing keys fall back to the opt defaults of 0, false or an empty string.
 */
package com.ralrelio.xiaodupi.model.photo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonUtils;
import unnamed.DateFormatter;

public class PacketInfo {
    public String id;
    public int gold;
    public int receiveGold;
    public int num;
    public int receiveNum;
    public boolean friendOnly;
    public boolean isFriend;
    public Date expireDatetime;
    public boolean isReceived;
    public List<PacketUser> receiveList = new ArrayList<>();
    public String bestUid;

    public PacketInfo(JSONObject packetInfo, JSONObject detail) {
        id = packetInfo.optString("id");
        gold = packetInfo.optInt("gold");
        receiveGold = packetInfo.optInt("receive_gold");
        num = packetInfo.optInt("num");
        receiveNum = packetInfo.optInt("receive_num");
        friendOnly = packetInfo.optInt("friend_only") == 1;
        // isFriend is read only when the packet is friend-only; otherwise it stays false, so check
        // friendOnly before relying on it.
        if (friendOnly) {
            isFriend = detail.optInt("is_friend") == 1;
        }
        expireDatetime = DateFormatter.parseDate(packetInfo.optString("expire_datetime"), true, true);
        isReceived = detail.optInt("is_received") == 1;
        JSONArray receiveListJson = detail.optJSONArray("receive_list");
        if (receiveListJson != null) {
            for (int i = 0; i < receiveListJson.length(); i++) {
                // Each receiver entry is turned back into a JSON string and parsed into a
                // PacketUser by JsonUtils. A missing receive_list leaves the list empty.
                PacketUser packetUser = JsonUtils.getInstance().fromJson(receiveListJson.optJSONObject(i).toString(), PacketUser.class);
                receiveList.add(packetUser);
            }
        }
        bestUid = detail.optString("best_uid");
    }

    @Override
    public String toString() {
        return "PacketInfo{" +
                "id='" + id + '\'' +
                ", gold=" + gold +
                ", receiveGold=" + receiveGold +
                ", num=" + num +
                ", receiveNum=" + receiveNum +
                ", friendOnly=" + friendOnly +
                ", isFriend=" + isFriend +
                ", expireDatetime=" + expireDatetime +
                ", isReceived=" + isReceived +
                '}';
    }
}
