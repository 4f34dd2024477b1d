package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A suit of a user ("DBUserSuit"), keyed by uid, gender and suit id joined by underscores.
 * worn is 1 while the user holds the whole suit and 0 once one of its clothes is gone.
 */
public class UserSuit extends RealmObject {
    @PrimaryKey
    private String id;
    /**
     * The server's id of the owned suit.
     */
    private long suitId;
    private String uid;
    private int gender;
    private int worn;
    private Suit suit;

    public void setId(String id) {
        this.id = id;
    }

    public void setSuitId(long suitId) {
        this.suitId = suitId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setWorn(int worn) {
        this.worn = worn;
    }

    public Suit getSuit() {
        return suit;
    }

    public void setSuit(Suit suit) {
        this.suit = suit;
    }

    public SuitChestItem toModel() {
        return new SuitChestItem(suit == null ? null : suit.toModel());
    }
}
