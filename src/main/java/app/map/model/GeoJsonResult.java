/*
 * Describes the result of a GeoJSON request as data, an error message or an in-progress flag. The
 * factories set exactly one of these and leave the others null or false. Queries read the fields
 * directly, with no derived state.
 */
package app.map.model;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

/**
 * Immutable wrapper holding GeoJSON data, a loading flag or an error message.
 */
public class GeoJsonResult {

    private final RawGeoJson data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * A direct call can build states the factories avoid, for example progress true together with
     * an error message.
     */
    public GeoJsonResult(RawGeoJson data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static GeoJsonResult ofSuccess(RawGeoJson data) {
        return new GeoJsonResult(data, false, null);
    }

    public static GeoJsonResult ofError(String message) {
        return new GeoJsonResult(null, false, message);
    }

    public static GeoJsonResult ofLoading() {
        return new GeoJsonResult(null, true, null);
    }

    public RawGeoJson getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns true for any non-null data, whatever the progress flag says.
     */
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
