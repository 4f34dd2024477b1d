/*
 * xUtils database row in the CacheItem table. Each row stores one cached item's content as a
 * string, with the item's id and type, a creation time, a sync flag and a flag for clearing the
 * row when the user switches. Column names equal field names. Rows are keyed by the int id column.
 */
package com.ralrelio.xiaodupi.model.photo;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "CacheItem")
public class CacheItem {
    /**
     * Holds the content as an opaque string; no parsing or validation happens in this class.
     */
    @Column(name = "contentStr")
    private String contentStr;
    @Column(name = "createTime")
    private long createTime;
    @Column(name = "hasSyc")
    private boolean hasSyc;
    /**
     * isId = true makes this the table's primary key column, separate from the string itemId.
     */
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "isClearWhenSwitchUser")
    private boolean isClearWhenSwitchUser;
    @Column(name = "itemId")
    private String itemId;
    @Column(name = "itemType")
    private String itemType;

    public String getContentStr() {
        return this.contentStr;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getId() {
        return this.id;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getItemType() {
        return this.itemType;
    }

    public boolean isClearWhenSwitchUser() {
        return this.isClearWhenSwitchUser;
    }

    public boolean isHasSyc() {
        return this.hasSyc;
    }

    /**
     * The boolean accessors drop the field's "is" prefix: isClearWhenSwitchUser() and
     * setClearWhenSwitchUser().
     */
    public void setClearWhenSwitchUser(boolean isClearWhenSwitchUser) {
        this.isClearWhenSwitchUser = isClearWhenSwitchUser;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHasSyc(boolean hasSyc) {
        this.hasSyc = hasSyc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
}
