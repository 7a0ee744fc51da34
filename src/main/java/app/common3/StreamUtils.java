/*
 * Closes streams while logging failures, and copies one stream into another in 1 KB chunks,
 * optionally aborting once a byte limit is reached.
 */
package app.common3;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(StreamUtils.class);

    /**
     * Null is ignored and IOException is logged, so it suits finally blocks; other exceptions
     * still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            logger.warn("Failed to close", e);
        }
    }

    public static void copy(InputStream input, OutputStream output) throws IOException {
        final byte[] buffer = new byte[1024];
        int n;
        while ((n = input.read(buffer)) >= 0) {
            output.write(buffer, 0, n);
        }
        output.flush();
    }

    public static void copyWithLimit(
        InputStream input,
        OutputStream output,
        long thresholdBytes
    ) throws IOException {
        final byte[] buffer = new byte[1024];
        int n;
        int totalRead = 0;
        while ((n = input.read(buffer)) >= 0) {
            totalRead += n;
            output.write(buffer, 0, n);
            // Checked after writing and with >=. A threshold of 2048 therefore fails on a stream
            // of exactly 2048 bytes, and the output already holds those bytes when the exception
            // is thrown.
            if (totalRead >= thresholdBytes) {
                throw new IOException("Received data exceed threshold: " +
                    "got " + totalRead + " bytes, " +
                    "threshold " + thresholdBytes + " bytes"
                );
            }
        }
        output.flush();
    }
}
