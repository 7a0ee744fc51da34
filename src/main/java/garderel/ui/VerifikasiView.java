/*
 * Callbacks a screen implements to receive verification state; VerifikasiStateDispatcher calls
 * every method except renderState, starting each time with showLoading.
 */
package garderel.ui;

import id.go.evrazo.smartcity.jaki.jakkependudukan.model.GetVerifikasiIdGarderel;
import id.go.evrazo.smartcity.jaki.jakkependudukan.model.JakVerifikasiGarderelViewState;

public interface VerifikasiView {
    void showLoading(boolean active);
    void showError(String message);
    void showSnack(String message);
    void renderState(JakVerifikasiGarderelViewState viewState);
    void onVerifikasiSuccess(GetVerifikasiIdGarderel verifikasiIdGarderel);
}
