/*
 * Keeps objects in an unsynchronized HashMap by UUID; a repeated put replaces the earlier value.
 */
package app.common3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class ObjectStore implements app.feature.ObjectStore {
    private final Map<UUID, Object> values = new HashMap<>();

    @Override
    public <T> void put(@NonNull UUID id, T data) {
        values.put(id, data);
    }

    @Nullable
    @Override
    public <T> T get(@NonNull UUID id) {
        // Unchecked: a mismatched T fails only where the caller uses the value; unknown ids give
        // null.
        return (T) values.get(id);
    }
}
