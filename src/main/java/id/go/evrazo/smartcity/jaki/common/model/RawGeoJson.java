package id.go.evrazo.smartcity.jaki.common.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A GeoJSON value as the server sent it: the exact JSON text, and the same value parsed into a
 * map. RawGeoJsonAdapter makes it from JSON and writes the map back.
 */
public class RawGeoJson implements Serializable {

    private final String geoJson;

    private final Map<String, Object> data;

    public RawGeoJson(String geoJson, Map<String, Object> data) {
        this.geoJson = geoJson;
        this.data = data;
    }

    public String getGeoJson() {
        return geoJson;
    }

    /** The same JSON text as getGeoJson, under the name that the map renderer reads. */
    public String getJson() {
        return geoJson;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
