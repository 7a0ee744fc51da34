/*
 * Declares what the activation view model offers: two activation calls, a profile lookup by
 * number, and one observable ActivationValidateViewState stream that reports the result of every
 * call.
 */
package jalrilor;

import androidx.lifecycle.LiveData;

import id.go.evrazo.smartcity.jaki.obnelor.model.ActivationValidateViewState;

public interface ActivationActions {
    void activateAccount(String username, String msisdn, String password);

    void activateWithPhone(String username, String msisdn, String password, String token);

    LiveData<ActivationValidateViewState> getState();

    void fetchProfile(String msisdn);
}
