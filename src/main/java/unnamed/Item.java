package unnamed;

/**
 * Posted once an order of a gift went through: which gift it was and how many were bought. The pay
 * dialog hands it to its order callback (ItemListener).
 */
public class Item {
    private final String giftId;
    private final int number;
    /**
     * The share link of a crowd-funded order; null for an order paid at once.
     */
    private String crowdFundingUrl;

    public Item(String giftId, int number) {
        this.giftId = giftId;
        this.number = number;
    }

    /**
     * A crowd-funded order, as the funding screen posts it: count, share link and item id.
     */
    public Item(int number, String crowdFundingUrl, String giftId) {
        this(giftId, number);
        this.crowdFundingUrl = crowdFundingUrl;
    }

    public String getCrowdFundingUrl() {
        return crowdFundingUrl;
    }

    public String getGiftId() {
        return giftId;
    }

    public int getNumber() {
        return number;
    }
}
