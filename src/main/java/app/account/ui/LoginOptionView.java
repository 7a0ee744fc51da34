/*
 * Callbacks LoginOptionDispatcher calls, one for each login outcome, plus showLoading for the
 * progress flag and renderState as the entry point for a whole state.
 */
package app.account.ui;

import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;
import id.go.evrazo.smartcity.jaki.account.model.LoginOptionViewState;

public interface LoginOptionView {
    void showLoading(boolean show);
    void showError(String message);
    void showSnackMessage(String message);
    void showLoginSuccess(String userId);
    void showUserDataRequired(LoginOptionViewState.LoginUserData userData);
    void showActivationRequired(LoginOptionViewState.ActivationData activationData);
    void showIncompleteRegistration(IncompleteRegistrationInfo info);
    void renderState(LoginOptionViewState state);
}
