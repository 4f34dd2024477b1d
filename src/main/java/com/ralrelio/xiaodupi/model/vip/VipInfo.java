/*
 * Parses the VIP summary object by hand with org.json: the VIP flag, an optional expiry date, gift
 * images, id and count, and two lists of VipInfoItem built from show_list and action_list.
 */
package com.ralrelio.xiaodupi.model.vip;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.DateFormatter;

public class VipInfo {

    public boolean vipLevel;
    public List<VipInfoItem> dressList = new ArrayList<>();
    public List<VipInfoItem> funcList = new ArrayList<>();
    public Date date;
    public String giftImage;
    public String giftBannerImg;
    public String giftId;
    public int giftNum;
    public boolean isGiftReceived;

    public VipInfo(JSONObject vipInfo) {
        vipLevel = vipInfo.optBoolean("is_vip");
        String temp = vipInfo.optString("member_expire_datetime");
        date = null;
        // optString gives an empty string for a missing key, so date stays null unless an expiry
        // is sent.
        if (!temp.equals("")) {
            date = DateFormatter.parseDate(temp, true, true);
        }
        giftImage = vipInfo.optString("gift_image");
        giftBannerImg = vipInfo.optString("gift_banner_image");
        JSONArray dressList1 = vipInfo.optJSONArray("show_list");
        // Both show_list and action_list must be present; a missing array comes back null from
        // optJSONArray, and length() then throws NullPointerException.
        for (int j = 0; j < dressList1.length(); j++) {
            VipInfoItem item = new VipInfoItem(dressList1.optJSONObject(j));
            dressList.add(item);
        }
        JSONArray funcList1 = vipInfo.optJSONArray("action_list");
        for (int j = 0; j < funcList1.length(); j++) {
            VipInfoItem item = new VipInfoItem(funcList1.optJSONObject(j));
            funcList.add(item);
        }
        giftId = vipInfo.optString("gift_id");
        // Counts as received only when the value is exactly 1; 0, 2 or a missing key all read as
        // false.
        isGiftReceived = vipInfo.optInt("is_gift_received") == 1;
        giftNum = vipInfo.optInt("gift_num");

    }
}
