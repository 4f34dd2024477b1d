/*
 * A report target made of a category and an item id, passed to the reporting flow through the
 * Reportable interface. Each category maps to a fixed lowercase string, which is the value
 * getReportType() returns.
 */
package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.component.base.model.IModel;

import unnamed.Reportable;

public class IMReportItem extends IModel implements Reportable {
    public enum IMReportType {
        GO_CHAT("go_chat"),
        USER("user"),
        DISCUSSION("discussion"),
        UNKNOWN("unknown"),
        GALLERY("gallery"),
        PRIVATE_CHAT("private_chat"),//私聊
        CHAT_MESSAGE("chat_message");//聊天内容

        private String value;

        IMReportType(String value) {
            this.value = value;
        }

        /**
         * Overrides the enum name, so PRIVATE_CHAT prints as "private_chat"; getIMReportType
         * depends on this.
         */
        public String toString() {
            return value;
        }
    }

    private IMReportType reportType;
    private String itemId;

    /**
     * reportType must be non-null, because getIMReportType calls toString on it.
     */
    public IMReportItem(IMReportType reportType, String itemId) {
        this.reportType = reportType;
        this.itemId = itemId;
    }

    public String getIMReportType() {
        return reportType.toString();
    }

    public String getItemId() {
        return itemId;
    }

    @Override
    public String getReportId() {
        return getItemId();
    }

    @Override
    public String getReportType() {
        return getIMReportType();
    }
}
