/*
 * Carries the details of one receipt's point record: identifiers, receipt date, amounts, address,
 * points earned, verification status and its display label, rejection reason, and upload and
 * verification dates. Dates and money amounts are kept as Strings exactly as set, with no parsing
 * or formatting here. Serializable lets the whole record pass between screens in an Intent or
 * Bundle.
 */
package id.go.evrazo.smartcity.jaki.pajak.reward.model;

import java.io.Serializable;

public class PointDetail implements Serializable {
    /**
     * UNKNOWN gives a fallback for states outside the three named outcomes; the human-readable
     * text lives separately in statusLabel.
     */
    public enum Status{
        ACCEPTED, WAITING, REJECTED, UNKNOWN
    }

    private String structId;
    private String structNumber;
    private String structDate;
    private String structFileName;
    private String taxNominal;
    private String transactionNominal;
    private String label;
    private String address;
    /**
     * A boxed Integer, so it can be null when no points have been assigned; callers must check
     * before unboxing.
     */
    private Integer point;
    /**
     * Only meaningful together with a REJECTED status; otherwise it may stay null.
     */
    private String rejectionReason;
    private Status status;
    private String statusLabel;
    private String uploadDate;
    private String verificationDate;

    public void setVerificationDate(String verificationDate) {
        this.verificationDate = verificationDate;
    }

    public String getAddress() {
        return address;
    }

    public String getLabel() {
        return label;
    }

    public Integer getPoint() {
        return point;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public Status getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getStructDate() {
        return structDate;
    }

    public String getStructId() {
        return structId;
    }

    public String getStructNumber() {
        return structNumber;
    }

    public String getTaxNominal() {
        return taxNominal;
    }

    public String getTransactionNominal() {
        return transactionNominal;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public String getVerificationDate() {
        return verificationDate;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public void setRejectionReason(String rejectionReason) {
        this.rejectionReason = rejectionReason;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public void setStructDate(String structDate) {
        this.structDate = structDate;
    }

    public void setStructFileName(String structFileName) {
        this.structFileName = structFileName;
    }

    public void setStructId(String structId) {
        this.structId = structId;
    }

    public void setStructNumber(String structNumber) {
        this.structNumber = structNumber;
    }

    public void setTaxNominal(String taxNominal) {
        this.taxNominal = taxNominal;
    }

    public void setTransactionNominal(String transactionNominal) {
        this.transactionNominal = transactionNominal;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }
}
