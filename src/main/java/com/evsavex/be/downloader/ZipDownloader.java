package com.evsavex.be.downloader;

import android.content.Context;
import android.util.Log;

import com.evsavex.be.util.GameProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Fetches the assets as one zip from the address in the zip.url setting, then unpacks it into
 * getPath(), reporting the progress of each phase. A run stopped by a network loss keeps what it
 * has downloaded; the next process() call resumes it with an HTTP range request.
 */
public class ZipDownloader {
    private static final String TAG = "ZipDownloader";
    private static final int TIMEOUT_MS = 15000;

    /**
     * Progress of a run, reported from its own thread.
     */
    public interface ProgressCallback {
        /**
         * A phase starts.
         *
         * @param name     The zip's file name.
         * @param download True for the download, false for the unpacking.
         */
        void onProgressStart(String name, boolean download);

        /**
         * @param value The phase's progress, 0 to 100.
         */
        void onProgressUpdate(int value);

        /**
         * The assets are in getPath(). Reported once.
         */
        void onProgressEnd();
    }

    private final ProgressCallback callback;
    private final String address;
    private final String name;
    private final File folder;
    private final File zip;
    private final File part;
    private boolean ended;

    /**
     * Constructor for ZipDownloader.
     *
     * @param context  Any context of the app.
     * @param callback Told of the progress.
     */
    public ZipDownloader(Context context, ProgressCallback callback) {
        this.callback = callback;
        address = GameProperties.getInstance(context).getProperty("zip.url");
        name = address.substring(address.lastIndexOf('/') + 1);
        folder = new File(context.getFilesDir(), "zip_assets");
        zip = new File(context.getFilesDir(), "zip_assets.zip");
        part = new File(context.getFilesDir(), "zip_assets.part");
    }

    /**
     * @return The folder the assets end up in.
     */
    public String getPath() {
        return folder.getPath();
    }

    /**
     * Start or resume on a thread of its own. Runs follow one another; one that finds the end
     * already reported does nothing.
     */
    public void process() {
        new Thread(this::run).start();
    }

    private synchronized void run() {
        if (ended)
            return;

        try {
            // The folder exists only once the zip was downloaded whole, and the zip is deleted
            // only once it was unpacked whole, so a finished run from an earlier launch skips
            // both phases.
            if (!zip.exists() && !folder.exists())
                download();
            if (zip.exists())
                unpack();

            ended = true;
            callback.onProgressEnd();
        } catch (IOException e) {
            Log.e(TAG, "Stopped; the next process() call goes on", e);
        }
    }

    private void download() throws IOException {
        callback.onProgressStart(name, true);

        long have = part.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // A lost network then ends the run instead of stalling it.
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        if (have > 0)
            connection.setRequestProperty("Range", "bytes=" + have + "-");

        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL)
                throw new IOException("HTTP " + code + " for " + address);

            // A server that ignores the range sends the whole zip again.
            boolean resume = code == HttpURLConnection.HTTP_PARTIAL;
            if (!resume)
                have = 0;
            long total = have + connection.getContentLengthLong();

            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, resume)) {
                have = copy(in, out, have, total);
            }
            if (have != total)
                throw new IOException("Download cut short at " + have + " of " + total + " bytes");
        } finally {
            connection.disconnect();
        }

        if (!part.renameTo(zip))
            throw new IOException("Cannot rename " + part);
    }

    private void unpack() throws IOException {
        callback.onProgressStart(name, false);

        try (ZipFile zipFile = new ZipFile(zip)) {
            long total = 0;
            for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements(); )
                total += e.nextElement().getSize();

            long done = 0;
            for (Enumeration<? extends ZipEntry> e = zipFile.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File file = new File(folder, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }

                file.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry);
                     OutputStream out = new FileOutputStream(file)) {
                    done = copy(in, out, done, total);
                }
            }
        }

        zip.delete();
    }

    /**
     * Copies a stream, reporting each change of the percentage.
     *
     * @return The bytes done so far, counting those done before.
     */
    private long copy(InputStream in, OutputStream out, long done, long total) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        int shown = -1;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            done += read;

            int progress = (int) (100 * done / total);
            if (progress != shown) {
                callback.onProgressUpdate(progress);
                shown = progress;
            }
        }
        return done;
    }
}
