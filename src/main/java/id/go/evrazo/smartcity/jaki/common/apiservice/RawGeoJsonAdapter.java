/*
 * A Gson adapter that keeps RawGeoJson both as its original JSON text and as a generic map.
 * Serialization writes only the map back.
 */
package id.go.evrazo.smartcity.jaki.common.apiservice;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import id.go.evrazo.smartcity.jaki.common.model.deprecated.RawGeoJson;

import java.lang.reflect.Type;
import java.util.Map;

public class RawGeoJsonAdapter implements JsonSerializer<RawGeoJson>, JsonDeserializer<RawGeoJson> {
    @Override
    @SuppressWarnings("unchecked")
    public RawGeoJson deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The compact JSON text of the element as received.
        String value = json.toString();
        // Gson turns a JSON object into a Map, arrays into Lists and numbers into Doubles; the
        // cast assumes a JSON object.
        Map<String, Object> elements = (Map<String, Object>) context.deserialize(json, Object.class);
        return new RawGeoJson(value, elements);
    }

    @Override
    public JsonElement serialize(RawGeoJson src, Type typeOfSrc, JsonSerializationContext context) {
        // Output is built from the map only; the stored raw string is not written.
        return context.serialize(src.getElements());
    }
}
