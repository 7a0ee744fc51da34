/*
 * Wraps another RegionSource and memoizes its successful results. Provinces go in one field;
 * regencies, districts and villages go in three maps keyed by the parent id passed in. A hit
 * answers the callback synchronously, inside the call. A miss forwards to the remote source and
 * stores the list before passing it on. Errors are never stored, so the next call with the same id
 * asks the remote again.
 */
package app.zenraren;

import androidx.annotation.NonNull;

import id.go.evrazo.smartcity.jaki.zenraren.model.RegionOption;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.service.Callback;

// Keeps fetched region lists in memory so each one is requested from the remote source only once.
public class RegionCache implements RegionSource {

    private final RegionSource remote;
    /**
     * Keyed by the id given to the matching get method. Entries are never removed, so they last as
     * long as this object.
     */
    private final Map<String, List<RegionOption>> regencyCache;
    private final Map<String, List<RegionOption>> villageCache;
    private final Map<String, List<RegionOption>> districtCache;
    /**
     * Null until the first successful getProvinces; there is only one province list, so it needs
     * no map.
     */
    private List<RegionOption> provinces;

    public RegionCache(RegionSource remote) {
        this.remote = remote;
        this.districtCache = new HashMap<>();
        this.villageCache = new HashMap<>();
        this.regencyCache = new HashMap<>();
    }

    @Override
    public void getRegencies(@NonNull String provinceId, @NonNull Callback<List<RegionOption>> callback) {
        List<RegionOption> cached = regencyCache.get(provinceId);

        // Only null means not fetched. A stored empty list counts as a hit and is returned without
        // asking again.
        if (cached != null) {
            callback.onSuccess(cached);
        } else {
            // Two calls for the same uncached id made before the first answer arrives both reach
            // the remote; the later result overwrites the earlier entry.
            remote.getRegencies(provinceId, new Callback<List<RegionOption>>() {
                @Override
                public void onSuccess(@NonNull List<RegionOption> result) {
                    // Storing before notifying means a request made from inside the callback
                    // already finds the list.
                    regencyCache.put(provinceId, result);
                    callback.onSuccess(result);
                }

                @Override
                public void onError(@NonNull String message) {
                    callback.onError(message);
                }
            });
        }
    }

    @Override
    public void getDistricts(@NonNull String regencyId, @NonNull Callback<List<RegionOption>> callback) {
        List<RegionOption> cached = districtCache.get(regencyId);

        if (cached != null) {
            callback.onSuccess(cached);
        } else {
            remote.getDistricts(regencyId, new Callback<List<RegionOption>>() {
                @Override
                public void onSuccess(@NonNull List<RegionOption> result) {
                    districtCache.put(regencyId, result);
                    callback.onSuccess(result);
                }

                @Override
                public void onError(@NonNull String message) {
                    callback.onError(message);
                }
            });
        }
    }

    @Override
    public void getVillages(@NonNull String districtId, @NonNull Callback<List<RegionOption>> callback) {
        List<RegionOption> cached = villageCache.get(districtId);

        if (cached != null) {
            callback.onSuccess(cached);
        } else {
            remote.getVillages(districtId, new Callback<List<RegionOption>>() {
                @Override
                public void onSuccess(@NonNull List<RegionOption> result) {
                    villageCache.put(districtId, result);
                    callback.onSuccess(result);
                }

                @Override
                public void onError(@NonNull String message) {
                    callback.onError(message);
                }
            });
        }
    }

    @Override
    public void getProvinces(@NonNull Callback<List<RegionOption>> callback) {
        // Same null-means-missing rule as the maps, so a stored empty province list is also served
        // from memory.
        if (provinces != null) {
            callback.onSuccess(provinces);
        } else {
            remote.getProvinces(new Callback<List<RegionOption>>() {

                @Override
                public void onError(@NonNull String message) {
                    callback.onError(message);
                }

                @Override
                public void onSuccess(@NonNull List<RegionOption> result) {
                    provinces = result;
                    callback.onSuccess(result);
                }
            });
        }
    }

}
