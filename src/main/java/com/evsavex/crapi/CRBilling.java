package com.evsavex.crapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.StringLookupA;
import unnamed.StringLookupC;
import unnamed.StringLookupOne;
import unnamed.StringLookupFour;
import unnamed.StringLookupSix;
import unnamed.StringLookupEight;
import unnamed.StringLookupTen;
import unnamed.StringTableA;
import unnamed.StringTableE;
import unnamed.StringTableJ;
import unnamed.ResourceStrings;
import unnamed.MessageStrings;
import unnamed.ErrorStrings;
import unnamed.TextStrings;
import unnamed.DialogStrings;

/**
 * Handles the payment flows for Android.
 */
public final class CRBilling implements
        PurchasesUpdatedListener, ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {

    /** Whether purchases have to be verified through the backend. */
    public static final boolean PURCHASE_VERIFICATION_REQUIRED = true;

    /** The platform URI used to edit an existing payment package. */
    private static final String MANAGE_SUBSCRIPTION_URI = "https://play.google.com/store/account/subscriptions?sku=%s&package=%s";

    /** The platform URI used to reach the upgrade menu through Google Play. */
    private static final String MARKET_URI = "market://details?id=com.elbenia.crunchyroid&url=crunchyroll://upgrade_menu";

    /** The custom URI used to request an upgrade from the user. */
    private static final String UPGRADE_URI = "crunchyroll://upgrade_menu";

    /** The Google identifier of the payment package, as defined in Google Play. */
    private static final String PRODUCT_ID = BuildConfig.CR_PRODUCT_ID;

    /** The type of product sold on Google Play. */
    private static final String PRODUCT_TYPE = BillingClient.ProductType.SUBS;

    /** Timeout in seconds used while waiting for a purchase flow to complete. */
    private static final int PURCHASE_TIMEOUT = 30;


    /** The public CRAPI instance, set by {@link #initialize}. */
    private CRAPI api = null;

    /** The interface to the Google Play services client. */
    private BillingClient billingClient = null;

    /** The options allowing {@link BillingClient} to query Google Play for product details. */
    private final QueryProductDetailsParams productDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder().setProductId(DialogStrings.resolve(6217)).setProductType(ErrorStrings.lookup(5820)).build()
            )).build();

    /** The options allowing {@link BillingClient} to query Google Play for user purchases. */
    private final QueryPurchasesParams purchasesParams =
            QueryPurchasesParams.newBuilder().setProductType(ErrorStrings.lookup(5820)).build();


    /** The status of the user's subscription. */
    private boolean hasSubscription;

    /** The localized price of the subscription. */
    private String subscriptionPrice = "-";


    /** A latch used to wait until the purchase is completed. */
    private CountDownLatch purchaseLatch = null;

    /** Whether the completed purchase succeeded or failed. */
    private boolean purchaseFailed = false;


    /** The singleton instance. */
    private static CRBilling instance = null;


    /** Returns the singleton instance. */
    static CRBilling getInstance() {
        // Created lazily on the first call. Every later call returns the same instance.
        if (instance == null) {
            instance = new CRBilling();
        }
        return instance;
    }


    /**
     * Acknowledge a purchase.
     *
     * @param purchase the purchase to acknowledge.
     */
    private void acknowledgePurchase(@NonNull Purchase purchase) {
        // The outcome arrives in onAcknowledgePurchaseResponse, which is the one that releases the
        // purchase latch on this path.
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        // Asynchronously acknowledge the purchase
        billingClient.acknowledgePurchase(acknowledgePurchaseParams, this);
    }

    /**
     * Get the paid offer for a product, if available.
     *
     * @param product the product to analyze.
     *
     * @return the paid offer, or null if no paid offer is available.
     */
    private @Nullable ProductDetails.SubscriptionOfferDetails getPaidOffer(
            @NonNull ProductDetails product) {
        // This is null for products that are not subscriptions, and then no offer is returned.
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers = product.getSubscriptionOfferDetails();
        if (subscriptionOffers != null) {
            // Return the first offer whose first pricing phase has a nonzero amount in micro-units
            for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOffers) {
                Log.d(TextStrings.text(6199), String.format("Offer '%s' (token=%s)", offer.getOfferId(), offer.getOfferToken()));
                // Only the first pricing phase is checked, and every offer is assumed to have at
                // least one. An offer whose first phase costs 0 micros, such as a free trial, is
                // skipped. A 4.99 phase is 4990000 micros and qualifies.
                ProductDetails.PricingPhase pricingPhase = offer.getPricingPhases().getPricingPhaseList().get(0);
                if (pricingPhase.getPriceAmountMicros() > 0L) return offer;
            }
        }
        return null;
    }

    /**
     * Start the purchase flow.
     *
     * @param product the product to purchase.
     */
    private void launchBillingFlow(@NonNull ProductDetails product) {
        // On a successful launch the latch is left alone, because the result arrives later in
        // onPurchasesUpdated.
        ProductDetails.SubscriptionOfferDetails subscriptionOffer = getPaidOffer(product);
        String tag = StringLookupOne.get(6199);
        if (subscriptionOffer != null) {
            String offerToken = subscriptionOffer.getOfferToken();

            // Options to identify the selected product
            ImmutableList<BillingFlowParams.ProductDetailsParams> productParams =
                    ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(product)
                            .setOfferToken(offerToken)
                            .build());

            // Options to request a purchase flow
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productParams)
                    .build();

            // Request the purchase flow to Google Play
            BillingResult result = billingClient.launchBillingFlow(api.getActivity(), billingFlowParams);
            // A launch that fails releases the waiting thread at once. A user cancel releases it
            // without marking the purchase as failed.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(tag, DialogStrings.fetch(6219));
                // A cancellation by the user is not a failure
                if (result.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED) {
                    purchaseFailed = true;
                }
                purchaseLatch.countDown();
            }
        }
        else {
            Log.e(tag, "No subscription offers found");
            purchaseFailed = true;
            purchaseLatch.countDown();
        }
    }

    /**
     * Verify the purchase through the backend.
     *
     * @param purchase the purchase to verify.
     *
     * @return whether the backend returned a response for the purchase.
     */
    private boolean verifyPurchase(@NonNull Purchase purchase) {
        // Any non-null backend response counts as verified. The response content is only logged,
        // never inspected.
        String packageName = purchase.getPackageName();
        String purchaseToken = purchase.getPurchaseToken();

        // Verify the purchase for compliance with policies
        String response = api.verifyPurchase(packageName, StringTableE.get(6217), purchaseToken);
        String tag = StringLookupA.get(6199);
        if (response != null) {
            Log.d(tag, "Purchase verification response: " + response);
        }
        else {
            Log.e(tag, "Failed to verify purchase through the backend");
            return false;
        }

        return true;
    }


    String getSubscriptionPrice() {
        return subscriptionPrice;
    }

    boolean hasSubscription() {
        return hasSubscription;
    }


    /**
     * This must run before any other billing method, because billingClient stays null until then.
     * The application context keeps the client independent of the activity's lifetime.
     */
    void initialize(CRAPI crApi) {
        api = crApi;

        // The PendingPurchasesParams instance allows managing future in-app product types
        final PendingPurchasesParams pendingPurchasesParams =
                PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts().build();

        // Initialize the Google Play Billing Library
        billingClient =
                BillingClient.newBuilder(api.getActivity().getApplicationContext())
                        .enablePendingPurchases(pendingPurchasesParams)
                        .setListener(this)
                        .build();

        // Reset subscription
        hasSubscription = false;

        // Start connecting to the Google Play Billing Library
        billingClient.startConnection(new BillingClientStateListener() {

            /** Notify CRAPI that the initialization is completed. */
            private void onFinish() {
                // Every path reports once: after a disconnect, after a failed setup, or after both
                // queries finish. The listener may be null.
                CRAPI.InitializationListener listener = api.getInitializationListener();
                if (listener != null) {
                    listener.onBillingInitialized();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(StringLookupEight.resolve(6199), StringLookupOne.load(6201));
                onFinish();
            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Check if the user has an active subscription
                    billingClient.queryPurchasesAsync(purchasesParams, (result, purchases) -> {
                        String tag = StringLookupSix.fetch(6199);
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Any purchase in the PURCHASED state counts, acknowledged or not.
                            // Pending purchases do not count.
                            hasSubscription = purchases.stream().anyMatch(p -> p.getPurchaseState() == Purchase.PurchaseState.PURCHASED);
                            Log.d(tag, "User has subscription? " + hasSubscription);
                        }
                        else {
                            Log.e(tag, "Failed to query purchases");
                        }
                        billingClient.queryProductDetailsAsync(productDetailsParams, (billing, products) -> {
                            int responseCode = billing.getResponseCode();
                            String detailsTag = StringLookupC.decode(6199);
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                List<ProductDetails> productsList = products.getProductDetailsList();
                                if (!productsList.isEmpty()) {
                                    ProductDetails product = productsList.get(0);
                                    ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = getPaidOffer(product);
                                    if (subscriptionOfferDetails != null) {
                                        ProductDetails.PricingPhase pricingPhase = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList().get(0);
                                        // If any step fails, subscriptionPrice keeps its initial
                                        // "-" value.
                                        subscriptionPrice = pricingPhase.getFormattedPrice();
                                        Log.d(detailsTag, "Subscription price: " + subscriptionPrice);
                                    }
                                    else {
                                        Log.e(detailsTag, "No subscription offers found");
                                    }
                                }
                                else {
                                    Log.e(detailsTag, "No product details found");
                                }
                            }
                            else {
                                Log.e(detailsTag, "Failed to query product details");
                            }
                            onFinish();
                        });
                    });
                } else {
                    Log.e("CRAPI", MessageStrings.lookup(6204));
                    onFinish();
                }
            }
        });
    }


    /**
     * Sent by the Play Billing library when an acknowledge purchase operation finishes.
     *
     * @param billingResult the result of the acknowledge purchase operation.
     */
    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // Each response releases the latch. Only OK grants the subscription, and a cancel is not
        // treated as a failure.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        String tag = ErrorStrings.value(6199);
        Log.d(tag, String.format("Received acknowledge purchase response %d (%s)", responseCode, debugMessage));

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(tag, StringTableJ.value(6233));
            hasSubscription = true;
        }
        else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.w(tag, "User canceled the purchase");
        }
        else {
            Log.e(tag, StringLookupEight.read(6235));
            purchaseFailed = true;
        }

        // The latch count is 1, so extra countdowns from the same flow have no effect.
        purchaseLatch.countDown();
    }

    /**
     * Sent by the Play Billing library when a product detail request finishes.
     *
     * @param billingResult the result of the product detail query.
     * @param productList the list of product details if the request is successful; undefined otherwise.
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult productList) {
        // This callback serves only the query started by startBillingFlow, because initialize uses
        // its own lambda. Only the first product returned is offered for purchase.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        String tag = StringLookupTen.value(6199);
        Log.d(tag, String.format("Received product details response %d (%s)", responseCode, debugMessage));

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            List<ProductDetails> products = productList.getProductDetailsList();
            for (ProductDetails product : products) {
                Log.d(tag, String.format("Product '%s' (id=%s, type=%s)", product.getName(), product.getProductId(), product.getProductType()));
            }
            if (!products.isEmpty()) {
                launchBillingFlow(products.get(0));
            }
            else {
                Log.e(tag, "No product details found");
                purchaseFailed = true;
                purchaseLatch.countDown();
            }
        }
        else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.w(tag, "User canceled the purchase");
            purchaseLatch.countDown();
        }
        else {
            Log.e(tag, "Failed to retrieve product details");
            purchaseFailed = true;
            purchaseLatch.countDown();
        }
    }

    /**
     * Sent by the Play Billing library when a purchase event finishes.
     *
     * @param billingResult the result of the purchase event.
     * @param list the list of purchases if the operation is successful; undefined otherwise.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Any outcome other than a purchase that needs acknowledging releases the latch here.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        String tag = ResourceStrings.get(6199);
        Log.d(tag, String.format("Received purchases update response %d (%s)", responseCode, debugMessage));

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(tag, ErrorStrings.string(6238));
            if ((list != null) && !list.isEmpty()) {
                for (Purchase purchase : list) {
                    Log.d(tag, String.format("Purchase '%s' (token=%s, state=%d)",
                            purchase.getOrderId(), purchase.getPurchaseToken(), purchase.getPurchaseState()));

                    // Pending and already-acknowledged purchases are only logged and never release
                    // the latch. The waiting thread then returns only at the timeout.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                        if (verifyPurchase(purchase)) {
                            // Only purchases verified by the backend are acknowledged
                            acknowledgePurchase(purchase);
                        }
                        else {
                            purchaseFailed = true;
                            purchaseLatch.countDown();
                        }
                    }
                    else {
                        Log.d(tag, StringTableA.get(6240));
                    }
                }
            } else {
                // An OK result with no purchases is treated as a failure.
                Log.e(tag, "No purchases found");
                purchaseFailed = true;
                purchaseLatch.countDown();
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.w(tag, "User canceled the purchase");
            purchaseLatch.countDown();
        } else {
            // Handle any other error codes
            Log.e(tag, "Failed to process purchase");
            purchaseFailed = true;
            purchaseLatch.countDown();
        }
    }


    /**
     * A fresh latch and failure flag are set before the query, because the callbacks release and
     * mark them. If the client is not ready, nothing is reset, and waitForPurchaseToComplete
     * returns the previous outcome immediately.
     */
    void startBillingFlow() {
        if (billingClient.isReady()) {
            purchaseLatch = new CountDownLatch(1);
            purchaseFailed = false;
            // Execute a query to retrieve from Google Play the product details
            billingClient.queryProductDetailsAsync(productDetailsParams, CRBilling.this);
        }
    }

    void startManageSubFlow(@NonNull Activity activity) {
        // The first %s is the product id and the second is the app's package name.
        Uri uri = Uri.parse(String.format(MANAGE_SUBSCRIPTION_URI, StringTableJ.resolve(6217), activity.getPackageName()));
        activity.startActivity(new Intent(StringLookupFour.lookup(6249), uri));
    }

    void startUpgradeSubFlow(@NonNull Activity activity) {
        Uri uri = Uri.parse(MARKET_URI);
        activity.startActivity(new Intent(StringLookupC.value(6249), uri));
    }

    /**
     * This blocks the caller for up to PURCHASE_TIMEOUT seconds. Billing callbacks arrive on the
     * main thread, so waiting there would hold them back until the timeout. An interrupt is
     * swallowed and leaves the latch in place.
     */
    boolean waitForPurchaseToComplete() {
        String tag = TextStrings.fetch(6199);
        try {
            if (purchaseLatch != null) {
                Log.d(tag, "Waiting for purchase to complete...");
                // Reaching the timeout is not recorded as a failure, so the result is true unless
                // a callback set purchaseFailed.
                if (!purchaseLatch.await(PURCHASE_TIMEOUT, TimeUnit.SECONDS)) {
                    Log.e(tag, "Purchase timeout reached");
                }
                // Clearing the latch makes a repeated call without a new flow return at once.
                purchaseLatch = null;
            }
        } catch (InterruptedException ex) {
            // Do nothing
        }

        return (!purchaseFailed);
    }


    /** Private constructor for the singleton. */
    private CRBilling() {}

}
