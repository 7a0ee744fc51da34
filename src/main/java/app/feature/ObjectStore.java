/*
 * A generic store that puts and gets objects by UUID key; the caller chooses the type T that get
 * returns.
 */
package app.feature;

import java.util.UUID;

public interface ObjectStore {
    <T>void put(UUID key, T object);
    <T> T get(UUID key);
}
