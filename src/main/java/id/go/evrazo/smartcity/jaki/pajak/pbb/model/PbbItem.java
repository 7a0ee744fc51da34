/*
 * Holds one row of a PBB list: an identifier, a value and a year, all as Strings, plus a status.
 * The status is kept twice, as free text and as StatusType, and each setter writes only its own
 * field. Nothing keeps the text and the enum in agreement.
 */
package id.go.evrazo.smartcity.jaki.pajak.pbb.model;

import java.io.Serializable;

public class PbbItem implements Serializable {

    private String nop;
    private String pbbValue;
    private String year;
    private String status;
    private StatusType statusType;

    public String getNop() {
        return nop;
    }

    public String getPbbValue() {
        return pbbValue;
    }

    public String getStatus() {
        return status;
    }

    public StatusType getStatusType() {
        return statusType;
    }

    public String getYear() {
        return year;
    }

    public void setNop(String nop) {
        this.nop = nop;
    }

    public void setPbbValue(String pbbValue) {
        this.pbbValue = pbbValue;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusType(StatusType statusType) {
        this.statusType = statusType;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * A new item's statusType is null, not UNKNOWN, until setStatusType is called.
     */
    public enum StatusType{
        PAID,
        NOT_PAID,
        WAIT,
        UNKNOWN
    }
}
