/*
 * Immutable state for a map view, built the same way. success carries a WifiMap, error a message,
 * and loading only the progress flag. Because hasData and hasError check for non-null, success
 * with a null map reports neither data nor error.
 */
package app.wifi.model;

public class MapState {

    private final WifiMap data;
    private final String errorMessage;
    private final boolean progress;

    public MapState(WifiMap data, String errorMessage, boolean progress) {
        this.data = data;
        this.errorMessage = errorMessage;
        this.progress = progress;
    }

    public static MapState success(WifiMap data) {
        return new MapState(data, null, false);
    }

    public static MapState error(String message) {
        return new MapState(null, message, false);
    }

    public static MapState loading() {
        return new MapState(null, null, true);
    }

    public WifiMap getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasData() {
        return this.data != null;
    }

    public boolean hasError() {
        return this.errorMessage != null;
    }

    public boolean isProgress() {
        return this.progress;
    }

}
