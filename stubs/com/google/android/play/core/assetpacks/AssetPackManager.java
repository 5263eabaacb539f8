package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Play Asset Delivery's AssetPackManager (not served here). It delivers for real
 * from a local folder: the system property play.assetpacks.source names a folder holding one
 * folder per pack, and fetch copies each requested pack from there into the app's storage,
 * telling the listeners PENDING, DOWNLOADING with the bytes copied, TRANSFERRING and COMPLETED,
 * or FAILED for a pack the folder does not have. As Play does, it tells listeners and ends the
 * task on the main thread.
 */
public final class AssetPackManager {

    private final File packsDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AssetPackStateUpdateListener> listeners = new CopyOnWriteArrayList<>();

    AssetPackManager(Context context) {
        packsDir = new File(context.getFilesDir(), "assetpacks");
    }

    /** The folder of a delivered pack, or null before it is delivered. */
    public AssetPackLocation getPackLocation(String packName) {
        File packDir = new File(packsDir, packName);
        return packDir.isDirectory() ? new AssetPackLocation(packDir.getPath()) : null;
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public Task<Void> fetch(List<String> packNames) {
        TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        List<String> names = new ArrayList<>(packNames);
        new Thread(() -> {
            Exception error = null;
            for (String name : names) {
                try {
                    deliver(name);
                } catch (IOException e) {
                    send(name, AssetPackStatus.FAILED, 0, 0);
                    error = new AssetPackException(AssetPackException.PACK_UNAVAILABLE, name + ": " + e.getMessage());
                }
            }
            Exception failure = error;
            mainHandler.post(() -> {
                if (failure == null) {
                    result.setResult(null);
                } else {
                    result.setException(failure);
                }
            });
        }).start();
        return result.getTask();
    }

    /**
     * Copies the pack into a staging folder (the download), then moves it into place (the
     * transfer), so that getPackLocation answers only for a whole pack.
     */
    private void deliver(String name) throws IOException {
        send(name, AssetPackStatus.PENDING, 0, 0);
        File source = new File(System.getProperty("play.assetpacks.source", ""), name);
        if (!source.isDirectory()) {
            throw new IOException("no such pack in " + source.getParent());
        }

        List<String> files = new ArrayList<>();
        listFiles(source, "", files);
        long total = 0;
        for (String file : files) {
            total += new File(source, file).length();
        }

        File staging = new File(packsDir, name + ".download");
        long copied = 0;
        byte[] buffer = new byte[64 * 1024];
        for (String file : files) {
            File target = new File(staging, file);
            target.getParentFile().mkdirs();
            try (InputStream in = new FileInputStream(new File(source, file));
                 OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    copied += read;
                }
            }
            send(name, AssetPackStatus.DOWNLOADING, copied, total);
        }

        send(name, AssetPackStatus.TRANSFERRING, total, total);
        staging.mkdirs();
        if (!staging.renameTo(new File(packsDir, name))) {
            throw new IOException("cannot move " + staging);
        }
        send(name, AssetPackStatus.COMPLETED, total, total);
    }

    private static void listFiles(File dir, String prefix, List<String> files) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                listFiles(file, prefix + file.getName() + "/", files);
            } else {
                files.add(prefix + file.getName());
            }
        }
    }

    private void send(String name, int status, long bytes, long total) {
        AssetPackState state = new AssetPackState(name, status, bytes, total);
        mainHandler.post(() -> {
            for (AssetPackStateUpdateListener listener : listeners) {
                listener.onStateUpdate(state);
            }
        });
    }
}
