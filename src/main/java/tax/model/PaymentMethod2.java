/*
 * Gson model for a payment method. With no annotations, its JSON keys must match the field names
 * exactly.
 */
package tax.model;

import java.util.List;

public class PaymentMethod2 {

    private String carabayarid;

    private String deskripsi;

    private List<String> petunjukbayar;

    public String getDeskripsi() {
        return deskripsi;
    }

    public List<String> getPetunjukbayar() {
        return petunjukbayar;
    }

}
