/*
 * Callbacks a login presenter uses to drive the login-option screen: progress, snack messages,
 * Google registration follow-up, success with a terms URL, and closing.
 */
package id.go.evrazo.smartcity.jaki.account.view;

import id.go.evrazo.smartcity.jaki.account.model.IncompleteRegistrationInfo;

public interface LoginOptionView {
    void showProgress(boolean visible);
    void showSnackMessage(String message);
    void onGoogleLoginRequireRegister(IncompleteRegistrationInfo incompleteRegistrationInfo);
    void onLoginSuccess(String tosUrl);
    void close();
}
