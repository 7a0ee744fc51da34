/*
 * Wraps a PkbDetail lookup in one immutable state value: loaded data, in progress, failed with a
 * message, or detail not found. The private constructor forces callers through the four factories.
 * Each factory sets at most one of these states, so a consumer can branch on hasData, hasError,
 * isDetailNotFound and isLoading.
 */
package app.pkb.detail;

import id.go.evrazo.smartcity.jaki.pajak.pkb.model.PkbDetail;

public class PkbDetailResource {
    private final PkbDetail data;
    private final boolean progress;
    private final String errorMessage;
    /**
     * Kept apart from errorMessage so a missing record can be told apart from a failed request;
     * only detailNotFound() sets it.
     */
    private final boolean detailNotFound;

    private PkbDetailResource(final PkbDetail data, final boolean progress, final String errorMessage, final boolean detailNotFound) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
        this.detailNotFound = detailNotFound;
    }

    public static PkbDetailResource success(final PkbDetail data) {
        return new PkbDetailResource(data, false, null, false);
    }

    public static PkbDetailResource detailNotFound() {
        return new PkbDetailResource(null, false, null, true);
    }

    public static PkbDetailResource error(final String message) {
        return new PkbDetailResource(null, false, message, false);
    }

    public static PkbDetailResource loading() {
        return new PkbDetailResource(null, true, null, false);
    }

    public PkbDetail getData() {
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

    public boolean isDetailNotFound() {
        return detailNotFound;
    }

    public boolean isLoading() {
        return progress;
    }
}
