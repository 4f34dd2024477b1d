/*
 * Carries a Gson-mapped resolution result: the list of IPs under key ip, plus the server's current
 * time and the time this result expires.
 */
package com.ralrelio.httpdns.model;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class DnsResult {
    /**
     * 域名对应的IP信息列表
     */
    @SerializedName("ip")
    public String[] ips;
    /**
     * 服务器返回时的系统时间
     */
    @SerializedName("current_timestamp")
    public long currentTimestamp;
    /**
     * 当前域名下的解析结果过期时间
     */
    @SerializedName("expire_timestamp")
    public long expireTimestamp;

    @Override
    public String toString() {
        // Arrays.toString prints the contents of ips, or the word null when the array is absent.
        return "DnsResult{" +
                "ips=" + Arrays.toString(ips) +
                ", currentTimestamp=" + currentTimestamp +
                ", expireTimestamp=" + expireTimestamp +
                '}';
    }
}
