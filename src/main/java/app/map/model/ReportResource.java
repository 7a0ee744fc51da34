/*
 * Carries the state of a report load: loaded ReportData, an error message, or a loading flag. The
 * static factories each produce one of these states, and the fields cannot change afterwards.
 */
package app.map.model;

/**
 * Wrapper for report resources that may be in progress, success or error state.
 */
public class ReportResource {

    private final ReportData data;
    private final boolean progress;
    private final String errorMessage;

    /**
     * Accepts any combination of arguments, so only the factories guarantee that the three states
     * stay separate.
     */
    public ReportResource(ReportData data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static ReportResource ofSuccess(ReportData data) {
        return new ReportResource(data, false, null);
    }

    public static ReportResource ofError(String message) {
        return new ReportResource(null, false, message);
    }

    /**
     * Sets only the progress flag, so hasData and hasError both return false while loading.
     */
    public static ReportResource ofLoading() {
        return new ReportResource(null, true, null);
    }

    public ReportData getData() {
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
