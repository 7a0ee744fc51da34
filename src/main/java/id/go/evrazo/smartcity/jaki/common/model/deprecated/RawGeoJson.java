package id.go.evrazo.smartcity.jaki.common.model.deprecated;

import java.util.Map;

/**
 * The older name of common.model.RawGeoJson, whose map its callers read as the elements.
 */
public class RawGeoJson extends id.go.evrazo.smartcity.jaki.common.model.RawGeoJson {

    public RawGeoJson(String geoJson, Map<String, Object> elements) {
        super(geoJson, elements);
    }

    public Map<String, Object> getElements() {
        return getData();
    }
}
