/*
 * Collects the common fields of an analytics-style report when the object is built, then writes
 * them as short JSON keys. The constructor takes defaults for user key, channel and app version
 * from pt2 and ev2 lookups on the context. Values in extraParams replace those defaults only when
 * ev2.s accepts them, and extraParams also supplies the important flag. fillCommonFields writes
 * the shared keys and then hands the same JSONObject to the subclass's fillExtra. midCode is
 * static, so it is shared by every instance and filled in lazily by the first constructor that
 * needs it.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseReportParams {
    public static String midCode;
    public String appVersion = null;
    public String channel = null;
    public String clientUid = null;
    public Context context;
    public tt2 extraParams = null;
    public boolean important = false;
    public int networkIndex;
    public int sessionIndex;
    public long timestamp;
    public String userKey = null;
    public tu2 userInfo = null;

    public abstract boolean fillExtra(JSONObject jSONObject) throws JSONException;

    public abstract mv2 getEventType();

    public BaseReportParams(Context context, int sessionIndex, tt2 extraParams) {
        this.context = context;
        // Stored in whole seconds; for example, 12345678 ms becomes 12345.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.sessionIndex = sessionIndex;
        this.channel = pt2.s(context);
        this.appVersion = ev2.B(context);
        this.userKey = pt2.p(context);
        if (extraParams != null) {
            this.extraParams = extraParams;
            if (ev2.s(extraParams.a())) {
                this.userKey = extraParams.a();
            }
            if (ev2.s(extraParams.b())) {
                this.channel = extraParams.b();
            }
            if (ev2.s(extraParams.c())) {
                this.appVersion = extraParams.c();
            }
            this.important = extraParams.d();
        }
        this.clientUid = pt2.r(context);
        this.userInfo = fu2.b(context).v(context);
        // getEventType is abstract and runs during this constructor, before subclass fields are
        // assigned, so it must not depend on them. Network-detector events store the negated
        // NETWORK_DETECTOR code instead of the ev2.K index.
        this.networkIndex = getEventType() != mv2.NETWORK_DETECTOR ? ev2.K(context).intValue() : -mv2.NETWORK_DETECTOR.a();
        // Short-circuit: midCode is reloaded from pt2.t only when kt2.g rejects the current value,
        // and it falls back to "0" when ev2.s rejects the reloaded one.
        if (!(kt2.g(midCode) || ev2.s(midCode = pt2.t(context)))) {
            midCode = "0";
        }
    }

    /**
     * Returns false if any put throws; otherwise returns fillExtra's result. Session-env events
     * omit "av" and "ch". "ia" is written only when the user type is 0 and ev2.O returns 1.
     */
    public boolean fillCommonFields(JSONObject jsonObject) {
        try {
            jv2.d(jsonObject, "ky", this.userKey);
            jsonObject.put("et", getEventType().a());
            if (this.userInfo != null) {
                jsonObject.put("ui", this.userInfo.c());
                jv2.d(jsonObject, "mc", this.userInfo.d());
                int userType = this.userInfo.e();
                jsonObject.put("ut", userType);
                if (userType == 0 && ev2.O(this.context) == 1) {
                    jsonObject.put("ia", 1);
                }
            }
            jv2.d(jsonObject, "cui", this.clientUid);
            if (getEventType() != mv2.SESSION_ENV) {
                jv2.d(jsonObject, "av", this.appVersion);
                jv2.d(jsonObject, "ch", this.channel);
            }
            if (this.important) {
                jsonObject.put("impt", 1);
            }
            jv2.d(jsonObject, "mid", midCode);
            jsonObject.put("cch", "wxop");
            jsonObject.put("idx", this.networkIndex);
            jsonObject.put("si", this.sessionIndex);
            jsonObject.put("ts", this.timestamp);
            jsonObject.put("dts", ev2.d(this.context, false));
            return fillExtra(jsonObject);
        } catch (Throwable th) {
            return false;
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public tt2 getExtraParams() {
        return this.extraParams;
    }

    public Context getContext() {
        return this.context;
    }

    public boolean isImportant() {
        return this.important;
    }

    public String toJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The boolean result is not checked, so the string holds whatever keys were written
            // before any failure.
            fillCommonFields(jsonObject);
            return jsonObject.toString();
        } catch (Throwable th) {
            return "";
        }
    }
}
