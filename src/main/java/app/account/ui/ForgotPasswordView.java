/*
 * Callbacks that ForgotPasswordStateDispatcher calls; ForgotPasswordFragment implements them to
 * switch its loading, form and too-many-attempts sections.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.ForgotPasswordViewState;

public interface ForgotPasswordView {
    void onViewState(ForgotPasswordViewState viewState);

    void onSuccess();

    void showError(String message);

    void showLoading();

    void showTooManyAttempts(String email);
}
