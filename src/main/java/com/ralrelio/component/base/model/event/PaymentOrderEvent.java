package com.ralrelio.component.base.model.event;

/**
 * A push that an order's payment state changed.
 */
public class PaymentOrderEvent {
    public String orderId;

    public PaymentOrderEvent(String orderId) {
        this.orderId = orderId;
    }
}
