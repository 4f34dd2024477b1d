/*
 * Three feed tabs, each linked to a lowercase string key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public enum FeedTab {
    POST,
    CHAT,
    MINE;

    public static Map<String, FeedTab> valueByName = new HashMap<String, FeedTab>() {
        {
            put("mine", FeedTab.MINE);
            put("post", FeedTab.POST);
            put("chat", FeedTab.CHAT);
        }
    };

    /**
     * Scans the map for an entry whose value is this constant, and returns null when none maps to
     * it.
     */
    public String getKey() {
        for (String str : valueByName.keySet()) {
            if (valueByName.get(str) == this) {
                return str;
            }
        }
        return null;
    }
}
