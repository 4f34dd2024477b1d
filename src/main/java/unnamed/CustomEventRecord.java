/*
 * Report record for a custom event. It holds the event id, an optional duration and either ordered
 * args or key-value properties, and fillExtra writes them into the JSON payload. When no args are
 * set, mergeProperties first adds the properties looked up by the event id.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomEventRecord extends BaseReportParams {
    public CustomEventData params = new CustomEventData();
    /**
     * -1 means unset; only a positive duration is written under "du".
     */
    public long duration = -1;

    public CustomEventRecord(Context context, int i, String str, StatConfig statConfig) {
        super(context, i, statConfig);
        this.params.eventId = str;
    }

    @Override
    public EventType getEventType() {
        return EventType.CUSTOM;
    }

    @Override
    public boolean fillExtra(JSONObject jSONObject) throws JSONException {
        String str;
        Object obj;
        jSONObject.put("ei", this.params.eventId);
        if (this.duration > 0) {
            jSONObject.put("du", this.duration);
        }
        // Args take priority: exactly one of "ar" or "kv" is written, and a null property object
        // leaves "kv" out because JSONObject.put with null removes the key.
        if (this.params.args == null) {
            str = "kv";
            mergeProperties();
            obj = this.params.properties;
        } else {
            str = "ar";
            obj = this.params.args;
        }
        jSONObject.put(str, obj);
        return true;
    }

    public CustomEventData getParams() {
        return this.params;
    }

    public final void mergeProperties() {
        String str = this.params.eventId;
        if (str != null) {
            Properties properties = PlaybackUtils.getEventProperties(str);
            if (properties != null && properties.size() > 0) {
                // With no existing properties the looked-up set becomes the whole object;
                // otherwise each entry is added, replacing any existing key of the same name.
                if (this.params.properties == null || this.params.properties.length() == 0) {
                    this.params.properties = new JSONObject(properties);
                    return;
                }
                for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                    try {
                        // A failing entry is printed and skipped so the remaining entries still
                        // merge.
                        this.params.properties.put(entry.getKey().toString(), entry.getValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
