/*
 * Carries a GeoJSON payload in one of three states: success with data, error with a message, or
 * loading. The final fields fix the state at construction, and the three query methods report
 * which fields are filled.
 */
package app.map.model;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

/**
 * Immutable wrapper holding GeoJSON data, a loading flag or an error message.
 */
public class GeoJsonPayload {

    private final RawGeoJson data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * Takes any mix of values, so the factories below are what keep the states separate.
     */
    public GeoJsonPayload(RawGeoJson data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static GeoJsonPayload ofSuccess(RawGeoJson data) {
        return new GeoJsonPayload(data, false, null);
    }

    /**
     * ofError(null) gives a payload with hasError false and no data or progress, so it cannot be
     * told apart from an empty success.
     */
    public static GeoJsonPayload ofError(String message) {
        return new GeoJsonPayload(null, false, message);
    }

    public static GeoJsonPayload ofLoading() {
        return new GeoJsonPayload(null, true, null);
    }

    public RawGeoJson getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }
}
