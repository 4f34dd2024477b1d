package com.ralrelio.share.pay.model;

/**
 * One way to pay that ShopContent offers: its icon, its name as shown, and the code the server
 * names it by in "payment_list".
 */
public class PayType {
    public int payIcon;
    public String payName;
    public String payDataName;
}
