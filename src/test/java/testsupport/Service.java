package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import standin.ServiceStandIn;

/** Drives the stand-in service the way a browser and the user's device would. */
public final class Service {

    /** Starts the stand-in server and forgets the analytics calls that earlier tests caused. */
    public static void start() throws Exception {
        ServiceStandIn.start();
        ServiceStandIn.events.clear();
    }

    /** Waits for the analytics call with the given event or screen name. */
    public static JSONObject awaitEvent(String name) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (JSONObject event : ServiceStandIn.events) {
                if (name.equals(event.optString("event", event.optString("name")))) return event;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No analytics event " + name + " in " + ServiceStandIn.events);
    }

    /** Opens a page as the browser does and returns the address it sends the browser on to. */
    public static Uri browse(Uri page) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.getResponseCode();
        return Uri.parse(connection.getHeaderField("Location"));
    }

    /** Runs the main looper until some screen starts an activity, as work on other threads finishes. */
    public static Intent awaitStartedActivity() throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50);
        }
        throw new AssertionError("No activity started");
    }

    private Service() {}
}
