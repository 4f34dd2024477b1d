/*
 * Parcelable holder for a TCP endpoint: address, domain, port, TLS flag and two app keys. Parcel
 * fields are written and read in the same fixed order (ipAddress, isTLS, appKey, port, domain,
 * appAuthKey), with the boolean stored as 1 or 0, so any change must be made to both methods
 * together. The full constructor can take host and port from the ralrelio.imHost system property
 * instead of its arguments.
 */
package com.ralrelio.component.base.network;

import android.os.Parcel;
import android.os.Parcelable;

public class TCPHostInfo implements Parcelable {
    public String ipAddress; // TCP ip
    public String domain; // TCP domain
    public boolean isTLS;
    public String appKey;
    public int port;
    public String appAuthKey;

    public static final Creator<TCPHostInfo> CREATOR = new Creator<TCPHostInfo>() {
        public TCPHostInfo createFromParcel(Parcel source) {
            // Uses the no-argument constructor, so the system-property override is not applied
            // when unparcelling.
            TCPHostInfo unit = new TCPHostInfo();
            unit.readFromParcel(source);
            return unit;
        }

        public TCPHostInfo[] newArray(int size) {
            return new TCPHostInfo[size];
        }
    };

    public TCPHostInfo(String ipAddress, String domain, int port, boolean useTLS, String appKey, String appAuthKey) {
        this.ipAddress = ipAddress;
        this.domain = domain;
        this.port = port;
        this.isTLS = useTLS;
        this.appKey = appKey;
        this.appAuthKey = appAuthKey;
        // "host:port" set by the start and tests: the local stand-in IM server replaces the named host
        String local = System.getProperty("ralrelio.imHost");
        if (local != null && local.lastIndexOf(':') > 0) {
            this.ipAddress = this.domain = local.substring(0, local.lastIndexOf(':'));
            this.port = Integer.parseInt(local.substring(local.lastIndexOf(':') + 1));
        }
    }

    public void readFromParcel(Parcel source) {
        this.ipAddress = source.readString();
        // Any stored value other than 1 reads back as false.
        this.isTLS = source.readInt() == 1;
        this.appKey = source.readString();
        this.port = source.readInt();
        this.domain = source.readString();
        this.appAuthKey = source.readString();
    }

    public TCPHostInfo() {

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ipAddress);
        dest.writeInt(this.isTLS ? 1 : 0);
        dest.writeString(this.appKey);
        dest.writeInt(this.port);
        dest.writeString(this.domain);
        dest.writeString(this.appAuthKey);
    }

    @Override
    public String toString() {
        return "TCPHostInfo{" +
                "ipAddress='" + ipAddress + '\'' +
                ", domain='" + domain + '\'' +
                ", isTLS=" + isTLS +
                ", appKey='" + appKey + '\'' +
                ", port=" + port +
                ", appAuthKey=" + appAuthKey +
                '}';
    }
}
