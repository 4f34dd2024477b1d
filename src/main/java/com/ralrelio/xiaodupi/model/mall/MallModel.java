/*
 * Builds a mall screen model from one response object, turning each section into a MallItemModel
 * and also flattening every wardrobe entry into one list. The order array decides which of the
 * theme, new and last-week sections are read and in what sequence. The base section is read last
 * and also supplies paging state and a time value. Both lists grow in step, so dataList is
 * modelList's wardrobes laid end to end, each entry tagged with its section key.
 */
package com.ralrelio.xiaodupi.model.mall;

import com.ralrelio.component.base.model.IModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonUtils;
import com.google.gson.annotations.SerializedName;

public class MallModel {

    /**
     * Section keys double as the JSON keys read from the response and as the tag written into each
     * model's and entry's type.
     */
    public static final String MALL_THEME = "mall_theme";
    public static final String MALL_BASE = "mall_base";

    public static final String MALL_NEW = "mall_new";
    public static final String MALL_LAST_WEEK = "mall_last_week";

    public String[] orders;
    public PageEntity pages;
    public String bannerUrl;
    public String mallBaseTime;
    /**
     * One entry per non-empty section, in display order.
     */
    public List<MallItemModel> modelList;
    public List<MallItemModel.WardrobesEntity> dataList = new ArrayList<>();

    public MallModel(JSONObject data) {
        this.modelList = new ArrayList<>();
        this.bannerUrl = data.optString("banner_url");
        // The order array is turned back into text so Gson can map it straight onto a String
        // array.
        String orderString = IModel.optJSONArray(data, "order").toString();
        this.orders = JsonUtils.getInstance().fromJson(orderString, String[].class);
        // Unknown strings in order match no case and are ignored, and a key listed twice is read
        // twice, so its entries appear twice. Example: order [mall_new, mall_theme] with two
        // non-empty theme objects gives modelList new, theme, theme, then base.
        if (this.orders != null) {
            // mall_base is not handled here; it is always appended after the ordered sections
            for (String order : this.orders)
                switch (order) {
                    case MALL_THEME:
                        // Theme is an array of sections, while the new and last-week keys each
                        // hold a single section object.
                        JSONArray mall_theme = data.optJSONArray(MALL_THEME);
                        if (mall_theme != null)
                            for (int i = 0; i < mall_theme.length(); i++) {
                                JSONObject jsonObject = mall_theme.optJSONObject(i);
                                MallItemModel mallItemModel = JsonUtils.getInstance().fromJson(jsonObject.toString(), MallItemModel.class);
                                // A section whose wardrobes are missing (Gson leaves the list
                                // null) or empty is left out of both lists.
                                if (mallItemModel.wardrobes != null && mallItemModel.wardrobes.size() > 0) {
                                    mallItemModel.type = MALL_THEME;
                                    for (int j = 0; j < mallItemModel.wardrobes.size(); j++) {
                                        mallItemModel.wardrobes.get(j).type = MALL_THEME;
                                        this.dataList.add(mallItemModel.wardrobes.get(j));
                                    }
                                    this.modelList.add(mallItemModel);
                                }
                            }
                        break;
                    case MALL_NEW:
                        JSONObject mall_new = data.optJSONObject(MALL_NEW);
                        if (mall_new != null) {
                            MallItemModel mallItemModel = JsonUtils.getInstance().fromJson(mall_new.toString(), MallItemModel.class);
                            if (mallItemModel.wardrobes != null && mallItemModel.wardrobes.size() > 0) {
                                mallItemModel.type = MALL_NEW;
                                for (int j = 0; j < mallItemModel.wardrobes.size(); j++) {
                                    mallItemModel.wardrobes.get(j).type = MALL_NEW;
                                    this.dataList.add(mallItemModel.wardrobes.get(j));
                                }
                                this.modelList.add(mallItemModel);
                            }
                        }
                        break;
                    case MALL_LAST_WEEK:
                        JSONObject mall_last_week = data.optJSONObject(MALL_LAST_WEEK);
                        if (mall_last_week != null) {
                            MallItemModel mallItemModel = JsonUtils.getInstance().fromJson(mall_last_week.toString(), MallItemModel.class);
                            if (mallItemModel.wardrobes != null && mallItemModel.wardrobes.size() > 0) {
                                mallItemModel.type = MALL_LAST_WEEK;
                                for (int j = 0; j < mallItemModel.wardrobes.size(); j++) {
                                    mallItemModel.wardrobes.get(j).type = MALL_LAST_WEEK;
                                    this.dataList.add(mallItemModel.wardrobes.get(j));
                                }
                                this.modelList.add(mallItemModel);
                            }
                        }
                        break;
                }
        }
        JSONObject mall_base = data.optJSONObject(MALL_BASE);
        if (mall_base != null) {
            MallItemModel mallItemModel = JsonUtils.getInstance().fromJson(mall_base.toString(), MallItemModel.class);
            if (mallItemModel.wardrobes != null && mallItemModel.wardrobes.size() > 0) {
                mallItemModel.type = MALL_BASE;
                for (int j = 0; j < mallItemModel.wardrobes.size(); j++) {
                    mallItemModel.wardrobes.get(j).type = MALL_BASE;
                    this.dataList.add(mallItemModel.wardrobes.get(j));
                }
                this.modelList.add(mallItemModel);
            }
            // Paging is read from the base section even when its wardrobes were empty and the
            // section itself was skipped.
            JSONObject pages = IModel.optJSONObject(mall_base, "pages");
            this.pages = JsonUtils.getInstance().fromJson(pages.toString(), PageEntity.class);
            this.mallBaseTime = mall_base.optString("mall_base_time");
        }
    }

    /**
     * Paging cursor for the base section, filled by Gson from search_id and is_finish.
     */
    public static class PageEntity {
        @SerializedName("search_id")
        public long searchId;
        @SerializedName("is_finish")
        public int isFinish;
    }
}
