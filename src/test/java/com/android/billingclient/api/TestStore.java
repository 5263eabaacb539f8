package com.android.billingclient.api;

import java.util.List;

/** Test code's way to stock the billing stand-in, which otherwise sells and holds nothing. */
public final class TestStore {

    /** Adds a product whose first offer is a free trial and whose second is paid. */
    public static void addProduct(String productId, String productType, String paidPrice) {
        BillingClient.catalogue.add(new ProductDetails(productId, productType, "Subscription", List.of(
                new ProductDetails.SubscriptionOfferDetails("trial", "trial-token",
                        List.of(new ProductDetails.PricingPhase(0L, "Free"))),
                new ProductDetails.SubscriptionOfferDetails("monthly", "monthly-token",
                        List.of(new ProductDetails.PricingPhase(4_990_000L, paidPrice))))));
    }

    public static void addPurchase(String productId, String productType, String packageName) {
        BillingClient.purchases.add(new Purchase(productId, productType, packageName, "token-" + productId));
    }

    public static boolean acknowledged() {
        return BillingClient.purchases.stream().anyMatch(Purchase::isAcknowledged);
    }

    public static void clear() {
        BillingClient.catalogue.clear();
        BillingClient.purchases.clear();
    }

    private TestStore() {}
}
