/*
 * Gson holder for a sleep state response, exposing the nested state_info object through a getter
 * and setter.
 */
package com.ralrelio.xiaodupi.model.mine;

import com.ralrelio.component.base.model.user.StateInfo;

import com.google.gson.annotations.SerializedName;

public class SleepState {
    @SerializedName("state_info")
    private StateInfo stateInfo;

    public StateInfo getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(StateInfo stateInfo) {
        this.stateInfo = stateInfo;
    }
}
