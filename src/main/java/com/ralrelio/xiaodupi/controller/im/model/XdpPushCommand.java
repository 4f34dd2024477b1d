package com.ralrelio.xiaodupi.controller.im.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base type for push commands. Each subclass names its kind through getType, using a value from
 * Type. The base class writes nothing to a Parcel and reads nothing back, so any data a subclass
 * needs to survive parceling must be handled by its own overrides.
 */
public abstract class XdpPushCommand implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns one of the Type strings identifying the command kind.
     */
    public abstract String getType();

    public void readFromParcel(Parcel parcel) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * Some values carry an "Xdp." prefix and others do not, so compare whole strings.
     */
    public abstract static class Type {
        public static final String CONTRIBUTE = "contribute";
        public static final String UNKNOWN = "Xdp.Unknown";
        public static final String DATA_REFRESH = "refresh";
        public static final String NOTIFY_ALERT = "notify_alert";
        public static final String ASSOCIATION_APPLY = "Xdp.AssociationApply";
        public static final String LUCKY_DRAW_PROMOTE = "Xdp.LuckyDrawPromote";
        public static final String ILLEGAL_NOTIFY = "Xdp.IllegalNotify";
        public static final String CHANGE_HEALTH = "Xdp.ChangeHealth";
        public static final String FORBIDDEN = "forbidden";
        public static final String PAYMENT_ORDER = "paymentOrder";
        public static final String RED_POINT = "redPoint";
        public static final String DISABLE_GREEN = "disable_green";
    }
}
