/*
 * Immutable holder for one state of a detail lookup, made only through three static factories:
 * success carries the detail, error carries a message, and loading sets the progress flag. The
 * private constructor keeps these states apart, so callers test hasDetail, hasError and isLoading
 * instead of reading fields directly.
 */
package app.pbb.result;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbDetail;

public class PbbDetailResult {
    private final PbbDetail data;
    private final boolean progress;
    private final String errorMessage;

    private PbbDetailResult(PbbDetail data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static PbbDetailResult success(PbbDetail data) {
        return new PbbDetailResult(data, false, null);
    }

    public static PbbDetailResult error(String errorMessage) {
        return new PbbDetailResult(null, false, errorMessage);
    }

    public static PbbDetailResult loading() {
        return new PbbDetailResult(null, true, null);
    }

    public PbbDetail getDetail() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean hasDetail() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isLoading() {
        return progress;
    }
}
