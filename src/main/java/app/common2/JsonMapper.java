/*
 * Holds one Gson, with InfoWindowValueDecoder registered for FloodRecord, shared by fromJson and
 * toJson.
 */
package app.common2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.map.model.FloodRecord;

import id.go.evrazo.smartcity.jaki.pantaubanjir.utils.InfoWindowValueDecoder;

public class JsonMapper {

    private final Gson gson;

    public JsonMapper() {
        gson = new GsonBuilder()
                .registerTypeAdapter(FloodRecord.class, new InfoWindowValueDecoder())
                .create();
    }

    /**
     * Gson matches registerTypeAdapter on the exact type, so the decoder applies when type is
     * FloodRecord itself.
     */
    public <T extends FloodRecord> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(FloodRecord e) {
        return gson.toJson(e);
    }

}
