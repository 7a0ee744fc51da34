/*
 * Immutable holder for one state of a list lookup, made through four static factories for success,
 * error, not-found and loading. The three-argument constructor delegates with notFound set to
 * false, so only notFound() sets that flag, and each factory leaves the payloads it does not use
 * null.
 */
package app.pbb.result;

import id.go.evrazo.smartcity.jaki.pajak.pbb.model.PbbItem;

import java.util.List;

public class PbbItemsResult {
    private final List<PbbItem> data;
    private final boolean progress;
    private final String errorMessage;
    private final boolean notFound;

    private PbbItemsResult(List<PbbItem> data, boolean progress, String errorMessage) {
        this(data, progress, errorMessage, false);
    }

    private PbbItemsResult(List<PbbItem> data, boolean progress, String errorMessage, boolean notFound) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
        this.notFound = notFound;
    }

    public static PbbItemsResult success(List<PbbItem> data) {
        return new PbbItemsResult(data, false, null);
    }

    public static PbbItemsResult error(String errorMessage) {
        return new PbbItemsResult(null, false, errorMessage);
    }

    public static PbbItemsResult notFound() {
        return new PbbItemsResult(null, false, null, true);
    }

    public static PbbItemsResult loading() {
        return new PbbItemsResult(null, true, null);
    }

    public List<PbbItem> getItems() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * An empty list passed to success still counts as having items, because only a null list
     * returns false here; the caller must check for an empty result or report it through notFound.
     */
    public boolean hasItems() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    public boolean isNotFound() {
        return notFound;
    }

    public boolean isLoading() {
        return progress;
    }
}
