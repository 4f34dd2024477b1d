/*
 * Builds a chat game's view model from one JSON object: raw fields are copied as strings, the role
 * and join-user arrays become lists, and then several flags are derived for the current user and
 * the game state. The derived fields (isStartUser, isGameFinish, isUserEnough, mineRoleName)
 * depend on the parsed fields, so they are computed only after all parsing in the constructor.
 */
package com.ralrelio.xiaodupi.model.chat;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DateFormatter;
import unnamed.UserInfoManager;

public class ChatGameData {
    public String gameId;
    public String startUid;
    public boolean isShowRole;
    public String name;
    public String roleNum;
    public String state;
    public String createDatetime;
    public String endDatetime;
    public String expireDatetime;
    public JoinUserInfo startUserInfo;
    public List<ChatGameRole> chatGameRoles;
    public String mineRole;
    public List<ChatGameJoinUser> chatGameJoinUsers;

    /**
     * These are derived in the constructor rather than read from JSON, and they are not recomputed
     * if the public source fields are changed later.
     */
    public boolean isStartUser;
    public boolean isUserEnough;
    public String mineRoleName;
    public boolean isGameFinish;

    public ChatGameData(Context context, JSONObject jsonObject) {
        gameId = IModel.optString(jsonObject, "id");
        startUid = IModel.optString(jsonObject, "start_uid");
        name = IModel.optString(jsonObject, "name");
        roleNum = IModel.optString(jsonObject, "role_num");
        // Only the exact string "1" counts as true; "0" or "true" give false.
        isShowRole = IModel.optString(jsonObject, "is_show_role").equals("1") ;
        state = IModel.optString(jsonObject, "state");
        createDatetime = IModel.optString(jsonObject, "create_datetime");
        endDatetime = IModel.optString(jsonObject, "end_datetime");
        expireDatetime = IModel.optString(jsonObject, "expire_datetime");

        // Roles keep the order of the JSON array, which decides which role wins the mineRole
        // lookup below when ids repeat.
        JSONArray rolesArray = IModel.optJSONArray(jsonObject, "roles");
        chatGameRoles = new ArrayList<>();
        for (int i = 0; i < rolesArray.length(); i++) {
            JSONObject object = IModel.optJSONObject(rolesArray, i);
            ChatGameRole chatGameRole = new ChatGameRole(object);
            chatGameRoles.add(chatGameRole);
        }

        JSONObject startUserInfoObject = IModel.optJSONObject(jsonObject, "start_user_info");
        startUserInfo = new JoinUserInfo(startUserInfoObject);

        mineRole = IModel.optString(jsonObject, "mine_role");


        JSONArray joinUsersArray = IModel.optJSONArray(jsonObject, "join_users");
        chatGameJoinUsers = new ArrayList<>();
        for (int i = 0; i < joinUsersArray.length(); i++) {
            JSONObject object = IModel.optJSONObject(joinUsersArray, i);
            ChatGameJoinUser chatGameJoinUser = new ChatGameJoinUser(object);
            chatGameJoinUsers.add(chatGameJoinUser);
        }

        // True when the game starter's uid equals the logged-in user's id.
        isStartUser = startUserInfo.uid.equals(UserInfoManager.instance.getUserId());

        // Once the expiry time has passed, the game counts as finished whatever its state, and
        // endDatetime is overwritten with expireDatetime. Otherwise it is finished only when state
        // is "end". If the date fails to parse, isGameFinish follows state alone and endDatetime
        // is left as received.
        try {
            long timestamp = DateFormatter.now();
            Date end = DateFormatter.DATE_FORMAT.parse(expireDatetime);
            if (timestamp > end.getTime()) {
                endDatetime = expireDatetime;
                isGameFinish = true;
            } else {
                isGameFinish = state.equals("end");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            isGameFinish = state.equals("end");
        }

        // roleNum is parsed as a base-10 integer; for example, "4" with four join users makes
        // isUserEnough true, while three or five join users make it false.
        isUserEnough = chatGameJoinUsers.size() == Integer.valueOf(roleNum);
        // Takes the name of the first role whose id equals mineRole; if none matches, mineRoleName
        // stays null.
        for (ChatGameRole playerRole : chatGameRoles) {
            if (playerRole.id.equals(mineRole)) {
                mineRoleName = playerRole.name;
                break;
            }
        }
    }
}
