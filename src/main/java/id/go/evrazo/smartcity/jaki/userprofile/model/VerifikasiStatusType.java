/*
 * Five screen states that the status activity derives from a profile's verification status.
 */
package id.go.evrazo.smartcity.jaki.userprofile.model;

public enum VerifikasiStatusType {
    STATUS_NEW,
    STATUS_ON_PROGRESS,
    STATUS_PENDING,
    STATUS_FAILED,
    STATUS_TRANSFER_FAILED
}
