/*
 * Holds one vehicle's tax record as a mutable bean: ten string fields plus a nested
 * PkbDetailRincian, each with a plain getter and setter. Nothing is parsed, validated or
 * defaulted, so every field reads null until its setter runs, and numbers or dates stay in
 * whatever text form they were stored in. It is Serializable, and its only non-string field is
 * also a Serializable type, so a whole record can be written with standard Java serialization.
 */
package id.go.evrazo.smartcity.jaki.pajak.pkb.model;

import java.io.Serializable;

public class PkbDetail implements Serializable {
    private String brandName;
    private String modelName;
    /**
     * Kept as text, and no date format is checked or converted here.
     */
    private String expired;
    private String productionYear;
    private String blockStatus;
    private String nopol;
    private String propertyNo;
    /**
     * Held as a string, so any arithmetic needs the caller to parse it first.
     */
    private String sellValue;
    private String lastPkbPayment;
    private String lastPkbPaymentDate;
    /**
     * Null until setRincian is called. The getter hands back this same reference, so changes made
     * through it show up in this record.
     */
    private PkbDetailRincian rincian;

    public String getBlockStatus() {
        return blockStatus;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getExpired() {
        return expired;
    }

    public String getLastPkbPayment() {
        return lastPkbPayment;
    }

    public String getLastPkbPaymentDate() {
        return lastPkbPaymentDate;
    }

    public String getModelName() {
        return modelName;
    }

    public String getNopol() {
        return nopol;
    }

    public String getProductionYear() {
        return productionYear;
    }

    public String getPropertyNo() {
        return propertyNo;
    }

    public PkbDetailRincian getRincian() {
        return rincian;
    }

    public String getSellValue() {
        return sellValue;
    }

    public void setBlockStatus(String blockStatus) {
        this.blockStatus = blockStatus;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setLastPkbPayment(String lastPkbPayment) {
        this.lastPkbPayment = lastPkbPayment;
    }

    public void setLastPkbPaymentDate(String lastPkbPaymentDate) {
        this.lastPkbPaymentDate = lastPkbPaymentDate;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setNopol(String nopol) {
        this.nopol = nopol;
    }

    public void setProductionYear(String productionYear) {
        this.productionYear = productionYear;
    }

    public void setPropertyNo(String propertyNo) {
        this.propertyNo = propertyNo;
    }

    public void setRincian(PkbDetailRincian rincian) {
        this.rincian = rincian;
    }

    public void setSellValue(String sellValue) {
        this.sellValue = sellValue;
    }
}
