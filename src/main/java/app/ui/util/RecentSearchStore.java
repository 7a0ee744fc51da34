/*
 * Keeps a short history of search queries in a private SharedPreferences file, each keyed by its
 * save time in milliseconds as a string. Saving skips queries already stored and trims old entries
 * as the store grows. Reading returns queries in key order, oldest first.
 */
package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * RecentSearchStore
 *
 * Simple last search history
 *
 */
public class RecentSearchStore {

    private final Context context;

    public RecentSearchStore(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("jakreward_last_search", Context.MODE_PRIVATE);
    }

    public void save(String query) {

        SharedPreferences pref = this.preferences();
        Map<String, ?> keys = pref.getAll();

        // A duplicate query is ignored, so its timestamp is not refreshed and its position stays
        // the same.
        if (keys.containsValue(query)) {
            return;
        }

        SharedPreferences.Editor editor = pref.edit();
        // Trimming starts at five or more entries: three are kept and the new one is added,
        // leaving four, so the store holds at most five.
        if (keys.size() > 4) {
            String[] sortFix = keys.keySet().toArray(new String[0]);

            // newest timestamps first, keep only the three newest entries
            Arrays.sort(sortFix, (o1, o2) -> o2.compareTo(o1));

            editor.clear();

            for (int i = 0; i < 3; i++) {
                String key = sortFix[i];
                editor.putString(key, keys.get(key).toString());
            }

        }

        editor.putString(String.valueOf(System.currentTimeMillis()), query);

        editor.apply();
    }

    public List<String> getRecentSearches() {

        Map<String, ?> result = this.preferences().getAll();
        List<String> lastest = new ArrayList<>();

        String[] sortFix = result.keySet().toArray(new String[0]);
        Arrays.sort(sortFix);

        for (String key : sortFix) {
            lastest.add(result.get(key).toString());
        }

        return lastest;
    }

}
