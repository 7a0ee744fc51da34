/*
 * Serializable bean for the tax object a payment code refers to: name, address, the nop and
 * noSkpdStpd identifiers, period, tax year and a due date. The setters do no validation, so empty
 * or null strings pass through unchanged.
 */
package id.go.evrazo.smartcity.jaki.pajak.payment.model;

import java.io.Serializable;
import java.util.Date;

public class PaymentCodeTaxObject implements Serializable {

    private String address;

    /**
     * The due date is the only typed date here; period and taxYear are free-form strings, so any
     * comparison or ordering of them is left to callers.
     */
    private Date dueDate;

    private String name;

    private String noSkpdStpd;

    private String nop;

    private String period;

    private String taxYear;


    public String getAddress() {
        return address;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public String getName() {
        return name;
    }

    public String getNoSkpdStpd() {
        return noSkpdStpd;
    }

    public String getNop() {
        return nop;
    }

    public String getPeriod() {
        return period;
    }

    public String getTaxYear() {
        return taxYear;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setDueDate(final Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNoSkpdStpd(final String noSkpdStpd) {
        this.noSkpdStpd = noSkpdStpd;
    }

    public void setNop(final String nop) {
        this.nop = nop;
    }

    public void setPeriod(final String period) {
        this.period = period;
    }

    public void setTaxYear(final String taxYear) {
        this.taxYear = taxYear;
    }
}
