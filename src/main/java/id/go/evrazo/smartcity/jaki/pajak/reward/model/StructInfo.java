/*
 * Accumulates everything gathered for one receipt submission as the submit flow advances: the tax
 * object it belongs to, the uploaded photo, and receipt date, number, nominal and tax nominal. The
 * submit activity stores one instance in its view model, attaches the source item and then the
 * photo, and passes the object on to the input and result screens. It must stay Serializable
 * because it is handed to fragments as an argument.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;
import java.util.Date;

public class StructInfo implements Serializable {
    private Date date;
    /**
     * A primitive int, so an unset amount reads as 0 rather than null, and amounts are capped at
     * 2,147,483,647.
     */
    private int nominal;
    private String structNumber;
    private UploadedStructPhoto structPhoto;
    private StructSourceItem structSourceItem;
    /**
     * Same rules as nominal: defaults to 0 and is bounded by the int range.
     */
    private int taxNominal;

    public Date getDate() {
        return date;
    }

    public int getNominal() {
        return nominal;
    }

    public String getStructNumber() {
        return structNumber;
    }

    public UploadedStructPhoto getStructPhoto() {
        return structPhoto;
    }

    public StructSourceItem getStructSourceItem() {
        return structSourceItem;
    }

    public int getTaxNominal() {
        return taxNominal;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setNominal(int nominal) {
        this.nominal = nominal;
    }

    public void setStructNumber(String structNumber) {
        this.structNumber = structNumber;
    }

    public void setStructPhoto(UploadedStructPhoto structPhoto) {
        this.structPhoto = structPhoto;
    }

    public void setStructSourceItem(StructSourceItem structSourceItem) {
        this.structSourceItem = structSourceItem;
    }

    public void setTaxNominal(int taxNominal) {
        this.taxNominal = taxNominal;
    }
}
