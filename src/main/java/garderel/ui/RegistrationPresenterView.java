/*
 * Callbacks a screen implements to receive registration state; RegistrationPresenterDispatcher
 * calls every method except renderState2, starting each time with showLoading.
 */
package garderel.ui;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelRegistrasiResponse;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakGarderelViewState;

public interface RegistrationPresenterView {
    void showLoading(boolean active);
    void showError(String message);
    void showSnack(String message);
    void renderState2(JakGarderelViewState viewState);
    void onRegistrationSuccess2(JakGarderelRegistrasiResponse registrasiResponse);
}
