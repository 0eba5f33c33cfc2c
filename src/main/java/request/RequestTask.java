/*
 * Runs one download, meant for a worker thread, and reports through a Message to the handler. run
 * connects with the given timeouts and copies the body into a temp file named like the target. It
 * then renames that file into place. On any IOException along the way it deletes the temp file
 * instead.
 */
package request;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the url into the temp folder, moves the result to the requested file and reports to
 * the handler: DONE with the file, or FAILED with the IOException.
 */
public class RequestTask implements Runnable {
    public static final int DONE = 1;
    public static final int FAILED = 2;

    private final RequestParams params;
    private final Handler handler;

    public RequestTask(RequestParams params, Handler handler) {
        this.params = params;
        this.handler = handler;
    }

    @Override
    public void run() {
        File temp = new File(params.tempDir, params.file.getName());
        Message result;
        try {
            // An HTTP error status makes getInputStream throw, so such responses also end as
            // FAILED.
            HttpURLConnection connection = (HttpURLConnection) new URL(params.url).openConnection();
            connection.setConnectTimeout(params.connectTimeout);
            connection.setReadTimeout(params.readTimeout);
            // The streams close before the finally block disconnects, so the temp file is fully
            // written before the rename.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                in.transferTo(out);
            } finally {
                connection.disconnect();
            }
            // renameTo reports failure by returning false, so that case is turned into an
            // IOException to reach the same cleanup and FAILED path.
            if (!temp.renameTo(params.file)) {
                throw new IOException("Cannot move " + temp + " to " + params.file);
            }
            // Message.obtain takes a pooled message with what set to DONE and obj set to the
            // target file. The handler processes it on its own thread.
            result = Message.obtain(handler, DONE, params.file);
        } catch (IOException e) {
            // Removes any partial temp file so a failed download leaves nothing staged; the target
            // file is not touched.
            temp.delete();
            result = Message.obtain(handler, FAILED, e);
        }
        handler.sendMessage(result);
    }
}
