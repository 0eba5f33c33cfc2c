/*
 * Tests the file download helper against a local HTTP server that serves a fixed body on /file.
 * One test checks the shared-instance lifecycle: the first getInstance empties the temp folder
 * under its root, and later calls return that same helper until release lets a new one be made.
 * The other runs downloads on the helper's own thread, joins it, and then drains the main looper,
 * because results reach the handler's listener there as what and obj pairs.
 */
package com.ironsource.sdk.k;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import request.RequestTask;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    /**
     * TemporaryFolder supplies a fresh root per test and deletes it afterwards, so files never
     * leak between tests.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started before and stopped after every test, so each test gets its own server.
     */
    private HttpServer server;

    /**
     * Binding port 0 makes the system choose a free port, and url() later reads back the port
     * actually bound.
     */
    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /file has a handler; any other path, such as /missing, finds no context and the
        // server answers 404.
        server.createContext("/file", exchange -> {
            byte[] body = "payload".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * A stop delay of 0 ends open exchanges at once so teardown does not wait.
     */
    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Builds a loopback URL from the bound port, since the port is chosen only when the server
     * starts.
     */
    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * The temp folder is created ahead with a stale file inside so the test can show that the
     * first getInstance clears it.
     */
    @Test
    public void oneSharedHelperStartsWithAnEmptyTempFolder() throws IOException {
        File temp = folder.newFolder("temp");
        assertTrue(new File(temp, "old").createNewFile());

        // The second and third arguments are only passed through here; emptying temp under the
        // given root is what is checked.
        FileDownloader helper = FileDownloader.getInstance(folder.getRoot().getPath(), null, new JSONObject());
        assertTrue(temp.isDirectory());
        assertEquals(0, temp.list().length);
        // A different root on a later call is ignored, because the existing shared instance is
        // returned as it is.
        assertSame(helper, FileDownloader.getInstance("elsewhere", null, new JSONObject()));
        // release drops the shared instance, which the next getInstance proves by returning a new
        // object.
        helper.release();
        FileDownloader next = FileDownloader.getInstance(folder.getRoot().getPath(), null, new JSONObject());
        assertNotSame(helper, next);
        next.release();
    }

    /**
     * One success and one failure through the same helper, each awaited by joining downloadThread
     * and then idling the main looper where reports are delivered.
     */
    @Test
    public void downloadsOnItsOwnThreadAndReportsToItsHandler() throws Exception {
        // Built with its constructor rather than getInstance, so this test does not touch the
        // shared instance.
        FileDownloader helper = new FileDownloader(folder.getRoot().getPath(), new JSONObject());
        List<Object> reports = new ArrayList<>();
        // ArrayList.add always returns true, so the && runs both adds and each message records its
        // what followed by its obj.
        helper.downloadHandler.listener = msg -> reports.add(msg.what) && reports.add(msg.obj);

        com.ironsource.sdk.h.DownloadFile file = new com.ironsource.sdk.h.DownloadFile(folder.getRoot().getPath(), "file.bin");
        helper.startDownload(file, url("/file"));
        // join only returns once the download has finished; the report is still queued on the main
        // looper until the idle below.
        helper.downloadThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(RequestTask.DONE, file), reports);
        assertEquals("payload", Files.readString(file.toPath()));

        reports.clear();
        com.ironsource.sdk.h.DownloadFile missing = new com.ironsource.sdk.h.DownloadFile(folder.getRoot().getPath(), "missing.bin");
        // The request for /missing gets a 404, which has to surface as a FAILED report carrying an
        // IOException.
        helper.startDownload(missing, url("/missing"));
        helper.downloadThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RequestTask.FAILED, reports.get(0));
        assertTrue(reports.get(1) instanceof IOException);
        // A failed download leaves neither the target file nor anything in the temp folder.
        assertFalse(missing.exists());
        assertEquals(0, new File(folder.getRoot(), "temp").list().length);
    }
}
