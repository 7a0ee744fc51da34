/*
 * Carries the state of a downloader relations request: loaded DownloaderRelations, in progress, or
 * failed with a message. Only the three factories build it, and each sets at most one of the three
 * fields while the rest stay null or false.
 */
package app.syrefen.download;

public class DownloaderRelationsResource {
    private final DownloaderRelations data;
    private final boolean progress;
    private final String errorMessage;

    private DownloaderRelationsResource(final DownloaderRelations data, final boolean progress, final String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static DownloaderRelationsResource success(final DownloaderRelations data) {
        return new DownloaderRelationsResource(data, false, null);
    }

    public static DownloaderRelationsResource error(final String message) {
        return new DownloaderRelationsResource(null, false, message);
    }

    public static DownloaderRelationsResource loading() {
        return new DownloaderRelationsResource(null, true, null);
    }

    public DownloaderRelations getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Checks only the wrapper, so a success whose relations map is null or empty still counts as
     * data.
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
