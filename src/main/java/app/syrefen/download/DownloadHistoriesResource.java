/*
 * Carries the state of a download history request: success with DownloadHistories, loading, or
 * error with a message. Only the three factories build it, and each sets at most one of the three
 * fields while the rest stay null or false.
 */
package app.syrefen.download;

public class DownloadHistoriesResource {
    private final DownloadHistories data;
    private final boolean progress;
    private final String errorMessage;

    private DownloadHistoriesResource(final DownloadHistories data, final boolean progress, final String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static DownloadHistoriesResource success(final DownloadHistories data) {
        return new DownloadHistoriesResource(data, false, null);
    }

    public static DownloadHistoriesResource error(final String message) {
        return new DownloadHistoriesResource(null, false, message);
    }

    public static DownloadHistoriesResource loading() {
        return new DownloadHistoriesResource(null, true, null);
    }

    public DownloadHistories getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Checks only the wrapper, so a success whose inner list is null or empty still reports data.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isLoading() {
        return progress;
    }
}
