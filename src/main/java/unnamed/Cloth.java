package unnamed;

import com.ralrelio.component.base.model.userPage.ClothModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A cloth of the catalog as stored locally ("DBCloth"), shared by every user of the file. The
 * fields that queries filter and sort on are columns of their own; the whole model is kept as
 * JSON so that the cloth can be shown again without the server.
 */
public class Cloth extends RealmObject {
    @PrimaryKey
    private String clothId;
    private String suitId;
    private String clothKind;
    private int rarity;
    private int gender;
    /**
     * The cloth's tags as a JSON list of strings, as the server sends them.
     */
    private String tags;
    private String data;

    public Cloth() {
    }

    public Cloth(ClothModel model) {
        this.clothId = model.getClothId();
        this.suitId = model.getSuitId();
        this.clothKind = model.getKind();
        this.rarity = model.getRarity();
        this.gender = model.getGender();
        this.tags = model.getTags();
        this.data = JsonUtils.getInstance().toJson(model);
    }

    public String getClothId() {
        return clothId;
    }

    public void setClothId(String clothId) {
        this.clothId = clothId;
    }

    public String getKind() {
        return clothKind;
    }

    public String getTags() {
        return tags;
    }

    /**
     * The stored model; null for a row that holds none (the tag-saved marker).
     */
    public ClothModel toModel() {
        return data == null ? null : JsonUtils.getInstance().fromJson(data, ClothModel.class);
    }
}
