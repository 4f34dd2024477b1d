package unnamed;

import com.ralrelio.component.base.model.user.GiftModel;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * An order that a web page opened (WebActivity's showCustomizedPayView): a "custom" order made
     * by chsPay/createOrder from the page's own ids.
     */
    public PayParams(String orderId, String productType, String targetId, String userId, String mobile, String appType) {
        this.type = "custom";
        this.customUrl = "chsPay/createOrder";
        this.customParams = toJson("order_id", orderId, "product_type", productType, "target_id", targetId,
                "user_id", userId, "mobile", mobile, "app_type", appType);
    }

    /**
     * An order that a web page opened (WebActivity's showPayView), as above.
     */
    public PayParams(String orderId, String productInfo, String targetId) {
        this.type = "custom";
        this.customUrl = "chsPay/createOrder";
        this.customParams = toJson("order_id", orderId, "product_info", productInfo, "target_id", targetId);
    }

    private static String toJson(String... keysAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            try {
                object.put(keysAndValues[i], keysAndValues[i + 1]);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object.toString();
    }
}
