/*
 * Represents one GeoJSON load state. Each of the three static factories sets one field and leaves
 * the other two empty, and callers branch on hasData, hasError and isProgress. All fields are
 * final, so a new instance is needed for each state change.
 */
package app.map.model;

import id.go.evrazo.smartcity.jaki.common.model.RawGeoJson;

/**
 * Immutable wrapper holding GeoJSON data, a loading flag or an error message.
 */
public class GeoJsonOutcome {

    private final RawGeoJson data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * Because the constructor is public, it accepts any combination, including data together with
     * an error message, which none of the factories produce.
     */
    public GeoJsonOutcome(RawGeoJson data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    /**
     * ofSuccess(null) gives an outcome where hasData, hasError and isProgress all return false.
     */
    public static GeoJsonOutcome ofSuccess(RawGeoJson data) {
        return new GeoJsonOutcome(data, false, null);
    }

    public static GeoJsonOutcome ofError(String message) {
        return new GeoJsonOutcome(null, false, message);
    }

    public static GeoJsonOutcome ofLoading() {
        return new GeoJsonOutcome(null, true, null);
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
