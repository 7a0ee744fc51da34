/*
 * Callback for verification submits that adds onVerified, used for a 400 reply whose body has
 * isNikVerified true.
 */
package verifyid;

import id.go.evrazo.smartcity.jaki.verifyid.model.VerifySubmitId;

import app.service.Callback;

public interface VerifySubmitListener extends Callback<VerifySubmitId> {
    void onVerified();
}
