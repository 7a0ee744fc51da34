/*
 * Bundles a VerifyData record with its VerificationStatus as one Serializable object, which
 * EditProfileActivity reads from its verifyIdProfile intent extra. Serializing it succeeds only if
 * VerificationStatus is serializable too.
 */
package id.go.evrazo.smartcity.jaki.digitalid.model;

import id.go.evrazo.smartcity.jaki.account.model.VerificationStatus;

import java.io.Serializable;

public class VerifyIdProfile implements Serializable {
    private VerifyData verificationData;
    private VerificationStatus verificationStatus;

    public VerifyData getVerificationData() {
        return verificationData;
    }

    public VerificationStatus getVerificationStatus() {
        return verificationStatus;
    }

    public void setVerificationData(VerifyData verificationData) {
        this.verificationData = verificationData;
    }

    public void setVerificationStatus(VerificationStatus verificationStatus) {
        this.verificationStatus = verificationStatus;
    }
}
