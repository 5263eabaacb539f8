/*
 * Runs a loading screen that makes sure an app's asset packs are on the device before it opens the
 * next activity. onCreate builds the UI and fills a list of AssetPack records: the internal pack
 * first, then the Play Asset Delivery packs unless the subclass picks the zip downloader. It then
 * registers a network callback and a pack state listener, and starts one background task that
 * copies the bundled assets and begins fetching. Progress and status reach the views only through
 * setProgressValue and setInfoText, which post their changes to the UI thread. Once every pack is
 * complete, startNextActivity saves each pack's path in shared preferences and finishes; onDestroy
 * removes the listener and the network callback.
 */
package com.evsavex.be.downloader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evsavex.be.BEActivity;
import com.evsavex.be.R;
import com.google.android.play.core.assetpacks.AssetPackException;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.StringPool;
import unnamed.StringVault;
import unnamed.StringBank;
import unnamed.StringStore;
import unnamed.StringDepot;
import unnamed.StringArchive;
import unnamed.StringSource;
import unnamed.StringCache;
import unnamed.EncodedStrings;
import unnamed.ResourceStrings;
import unnamed.HiddenStrings;
import unnamed.PackedStrings;
import unnamed.LocaleStrings;
import unnamed.ErrorStrings;
import unnamed.MessageStrings;
import unnamed.CipherStrings;
import unnamed.TextTable;

/**
 * Subclasses choose the pack names, the download mode (zip or Play, sequential or all at once),
 * the internal pack name, whether bundled assets are copied out, and the activity to open
 * afterwards.
 */
public abstract class DownloadActivity extends AppCompatActivity {
    private static final String LOG_TAG = "Downloader";
    private static final String COPY_PROCESSED_KEY = "CopyDone";

    private ProgressBar progressBar;
    private TextView progressText;
    private TextView infoText;

    private AssetManager assetManager;
    private SharedPreferences sharedPreferences;
    private AssetPackManager assetPackManager;

    private ConnectivityManager connectivityManager;
    private NetworkCallback networkCallback;
    /**
     * Set by setNetworkState when the connection is lost. The network callback resumes downloads
     * only while it is true, and the pack listener keeps showing the offline message while it is
     * true.
     */
    private boolean isWaitingForInternet;
    /**
     * Count of networks reported available and not yet lost; onLost enters the waiting state only
     * when it drops back to zero.
     */
    private int availableNetworks;

    /**
     * The internal record is always element 0. External packs follow in the order given by
     * getAssetPackNames, and zip mode appends one more record at the end.
     */
    private List<AssetPack> assetPacks;

    /**
     * Null unless useZipDownloader returns true.
     */
    private ZipDownloader zipDownloader;

    protected abstract String[] getAssetPackNames();
    protected abstract boolean useZipDownloader();
    protected abstract boolean useSequentialDownload();
    protected abstract String getInternalAssetPackName();
    protected abstract boolean extractInternalAssets();
    protected abstract Class<?> getNextActivityClass();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opened before the download setup, because copyInternalAssets and startNextActivity both
        // read and write it.
        sharedPreferences = getSharedPreferences("AssetPacks", MODE_PRIVATE);

        initializeUI();
        initializeDownload();
        // Must come after initializeDownload, since the background task needs assetPacks,
        // assetManager and the managers set up there.
        processAssets();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no pack or network callback touches the activity
        // after it is gone.
        finalizeDownload();

        super.onDestroy();
    }

    private void initializeUI() {
        Log.i(PackedStrings.decode(6178), "initializeUI: Initializing UI");

        setContentView(R.layout.dl_activity);

        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);
        infoText = findViewById(R.id.infoText);

        BEActivity.setFullscreen(this);

        initializeProgressUI();
    }

    private void initializeProgressUI() {
        // A value of zero switches the bar to indeterminate and clears the percentage text.
        setProgressValue(0);
        setInfoText("", false);
    }

    private void initializeDownload() {
        Log.i(EncodedStrings.decode(6178), "initializeDownload: Initializing Play Asset Delivery");

        assetManager = getAssets();
        assetPackManager = AssetPackManagerFactory.getInstance(this);

        assetPacks = new ArrayList<>();
        // This record gets a path only if processInternalAssets copies the bundled assets out.
        assetPacks.add(new AssetPack(getInternalAssetPackName(), AssetPack.StorageType.INTERNAL));

        if (!useZipDownloader()) {
            for (String assetPackName : getAssetPackNames()) {
                // Stays null when the pack manager returns no location for the pack, so the record
                // is added without a path.
                String packPath = null;

                AssetPackLocation packLocation = assetPackManager.getPackLocation(assetPackName);
                if (packLocation != null) {
                    // Packs stored as APK assets are skipped
                    if (packLocation.packStorageMethod() == 1) {
                        continue;
                    }

                    packPath = packLocation.assetsPath();
                }

                AssetPack assetPack = new AssetPack(assetPackName, AssetPack.StorageType.EXTERNAL);
                assetPack.setPath(packPath);

                assetPacks.add(assetPack);
            }
        }

        isWaitingForInternet = false;
        // The request built with no options is used to register the callback, and
        // availableNetworks counts each network it reports.
        networkCallback = new NetworkCallback();
        connectivityManager = (ConnectivityManager) getSystemService(StringPool.decodeText(2298));
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);

        assetPackManager.registerListener(new DownloadListener());

        if (useZipDownloader()) {
            // These callbacks drive the same progress views. onProgressEnd moves straight to the
            // next activity without checking isAllAssetPacksComplete.
            zipDownloader = new ZipDownloader(this, new ZipDownloader.ProgressCallback() {
                @Override
                public void onProgressStart(String name, boolean download) {
                    setInfoText(getString(download ? R.string.download_msg : R.string.transfer_msg, name), false);
                }

                @Override
                public void onProgressUpdate(int value) {
                    setProgressValue(value);
                }

                @Override
                public void onProgressEnd() {
                    setProgressValue(100);

                    startNextActivity();
                }
            });
        } else {
            zipDownloader = null;
        }

        printAssetPacks();
    }

    private void finalizeDownload() {
        Log.i(HiddenStrings.decode(6178), "finalizeDownload: Finalizing downloads");

        assetPackManager.clearListeners();
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    private void processAssets() {
        Log.i(StringDepot.decode(6178), "processAssets: Processing assets");

        // One worker thread runs the copy and then the first download request, in that order, off
        // the UI thread. shutdown lets the queued task finish but accepts no further tasks.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            initializeProgressUI();

            processInternalAssets();

            // Reset between phases so the copy's final percentage does not stay on screen while
            // fetching starts.
            initializeProgressUI();

            if (useZipDownloader()) {
                processExternalAssetsZip();
            } else {
                processExternalAssets();
            }
        });
        executor.shutdown();
    }

    private void processInternalAssets() {
        Log.i(MessageStrings.decode(6178), "processInternalAssets: Processing internal assets");

        // When copyInternalAssets fails it returns null, and that null becomes the internal pack's
        // path.
        if (extractInternalAssets()) {
            final String internalAssetsPath = copyInternalAssets();

            // Override internal assets path
            for (AssetPack assetPack : assetPacks) {
                if (assetPack.getStorageType() == AssetPack.StorageType.INTERNAL) {
                    assetPack.setPath(internalAssetsPath);
                }
            }
        }
    }

    private void processExternalAssets() {
        Log.i(StringSource.decode(6178), "processExternalAssets: Processing external assets");

        // Collects the names of every incomplete record, the internal one included, since it sits
        // in the same list.
        List<String> assetsToDownload = new ArrayList<>();
        for (AssetPack assetPack : assetPacks) {
            if (!assetPack.isComplete()) {
                assetsToDownload.add(assetPack.getName());
            }
        }

        // Sequential mode asks only for the first incomplete pack, and the COMPLETED branch of
        // DownloadListener calls this method again for the next one. With packs A, B and C where A
        // is done, only B is requested.
        if (useSequentialDownload() && !assetsToDownload.isEmpty()) {
            assetsToDownload = assetsToDownload.subList(0, 1);
        }

        // An empty list means every pack is already present, so the activity moves on without any
        // fetch.
        if (assetsToDownload.isEmpty()) {
            startNextActivity();
        } else {
            if (isInternetAvailable()) {
                // Progress and completion arrive through DownloadListener. This handler only logs
                // the result and, for error code -6, requests the same set again.
                assetPackManager.fetch(assetsToDownload).addOnCompleteListener(task -> {
                    String tag = StringCache.decode(6178);
                    if (task.isSuccessful()) {
                        Log.i(tag, "Successfully fetched asset packs");
                    } else {
                        Exception exception = task.getException();
                        Log.e(tag, StringVault.decode(6203), exception);

                        if (exception instanceof AssetPackException) {
                            AssetPackException assetPackException = (AssetPackException) exception;
                            if (assetPackException.getErrorCode() == -6) {
                                // Reschedule the listed asset pack downloads.
                                processExternalAssets();
                            }
                        }
                    }
                });
            } else {
                // No request is sent offline; NetworkCallback.onAvailable calls this method again
                // once isWaitingForInternet is set.
                setNetworkState(false);
            }
        }
    }

    private void processExternalAssetsZip() {
        Log.i(StringBank.decode(6178), "processExternalAssetsZip: Processing external assets using Zip downloader");

        if (zipDownloader != null) {
            // The name comes from AssetPack.getNextSlotName applied to the last record. In zip
            // mode no external records were added, so that record is the internal pack.
            AssetPack lastAssetPack = assetPacks.get(assetPacks.size() - 1);

            AssetPack assetPack = new AssetPack(AssetPack.getNextSlotName(lastAssetPack.getName()), AssetPack.StorageType.EXTERNAL);
            assetPack.setPath(zipDownloader.getPath());

            assetPacks.add(assetPack);

            if (isInternetAvailable()) {
                // The zip callbacks given in initializeDownload report progress and end the
                // activity.
                zipDownloader.process();
            } else {
                setNetworkState(false);
            }
        }
    }

    /**
     * Used only to make state updates readable in the log.
     */
    private String getUpdateStatus(@AssetPackStatus int status) {
        switch (status) {
            case AssetPackStatus.PENDING:
                return "PENDING";
            case AssetPackStatus.DOWNLOADING:
                return "DOWNLOADING";
            case AssetPackStatus.TRANSFERRING:
                return "TRANSFERRING";
            case AssetPackStatus.COMPLETED:
                return "COMPLETED";
            case AssetPackStatus.FAILED:
                return "FAILED";
            case AssetPackStatus.CANCELED:
                return "CANCELED";
            case AssetPackStatus.WAITING_FOR_WIFI:
                return "WAITING_FOR_WIFI";
            case AssetPackStatus.NOT_INSTALLED:
                return "NOT_INSTALLED";
            case AssetPackStatus.REQUIRES_USER_CONFIRMATION:
                return "REQUIRES_USER_CONFIRMATION";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Linear search by exact name. It returns the first match, or null, which the COMPLETED branch
     * logs as an error.
     */
    private AssetPack findAssetPack(String assetPackName) {
        for (AssetPack assetPack : assetPacks) {
            if (assetPack.getName().equals(assetPackName)) {
                return assetPack;
            }
        }

        return null;
    }

    /**
     * Returns true for an empty list, though assetPacks always holds at least the internal record.
     */
    private boolean isAllAssetPacksComplete() {
        for (AssetPack assetPack : assetPacks) {
            if (!assetPack.isComplete()) {
                return false;
            }
        }

        return true;
    }

    private boolean isInternetAvailable() {
        // Checks only that a default network exists; it does not test a connection.
        return connectivityManager.getActiveNetwork() != null;
    }

    private void setNetworkState(boolean connected) {
        // Reached from callback threads too; setInfoText posts the visible change to the UI
        // thread.
        isWaitingForInternet = !connected;

        String tag = CipherStrings.decode(6178);

        if (connected) {
            Log.i(tag, "Internet connection restored, resuming asset downloads");

            setInfoText(getString(R.string.network_on_msg), false);
        } else {
            Log.i(tag, "Internet connection lost, downloading assets will be paused");

            setInfoText(getString(R.string.network_off_msg), true);
        }
    }

    private void printAssetPacks() {
        for (AssetPack assetPack : assetPacks) {
            String message = AssetPack.getReadableName(assetPack.getName());
            Log.i(StringStore.decode(6178), message + " " + assetPack);
        }
    }

    private void setProgressValue(int value) {
        // Clamped to 0..100, so -5 becomes 0 (indeterminate bar, empty text) and 130 becomes 100.
        final int progress = Math.min(100, Math.max(0, value));
        runOnUiThread(() -> {
            if (progress == 0) {
                progressBar.setIndeterminate(true);
                progressText.setText("");
            } else {
                progressBar.setIndeterminate(false);
                progressText.setText(getString(R.string.progress_value, progress));
            }

            progressBar.setProgress(progress);
        });
    }

    private void setInfoText(String text, boolean error) {
        runOnUiThread(() -> {
            int textColor = getResources().getColorStateList(R.color.InfoTextColor, getTheme()).getDefaultColor();
            int errorColor = getResources().getColorStateList(R.color.ErrorTextColor, getTheme()).getDefaultColor();

            infoText.setTextColor(error ? errorColor : textColor);
            infoText.setText(text);
        });
    }

    /**
     * Recursive walk of the APK assets. A path whose listing is empty is recorded as a file;
     * otherwise each child is visited. Children of the root get no leading slash, so file x in
     * folder a is recorded as a/x.
     */
    private void getAllInternalFiles(String path, List<String> list) throws IOException {
        String[] children = assetManager.list(path);
        if (children != null) {
            if (children.length > 0) {
                for (String fileOrDirectory : children) {
                    if (!path.isEmpty()) {
                        fileOrDirectory = path + "/" + fileOrDirectory;
                    }

                    getAllInternalFiles(fileOrDirectory, list);
                }
            } else {
                list.add(path);
            }
        }
    }

    private String copyInternalAssets() {
        String copyProcessedKey = MessageStrings.decode(6193);
        String tag = StringPool.decode(6178);
        Log.i(tag, "copyInternalAssets: Copying internal assets");

        // Copies go to the app's external files directory. When that is unavailable the method
        // returns null, so the internal pack gets no path.
        File file = getExternalFilesDir(null);
        if (file == null) {
            Log.e(tag, StringArchive.decode(6194));

            return null;
        }

        try {
            // A stored flag makes the copy run only once; later launches skip straight to
            // returning the directory path.
            if (sharedPreferences.getBoolean(copyProcessedKey, false)) {
                Log.i(tag, "Internal assets already copied");
            } else {
                final int BUFFER_SIZE = 128 * 1024;
                int bytesRead;
                long bytesTotal = 0;
                long bytesCopied = 0;

                byte[] buffer = new byte[BUFFER_SIZE];

                List<String> list = new ArrayList<>();
                getAllInternalFiles("", list);

                setInfoText(getString(R.string.copy_msg), false);

                // The first pass sums the sizes so the second pass can report overall percent. For
                // files of 300 and 100 bytes, finishing the first gives 100*300/400 = 75.
                for (String filename : list) {
                    try (InputStream inputStream = assetManager.open(filename)) {
                        bytesTotal += inputStream.available();
                    }
                }

                for (String filename : list) {
                    Log.i(tag, "Copying asset file: " + filename);

                    InputStream inputStream = assetManager.open(filename);
                    File outputFile = new File(file, filename);
                    // An existing file is removed first, and the copy still goes ahead if the
                    // delete fails.
                    if (outputFile.exists()) {
                        if (!outputFile.delete()) {
                            Log.w(tag, "Failed to delete existing output file");
                        }
                    }

                    File outputDirectory = outputFile.getParentFile();
                    if (outputDirectory != null && !outputDirectory.exists()) {
                        if (!outputDirectory.mkdirs()) {
                            Log.w(tag, "Failed to create output directory");
                        }
                    }

                    // Both streams are closed when the file is done or a read or write fails.
                    try (inputStream; FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                        while (inputStream.available() > 0) {
                            bytesRead = inputStream.read(buffer);
                            fileOutputStream.write(buffer, 0, bytesRead);

                            bytesCopied += bytesRead;

                            // Computed in long before the cast, so 100*bytesCopied does not
                            // overflow an int for large assets.
                            int progress = (int) (100 * bytesCopied / bytesTotal);
                            setProgressValue(progress);
                        }
                    }
                }

                // Written only after every file is copied. An IOException part way through leaves
                // the flag false, so the next launch copies everything again.
                sharedPreferences.edit().putBoolean(copyProcessedKey, true).apply();
            }
        } catch (IOException e) {
            Log.e(tag, TextTable.decode(6196), e);

            return null;
        }

        // Returned on both the copy and the skip path, so the internal pack always points at this
        // directory when the method succeeds.
        return file.getPath();
    }

    private void startNextActivity() {
        printAssetPacks();

        // Each pack's path, which may be null, is saved under a key built from a fixed prefix and
        // the pack's slot id.
        for (AssetPack assetPack : assetPacks) {
            String key = LocaleStrings.lookupDescription(6185) + AssetPack.getSlotId(assetPack.getName());
            String value = assetPack.getPath();

            sharedPreferences.edit().putString(key, value).apply();
        }

        Log.i(StringCache.decodeText(6178), MessageStrings.lookupPrompt(6202));
        Intent intent = new Intent(this, getNextActivityClass());
        startActivity(intent);

        // finish removes this screen, so going back from the next activity does not return here.
        finish();
    }

    public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // Counted for every network, but downloads resume only if the activity was waiting.
            availableNetworks++;

            if (isWaitingForInternet) {
                setNetworkState(true);

                // Resume asset downloads
                if (useZipDownloader()) {
                    // Calls process directly instead of processExternalAssetsZip, so resuming adds
                    // no second zip record.
                    zipDownloader.process();
                } else {
                    processExternalAssets();
                }
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);

            // Waits only once no network is left, since the callback follows every network.
            if (--availableNetworks == 0 && !isWaitingForInternet) {
                setNetworkState(false);
            }
        }
    }

    public final class DownloadListener implements AssetPackStateUpdateListener {
        @Override
        public void onStateUpdate(AssetPackState assetPackState) {
            // Shows each raw status as a readable name in the log.
            String message = String.format("onStateUpdate: update received for %s (%s)", assetPackState.name(), getUpdateStatus(assetPackState.status()));
            String tag = StringArchive.decode(6178);
            Log.i(tag, message);

            String readableName = AssetPack.getReadableName(assetPackState.name());

            switch (assetPackState.status()) {
                case AssetPackStatus.UNKNOWN:
                    setInfoText(getString(R.string.unknown_msg, readableName), true);

                    break;
                case AssetPackStatus.PENDING:
                    setInfoText(getString(R.string.pending_msg, readableName), false);

                    break;
                case AssetPackStatus.DOWNLOADING:
                    long bytesDownloaded = assetPackState.bytesDownloaded();

                    // For 25 MB of 100 MB this gives 25; long arithmetic keeps the product from
                    // overflowing before the cast.
                    int progress = (int) (100 * bytesDownloaded / assetPackState.totalBytesToDownload());
                    setProgressValue(progress);

                    setInfoText(getString(R.string.download_msg, readableName), false);

                    break;
                case AssetPackStatus.TRANSFERRING:
                    // Zero makes the bar indeterminate during the transfer, which reports no byte
                    // counts here.
                    setProgressValue(0);

                    setInfoText(getString(R.string.transfer_msg, readableName), false);

                    break;
                case AssetPackStatus.COMPLETED:
                    setProgressValue(100);

                    setInfoText(getString(R.string.complete_msg, readableName), false);

                    // The location is read again now that the pack is installed, replacing the
                    // path recorded in initializeDownload.
                    AssetPack assetPack = findAssetPack(assetPackState.name());
                    if (assetPack != null) {
                        AssetPackLocation location = assetPackManager.getPackLocation(assetPackState.name());
                        if (location != null) {
                            assetPack.setPath(location.assetsPath());
                        } else {
                            Log.e(tag, ResourceStrings.lookupMessage(6179) + assetPackState.name());
                        }
                    } else {
                        Log.e(tag, ErrorStrings.lookupMessage(6180) + assetPackState.name());
                    }

                    // Without sequential mode every pack was requested at once, so nothing more is
                    // asked for here and the activity waits for the remaining COMPLETED updates.
                    if (isAllAssetPacksComplete()) {
                        startNextActivity();
                    }
                    else if (useSequentialDownload()) {
                        // Continue asset downloads
                        processExternalAssets();
                    }

                    break;
                case AssetPackStatus.FAILED:
                    setInfoText(getString(R.string.fail_msg, readableName), true);

                    break;
                case AssetPackStatus.CANCELED:
                    setInfoText(getString(R.string.cancel_msg, readableName), false);

                    break;
                case AssetPackStatus.WAITING_FOR_WIFI:
                    setInfoText(getString(R.string.wifi_msg, readableName), false);

                    break;
                case AssetPackStatus.NOT_INSTALLED:
                    setInfoText(getString(R.string.install_msg, readableName), false);

                    break;
            }

            // Applied after the switch so no state update can replace the offline warning while
            // the activity waits for a network.
            if (isWaitingForInternet) {
                setInfoText(getString(R.string.network_off_msg), true);
            }
        }
    }
}
