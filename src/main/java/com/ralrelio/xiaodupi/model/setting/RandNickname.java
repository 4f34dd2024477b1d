package com.ralrelio.xiaodupi.model.setting;

import java.util.List;

import unnamed.b31;
import unnamed.w93;

/**
 * Fixed once built, since every field is final and set only in the constructor. The getters return
 * the same list instances that were passed in, so later changes to those lists show through.
 */
public final class RandNickname {
    @b31("nickname")
    private final String nickname;
    @b31("nickname_id")
    private final String nicknameId;
    @b31("lucky")
    private final int lucky;
    @b31("buff_list")
    private final List<String> buffList;
    @b31("personality_list")
    private final List<String> personalityList;

    /**
     * lucky is a primitive and is the only argument not passed to w93.e.
     */
    public RandNickname(String nickname, String nicknameId, int lucky, List<String> buffList, List<String> personalityList) {
        w93.e(nickname, "nickname");
        w93.e(nicknameId, "nicknameId");
        w93.e(buffList, "buffList");
        w93.e(personalityList, "personalityList");
        this.nickname = nickname;
        this.nicknameId = nicknameId;
        this.lucky = lucky;
        this.buffList = buffList;
        this.personalityList = personalityList;
    }

    public final List<String> getBuffList() {
        return this.buffList;
    }

    public final int getLucky() {
        return this.lucky;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getNicknameId() {
        return this.nicknameId;
    }

    public final List<String> getPersonalityList() {
        return this.personalityList;
    }

}
