package com.evsavex.be;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import com.evsavex.be.social.TrophyInterface;
import com.evsavex.be.social.TrophyManager;
import com.evsavex.be.util.GameProperties;

import java.io.File;
import java.util.Hashtable;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.fmod.FMOD;

import unnamed.StringLookupA;
import unnamed.StringLookupC;
import unnamed.StringLookupD;
import unnamed.StringLookupTwo;
import unnamed.StringLookupThree;
import unnamed.StringLookupFour;
import unnamed.StringLookupFive;
import unnamed.StringLookupSix;
import unnamed.StringLookupSeven;
import unnamed.StringLookupEight;
import unnamed.StringLookupNine;
import unnamed.StringTableB;
import unnamed.StringTableD;
import unnamed.StringTableE;
import unnamed.StringTableF;
import unnamed.StringTableG;
import unnamed.StringTableH;
import unnamed.StringTableI;
import unnamed.StringTableJ;
import unnamed.ErrorStrings;
import unnamed.DialogStrings;

public abstract class BEActivity extends Cocos2dxActivity implements TrophyInterface {
    private static final String TAG = "BEA";
    private BEActivity instance;
    private NetworkReceiver receiver;
    /**
     * The trophy manager.
     */
    protected TrophyManager trophyManager;

    /**
     * List of supported languages.
     */
    private final String[] SUPPORTED_LANGUAGES = {
            StringTableJ.lookupString10(6155),
            StringTableB.lookupString1(833),
            StringLookupD.lookupString11(6157),
            DialogStrings.lookupString(6158),
            StringLookupFive.lookupString3(6159),
            StringTableF.lookupString7(71),
            StringLookupFour.lookupString5(6160),
            StringLookupTwo.lookupString3(6161),
            StringTableG.lookupString1(6162),
            StringLookupSeven.lookupString10(6163),
            ErrorStrings.lookupMessage(6164),
            ErrorStrings.lookupMessage(6164),
            StringLookupA.lookupString2(6165),
            StringTableI.lookupString4(6166),
            StringLookupSix.lookupString10(6167),
            StringLookupA.lookupString4(6168),
            StringTableD.lookupString1(6169),
            StringLookupTwo.lookupString3(6161),
            StringTableB.lookupString1(833),
            StringLookupD.lookupString7(6170),
            DialogStrings.lookupString(6158),
            StringTableE.lookupString10(836),
            StringLookupD.lookupString11(6157)
    };

    /**
     * NetworkReceiver for monitoring network changes.
     */
    public static class NetworkReceiver extends BroadcastReceiver {
        private final TrophyManager trophyMgr;
        private boolean alreadyConnected;

        /**
         * Constructor for NetworkReceiver.
         *
         * @param tm The TrophyManager for signing in.
         */
        public NetworkReceiver(TrophyManager tm) {
            trophyMgr = tm;
            alreadyConnected = false;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast re-reads the active network, so the receiver holds no state except
            // the previous result.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = false;
            if (netInfo != null) {
                isConnected = netInfo.isConnected();
                // Sign-in happens only on a change from disconnected to connected. Because
                // alreadyConnected starts false, the first connected broadcast after registration
                // signs in too.
                if (isConnected && !alreadyConnected) {
                    if (trophyMgr != null)
                        trophyMgr.signIn();
                }
            }
            // No active network counts as disconnected, so the next connection signs in again.
            alreadyConnected = isConnected;
        }
    }

    /**
     * Get the list of trophies.
     *
     * @return The trophy array.
     */
    protected abstract String[] getTrophies();

    /**
     * Get the Hashtable of trophies.
     *
     * @return The trophy Hashtable.
     */
    protected abstract Hashtable<String, String> getTrophiesHash();

    /**
     * Get the native library names to be loaded.
     *
     * @return An array of native library names to load in the order they should be loaded.
     */
    protected abstract String[] getLibraries();

    /**
     * Layout flags keep content laid out behind the bars so it does not resize when they show;
     * immersive sticky lets a swipe reveal the bars briefly before they hide again.
     */
    private static final int SYSTEM_UI_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Hide the system bars.
     *
     * @param activity The activity context.
     */
    public static void setFullscreen(Activity activity) {
        Window window = activity.getWindow();
        View contentView = window.getDecorView();
        contentView.setSystemUiVisibility(SYSTEM_UI_FLAGS);

        // Edge-to-edge is only available on AndroidX component activities
        if (activity instanceof ComponentActivity) {
            EdgeToEdge.enable((ComponentActivity) activity);
        }
    }

    private native void nativeCreate(Activity activity);

    /**
     * Vibrates the device briefly.
     */
    public void ForceFeedback() {
        Vibrator v = (Vibrator) getSystemService(StringTableE.lookupString3(4755));
        // Vibrates for 100 milliseconds.
        v.vibrate(100);
    }

    /**
     * Connects the trophy manager.
     */
    @Override
    public void connect() {
        // Trophy calls are posted to the UI thread and return without waiting for the result.
        runOnUiThread(() -> trophyManager.connect());
    }

    /**
     * Disconnects the trophy manager.
     */
    @Override
    public void disconnect() {
        runOnUiThread(() -> trophyManager.disconnect());
    }

    /**
     * Asks the trophy manager on the UI thread whether the user is signed in.
     *
     * @return True for signed in; false for not.
     */
    @Override
    public boolean isSignedIn() {
        // The caller blocks until the UI thread has answered. Called from the UI thread itself,
        // runOnUiThread runs the task at once, so get does not wait on itself.
        FutureTask<Boolean> future = new FutureTask<>(() -> trophyManager.isSignedIn());

        runOnUiThread(future);

        try {
            return future.get();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Checks if the app is running on a TV device (Android TV).
     *
     * @return True if the app is running on a TV device, false otherwise.
     */
    public boolean isOnTv() {
        // Reads instance, which stays null until onCreate has set it.
        UiModeManager manager = (UiModeManager) instance.getSystemService(StringLookupEight.lookupString11(755));
        return manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }


    /**
     * Post a leaderboard score.
     *
     * @param leaderboard_id The unique id for the leaderboard.
     * @param score          The score to submit.
     */
    @Override
    public boolean postScore(String leaderboard_id, int score) {
        // The result is fetched on the UI thread and waited for here; any failure yields false.
        FutureTask<Boolean> future = new FutureTask<>(() -> trophyManager.postScore(leaderboard_id, score));

        runOnUiThread(future);

        try {
            return future.get();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows the rating popups if rating is enabled and the user has not answered yet.
     */
    public void rateThisApp() {
        runOnUiThread(() -> {
            GameProperties properties = GameProperties.getInstance(instance);
            if (properties.getBooleanProperty(StringTableE.lookupString12(6188))) {
                SharedPreferences prefs = getSharedPreferences(StringTableH.lookupString11(6189), MODE_PRIVATE);
                if (prefs.getBoolean(ErrorStrings.lookupString7(6190), true)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                    builder.setTitle(R.string.android_rate_popup1_title)
                            .setItems(new String[]{builder.getContext().getString(R.string.android_rate_popup1_btn1),
                                    builder.getContext().getString(R.string.android_rate_popup1_btn2),
                                    builder.getContext().getString(R.string.android_rate_popup1_btn3),
                                    builder.getContext().getString(R.string.android_rate_popup1_btn4)}, (dialog, which) -> {
                                // Choices 0 and 1 open the rating dialog; 2 and 3 store that the
                                // user should not be asked again; any other index is ignored.
                                if (which != 0 && which != 1) {
                                    if (which != 2 && which != 3)
                                        return;
                                    prefs.edit().putBoolean("askedForRating", false).apply();
                                    return;
                                }

                                // The first two choices lead to the actual rating popup
                                AlertDialog.Builder rateBuilder = new AlertDialog.Builder(instance);
                                rateBuilder.setTitle(R.string.android_rate_popup2_title)
                                        .setPositiveButton(rateBuilder.getContext().getText(R.string.ios_rate_popup_rate),
                                                (rateDialog, button) -> {
                                                    properties.getBooleanProperty("app.rating");
                                                    // The store page is opened only when the trophy
                                                    // gateway is "google", compared ignoring case.
                                                    if ("google".equalsIgnoreCase(properties.getProperty("trophy.gateway"))) {
                                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                                Uri.parse("market://details?id=" + getApplicationContext().getPackageName())));
                                                    }
                                                    // After rating, the user is not asked again; Later
                                                    // keeps the flag true so the prompt can return.
                                                    prefs.edit().putBoolean("askedForRating", false).apply();
                                                })
                                        .setNeutralButton(rateBuilder.getContext().getText(R.string.ios_rate_popup_later),
                                                (rateDialog, button) -> prefs.edit().putBoolean("askedForRating", true).commit())
                                        .setNegativeButton(rateBuilder.getContext().getText(R.string.ios_rate_popup_cancel),
                                                (rateDialog, button) -> prefs.edit().putBoolean("askedForRating", false).commit());
                                rateBuilder.show();
                            })
                            .setNegativeButton(builder.getContext().getText(R.string.android_rate_popup1_cancel),
                                    (dialog, which) -> {});
                    builder.show();
                }
            }
        });
    }

    /**
     * Show the trophy interface.
     */
    @Override
    public void showAchievements() {
        runOnUiThread(() -> trophyManager.showAchievements());
    }

    /**
     * Show the leaderboards.
     */
    @Override
    public void showLeaderboards() {
        runOnUiThread(() -> trophyManager.showLeaderboards());
    }

    /**
     * Sign in to the trophy backend.
     */
    @Override
    public void signIn() {
        runOnUiThread(() -> trophyManager.signIn());
    }

    /**
     * Sign out from the trophy backend.
     */
    @Override
    public void signOut() {
        runOnUiThread(() -> trophyManager.signOut());
    }

    /**
     * Loads the native libraries.
     *
     * @return True if all libraries were loaded successfully, false otherwise.
     */
    private boolean loadLibraries() {
        String[] libraries = getLibraries();
        // Libraries load in the order given. The first failure stops the loop, so later libraries
        // are never attempted. An empty list counts as success.
        for (String library : libraries) {
            try {
                System.loadLibrary(library);
            } catch (UnsatisfiedLinkError ule) {
                String not_found = library + " not found!";
                Log.e(StringTableE.lookupString5(6172), not_found);
                return false;
            }
        }
        return true;
    }

    /**
     * Create and return writable directory for the data (where saves are located).
     *
     * @return The path to the writable data directory.
     */
    private String createWritableDir() {
        String tag = StringLookupSix.lookupString1(6172);
        String write_dir = "";
        try {
            // Null here means external storage is unavailable; the method then returns an empty
            // string.
            File external_dir_file = getExternalFilesDir(null);
            if (external_dir_file != null) {
                write_dir = external_dir_file.getAbsolutePath() + "/save_data";
                File wdir = new File(write_dir);
                if (!wdir.exists()) {
                    // A failed mkdirs is not logged, and the path is still returned.
                    boolean is_write_dir_created = wdir.mkdirs();
                    if (is_write_dir_created)
                        Log.i(tag, "Created directory: " + write_dir);
                }
            }
        } catch (Exception e) {
            // On any exception the path built so far, possibly empty, is returned.
            Log.e(tag, "createWriteDir: Failed to create writable directory", e);
        }

        return write_dir;
    }

    /**
     * Getter for the stored asset pack path.
     *
     * @param pack_index Specifies which asset pack to return the path for.
     * @return The asset path.
     */
    public final String getAssetPath(int pack_index) {
        SharedPreferences prefs = getSharedPreferences(StringLookupThree.lookupString4(6184), MODE_PRIVATE);
        String asset_name = StringLookupC.lookupString7(6185);
        // The key is the stored prefix followed by the index; for example, 1 looks up the prefix
        // plus "1". A missing key falls back to AssetPack0, and if that is also missing, to an
        // empty string.
        if (prefs.contains(asset_name + pack_index))
            return prefs.getString(asset_name + pack_index, "");

        return prefs.getString("AssetPack0", "");
    }

    /**
     * Get the current language.
     *
     * @return The index of the current language in the supported languages, or -1 for unknown language.
     */
    public final int getCurrentLanguage() {
        String language = Locale.getDefault().getLanguage();
        // The returned index is the position in SUPPORTED_LANGUAGES, so entries must not be
        // reordered. Only the language part of the default locale is compared, ignoring case.
        // Where an entry repeats, the first index always wins and later copies are never returned.
        for (int i = 0; i < SUPPORTED_LANGUAGES.length; ++i) {
            if (SUPPORTED_LANGUAGES[i].equalsIgnoreCase(language))
                return i;
        }
        // -1 means the device language matches no entry.
        return -1;
    }

    /**
     * Sets the asset dir in native code.
     */
    private native void apSetAssetDir(String asset_path);

    /**
     * Sets the writable dir in native code.
     */
    private native void apSetWriteDir(String write_dir);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        // The result is forwarded after super so the base activity sees it first.
        runOnUiThread(() -> trophyManager.onActivityResult(requestCode, resultCode, returnedIntent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Native libraries must load before super.onCreate and before any native method below is
        // called.
        if (!loadLibraries())
            return;

        super.onCreate(savedInstanceState);

        // Enable FMOD.
        FMOD.init(this);

        String asset_dir = getAssetPath(1);
        String write_dir = createWritableDir();

        // The asset and write directories are handed to native code before nativeCreate runs.
        apSetAssetDir(asset_dir);
        apSetWriteDir(write_dir);
        nativeCreate(this);

        // isOnTv and rateThisApp read instance, so they only work once this has run.
        instance = this;

        // The trophy manager must exist before the receiver is built, since the receiver keeps
        // this reference and never refreshes it.
        trophyManager = TrophyManager.getInstance(this);
        trophyManager.setTrophies(getTrophies());
        trophyManager.setTrophiesHash(getTrophiesHash());

        receiver = new NetworkReceiver(trophyManager);
        registerReceiver(receiver, new IntentFilter(StringLookupNine.lookupString7(4859)));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is removed here, so every onCreate that registers
        // one needs a matching destroy.
        FMOD.close();

        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The trophy manager is told about pause and stop before super, and about resume and start
        // after super, so it always runs inside the started/resumed window.
        trophyManager.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trophyManager.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        trophyManager.onStart();
    }

    @Override
    protected void onStop() {
        trophyManager.onStop();
        super.onStop();
    }

    public final boolean openScheme(String scheme) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Any failure, such as no app able to handle the URI, returns false instead of
            // throwing.
            intent.setData(Uri.parse(scheme));
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean openStore(String developerUrl) {
        // The argument is appended as is, without encoding, as the developer id query value.
        String url = "https://play.google.com/store/apps/dev?id=" + developerUrl;
        return openScheme(url);
    }

    public final void openURL(String uri) {
        // The result of openScheme is discarded, so the caller cannot tell whether anything
        // opened.
        openScheme(uri);
    }

    /**
     * Post an achievement by index.
     *
     * @param ach_id The unique id for the achievement in the trophies array.
     * @param unlock Passed on to the trophy manager.
     */
    @Override
    public void postAchievement(int ach_id, boolean unlock) {
        runOnUiThread(() -> trophyManager.postAchievement(ach_id, unlock));
    }

    /**
     * Post an achievement (using a string id).
     *
     * @param ach_id The unique id for the achievement.
     * @param unlock Passed on to the trophy manager.
     */
    @Override
    public void postAchievement(String ach_id, boolean unlock) {
        runOnUiThread(() -> trophyManager.postAchievement(ach_id, unlock));
    }
}
