/*
 * Receives the result of a status fetch: onBadRequest gets HTTP 400 replies, onError gets other
 * failures, and onSuccess gets the body.
 */
package verifyid;

import id.go.evrazo.smartcity.jaki.verifyid.model.GetVerifikasiId;

public interface VerifikasiIdListener {

    void onBadRequest(String message);

    void onSuccess(GetVerifikasiId response);

    void onError(java.lang.String message);
}
