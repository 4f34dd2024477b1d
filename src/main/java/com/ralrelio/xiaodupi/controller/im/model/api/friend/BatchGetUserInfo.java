/*
 * Gson request and response models for fetching several users at once: Req sends numeric ids under
 * "uids", and Resp receives the "user_list" array of UserInfo.
 */
package com.ralrelio.xiaodupi.controller.im.model.api.friend;

import com.ralrelio.component.base.model.base.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

/**
 * 功能:批量获取用户接口
 */
public class BatchGetUserInfo {

    public static class Req {
        @SerializedName("uids")
        private List<Long> uids;

        public Req(List<Long> uids) {
            this.uids = uids;
        }

        public Req(Set<String> set) {
            this.uids = new ArrayList<>();
            // The try wraps the whole loop, so the first non-numeric string ends conversion. Ids
            // added before it stay, later ones are dropped, and the error is only printed. For
            // example, {"5","x","7"} may yield [5] or [5,7], depending on the set's iteration
            // order.
            try {
                for (String s : set) {
                    this.uids.add(Long.valueOf(s));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public static class Resp {
        @SerializedName("user_list")
        public List<UserInfo> userInfoList;
    }
}
