/*
 * Eight account verification states; their declaration order fixes each constant's ordinal.
 */
package id.go.evrazo.smartcity.jaki.account.model;

public enum VerificationStatus {
    UNKNOWN,
    UNVERIFIED,
    PROCESSED,
    REJECTED,
    VERIFIED,
    MIGRATION_REQUESTED,
    VERIFICATION_SUSPENDED,
    MIGRATION_ACCEPTED
}
