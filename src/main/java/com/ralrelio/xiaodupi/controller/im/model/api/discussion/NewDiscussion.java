package com.ralrelio.xiaodupi.controller.im.model.api.discussion;

import com.ralrelio.xiaodupi.controller.im.model.DPDiscussion;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import java.util.ArrayList;
import java.util.List;

import unnamed.b31;

public class NewDiscussion {

    public static class Req{
        @b31("name") public String name;
        @b31("member_uids") public List<Long> memberUids;
        @b31("avatar_url") public String avatarUrl;

        public Req(String name, List<String> memberUids, String avatarUrl) {
            this.name = name;
            // Uids arrive as strings and are sent as numbers. A non-numeric uid throws
            // NumberFormatException, and an empty list gives an empty array.
            this.memberUids = new ArrayList<>();
            for (String it: memberUids){
                this.memberUids.add(Long.parseLong(it));
            }
            this.avatarUrl = avatarUrl;
        }
    }

    /**
     * Returns the created discussion and its initial messages.
     */
    public static class Resp{
        @b31("conv_discussion") public DPDiscussion convDiscussion;
        @b31("init_messages") public List<DPMessage> initMessages;
    }
}
