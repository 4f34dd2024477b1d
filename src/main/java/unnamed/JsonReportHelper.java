/*
 * Leaves the extras object unchanged, whatever subject, description or context is passed.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonReportHelper {
    public static void addExtras(JSONObject extras, int subject, String description, Context context) {
        // No-op.
    }
}
