/*
 * Turns a search-list response into a list of EmojiSoldInfo records. Each record is parsed by Gson
 * from one element of the "result" array.
 */
package com.ralrelio.xiaodupi.model.emoji;

import android.content.Context;

import com.ralrelio.component.base.model.base.modelClient.XDPSearchIdListModel;
import com.ralrelio.component.base.network.BaseHTTPClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonUtils;
import unnamed.ModelData;

public class EmojiSoldInfoDetailListResp extends XDPSearchIdListModel {
    private List<EmojiSoldInfo> dataList;

    public List<EmojiSoldInfo> getDataList() {
        return dataList;
    }

    @Override
    public ModelData generateModelData(Object parseResponse, BaseHTTPClient.ApiError error, Context context) {
        super.generateModelData(parseResponse, error, context);
        dataList = new ArrayList<>();
        if (error == null) {
            JSONObject root = (JSONObject) parseResponse;
            JSONArray jsonArray = root.optJSONArray("result");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    EmojiSoldInfo sqlBean = JsonUtils.getInstance().fromJson(jsonObject.toString(), EmojiSoldInfo.class);
                    dataList.add(sqlBean);
                }
            }
        }
        return this;
    }
}
