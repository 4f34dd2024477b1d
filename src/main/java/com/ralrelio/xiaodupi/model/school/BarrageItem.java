/*
 * Parses one barrage item from JSON: its id, content text and vip level. It can be reported under
 * the fixed type "recipe", with its id as the report id. isSelf, view and origin are not set from
 * JSON.
 */
package com.ralrelio.xiaodupi.model.school;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

import java.util.Objects;

import unnamed.Reportable;

public class BarrageItem extends IModel implements Reportable {

    public String id;
    /**
     * 内容
     */
    public String contentStr;
    /**
     * 会员等级
     */
    public int vipLevel;

    /**
     * 是否为自己
     */
    public boolean isSelf;
    /**
     * 父控件
     */
    public ViewGroup view = null;

    /**
     * Left null by both constructors.
     */
    public Point origin;

    /**
     * The context argument is not read. Missing keys give empty text or a vip level of 0.
     */
    public BarrageItem(Context context, JSONObject object) {

        contentStr = object.optString("content");

        id = object.optString("id");

        vipLevel = object.optInt("vip_level");
    }

    /**
     * Every barrage item is reported under the same type string, whatever its content.
     */
    @Override
    public String getReportType() {
        return "recipe";
    }

    @Override
    public String getReportId() {
        return id;
    }

    /**
     * Equality depends only on id. Objects.equals lets two items with null ids match, which can
     * happen with the no-argument constructor.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BarrageItem && Objects.equals(((BarrageItem) obj).id, id)) {
            return true;
        }
        return false;
    }

    /**
     * Leaves every field at its default: null strings and references, 0, and false.
     */
    public BarrageItem() {
        super();
    }
}
