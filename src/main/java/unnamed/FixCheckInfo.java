package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The price of the next make-up sign-in: how much of which currency ("diamond", otherwise cheese
 * sticks).
 */
public class FixCheckInfo {
    @SerializedName("type")
    private String type;
    @SerializedName("amount")
    private int amount;

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
