/*
 * Turns a response object into a list of RedPacketReceiveData entries. It takes the
 * red_packet_receive_list object and hands it to the parent model. When no API error was reported,
 * it also converts each element of that object's result array. The raw response stays available
 * through getOriginDataObject.
 */
package com.ralrelio.xiaodupi.model.chat;

import android.content.Context;

import com.ralrelio.component.base.model.base.modelClient.XDPSearchIdListModel;
import com.ralrelio.component.base.network.BaseHTTPClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonUtils;
import unnamed.ModelData;

public class RedPacketReceiveDetailListResp extends XDPSearchIdListModel {

    private Object originDataObject;
    private List<RedPacketReceiveData> dataList;

    @Override
    public ModelData generateModelData(Object originData, BaseHTTPClient.ApiError apiError, Context context) {
        // The whole response is kept before narrowing, so callers can still read fields outside
        // red_packet_receive_list.
        this.originDataObject = originData;
        JSONObject jsonObject = ((JSONObject) this.originDataObject).optJSONObject("red_packet_receive_list");
        // The parent receives the inner object, not the full response.
        super.generateModelData(jsonObject, apiError, context);
        // On an API error dataList is not rebuilt. It keeps the list from any earlier call, or
        // stays null.
        if (apiError == null) {
            dataList = new ArrayList<RedPacketReceiveData>();
            JSONArray infoArray = jsonObject.optJSONArray("result");
            // A missing result array leaves an empty list rather than null.
            if (infoArray != null) {
                for (int i = 0; i < infoArray.length(); i++) {
                    JSONObject object = infoArray.optJSONObject(i);
                    // Each element is turned back into JSON text and then parsed into a
                    // RedPacketReceiveData.
                    RedPacketReceiveData data = JsonUtils.getInstance().fromJson(object.toString(), RedPacketReceiveData.class);
                    dataList.add(data);
                }
            }
        }
        return this;
    }

    public List<RedPacketReceiveData> getDataList() {
        return dataList;
    }

    public Object getOriginDataObject() {
        return originDataObject;
    }
}
