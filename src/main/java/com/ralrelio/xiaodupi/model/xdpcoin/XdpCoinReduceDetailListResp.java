/*
 * Turns a server response into a list of XdpCoinReduceDetail items. It first passes the same
 * response to XDPSearchIdListModel's generateModelData, then reads the result array itself.
 */
package com.ralrelio.xiaodupi.model.xdpcoin;

import android.content.Context;

import com.ralrelio.component.base.model.base.modelClient.XDPSearchIdListModel;
import com.ralrelio.component.base.network.BaseHTTPClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ModelData;
import unnamed.JsonUtils;

public class XdpCoinReduceDetailListResp extends XDPSearchIdListModel {
    private List<XdpCoinReduceDetail> dataList;

    @Override
    public ModelData generateModelData(Object obj, BaseHTTPClient.ApiError error, Context context) {
        super.generateModelData(obj, error, context);

        // The list is rebuilt on every call. After an error or a missing result array it is
        // therefore empty, not null and not the previous data.
        dataList = new ArrayList<>();

        if (error == null) {
            // On success obj is treated as a JSONObject, and the items come from its result array.
            JSONArray dataJSONArray = ((JSONObject) obj).optJSONArray("result");
            if (dataJSONArray != null) {
                // 将服务器的字符串转换为可用的json数据
                for (int i = 0; i < dataJSONArray.length(); i++) {
                    JSONObject dataJSONObject = dataJSONArray.optJSONObject(i);
                    // Each element is turned back into a string and mapped by the shared JsonUtils
                    // instance, keeping array order.
                    XdpCoinReduceDetail discountPromotionInfo = JsonUtils.getInstance().fromJson(dataJSONObject.toString(), XdpCoinReduceDetail.class);
                    dataList.add(discountPromotionInfo);
                }
            }

        }
        return this;
    }

    public List<XdpCoinReduceDetail> getDataList() {
        return dataList;
    }
}
