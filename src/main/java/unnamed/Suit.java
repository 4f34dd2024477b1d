package unnamed;

import com.ralrelio.component.base.model.userPage.SuitModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A suit of the catalog as stored locally ("DBSuit"), shared by every user of the file. The
 * fields that queries filter and sort on are columns of their own; the whole model is kept as
 * JSON so that the suit can be shown again without the server.
 */
public class Suit extends RealmObject {
    @PrimaryKey
    private String suitId;
    private int rarity;
    private int gender;
    /**
     * 1 for a row made from a suit model; the suit search lists only these.
     */
    private int isSuit;
    /**
     * The suit's tags as a JSON list of strings, as the server sends them.
     */
    private String tags;
    private String data;

    public Suit() {
    }

    public Suit(SuitModel model) {
        this.suitId = model.getSuitId();
        this.rarity = model.getRarity();
        this.gender = model.getGender();
        this.isSuit = 1;
        this.tags = model.getTags();
        this.data = JsonUtils.getInstance().toJson(model);
    }

    public String getTags() {
        return tags;
    }

    public SuitModel toModel() {
        return data == null ? null : JsonUtils.getInstance().fromJson(data, SuitModel.class);
    }
}
