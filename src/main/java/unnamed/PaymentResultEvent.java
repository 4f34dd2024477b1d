package unnamed;

import org.json.JSONObject;

/**
 * Posted on the EventBus when a payment channel has answered: data holds the server's answer to a
 * paid order, or is null and errorMessage tells why the payment did not go through. DPPayDialog
 * reads it.
 */
public class PaymentResultEvent {
    private final JSONObject data;
    private final String errorMessage;

    public PaymentResultEvent(JSONObject data, String errorMessage) {
        this.data = data;
        this.errorMessage = errorMessage;
    }

    public JSONObject getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
