package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Games service behind the client stand-ins in com.google.android.gms
 * (not served here). It keeps what it was sent so that tests can read it: silent sign-in
 * succeeds once the player has agreed, on the sign-in screen (action SIGN_IN) or before.
 */
public final class PlayGames {

    /** Intent actions of the service's screens. */
    public static final String SIGN_IN = "standin.playgames.SIGN_IN";
    public static final String ACHIEVEMENTS = "standin.playgames.ACHIEVEMENTS";
    public static final String LEADERBOARDS = "standin.playgames.LEADERBOARDS";

    /** Whether the player has agreed to sign in; signing out withdraws it. */
    public static boolean agreed;
    /** Sign-in requests received, silent or through the screen. */
    public static int signInRequests;
    /** Achievement ids unlocked, in order. */
    public static final List<String> unlocked = new ArrayList<>();
    /** Last score submitted to each leaderboard id. */
    public static final Map<String, Long> scores = new LinkedHashMap<>();

    /** Forgets everything, as for a new player. */
    public static void reset() {
        agreed = false;
        signInRequests = 0;
        unlocked.clear();
        scores.clear();
    }

    private PlayGames() {
    }
}
