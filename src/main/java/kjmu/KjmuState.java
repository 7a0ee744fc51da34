/*
 * Same three-way state as KjmuItemListState but carrying a single Kjmu: success, error or loading,
 * fixed at construction through final fields.
 */
package kjmu;

import id.go.evrazo.smartcity.jaki.calviza.kjmu.model.Kjmu;

public class KjmuState {
    private final Kjmu data;
    private final boolean progress;
    private final String errorMessage;

    public KjmuState(Kjmu data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static KjmuState success(Kjmu data) {
        return new KjmuState(data, false, null);
    }

    public static KjmuState error(String errorMessage) {
        return new KjmuState(null, false, errorMessage);
    }

    public static KjmuState loading() {
        return new KjmuState(null, true, null);
    }

    public Kjmu getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * success(null) yields a state where hasData is false and no error is set.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasError() {
        return errorMessage != null;
    }

    /**
     * Reads progress, which is true only through loading() or a direct constructor call.
     */
    public boolean isLoading() {
        return progress;
    }
}
