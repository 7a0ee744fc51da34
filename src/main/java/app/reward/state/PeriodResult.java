/*
 * Immutable loading, success or error state for a reward Period, created only through its three
 * static factories.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.Period;

public class PeriodResult {
    private final Period data;
    private final String errorMessage;
    private final boolean progress;

    /**
     * Private, so the factories fix the valid combinations: progress is true only for loading, and
     * an error message is set only by error.
     */
    private PeriodResult(Period data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static PeriodResult success(Period data) {
        return new PeriodResult(data, false, null);
    }

    public static PeriodResult error(String errorMessage) {
        return new PeriodResult(null, false, errorMessage);
    }

    public static PeriodResult loading() {
        return new PeriodResult(null, true, null);
    }

    public Period getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Both checks test for null, so hasError is what tells a failed load from a success whose
     * period was null.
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
