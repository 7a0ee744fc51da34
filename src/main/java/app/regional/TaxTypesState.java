package app.regional;

import id.go.evrazo.smartcity.jaki.pajak.regional.model.TaxType;

import java.util.List;

/**
 * View state for a list of tax types. loading marks progress, error carries a message and success
 * carries the list; each factory leaves the other two parts unset.
 */
public class TaxTypesState {

    private final List<TaxType> taxTypes;
    private final boolean loading;
    private final String message;

    public TaxTypesState(List<TaxType> taxTypes, boolean loading, String message) {
        this.taxTypes = taxTypes;
        this.loading = loading;
        this.message = message;
    }

    public static TaxTypesState success(List<TaxType> listTaxType) {
        return new TaxTypesState(listTaxType, false, null);
    }

    public static TaxTypesState error(String msg) {
        return new TaxTypesState(null, false, msg);
    }

    public static TaxTypesState loading() {
        return new TaxTypesState(null, true, null);
    }


    public String getMessage() {
        return message;
    }

    public List<TaxType> getTaxTypes() {
        return taxTypes;
    }

    /**
     * Tests for null, not emptiness. Example: success(emptyList) gives hasTaxTypes true with zero
     * items, while error("x") gives false.
     */
    public boolean hasTaxTypes() {
        return taxTypes != null;
    }

    public boolean hasMessage() {
        return message != null;
    }

    public boolean isLoading() {
        return loading;
    }
}
