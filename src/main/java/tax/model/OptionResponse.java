/*
 * Gson envelope carrying a single TaxOptionItem under the key "data".
 */
package tax.model;

public class OptionResponse {

    private TaxOptionItem data;
    private boolean status;

    public TaxOptionItem getData() {
        return data;
    }
}
