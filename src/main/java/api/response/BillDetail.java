/*
 * Carries the values of one bill as a read-only holder: amounts and texts stay strings, with no
 * parsing or arithmetic here, and the due date is a DateInfo. Nothing in this class assigns a
 * field, so every getter returns null until the object is filled from outside.
 */
package api.response;

import tax.model.DateInfo;

public class BillDetail {

    private String alamat;
    private String bunga;
    private String denda;
    private DateInfo jatuhTempo;
    private String jumlah;
    private String kenaikan;
    private String nama;
    private String pokok;

    public String getAddress() {
        return alamat;
    }

    public String getInterest() {
        return bunga;
    }

    public String getPenalty() {
        return denda;
    }

    public DateInfo getDueDate() {
        return jatuhTempo;
    }

    public String getAmount() {
        return jumlah;
    }

    public String getIncrease() {
        return kenaikan;
    }

    public String getName() {
        return nama;
    }

    public String getPrincipal() {
        return pokok;
    }

}
