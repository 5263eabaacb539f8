package com.android.billingclient.api;

import java.util.List;

/* Stand-in for Google Play Billing (not usable here): the members that CRBilling calls. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
