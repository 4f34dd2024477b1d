/*
 * Pairs an order id with its new state string; both fields are public and mutable.
 */
package com.ralrelio.xiaodupi.model.event;

public class OrderUpdateEvent {
    public String orderId;
    public String newState;

    public OrderUpdateEvent(String orderId, String newState) {
        this.orderId = orderId;
        this.newState = newState;
    }
}
