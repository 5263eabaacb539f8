package com.android.billingclient.api;

/* Stand-in for Google Play Billing (not usable here): the members that CRBilling calls. */
public final class Purchase {

    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    final String productId;
    final String productType;
    private final String packageName;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String productType, String packageName, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
    }

    /**
     * Always PURCHASED here; Play Billing can also report a pending purchase.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return "order-" + purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
