/*
 * Downloads a URL into a new cache file on the thread that calls run(). The outcome goes to the
 * Callback through the feature provider's Handler. The steps are: create a temp file with
 * CacheInitializer, stream the HTTP response into it with StreamUtils, then post success or an
 * error message. Streams and the connection are closed in finally whatever the outcome, and
 * exactly one callback method is posted per run.
 */
package app.common3;

import android.app.Application;
import android.os.Handler;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import app.feature.FeatureProviders;
import app.image.options.StyleIds;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader implements Runnable {

    private static final Logger log = LoggerFactory.getLogger(FileDownloader.class);

    /**
     * Both methods are called on the handler's thread, not on the thread doing the download.
     */
    public interface Callback {
        void onSuccess(File result);
        void onError(String message);
    }

    private final String url;
    private final Handler handler;
    private final Callback callback;
    private final Application context;

    /**
     * Passed as-is to StreamUtils.copyWithLimit on each run.
     */
    private int bufferSize;

    public FileDownloader(Application context, String url, int bufferSize, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.url = url;
        this.bufferSize = bufferSize;

        handler = FeatureProviders.getFeatureProvider(context).getHandler();
    }

    @Override
    public void run() {
        File tmpFile = CacheInitializer.createImageFile(context);
        // When no temp file can be made, no network request is sent.
        if (tmpFile == null) {
            // Failed to create tmp file
            log.debug("Failed to create TMP file");

            final String errorMsg = context.getString(
                    StyleIds.error_create_tmp_file);
            handler.post(() -> reportError(errorMsg));
            return;
        }

        log.debug("Downloading <{}> to <{}>", url, tmpFile);

        InputStream in = null;
        OutputStream out = null;
        HttpURLConnection conn = null;

        try {
            // A malformed URL throws MalformedURLException, an IOException, so it takes the same
            // error path as a failed download.
            URL urlObj = new URL(url);
            out = new BufferedOutputStream(new FileOutputStream(tmpFile));

            // The connection is wrapped by Firebase Performance Monitoring so the request is
            // measured; reading the input stream is what actually sends it.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(urlObj.openConnection());
            in = conn.getInputStream();

            StreamUtils.copyWithLimit(in, out, bufferSize);
            // The buffered output is flushed before success is posted, so the buffered bytes are
            // handed to the file stream first.
            out.flush();

            handler.post(() -> reportSuccess(tmpFile));

        } catch (IOException e) {
            // The message includes only the exception's simple class name, for example
            // "SocketTimeoutException", not its detail text.
            final String errorMsg = context.getString(StyleIds.error_download_failed,
                    e.getClass().getSimpleName());

            handler.post(() -> reportFailure(errorMsg));
            log.warn("Failed to download", e);

        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);

            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Both reportError and reportFailure end in Callback.onError.
     */
    private void reportError(String message) {
        callback.onError(message);
    }

    private void reportSuccess(File result) {
        callback.onSuccess(result);
    }

    private void reportFailure(String message) {
        callback.onError(message);
    }
}
