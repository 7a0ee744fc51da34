/*
 * Verification result callback with an extra signal for bad-request responses.
 */
package app.dorrabex.remote;

import id.go.evrazo.smartcity.jaki.dorrabex.model.DorraBexGetVerifikasiId;

import app.service.Callback;

public interface VerificationCallback extends Callback<DorraBexGetVerifikasiId> {

    void onBadRequest();

}
