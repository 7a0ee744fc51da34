/*
 * A final class whose only state is a string-to-string hash map and a list of strings, both
 * created empty.
 */
package app.common3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KeyValueStore {

    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(KeyValueStore.class);

    private final Map<String, String> entries = new HashMap<>();
    private final List<String> order = new ArrayList<>();
}
