/*
 * Holds the state of a tax-type list request: in progress, the loaded list, or an error message,
 * each from its own static factory.
 */
package app.reward.state;

import id.go.evrazo.smartcity.jaki.pajak.reward.model.TaxType;

import java.util.List;

public class TaxTypeListResult {
    private final List<TaxType> data;
    private final String errorMessage;
    private final boolean progress;

    /**
     * Private, so only the factories decide the combinations; none of them sets progress together
     * with data or an error.
     */
    private TaxTypeListResult(List<TaxType> data, boolean progress, String errorMessage) {
        this.data = data;
        this.progress = progress;
        this.errorMessage = errorMessage;
    }

    public static TaxTypeListResult success(List<TaxType> data) {
        return new TaxTypeListResult(data, false, null);
    }

    public static TaxTypeListResult error(String errorMessage) {
        return new TaxTypeListResult(null, false, errorMessage);
    }

    public static TaxTypeListResult loading() {
        return new TaxTypeListResult(null, true, null);
    }

    public List<TaxType> getData() { return data; }

    public String getErrorMessage() { return errorMessage; }

    /**
     * An empty list still counts as loaded data; only null makes this false.
     */
    public boolean hasData() { return data != null; }

    public boolean hasError() { return errorMessage != null; }

    public boolean isProgress() { return progress; }
}
