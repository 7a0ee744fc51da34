/*
 * Callbacks a screen implements to receive registration state; RegistrationStateDispatcher calls
 * every method except renderState, starting each time with showLoading.
 */
package garderel.ui;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;

public interface RegistrationView {
    void showLoading(boolean active);
    void showErrorMessage(String message);
    void showSnackMessage(String message);
    void renderState(JakGarderelViewState viewState);
    void onRegistrationSuccess(JakGarderelRegistrasiResponse registrasiResponse);
}
