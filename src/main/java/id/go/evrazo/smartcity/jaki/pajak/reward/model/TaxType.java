/*
 * An id/label pair for a tax category, with id for matching and label for display. Both are
 * nullable Strings, and toString prints them for logging.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;

public class TaxType implements Serializable {
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "TaxType{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}
