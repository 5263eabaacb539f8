package standin;

import android.net.Uri;

import com.evsavex.crapi.BuildConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the game's online services, which can't be had: one small HTTP server on this
 * machine, at BuildConfig.CR_SERVICE_URL, for the sign-in service, the subscription service and
 * the analytics service.
 * <ul>
 * <li>GET /login and /register accept anyone: a new session goes back to the redirect_uri.</li>
 * <li>POST /auth/token renews a session for a refresh id it gave out.</li>
 * <li>As a licence server it always refuses: GET /subscription reports none, and
 * POST /purchase/verify is refused.</li>
 * <li>POST /v1/track and /v1/screen keep the analytics calls in {@link #events}.</li>
 * </ul>
 */
public final class ServiceStandIn {

    /** The analytics calls received, each with its "type" (track or screen). */
    public static final List<JSONObject> events = new CopyOnWriteArrayList<>();

    private static final Map<String, Long> accountsByRefreshId = new ConcurrentHashMap<>();
    private static final AtomicLong lastAccountId = new AtomicLong();
    private static HttpServer server;

    /** Starts the server once per process. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        Uri address = Uri.parse(BuildConfig.CR_SERVICE_URL);
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/login", ServiceStandIn::signIn);
        server.createContext("/register", ServiceStandIn::signIn);
        server.createContext("/auth/token", ServiceStandIn::renew);
        server.createContext("/subscription", exchange ->
                answer(exchange, 200, "{\"active\":false,\"game_access\":false,\"source\":\"none\"}"));
        server.createContext("/purchase/verify", exchange -> answer(exchange, 403, "{\"error\":\"refused\"}"));
        server.createContext("/v1/", ServiceStandIn::analytics);
        server.start();
    }

    private static void signIn(HttpExchange exchange) throws IOException {
        Uri request = Uri.parse(BuildConfig.CR_SERVICE_URL + exchange.getRequestURI());
        String redirect = request.getQueryParameter("redirect_uri");
        if (redirect == null) {
            answer(exchange, 400, "{\"error\":\"no redirect_uri\"}");
            return;
        }
        long accountId = lastAccountId.incrementAndGet();
        String refreshId = UUID.randomUUID().toString();
        accountsByRefreshId.put(refreshId, accountId);
        exchange.getResponseHeaders().add("Location", Uri.parse(redirect).buildUpon()
                .appendQueryParameter("access_token", UUID.randomUUID().toString())
                .appendQueryParameter("refresh_id", refreshId)
                .appendQueryParameter("expires_in", "3600")
                .appendQueryParameter("account_id", Long.toString(accountId))
                .build().toString());
        answer(exchange, 302, "");
    }

    private static void renew(HttpExchange exchange) throws IOException {
        try {
            String refreshId = body(exchange).getString("refresh_id");
            Long accountId = accountsByRefreshId.get(refreshId);
            if (accountId == null) {
                answer(exchange, 401, "{\"error\":\"unknown refresh id\"}");
                return;
            }
            answer(exchange, 200, new JSONObject()
                    .put("access_token", UUID.randomUUID().toString())
                    .put("refresh_id", refreshId)
                    .put("expires_in", 3600)
                    .put("account_id", accountId).toString());
        } catch (Exception e) {
            answer(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static void analytics(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            events.add(body(exchange).put("type", path.substring(path.lastIndexOf('/') + 1)));
            answer(exchange, 200, "{\"success\":true}");
        } catch (Exception e) {
            answer(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private static JSONObject body(HttpExchange exchange) throws Exception {
        return new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private ServiceStandIn() {}
}
