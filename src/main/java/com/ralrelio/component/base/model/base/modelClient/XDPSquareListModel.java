/*
 * Parses a square response holding four sections, "hot", "novice", "look" and "recommend", each
 * with its own "pages" object, into one search id and finish flag per section. The overall
 * isFinish becomes true only when all four sections report finished. Only a JSON object body is
 * handled; an array body or an API error leaves the fields as they were, after superclass
 * processing.
 */
package com.ralrelio.component.base.model.base.modelClient;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.network.BaseHTTPClient;

import org.json.JSONObject;

import unnamed.ModelData;

public class XDPSquareListModel extends ModelData {

    public String name;
    public long hotSearchId;
    public long noviceSearchId;
    public long lookSearchId;
    public long nowSearchId;
    /**
     * Combined finish flag; the parse can set it to true but never sets it back to false.
     */
    public boolean isFinish = false;
    public boolean isFinishHot;
    public boolean isFinishNovice;
    public boolean isFinishLook;
    public boolean isFinishNow;

    @Override
    public ModelData generateModelData(Object body, BaseHTTPClient.ApiError error, Context context) {
        super.generateModelData(body, error, context);
        if (error == null) {
            if (body instanceof JSONObject) {

                // name is taken only from the hot section's pages; the other sections contribute
                // just their id and flag.
                JSONObject hotObj = IModel.optJSONObject((JSONObject) body, "hot");
                JSONObject hotPages = IModel.optJSONObject(hotObj, "pages");
                hotSearchId = IModel.optLong(hotPages, "search_id");
                int hotIsFinish = IModel.optInt(hotPages, "is_finish");
                isFinishHot = (hotIsFinish == 1);
                name = IModel.optString(hotPages, "name");

                JSONObject noviceObj = IModel.optJSONObject((JSONObject) body, "novice");
                JSONObject novicePages = IModel.optJSONObject(noviceObj, "pages");
                noviceSearchId = IModel.optLong(novicePages, "search_id");
                int noviceIsFinish = IModel.optInt(novicePages, "is_finish");
                isFinishNovice = (noviceIsFinish == 1);

                JSONObject lookObj = IModel.optJSONObject((JSONObject) body, "look");
                JSONObject lookPages = IModel.optJSONObject(lookObj, "pages");
                lookSearchId = IModel.optLong(lookPages, "search_id");
                int lookIsFinish = IModel.optInt(lookPages, "is_finish");
                isFinishLook = (lookIsFinish == 1);

                // The "recommend" section fills the now* fields.
                JSONObject nowObj = IModel.optJSONObject((JSONObject) body, "recommend");
                JSONObject nowPages = IModel.optJSONObject(nowObj, "pages");
                nowSearchId = IModel.optLong(nowPages, "search_id");
                int nowIsFinish = IModel.optInt(nowPages, "is_finish");
                isFinishNow = (nowIsFinish == 1);

                // For example, if hot, novice and look are finished but recommend reports 0,
                // isFinish is left unchanged.
                if (isFinishHot && isFinishNovice && isFinishLook && isFinishNow) {
                    isFinish = true;
                }
            }
        }

        return this;
    }

    /**
     * Lists the hot, novice and look ids and flags, the combined flag and name; the now* fields
     * are not included.
     */
    @Override
    public String toString() {
        return "XDPSquareListModel{" +
                "hotSearchId=" + hotSearchId +
                ", noviceSearchId=" + noviceSearchId +
                ", lookSearchId=" + lookSearchId +
                ", isFinish=" + isFinish +
                ", isFinishHot=" + isFinishHot +
                ", isFinishNovice=" + isFinishNovice +
                ", isFinishLook=" + isFinishLook +
                ", name='" + name + '\'' +
                '}';
    }
}
