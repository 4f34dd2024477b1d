/*
 * An event that passes along one JSONObject, kept in a public field.
 */
package com.ralrelio.share.pay.model.event;

import org.json.JSONObject;

public class CheckCodeEvent {
    public JSONObject jsonObject;

    public CheckCodeEvent(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
