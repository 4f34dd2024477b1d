/*
 * Gson model of one sign-in suit cloth, each field filled from the JSON key named in its
 * annotation. After parsing, only received can change, through setReceived.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One cloth of the month's sign-in suit: received once the suit's sign-in days reach its target.
 */
public class ClothAward {
    @SerializedName("id")
    private String id;
    @SerializedName("image")
    private String image;
    @SerializedName("check_date_num")
    private int target;
    @SerializedName("can_receive")
    private boolean canReceive;
    @SerializedName("is_received")
    private boolean received;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getTarget() {
        return target;
    }

    public boolean getCanReceive() {
        return canReceive;
    }

    public boolean getReceived() {
        return received;
    }

    /**
     * Marks the cloth as received on this object only. Nothing in this class sends the change to
     * the server.
     */
    public void setReceived(boolean received) {
        this.received = received;
    }
}
