package unnamed;

import com.ralrelio.component.base.model.user.GiftModel;

/**
 * What the pay dialog (DPPayDialog, route "/moduleShare/PayService") is asked to sell: one item,
 * its type, id, unit price and count. The order it creates sends goods_type = type and
 * shop_id = itemTypeId; "funding" and "custom" orders use crowdFundingId or customUrl/customParams.
 * The models' generateDPPayModel() build one of these.
 */
public class PayParams {
    public String type;
    public String name;
    public String buttonText;
    public float price;
    public int count;
    public String itemTypeId;
    public String checkOrderUrl;
    public String crowdFundingId;
    public String customUrl;
    public String customParams;

    public PayParams() {
    }

    /**
     * One gift, sold as goods of the given type at its listed price; the caller sets the count.
     */
    public PayParams(GiftModel gift, String type) {
        this.type = type;
        this.name = gift.getName();
        this.price = gift.getPriceInfo().getPrice();
        this.itemTypeId = gift.getId();
        this.count = 1;
    }
}
