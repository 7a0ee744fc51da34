/*
 * Wraps a GeoJSON resource as loading, loaded or failed. Callers usually create it through the
 * static factories and then inspect it through hasData, hasError and isProgress. Instances cannot
 * change after construction, so each step of a load produces a new object.
 */
package app.map.model;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

/**
 * Wrapper for GeoJSON resources that may be in progress, success or error state.
 */
public class GeoJsonResource {

    private final RawGeoJson data;
    private final boolean progress;
    private final String errorMessage;

    public GeoJsonResource(RawGeoJson data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static GeoJsonResource ofSuccess(RawGeoJson data) {
        return new GeoJsonResource(data, false, null);
    }

    public static GeoJsonResource ofError(String message) {
        return new GeoJsonResource(null, false, message);
    }

    /**
     * Both data and the error message are null, so isProgress is the only query that returns true.
     */
    public static GeoJsonResource ofLoading() {
        return new GeoJsonResource(null, true, null);
    }

    public RawGeoJson getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Tests only for null. An empty RawGeoJson object still counts as data.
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
