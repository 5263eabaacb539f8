package com.android.billingclient.api;

/* Stand-in for Google Play Billing (not usable here): the members that CRBilling calls. */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
