/*
 * Callbacks that ActivationStateDispatcher invokes on the activation screen; ActivationPinFragment
 * implements them.
 */
package app.obnelor.pay;

import id.go.evrazo.smartcity.jaki.account.model.Profile;
import id.go.evrazo.smartcity.jaki.obnelor.model.ActivationValidateViewState;

import obnelor.payment.ActivationResponse;
import obnelor.payment.ActivationStatus;

import wp.ErrorMeta;

public interface ActivationView {

    void onProfileLoaded(Profile profile);

    /**
     * Entry point for each observed state; the implementation passes it on to the dispatcher.
     */
    void onViewStateChanged(ActivationValidateViewState viewState);

    void onActivationCodeSent(ActivationResponse response);

    void showLoading(boolean show);

    void showSnackMessage(String message);

    void showError(ErrorMeta message);

    void onActivationValidated(ActivationStatus activationStatus);

}
