// Stand-in for Google Play Billing's com.android.billingclient.api.PurchaseHistoryResponseListener.
package com.android.billingclient.api;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, java.util.List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
