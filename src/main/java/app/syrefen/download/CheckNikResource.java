/*
 * Wraps a CheckNik request in one immutable state: a loaded CheckNikResult, in progress, or failed
 * with a message. The factories are the only way to build it, and each sets at most one of data,
 * progress and error. Callers read the state through hasData, isLoading and hasError.
 */
package app.syrefen.download;

import id.go.evrazo.smartcity.jaki.pajak.syrefen.model.CheckNikResult;

public class CheckNikResource {
    private final CheckNikResult data;
    private final boolean progress;
    private final String errorMessage;

    private CheckNikResource(final CheckNikResult data, final boolean progress, final String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    /**
     * A null result gives an instance where hasData is false and no other flag is set.
     */
    public static CheckNikResource success(final CheckNikResult data) {
        return new CheckNikResource(data, false, null);
    }

    public static CheckNikResource error(final String message) {
        return new CheckNikResource(null, false, message);
    }

    public static CheckNikResource loading() {
        return new CheckNikResource(null, true, null);
    }

    public CheckNikResult getData() {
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

    public boolean isLoading() {
        return progress;
    }
}
