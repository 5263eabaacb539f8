package com.evsavex.crapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The entry point of the library: the signed-in session, the sign-in, game and billing flows, the
 * subscription and the errors waiting to be shown. There is one instance per process.
 */
public final class CRAPI {

    /** Tells CRAPI that billing has finished starting. */
    public interface InitializationListener {
        void onBillingInitialized();
    }

    private static final String TAG = "CRAPI";

    /** The address the service sends the session back to, in the app's own scheme. */
    private static final String AUTH_RETURN_URI = BuildConfig.CR_SCHEME + "://auth";

    /** Service requests run here, so that no network call is made on the main thread. */
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();

    /** The singleton instance. */
    private static CRAPI instance = null;

    private final StorageManager storage;
    private final SegmentAPI segment;
    private final CRBilling billing;
    private final InitializationListener initializationListener =
            () -> Log.d(TAG, "Billing initialized, subscription price " + getSubscriptionPrice());

    /** The latest Activity handed in; the flows start their screens from it. */
    private Activity activity;

    private String accessToken;
    private long accessExpirationTime;
    private String refreshId;
    private long accountId;
    private SubscriptionDetails subscriptionDetails = null;
    private final List<String> errors = new ArrayList<>();


    /** Returns the instance, created on the first call, and remembers the Activity handed in. */
    public static CRAPI getInstance(Context context) {
        if (instance == null) {
            instance = new CRAPI(context);
        }
        if (context instanceof Activity) {
            instance.activity = (Activity) context;
        }
        return instance;
    }

    private CRAPI(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        storage = StorageManager.getInstance(context);
        accessToken = storage.getAccessToken();
        accessExpirationTime = storage.getAccessExpirationTime();
        refreshId = storage.getETPId();
        accountId = storage.getAccountId();

        segment = new SegmentAPI();
        segment.setAccountId(accountId);
        CRApplication.setSegment(segment);

        billing = CRBilling.getInstance();
        billing.initialize(this);
    }


    Activity getActivity() {
        return activity;
    }

    InitializationListener getInitializationListener() {
        return initializationListener;
    }

    public SegmentAPI getSegment() {
        return segment;
    }

    public String getSubscriptionPrice() {
        return billing.getSubscriptionPrice();
    }

    /** The subscription as the service last reported it, asked for on first use. */
    public SubscriptionDetails getSubscriptionDetails() {
        if (subscriptionDetails == null) {
            subscriptionDetails = SubscriptionDetails.fromResponse(
                    request("GET", BuildConfig.CR_SERVICE_URL + "/subscription", bearer(), null));
        }
        return subscriptionDetails;
    }


    /**
     * Logs in with the session held or stored, renewing an expired access token with the refresh
     * id. An automatic login is refused for a day after a logout.
     *
     * @param automatic whether the login was not asked for by the user.
     *
     * @return whether there is a usable session.
     */
    public boolean login(boolean automatic) {
        if (automatic && !storage.canAutoLogin()) return false;
        if (accessToken != null && System.currentTimeMillis() < accessExpirationTime) return true;
        if (refreshId == null) return false;

        String response = request("POST", BuildConfig.CR_SERVICE_URL + "/auth/token", null, new JSONObject(
                Map.of("client_id", BuildConfig.CR_CLIENT_ID, "refresh_id", refreshId)).toString());
        if (response == null) return false;
        try {
            JSONObject session = new JSONObject(response);
            keepSession(session.getString("access_token"), session.getString("refresh_id"),
                    session.getLong("expires_in"), session.getLong("account_id"));
            return true;
        } catch (Exception e) {
            Log.e(TAG, "Invalid session renewal", e);
            return false;
        }
    }

    /**
     * Opens the service's sign-in or registration page. The service sends the session back to
     * {@link #AUTH_RETURN_URI}, which brings it to {@link #onAuthResult}.
     */
    public void startAuthFlow(boolean register) {
        storage.setInAuthFlow(true);
        Uri uri = Uri.parse(BuildConfig.CR_SERVICE_URL + (register ? "/register" : "/login")).buildUpon()
                .appendQueryParameter("client_id", BuildConfig.CR_CLIENT_ID)
                .appendQueryParameter("redirect_uri", AUTH_RETURN_URI)
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Takes the session from a link that came back from the service, then goes on to the game. */
    void onAuthResult(Uri uri) {
        // Only a link answering an auth flow that this app started is taken.
        if (!storage.isInAuthFlow()) return;
        storage.setInAuthFlow(false);
        try {
            keepSession(uri.getQueryParameter("access_token"), uri.getQueryParameter("refresh_id"),
                    Long.parseLong(uri.getQueryParameter("expires_in")), Long.parseLong(uri.getQueryParameter("account_id")));
        } catch (Exception e) {
            Log.e(TAG, "Sign-in failed: " + uri.getQueryParameter("error"), e);
            addError(activity.getString(R.string.login_error));
            return;
        }
        startGameFlow();
    }

    private void keepSession(String token, String refresh, long expiresIn, long account) {
        if (token == null || refresh == null) throw new IllegalArgumentException("No session");
        accessToken = token;
        refreshId = refresh;
        accessExpirationTime = System.currentTimeMillis() + expiresIn * 1000;
        accountId = account;
        subscriptionDetails = null;
        storage.setAccessToken(accessToken);
        storage.setETPId(refreshId);
        storage.setAccessExpirationTime(accessExpirationTime);
        storage.setAccountId(accountId);
        storage.resetLogoutTime();
        segment.setAccountId(accountId);
    }

    /**
     * Asks the service for the subscription and opens what it allows: the game, the upgrade screen
     * for a subscription without the game, or else the upsell screen.
     */
    public void startGameFlow() {
        subscriptionDetails = null;
        SubscriptionDetails details = getSubscriptionDetails();
        Intent intent;
        if (details.gameAccess) {
            intent = new Intent(BuildConfig.CR_INTENT_ID).setPackage(activity.getPackageName());
        }
        else if (details.active) {
            intent = new Intent(activity, CRUpgradeActivity.class);
        }
        else {
            intent = new Intent(activity, CRUpsellActivity.class);
        }
        activity.startActivity(intent);
    }

    public void startLoginFlow() {
        activity.startActivity(new Intent(activity, CRLoginActivity.class));
    }

    /**
     * Forgets the session, here and in storage.
     *
     * @param keepAutoLogin whether automatic login stays allowed; otherwise it is blocked for a day.
     */
    public void logout(boolean keepAutoLogin) {
        accessToken = null;
        refreshId = null;
        accessExpirationTime = 0L;
        accountId = StorageManager.UNKNOWN_ACCOUNT_ID;
        subscriptionDetails = null;
        storage.clear();
        if (!keepAutoLogin) {
            storage.setLogoutTime();
        }
        segment.setAccountId(accountId);
    }

    public void startDeleteAccountFlow() {
        Uri uri = Uri.parse(BuildConfig.CR_SERVICE_URL + "/account/delete").buildUpon()
                .appendQueryParameter("client_id", BuildConfig.CR_CLIENT_ID)
                .build();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    public void startBillingFlow() {
        billing.startBillingFlow();
    }

    public void startBillingManageSubFlow() {
        billing.startManageSubFlow(activity);
    }

    public void startBillingUpgradeSubFlow() {
        billing.startUpgradeSubFlow(activity);
    }

    /**
     * Called when a screen comes back from the billing or store screen. The purchase is waited for
     * on a network thread, since billing answers on the main thread; then the game flow goes on,
     * or the error is shown.
     */
    public void onActivityResume() {
        Activity current = activity;
        NETWORK.execute(() -> {
            if (billing.waitForPurchaseToComplete()) {
                current.runOnUiThread(this::startGameFlow);
            }
            else {
                addError(current.getString(R.string.purchase_error));
                current.runOnUiThread(() -> UIHelper.showErrors(current));
            }
        });
    }

    /**
     * Has the service verify a purchase.
     *
     * @return the service's answer, or null when it refused or could not be reached.
     */
    @Nullable String verifyPurchase(String packageName, String productId, String purchaseToken) {
        return request("POST", BuildConfig.CR_SERVICE_URL + "/purchase/verify", bearer(), new JSONObject(
                Map.of("package_name", packageName, "product_id", productId, "purchase_token", purchaseToken)).toString());
    }


    private @Nullable String bearer() {
        return accessToken == null ? null : "Bearer " + accessToken;
    }

    private synchronized void addError(String error) {
        errors.add(error);
    }

    /** Returns the errors waiting to be shown, one per line, and forgets them; null when there are none. */
    synchronized @Nullable String takeErrors() {
        if (errors.isEmpty()) return null;
        String text = String.join("\n", errors);
        errors.clear();
        return text;
    }

    /**
     * Sends a request to a service and waits for it on a network thread.
     *
     * @param authorization the Authorization header, or null to send none.
     * @param body a JSON body, or null to send none.
     *
     * @return the answer's body, or null when the service refused or could not be reached.
     */
    static @Nullable String request(String method, String url, @Nullable String authorization, @Nullable String body) {
        try {
            return NETWORK.submit(() -> {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    connection.setRequestMethod(method);
                    if (authorization != null) connection.setRequestProperty("Authorization", authorization);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/json");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    if (connection.getResponseCode() / 100 != 2) return null;
                    try (InputStream in = connection.getInputStream()) {
                        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                } finally {
                    connection.disconnect();
                }
            }).get();
        } catch (Exception e) {
            Log.e(TAG, "Request failed: " + method + " " + url, e);
            return null;
        }
    }
}
