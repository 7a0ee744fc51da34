/*
 * Builds file-backed ResponseCache instances; createDefault uses a ten-minute read limit, which is
 * 600000 ms.
 */
package app.cache;

import android.app.Application;
import android.text.format.DateUtils;

public final class ResponseCacheFactory {

    public static ResponseCache create(Application application, long maxAgeMillis) {
        return new FileResponseCache(application, maxAgeMillis);
    }

    public static ResponseCache createDefault(Application application) {
        return create(application, 10 * DateUtils.MINUTE_IN_MILLIS);
    }

}
