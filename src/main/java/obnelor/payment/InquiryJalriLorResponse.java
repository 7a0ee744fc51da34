/*
 * Inquiry reply with amounts, fees, account, note, pay type, reference and a Reserved object, with
 * all amounts kept as Strings. Four getters expose amount, amountPay, reference and reserved.
 */
package obnelor.payment;

import id.go.evrazo.smartcity.jaki.obnelor.model.Reserved;

public class InquiryJalriLorResponse {
    private String amountPay;
    private String totalFee;
    private String totalCommission;
    private String acctFromNumber;
    private String acctFromName;
    private String amount;
    private String note;
    private String payType;
    private String reference;
    private Reserved reserved;

    public String getAmount() {
        return amount;
    }

    public String getAmountPay() {
        return amountPay;
    }

    public String getReference() {
        return reference;
    }

    public Reserved getReserved() {
        return reserved;
    }

    /**
     * reserved is concatenated through its own toString, or printed as null when absent. After
     * totalCommission and after amount the next label follows without a comma, so a
     * totalCommission of 5 prints as totalCommission='5'acctFromNumber='.
     */
    @Override
    public String toString() {
        return "InquiryJalriLor{" +
                "amountPay='" + amountPay + '\'' +
                ", totalFee='" + totalFee + '\'' +
                ", totalCommission='" + totalCommission +
                "'acctFromNumber='" + acctFromNumber + '\'' +
                ", acctFromName='" + acctFromName + '\'' +
                ", amount='" + amount +
                "'note='" + note + '\'' +
                ", payTyp='" + payType + '\'' +
                ", reference='" + reference + '\'' +
                ", reserved='" + reserved + '\'' +
                '}';
    }
}
