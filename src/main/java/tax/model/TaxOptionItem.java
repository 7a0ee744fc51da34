/*
 * Gson model for a leaf option: display and value strings plus the petunjukbayar string list. All
 * three JSON keys match the field names.
 */
package tax.model;

import java.util.List;

public class TaxOptionItem {

    private String display;

    /**
     * Kept as a list of strings in the order the JSON array gives them.
     */
    private List<String> petunjukbayar;

    private String value;

    public String getDisplay() {
        return display;
    }

    public List<String> getPetunjukbayar() {
        return petunjukbayar;
    }

    public String getValue() {
        return value;
    }
}
