/*
 * Builds a new Gson on each call. It maps camelCase Java fields to snake_case JSON names, so
 * userId matches user_id. It uses custom adapters for RawGeoJson and JsonValue.
 */
package network;

import app.model.JsonValue;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;
import id.go.evrazo.smartcity.jaki.common.service.DynamicTypeAdapter;
import id.go.evrazo.smartcity.jaki.common.service.RawGeoJsonAdapter;

public class GsonProvider {
    public static Gson createGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(RawGeoJson.class, new RawGeoJsonAdapter())
                .registerTypeAdapter(JsonValue.class, new DynamicTypeAdapter()).create();
    }
}
