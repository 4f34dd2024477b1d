/*
 * An event holding the JSONObject it was built with, as a public field.
 */
package com.ralrelio.share.pay.model.event;

import org.json.JSONObject;

public class CheckCodeBackEvent {
    public JSONObject jsonObject;

    public CheckCodeBackEvent(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
