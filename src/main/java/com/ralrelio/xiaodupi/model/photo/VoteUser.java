/*
 * Describes one user's vote, built from a JSON object or restored from a Parcel and written back
 * through writeToParcel. The JSON constructor flattens the nested "vote_detail" object into just
 * its title. The Parcel methods carry five fields in a fixed order. The class offers getters only,
 * and vote_detail_id has none.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import org.json.JSONObject;

public class VoteUser extends IModel implements Parcelable {
    private String uid;
    private UserInfo userInfo;
    private int vote_detail_id;
    private String vote_title;
    private String create_datetime;

    public VoteUser() {
    }

    /**
     * Missing keys fall back to org.json defaults: an empty string for uid and create_datetime,
     * and 0 for vote_detail_id. userInfo stays null when "user_info" is absent or JSON null, and
     * vote_title stays null when "vote_detail" is not an object.
     */
    public VoteUser(JSONObject jsonObject) {
        uid = jsonObject.optString("uid");
        if (!jsonObject.isNull("user_info"))
            userInfo = new UserInfo(jsonObject.optJSONObject("user_info"));
        vote_detail_id = jsonObject.optInt("vote_detail_id");
        create_datetime = jsonObject.optString("create_datetime");

        JSONObject voteDetailJson = jsonObject.optJSONObject("vote_detail");
        if (voteDetailJson != null) {
            vote_title = voteDetailJson.optString("title");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.vote_detail_id);
        dest.writeString(this.vote_title);
        dest.writeString(this.create_datetime);
    }

    public static final Creator<VoteUser> CREATOR = new Creator<VoteUser>() {
        @Override
        public VoteUser createFromParcel(Parcel in) {
            VoteUser user = new VoteUser();
            user.uid = in.readString();
            // UserInfo's class loader lets the Parcel rebuild the nested object; a null written
            // for userInfo reads back as null.
            user.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
            user.vote_detail_id = in.readInt();
            user.vote_title = in.readString();
            user.create_datetime = in.readString();
            return user;
        }

        @Override
        public VoteUser[] newArray(int size) {
            return new VoteUser[size];
        }
    };

    public String getCreate_datetime() {
        return create_datetime;
    }

    public String getUid() {
        return uid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getVote_title() {
        return vote_title;
    }
}
