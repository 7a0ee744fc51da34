/*
 * Builds the Gson used for API JSON. Field names map to lower snake case, so a field named
 * supportId reads and writes as support_id, and RawGeoJson values go through RawGeoJsonAdapter.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;

public class GsonFactory {

    public static Gson createGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(RawGeoJson.class, new RawGeoJsonAdapter())
                .create();
    }
}
