/*
 * Reads one award from JSON: a type, a count and a picture URL. compareTo orders awards by type,
 * so a sorted list shows gold, then exp, then consumable items, ahead of any other kind.
 */
package com.ralrelio.xiaodupi.model.cosPlay;

import org.json.JSONObject;

public class PKAwardItem implements Comparable<PKAwardItem> {

    public String type;
    public int num;
    public String pictureUrl;

    public static final String AWARD_GOLD = "gold";
    public static final String AWARD_EXP = "exp";
    public static final String AWARD_CONSUMABLE = "item_consumable";

    /**
     * optString and optInt return an empty string and 0 for missing keys. A missing type therefore
     * ranks 3 and sorts last.
     */
    public PKAwardItem(JSONObject json) {
        this.type = json.optString("type");
        this.num = json.optInt("num");
        this.pictureUrl = json.optString("pictureUrl");
    }

    /**
     * Sorts gold first, then exp, then item_consumable. Any other type sorts last, equal to
     * other unknown types.
     */
    @Override
    public int compareTo(PKAwardItem item) {
        return Integer.compare(rank(this.type), rank(item.type));
    }

    /**
     * A switch on strings compares with equals, so matching is case-sensitive. For example, "Gold"
     * gets rank 3, not 0.
     */
    private static int rank(String type) {
        switch (type) {
            case AWARD_GOLD:
                return 0;
            case AWARD_EXP:
                return 1;
            case AWARD_CONSUMABLE:
                return 2;
            default:
                return 3;
        }
    }
}
