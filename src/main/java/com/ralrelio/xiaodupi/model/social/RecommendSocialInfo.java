/*
 * Gson-mapped recommendation entry pairing a user with a social relation, a charm name, a
 * remaining time and a charm status. The social id, name and direction are read through the nested
 * SocialInfo object rather than stored on the outer class.
 */
package com.ralrelio.xiaodupi.model.social;

import com.ralrelio.component.base.model.base.UserInfo;

import com.google.gson.annotations.SerializedName;

public class RecommendSocialInfo {
    /**
     * Known charm_status values that the result of getCharmStatus can be compared against.
     */
    public static final String CHARM_STATUS_NEW = "new";
    public static final String CHARM_STATUS_APPLY = "apply";
    public static final String CHARM_STATUS_FINISH = "finish";

    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("social_info")
    private SocialInfo socialInfo;

    @SerializedName("charm_name")
    private String charmName;

    @SerializedName("rest_time")
    private long restTime;

    @SerializedName("charm_status")
    private String charmStatus;

    public class SocialInfo{
        @SerializedName("social_id")
        private int socialId;

        @SerializedName("social")
        private String socialName;

        @SerializedName("object_direction")
        private int direction;

        private SocialInfo() {}

        public int getDirection() {
            return direction;
        }

        public int getSocialId() {
            return socialId;
        }

        public String getSocialName() {
            return socialName;
        }
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Reads through socialInfo, so if social_info was missing from the JSON, this getter and the
     * two below it throw NullPointerException.
     */
    public int getSocialId() {
        return socialInfo.getSocialId();
    }

    public String getSocialName() {
        return socialInfo.getSocialName();
    }

    public int getDirection() {
        return socialInfo.getDirection();
    }

    public String getCharmName() {
        return charmName;
    }

    public long getRestTime() {
        return restTime;
    }

    public String getCharmStatus() {
        return charmStatus;
    }
}
