/*
 * Exercises game resource downloads against a local HTTP server that serves one small zip archive
 * built in memory. The first test downloads the archive, compares its md5 with that of the served
 * bytes, unpacks it with UnzipTaskBuilder and checks that EngineEnv reads the engine version from
 * the unpacked json. The second test seeds a 10-byte partial file and checks that GameResUpdater's
 * finished file is exactly the served archive. The third checks on which thread a missing
 * archive's error is reported. The server is started before and stopped after each test.
 */
package com.lanlalin.gameblocky.resource.unzip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.lanlalin.blockmango.EngineEnv;
import com.lanlalin.blockmango.GameResUpdater;
import com.lanlalin.blockymods.AppStart;
import com.lanlalin.gameblocky.cache.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

/**
 * The game-resource job: a resource archive is downloaded (rxdownload3 replacement, from a loopback
 * server), its md5 checked and unpacked by the project's own FileUtils and UnzipTaskBuilder as
 * GameDetailViewModel.verifyAndUnzip does, and EngineEnv then reads the engine version it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTest {
    /**
     * Started fresh for each test, so no test reuses another test's server.
     */
    private HttpServer server;
    /**
     * The exact bytes the server sends, kept so the tests can compare the downloaded files with
     * them.
     */
    private byte[] zip;

    @Before
    public void serveArchive() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The archive holds a single engineVersion.json entry whose value, 12, the first test
        // expects to read back after unpacking.
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            out.putNextEntry(new ZipEntry("engineVersion.json"));
            out.write("{\"engineVersion\":\"12\"}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        zip = bytes.toByteArray();
        // Port 0 lets the system pick a free port; the tests read it back from getAddress(). A
        // backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res/v1_7.zip", exchange -> {
            // Declares the full length up front, so the client sees a known size, which the first
            // test checks against getTotalSize().
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void downloadedArchiveIsCheckedUnpackedAndRead() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Initialised before the download so the resource paths below are set for this
        // application.
        EngineEnv.getInstance().init(1, context);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/res/v1_7.zip";

        // Waits only for a final status, Succeed or Failed, and skips progress updates. The
        // timeout turns a download that hangs into a failed test after 20 seconds.
        Status last = RxDownload.INSTANCE.create(url, true)
                .filter(status -> status instanceof Succeed || status instanceof Failed)
                .timeout(20, TimeUnit.SECONDS)
                .blockingFirst();
        // The failure message shows the status that came back.
        assertTrue(String.valueOf(last), last instanceof Succeed);
        assertEquals(zip.length, last.getTotalSize());

        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(zip)) {
            // Masking with 0xff turns each signed byte into 0 to 255, so every byte gives exactly
            // two lower-case hex digits.
            md5.append(String.format("%02x", b & 0xff));
        }
        // The downloaded archive is expected under the resource root in app_download, with the
        // name taken from the URL path.
        assertTrue(FileUtils.verifyFileMd5(md5.toString(),
                EngineEnv.getInstance().getResRootPath(false) + "app_download/", "v1_7.zip"));

        CountDownLatch unpacked = new CountDownLatch(1);
        // Holds the error code from the listener; 0 means no error was reported.
        int[] error = {0};
        new UnzipTaskBuilder(context, "v1_7.zip", new UnzipListener() {
            @Override
            public void onComplete() {
                unpacked.countDown();
            }

            @Override
            public void onError(int code) {
                error[0] = code;
                // Counts down on error as well, so the await below returns at once instead of
                // waiting out the timeout.
                unpacked.countDown();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }).setSubDir("app_resources/Media").start();
        boolean completed = unpacked.await(20, TimeUnit.SECONDS);
        // Checked before completed, so a reported error code shows up ahead of a timeout.
        assertEquals("unzip error", 0, error[0]);
        assertTrue(completed);

        // Initialised again so the engine version is read from the files just unpacked.
        EngineEnv.getInstance().init(1, context);
        assertEquals(12, EngineEnv.getInstance().getEngineVersion());
    }

    /** A map download resumed from a partial file, which the server answers whole, keeps only that answer. */
    @Test
    public void aResumedMapDownloadAnsweredWholeIsNotAppendedToThePart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        EngineEnv.getInstance().init(1, context);
        File part = new File(EngineEnv.getInstance().getMapTempRootPath() + "g1/v1_7.zip");
        part.getParentFile().mkdirs();
        // Seeds a partial file with only the archive's first 10 bytes, so the updater sees a
        // download to resume.
        Files.write(part.toPath(), Arrays.copyOf(zip, 10));
        // Index 0 is set on success and index 1 on failure; the wait below ends on either.
        boolean[] done = {false, false};
        new GameResUpdater(context, new GameResUpdater.GameResUpdaterListener() {
            @Override
            public void onProgress(double progress, double currentSize, double totalSize) {
            }

            @Override
            public void onSucces() {
                done[0] = true;
            }

            @Override
            public void onFailed() {
                done[1] = true;
            }
        }, "g1", 3, "http://127.0.0.1:" + server.getAddress().getPort() + "/res/v1_7.zip").execute();
        AppStart.await(() -> done[0] || done[1], 20000);
        assertTrue(done[0]);
        // The finished file is named after the game id, in the same folder, and must equal the
        // served archive alone, not the 10 seeded bytes followed by it.
        assertArrayEquals(zip, Files.readAllBytes(new File(part.getParentFile(), "g1.zip").toPath()));
    }

    /** A missing archive is told on the screen's own thread, where its listener may show a tip. */
    @Test
    public void aMissingArchiveIsReportedOnTheScreensThread() {
        // A real activity is passed in, so the builder has a screen whose thread it can report on.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Captures the thread that runs onError, checked against the main looper's thread below.
        Thread[] reported = {null};
        new UnzipTaskBuilder(screen, "absent.zip", new UnzipListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(int code) {
                reported[0] = Thread.currentThread();
            }

            @Override
            public void onProgress(int current, int total) {
            }
        }).start();
        AppStart.await(() -> reported[0] != null, 20000);
        assertEquals(Looper.getMainLooper().getThread(), reported[0]);
    }
}
