package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the server's wardrobe change list: a cloth or suit ("cloth" / "suit") that came
 * to a user ("in"), left ("out"), or changed in the catalog ("edit").
 */
public class ClothChangeItem {
    @SerializedName("type")
    private String type;
    @SerializedName("item_id")
    private String itemId;
    @SerializedName("action")
    private String action;
    @SerializedName("uid")
    private String uid;

    public String getType() {
        return type;
    }

    public String getItemId() {
        return itemId;
    }

    public String getAction() {
        return action;
    }

    public String getUid() {
        return uid;
    }
}
