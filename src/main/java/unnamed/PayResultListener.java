package unnamed;

/**
 * Told by the pay dialog (PayService) once the server has created the order, with its id.
 */
public interface PayResultListener {
    void onOrderCreated(String orderId);
}
