/*
 * Tests ZipDownloader against a local HTTP server that serves a zip built fresh for each test. One
 * test lets the download finish; the other cuts the first answer short, so a second process() call
 * has to resume it with a Range request. The callback records each phase start, the 100% updates
 * and the end in a log, and counts down a latch at the end. Each test waits on that latch, then
 * checks the log, the Range headers the server saw and the unpacked files against what was served.
 */
package com.evsavex.be.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import testsupport.Singletons;

@RunWith(RobolectricTestRunner.class)
public class ZipDownloaderTest {

    /**
     * Filled by serve from Random(1), so the content is the same in every run, and compared byte
     * for byte with the unpacked data/level.bin.
     */
    private final byte[] data = new byte[300_000];
    /**
     * The server handler runs on the server's own thread, so these lists are written there while
     * the test reads them.
     */
    private final List<String> log = new CopyOnWriteArrayList<>();
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    /**
     * Released by onProgressEnd; a second end would not block anything, so only the log shows
     * whether it happened.
     */
    private final CountDownLatch ended = new CountDownLatch(1);
    private HttpServer server;

    /** Wired as DownloadActivity wires it: a text per phase, the progress, the end. */
    private final ZipDownloader downloader = new ZipDownloader(RuntimeEnvironment.getApplication(),
            new ZipDownloader.ProgressCallback() {
                @Override
                public void onProgressStart(String name, boolean download) {
                    log.add((download ? "download " : "unpack ") + name);
                }

                @Override
                public void onProgressUpdate(int value) {
                    // Only the 100 mark is logged, so the expected log does not depend on how many
                    // intermediate updates arrive.
                    if (value == 100) log.add("100");
                }

                @Override
                public void onProgressEnd() {
                    log.add("end");
                    ended.countDown();
                }
            });

    @After
    public void tearDown() throws Exception {
        server.stop(0);
        Singletons.reset();
    }

    /** Serves the zip on this machine, cutting the first answer off halfway when asked to. */
    private void serve(boolean cutFirst) throws Exception {
        new Random(1).nextBytes(data);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("data/level.bin"));
            zip.write(data);
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = bytes.toByteArray();

        // Both tests bind this fixed port, which is why tearDown stops the server with no delay
        // before the next test starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18081), 0);
        server.createContext("/assets.zip", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            // Drops every non-digit, so "bytes=1234-" becomes 1234; this reads an open-ended
            // range, the form the second test expects.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            // The announced length is always what remains from the offset, even for the answer
            // that is then cut.
            exchange.sendResponseHeaders(range == null ? 200 : 206, body.length - from);
            OutputStream out = exchange.getResponseBody();
            // ranges.size() is 1 only while the first request is handled, so only that answer is
            // cut; it starts at offset 0 (no Range) and sends body.length / 2 bytes.
            boolean cut = cutFirst && ranges.size() == 1;
            out.write(body, from, cut ? body.length / 2 : body.length - from);
            out.flush();
            exchange.close(); // short of the announced length, this drops the connection
        });
        server.start();
    }

    private void assertUnpackedAndEndedOnce(List<String> expectedLog) throws Exception {
        // Allows up to 20 s for download, unpack and end to complete.
        assertTrue(ended.await(20, TimeUnit.SECONDS));
        Thread.sleep(300); // time for a second run to end again if it would
        assertEquals(expectedLog, log);
        // getPath() is the folder the zip was unpacked into; both entries, including the nested
        // data/ one, must be there byte for byte.
        File folder = new File(downloader.getPath());
        assertArrayEquals(data, Files.readAllBytes(new File(folder, "data/level.bin").toPath()));
        assertEquals("hello", new String(Files.readAllBytes(new File(folder, "readme.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadsThenUnpacksIntoItsPathWithProgressAndEndsOnce() throws Exception {
        serve(false);
        // Called twice on purpose: a second call during a healthy run must neither download again
        // nor end a second time, as the log and the single Range entry check.
        downloader.process();
        downloader.process();

        assertUnpackedAndEndedOnce(List.of("download assets.zip", "100", "unpack assets.zip", "100", "end"));
        // String.valueOf(null) gives "null": exactly one request, and it carried no Range header.
        assertEquals(List.of("null"), ranges);
    }

    @Test
    public void aRunCutOffByANetworkLossIsResumedByTheNextCall() throws Exception {
        serve(true);
        downloader.process();
        downloader.process(); // as NetworkCallback.onAvailable does once the network is back

        // Each run logs its own download start, so two starts come before the single 100 and the
        // unpack.
        assertUnpackedAndEndedOnce(List.of("download assets.zip", "download assets.zip", "100",
                "unpack assets.zip", "100", "end"));
        assertEquals(2, ranges.size());
        // The resumed request asks from a positive offset to the end, so the second run continued
        // from what the first had received rather than starting over.
        assertTrue(ranges.get(1).matches("bytes=[1-9][0-9]*-"));
    }
}
