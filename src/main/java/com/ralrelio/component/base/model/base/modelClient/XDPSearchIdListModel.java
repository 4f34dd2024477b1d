/*
 * Parses a search-paged response into a search id, page number, name and finish flag. The "pages"
 * object is read either from the body itself or from the last element of an array body. Nothing is
 * parsed when an API error is given.
 */
package com.ralrelio.component.base.model.base.modelClient;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.network.BaseHTTPClient;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ModelData;

public class XDPSearchIdListModel extends ModelData {
    public String name;
    /**
     * Set only from is_finish: 1 gives true, and any other value, such as 0 or 2, gives false.
     */
    public boolean isFinish = false;
    public long searchId;
    public int page;
    public int tableCount;

    @Override
    public ModelData generateModelData(Object body, BaseHTTPClient.ApiError error, Context context) {
        super.generateModelData(body, error, context);
        if (error == null) {
            if (body instanceof JSONObject) {
                JSONObject pages = ((JSONObject) body).optJSONObject("pages");
                searchId = IModel.optLargeLong(pages, "search_id");
                int isFinish = pages.optInt("is_finish");
                this.isFinish = isFinish == 1;
                name = pages.optString("name");
                page = pages.optInt("page");
            } else if (body instanceof JSONArray) {
                JSONArray arr = ((JSONArray) body);
                this.tableCount = arr.length();
                // An empty array records tableCount 0 and returns with the other fields untouched.
                if (this.tableCount == 0) return this;
                JSONObject pages = arr.optJSONObject(this.tableCount - 1).optJSONObject("pages");
                searchId = IModel.optLargeLong(pages, "search_id");
                int isFinish = pages.optInt("is_finish");
                this.isFinish = isFinish == 1;
                name = pages.optString("name");
                page = pages.optInt("page");
            }
        }

        return this;
    }
}
