/*
 * Converts Gson's JSON tree to and from the app's JsonValue model. Deserializing recurses through
 * parseElement, which sends each element to the array, object or primitive helper. The array and
 * object helpers call parseElement again for every child, so a whole document becomes a nested
 * tree of JsonValue nodes. Serializing goes the other way by handing the wrapped value to Gson's
 * own serialization context. The adapter keeps no fields, so calls share no state.
 */
package id.go.evrazo.smartcity.jaki.common.service;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import app.model.JsonValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DynamicTypeAdapter implements JsonSerializer<JsonValue>, JsonDeserializer<JsonValue> {
    /**
     * Children are parsed in index order, so the list keeps the array's order; JSON nulls inside
     * the array become null entries, because parseElement returns null for them.
     */
    private JsonValue parseArray(JsonElement jsonElement) {
        JsonArray array = jsonElement.getAsJsonArray();
        int size = array.size();
        List<JsonValue> list = new ArrayList<JsonValue>();
        for (int index = 0; index < size; index++) {
            list.add(parseElement(array.get(index)));
        }
        return new JsonValue.ArrayValue(list);
    }

    private JsonValue parseObject(JsonElement json) {
        JsonObject object = json.getAsJsonObject();
        // LinkedHashMap keeps keys in the order Gson iterates them, not in hash order; a null
        // member value is stored as a null map value.
        Map<String, JsonValue> map = new LinkedHashMap<String, JsonValue>();
        for (String key : object.keySet()) {
            map.put(
                key, parseElement(object.get(key))
            );
        }
        return new JsonValue.ObjectValue(map);
    }

    private JsonValue parsePrimitive(JsonElement json) {
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        // Checks string first, then boolean, then number; a number keeps the Number Gson returns
        // without narrowing it. Any other primitive kind ends in a JsonParseException.
        if (primitive.isString()) {
            return new JsonValue.StringValue(primitive.getAsString());
        } else if (primitive.isBoolean()) {
            return new JsonValue.BooleanValue(primitive.getAsBoolean());
        } else if (primitive.isNumber()) {
            return new JsonValue.NumberValue(primitive.getAsNumber());
        } else {
            throw new JsonParseException("Unhandled type " + JsonPrimitive.class);
        }
    }

    private JsonValue parseElement(JsonElement json) {
        // JSON null maps to a Java null rather than to a JsonValue node, so every caller and every
        // container built from these results must accept null.
        if (json.isJsonPrimitive()) {
            return parsePrimitive(json);
        } else if (json.isJsonArray()) {
            return parseArray(json);
        } else if (json.isJsonObject()) {
            return parseObject(json);
        } else if (json.isJsonNull()) {
            return null;
        }
        throw new JsonParseException("Unhandled type " + json.getClass());
    }

    //--- GSON methods
    @Override
    public JsonValue deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext deserializationContext) {
        // The requested type and the context are ignored, so the result depends only on the
        // element's shape.
        return parseElement(jsonElement);
    }

    @Override
    public JsonElement serialize(JsonValue jsonValue, Type type, JsonSerializationContext serializationContext) {
        // Serializes the raw value held by the JsonValue through Gson's context, so any nested
        // values follow whatever adapters that context has.
        return serializationContext.serialize(jsonValue.getValue());
    }

}
