/*
 * Blocks the calling thread for the given milliseconds; an interruption ends the wait early and is
 * only logged, so the caller gets no signal of it.
 */
package id.go.evrazo.smartcity.jaki.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ThreadUtil {

    private static final Logger logger = LoggerFactory.getLogger(ThreadUtil.class);

    public static void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            logger.debug("interrupted", e);
        }
    }

}
