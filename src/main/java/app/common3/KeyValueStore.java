package app.common3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pairs a key-to-value map with a separate list of strings.
 */
public final class KeyValueStore {

    private static final a10.d_2 LOG = a10.f_2.k(KeyValueStore.class);

    private final Map<String, String> entries = new HashMap<>();
    private final List<String> order = new ArrayList<>();
}
