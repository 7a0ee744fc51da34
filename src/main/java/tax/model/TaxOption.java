/*
 * Gson model for a two-level option tree: each entry has display and value strings plus a child
 * list of TaxOptionItem.
 */
package tax.model;

import java.util.List;

public class TaxOption {
    /**
     * Stays null, not empty, when the JSON has no "child" key.
     */
    private List<TaxOptionItem> child;
    private String display;
    private String value;

    public List<TaxOptionItem> getChild() {
        return child;
    }

    public String getDisplay() {
        return display;
    }

    public String getValue() {
        return value;
    }
}
