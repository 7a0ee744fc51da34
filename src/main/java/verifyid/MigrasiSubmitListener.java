/*
 * Callback for migration submits that adds onSubmitted, used for a 400 reply whose body marks
 * isNikVerified true.
 */
package verifyid;

import id.go.evrazo.smartcity.jaki.verifyid.model.MigrasiSubmitId;

import app.service.Callback;

public interface MigrasiSubmitListener extends Callback<MigrasiSubmitId> {
    void onSubmitted(String message);
}
