/*
 * Receives a cache read outcome: onHit with the parsed value, or onMiss when nothing usable was
 * found.
 */
package app.cache;

public interface CacheCallback<T> {

    void onHit(T value);

    void onMiss();

}
