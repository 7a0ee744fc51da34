/*
 * Immutable snapshot of an air-quality load: the assessment table, the reports, a progress flag
 * and an error message. The static factories produce the four usual combinations: loading (in
 * progress, no message), success (both lists), error (message, not in progress) and progressError
 * (in progress with a message).
 */
package airquality;

import java.util.List;

public class AirQualityState {

    private final boolean progress;
    private final String errorMessage;
    private final List<AirQualityReport> data;
    private final List<AirQualityAssessment> table;

    public AirQualityState(List<AirQualityAssessment> table, List<AirQualityReport>data, boolean progress, String errorMessage) {
        this.progress = progress;
        this.errorMessage = errorMessage;
        this.data = data;
        this.table = table;
    }

    public static AirQualityState progressError(String message) {
        return new AirQualityState(null, null, true, message);
    }

    public static AirQualityState success(List<AirQualityAssessment> table, List<AirQualityReport> data) {
        return new AirQualityState(table, data, false, null);
    }

    public static AirQualityState error(String message) {
        return new AirQualityState(null, null, false, message);
    }

    public static AirQualityState loading() {
        return new AirQualityState(null, null, true, null);
    }

    public List<AirQualityReport> getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<AirQualityAssessment> getTable() {
        return table;
    }

    public boolean hasData()
    {
        // Both lists must be non-null, so a success state built with either list null reports no
        // data.
        return table!= null && data!= null;
    }

    public boolean hasError()
    {
        // error() leaves progress false, so hasError is false for it. Only states built by
        // progressError, or by the constructor with progress true and a message, return true here.
        return progress && errorMessage != null;
    }

    public boolean isProgress() {
        return progress;
    }

}
