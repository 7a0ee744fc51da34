/*
 * Asynchronous key-value cache of JSON-serializable values; every operation reports through a
 * callback instead of returning a result.
 */
package app.cache;

import androidx.core.util.Consumer;

public interface ResponseCache {

    <T> void get(String key, Class<T> type, CacheCallback<T> callback);
    <T> void put(String key, T value, Consumer<Boolean> callback);
    void remove(String key, Consumer<Boolean> callback);
    void trimOlderThan(long maxAgeMillis, Consumer<Integer> callback);

}
