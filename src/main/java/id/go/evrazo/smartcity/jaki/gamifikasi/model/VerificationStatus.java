/*
 * Lists the verification states; ordinal values follow declaration order, so inserting or
 * reordering constants changes them.
 */
package id.go.evrazo.smartcity.jaki.gamifikasi.model;

public enum VerificationStatus {
    UNKNOWN,
    UNVERIFIED,
    PROCESS,
    REJECTED,
    VERIFIED,
}
