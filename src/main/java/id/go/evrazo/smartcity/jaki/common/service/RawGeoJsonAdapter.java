/*
 * Gson adapter that keeps a GeoJSON element both as its raw JSON text and as a generic map.
 * Deserializing captures the text first and then lets Gson turn the same element into a map.
 * Serializing writes only the map back.
 */
package id.go.evrazo.smartcity.jaki.common.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

import java.lang.reflect.Type;
import java.util.Map;

public class RawGeoJsonAdapter implements JsonSerializer<RawGeoJson>, JsonDeserializer<RawGeoJson> {

    @SuppressWarnings("unchecked")
    @Override
    public RawGeoJson deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext deserializationContext) {
        String rawJson = jsonElement.toString();
        // Deserializing to Object.class makes Gson build a map for a JSON object; the unchecked
        // cast relies on the element being an object.
        Map<String, Object> map = deserializationContext.deserialize(jsonElement, Object.class);
        return new RawGeoJson(rawJson, map);
    }

    @Override
    public JsonElement serialize(RawGeoJson rawGeoJson, Type type, JsonSerializationContext serializationContext) {
        return serializationContext.serialize(rawGeoJson.getData());
    }

}
