/*
 * Gson envelope carrying a list of TaxOption under the key "data".
 */
package tax.model;

import java.util.List;

public class OptionListResponse {

    private List<TaxOption> data;
    private boolean status;

    public List<TaxOption> getData() {
        return data;
    }
}
