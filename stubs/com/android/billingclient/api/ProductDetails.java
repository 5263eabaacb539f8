/*
 * Holds whatever product data its constructor is given, and offers only the getters that CRBilling
 * calls.
 */
package com.android.billingclient.api;

import java.util.List;

/* Stand-in for Google Play Billing (not usable here): the members that CRBilling calls. */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final String name;
    private final List<SubscriptionOfferDetails> offers;

    ProductDetails(String productId, String productType, String name, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.offers = offers;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list given at construction, even for products that are not subscriptions, where
     * Play Billing returns null.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerId;
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerId, String offerToken, List<PricingPhase> phases) {
            this.offerId = offerId;
            this.offerToken = offerToken;
            this.pricingPhases = new PricingPhases(phases);
        }

        public String getOfferId() {
            return offerId;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) {
            this.phases = phases;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class PricingPhase {
        private final long priceAmountMicros;
        private final String formattedPrice;

        PricingPhase(long priceAmountMicros, String formattedPrice) {
            this.priceAmountMicros = priceAmountMicros;
            this.formattedPrice = formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
