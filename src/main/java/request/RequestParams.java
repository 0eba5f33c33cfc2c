/*
 * An immutable bundle of download inputs, built once and handed to RequestTask.
 */
package request;

import java.io.File;

/** What a download needs: the file to fill, the url, the timeouts in ms and the folder it is staged in. */
public class RequestParams {
    public final File file;
    public final String url;
    public final int connectTimeout;
    public final int readTimeout;
    /**
     * The staged copy is moved with File.renameTo, which can fail across volumes, so this folder
     * and the target file need to be on the same one.
     */
    public final String tempDir;

    public RequestParams(File file, String url, int connectTimeout, int readTimeout, String tempDir) {
        this.file = file;
        this.url = url;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.tempDir = tempDir;
    }
}
