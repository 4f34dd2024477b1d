/*
 * Parses a paged list response into page counters, accepting either a single JSON object or an
 * array of tables whose last element supplies the paging data. Superclass processing always runs
 * first, and nothing more is parsed when an API error is given.
 */
package com.ralrelio.component.base.model.base.modelClient;

import android.content.Context;

import com.ralrelio.component.base.network.BaseHTTPClient;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ModelData;

public class XDPListModel extends ModelData {
    public long currentListPage;
    public int pageCount;
    public int tableCount;
    public String currentListName;
    public int loadTime;
    public int totalCount;

    @Override
    public ModelData generateModelData(Object body, BaseHTTPClient.ApiError error, Context context) {
        super.generateModelData(body, error, context);

        // Fields not set by the taken branch keep their earlier values: totalCount is filled only
        // from an object body, and tableCount, currentListName and loadTime only from an array
        // body.
        if (error == null) {
            if (body instanceof JSONObject) {
                JSONObject pages = ((JSONObject) body).optJSONObject("pages");
                this.totalCount = pages.optInt("itemCount");
                this.currentListPage = pages.optLong("page");
                this.pageCount = pages.optInt("pageCount");
            } else if (body instanceof JSONArray) {
                JSONArray arr = ((JSONArray) body);
                this.tableCount = arr.length();
                if (tableCount > 0) {
                    // Only the last table is read: with three entries, tableCount is 3 and index 2
                    // is used.
                    JSONObject pages = arr.optJSONObject(tableCount - 1).optJSONObject("pages");
                    this.pageCount = pages.optInt("pageCount");
                    this.currentListPage = pages.optLong("page");
                    this.currentListName = pages.optString("table");
                    this.loadTime = pages.optInt("datetime");
                }
            }
        }

        return this;
    }
}
