package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A gift as the server reports it once sent: its kind, look and level, and the ids of the gift
 * copies that went out (one chat message each).
 */
public class SentGift implements Serializable {
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("zip")
    private String zipUrl;
    @SerializedName("level")
    private int level;
    @SerializedName("gift_ids")
    private List<Long> giftIds;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public int getLevel() {
        return level;
    }

    public List<Long> getGiftIds() {
        return giftIds != null ? giftIds : new ArrayList<Long>();
    }
}
