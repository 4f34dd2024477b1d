/*
 * Immutable Gson-annotated value for a generated nickname, with its id, a luck number and two
 * string lists. The constructor rejects null references through Kotlin's parameter checks and
 * stores what it is given. The getters return the stored list objects themselves, so any change a
 * caller makes to them changes this object.
 */
package com.ralrelio.xiaodupi.model.setting;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RandNickname {
    @SerializedName("nickname")
    private final String nickname;
    @SerializedName("nickname_id")
    private final String nicknameId;
    @SerializedName("lucky")
    private final int lucky;
    @SerializedName("buff_list")
    private final List<String> buffList;
    @SerializedName("personality_list")
    private final List<String> personalityList;

    /**
     * lucky is a primitive and is the only argument not null-checked.
     */
    public RandNickname(String nickname, String nicknameId, int lucky, List<String> buffList, List<String> personalityList) {
        // Each check runs before any field is assigned, so a null argument stops construction with
        // nothing stored.
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(nicknameId, "nicknameId");
        Intrinsics.checkNotNullParameter(buffList, "buffList");
        Intrinsics.checkNotNullParameter(personalityList, "personalityList");
        this.nickname = nickname;
        this.nicknameId = nicknameId;
        this.lucky = lucky;
        this.buffList = buffList;
        this.personalityList = personalityList;
    }

    /**
     * Returns the exact list passed to the constructor, not a copy.
     */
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
